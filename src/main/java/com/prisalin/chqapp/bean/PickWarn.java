/*
 * Holds one pickup-warning row that ties a batch and a customer to an organisation and its parent
 * code. It carries ordered and unpicked counts and a proportion kept as text, plus a client-side
 * selection flag. Jackson binds it by getter names and skips unknown keys.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PickWarn extends Bean
{
    private String batch_no;

    /**
     * Customer and organisation codes are ints, so a JSON value that is not a whole number fails
     * the read, and a missing key gives 0.
     */
    private int cust_bm;

    private String cust_nm;

    /**
     * Defaults to 0; no meaning or allowed range is enforced in this class.
     */
    private int flag;

    /**
     * Starts false; through isChecked and setChecked, Jackson exposes it under the key checked.
     */
    private boolean isChecked = false;

    private int order_cnt;

    private String order_tm;

    private int org_code;

    private int unpick_cnt;

    private int sup_org_code;

    private String org_nm;

    private String ship_id;

    private String src;

    /**
     * Kept as text and not computed from unpick_cnt and order_cnt; the two counts and this value
     * are set separately.
     */
    private String proportion;

    public String getBatch_no()
    {
        return batch_no;
    }

    public void setBatch_no(String batch_no)
    {
        this.batch_no = batch_no;
    }

    public int getCust_bm()
    {
        return cust_bm;
    }

    public void setCust_bm(int cust_bm)
    {
        this.cust_bm = cust_bm;
    }

    public String getCust_nm()
    {
        return cust_nm;
    }

    public void setCust_nm(String cust_nm)
    {
        this.cust_nm = cust_nm;
    }

    public int getOrder_cnt()
    {
        return order_cnt;
    }

    public void setOrder_cnt(int order_cnt)
    {
        this.order_cnt = order_cnt;
    }

    public int getOrg_code()
    {
        return org_code;
    }

    public void setOrg_code(int org_code)
    {
        this.org_code = org_code;
    }

    public String getSrc()
    {
        return src;
    }

    public void setSrc(String src)
    {
        this.src = src;
    }

    public int getSup_org_code()
    {
        return sup_org_code;
    }

    public void setSup_org_code(int sup_org_code)
    {
        this.sup_org_code = sup_org_code;
    }

    public int getUnpick_cnt()
    {
        return unpick_cnt;
    }

    public void setUnpick_cnt(int unpick_cnt)
    {
        this.unpick_cnt = unpick_cnt;
    }

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
    }

    public String getOrder_tm()
    {
        return order_tm;
    }

    public void setOrder_tm(String order_tm)
    {
        this.order_tm = order_tm;
    }

    public String getShip_id()
    {
        return ship_id;
    }

    public void setShip_id(String ship_id)
    {
        this.ship_id = ship_id;
    }

    public int getFlag()
    {
        return flag;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public String getOrg_nm()
    {
        return org_nm;
    }

    public void setOrg_nm(String org_nm)
    {
        this.org_nm = org_nm;
    }

    /**
     * Returns the stored text unchanged, or null when the key was absent.
     */
    public String getProportion()
    {
        return proportion;
    }

    public void setProportion(String proportion)
    {
        this.proportion = proportion;
    }

}
