/*
 * Plain holder for the signed-in user's three identifiers; every field is a string with a getter
 * and setter and no checks.
 */
package com.prisalin.sms_sdk.msg.db;

/**
 * 当前登录的用户：手机号、网点编码、工号
 */
public class UserInfo {
    /**
     * Stays null until setMobile is called; no format check is applied.
     */
    private String mobile;
    private String company;
    /** 工号 */
    private String empid;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }
}
