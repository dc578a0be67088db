/*
 * Carries one order number with its delivery employee and registration details, plus a selection
 * flag that lives only on this object. Jackson takes each JSON key from the getter name, so
 * getDelv_emp binds the key delv_emp, and renaming a getter renames the key.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MailNo extends Bean
{
    private String delv_emp;

    private String delv_emp_name;

    /**
     * A missing id key leaves the default 0.
     */
    private int id;

    /**
     * Through isChecked and setChecked, Jackson names this property checked, not isChecked, so an
     * input key isChecked is skipped as unknown.
     */
    private boolean isChecked = false;// 判断订单号是否选中

    private String order_no;

    private String registration_mc;

    private String registration_site;

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
    }

    public String getDelv_emp()
    {
        return delv_emp;
    }

    public void setDelv_emp(String delv_emp)
    {
        this.delv_emp = delv_emp;
    }

    public String getDelv_emp_name()
    {
        return delv_emp_name;
    }

    public void setDelv_emp_name(String delv_emp_name)
    {
        this.delv_emp_name = delv_emp_name;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getOrder_no()
    {
        return order_no;
    }

    public void setOrder_no(String order_no)
    {
        this.order_no = order_no;
    }

    public String getRegistration_mc()
    {
        return registration_mc;
    }

    public void setRegistration_mc(String registration_mc)
    {
        this.registration_mc = registration_mc;
    }

    public String getRegistration_site()
    {
        return registration_site;
    }

    public void setRegistration_site(String registration_site)
    {
        this.registration_site = registration_site;
    }

}
