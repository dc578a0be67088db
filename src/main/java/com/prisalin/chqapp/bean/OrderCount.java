/*
 * Holds pickup, receipt, arrival and signing statistics for one row, keyed by salesperson id,
 * number and name and by a date string. Most counts are ints that default to 0 when absent, while
 * ids, dates and totals are text that default to null. The sign rate exists in four separate
 * forms: an int, a double and two strings. No setter keeps these forms in step. Jackson fills the
 * object by getter names and skips unknown keys.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 类描述：订单统计情况 <br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderCount extends Bean
{
    /**
     * Counts are plain ints with no lower bound enforced.
     */
    private int arv_cnt;// 到件量

    private int arv_not_rec;// 到件未揽件量

    private String business_id;// 业务员ID

    private String business_name;// 业务员名字

    private String business_number;// 业务员编号

    /**
     * Stored as an int, while totCnt below is text; the two are set independently and nothing
     * checks one against the other.
     */
    private int cnt;// 日期跨度

    private String dt;// 日期

    private int er_sign_cnt;// 异常签收

    private int no_sign_cnt;// 未签收

    /**
     * Separate from no_sign_cnt above: each has its own key and setter, so filling one leaves the
     * other at 0.
     */
    private int not_sign_cnt;// 未签收量

    private int pick_cnt;// 取件量

    private int pick_er_cnt;// 取件异常量

    private int pick_no_cnt;// 未取件量

    private int rec_cnt;// 揽件量

    private int rec_er_cnt;// 揽件异常量

    private int rec_no_cnt;// 未揽件量

    private int rev_not_arv;// 已接单未到港

    private int shoud_arv;// 应到件量

    private int sign_cnt;// 签收量

    /**
     * Being an int, it holds whole numbers only, for example 97 but not 97.5; the double
     * sign_ratio keeps fractions.
     */
    private int sign_rate;// 正常签收率百分比

    private String sign_rate_str;// 正常签收率

    /**
     * Defaults to 0.0 when absent; nothing here derives it from sign_cnt or the other counts.
     */
    private double sign_ratio;// 正常签收率

    private String sign_ratio_str;// 正常签收率百分比

    /**
     * Free text, with no allowed values checked here.
     */
    private String sumType;// 当前的N数的合计类型

    private String totCnt;// 合计N天

    private String type;// G岗位代码

    /** 业务员名字 **/
    private String ywy;

    /**
     * The snake_case getter name fixes the JSON key business_id, whereas totCnt and sumType use
     * camelCase keys.
     */
    public String getBusiness_id()
    {
        return business_id;
    }

    public void setBusiness_id(String business_id)
    {
        this.business_id = business_id;
    }

    public String getBusiness_name()
    {
        return business_name;
    }

    public void setBusiness_name(String business_name)
    {
        this.business_name = business_name;
    }

    public String getBusiness_number()
    {
        return business_number;
    }

    public void setBusiness_number(String business_number)
    {
        this.business_number = business_number;
    }

    public String getTotCnt()
    {
        return totCnt;
    }

    public void setTotCnt(String totCnt)
    {
        this.totCnt = totCnt;
    }

    public int getCnt()
    {
        return cnt;
    }

    public void setCnt(int cnt)
    {
        this.cnt = cnt;
    }

    /**
     * Returns the date as raw text; no format is checked or parsed.
     */
    public String getDt()
    {
        return dt;
    }

    public void setDt(String dt)
    {
        this.dt = dt;
    }

    public int getArv_cnt()
    {
        return arv_cnt;
    }

    public void setArv_cnt(int arv_cnt)
    {
        this.arv_cnt = arv_cnt;
    }

    public int getArv_not_rec()
    {
        return arv_not_rec;
    }

    public void setArv_not_rec(int arv_not_rec)
    {
        this.arv_not_rec = arv_not_rec;
    }

    public int getNot_sign_cnt()
    {
        return not_sign_cnt;
    }

    public void setNot_sign_cnt(int not_sign_cnt)
    {
        this.not_sign_cnt = not_sign_cnt;
    }

    public int getPick_cnt()
    {
        return pick_cnt;
    }

    /**
     * Accepts any int, including negatives; no relation to pick_er_cnt or pick_no_cnt is checked.
     */
    public void setPick_cnt(int pick_cnt)
    {
        this.pick_cnt = pick_cnt;
    }

    public int getRec_cnt()
    {
        return rec_cnt;
    }

    public void setRec_cnt(int rec_cnt)
    {
        this.rec_cnt = rec_cnt;
    }

    public int getRev_not_arv()
    {
        return rev_not_arv;
    }

    public void setRev_not_arv(int rev_not_arv)
    {
        this.rev_not_arv = rev_not_arv;
    }

    /**
     * The key is shoud_arv exactly as spelled in this getter; a key spelled any other way will not
     * bind.
     */
    public int getShoud_arv()
    {
        return shoud_arv;
    }

    public void setShoud_arv(int shoud_arv)
    {
        this.shoud_arv = shoud_arv;
    }

    public int getSign_cnt()
    {
        return sign_cnt;
    }

    public void setSign_cnt(int sign_cnt)
    {
        this.sign_cnt = sign_cnt;
    }

    public double getSign_ratio()
    {
        return sign_ratio;
    }

    public void setSign_ratio(double sign_ratio)
    {
        this.sign_ratio = sign_ratio;
    }

    public String getSign_ratio_str()
    {
        return sign_ratio_str;
    }

    public void setSign_ratio_str(String sign_ratio_str)
    {
        this.sign_ratio_str = sign_ratio_str;
    }

    public String getSumType()
    {
        return sumType;
    }

    public void setSumType(String sumType)
    {
        this.sumType = sumType;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public int getPick_er_cnt()
    {
        return pick_er_cnt;
    }

    public void setPick_er_cnt(int pick_er_cnt)
    {
        this.pick_er_cnt = pick_er_cnt;
    }

    public int getPick_no_cnt()
    {
        return pick_no_cnt;
    }

    public void setPick_no_cnt(int pick_no_cnt)
    {
        this.pick_no_cnt = pick_no_cnt;
    }

    public int getRec_er_cnt()
    {
        return rec_er_cnt;
    }

    public void setRec_er_cnt(int rec_er_cnt)
    {
        this.rec_er_cnt = rec_er_cnt;
    }

    public int getRec_no_cnt()
    {
        return rec_no_cnt;
    }

    public void setRec_no_cnt(int rec_no_cnt)
    {
        this.rec_no_cnt = rec_no_cnt;
    }

    public int getEr_sign_cnt()
    {
        return er_sign_cnt;
    }

    public void setEr_sign_cnt(int er_sign_cnt)
    {
        this.er_sign_cnt = er_sign_cnt;
    }

    public int getNo_sign_cnt()
    {
        return no_sign_cnt;
    }

    public void setNo_sign_cnt(int no_sign_cnt)
    {
        this.no_sign_cnt = no_sign_cnt;
    }

    public int getSign_rate()
    {
        return sign_rate;
    }

    /**
     * Writes only the int form; sign_rate_str, sign_ratio and sign_ratio_str keep whatever they
     * held.
     */
    public void setSign_rate(int sign_rate)
    {
        this.sign_rate = sign_rate;
    }

    public String getSign_rate_str()
    {
        return sign_rate_str;
    }

    public void setSign_rate_str(String sign_rate_str)
    {
        this.sign_rate_str = sign_rate_str;
    }

    public String getYwy()
    {
        return ywy;
    }

    /**
     * Independent of setBusiness_name; setting one does not change the other.
     */
    public void setYwy(String ywy)
    {
        this.ywy = ywy;
    }

}
