/*
 * Plain data holder for a bank branch choice: bankname and bankaccount, then province, city and
 * country for where it sits, plus a status string. Each field has a getter and setter with no
 * checks or conversion, so unset fields stay null.
 */
package com.prisalin.chqapp.bean;

/**
 * 开户行：行名、联行号、所在省/市/区县，status 随流程提交
 */
public class Bank extends Bean {

    private String bankname;
    private String bankaccount;
    private String province;
    private String city;
    private String country;
    /**
     * Kept as text; this class gives its values no meaning and never compares them.
     */
    private String status;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
