/*
 * Holds one record read from JSON by Jackson: text fields plus a boolean isChecked. Identity rests
 * on empid and empname together, since equals and hashCode use only those two, so records
 * differing in any other field count as the same in hash sets and maps.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Emp1 extends Bean {
    private String orgcode;
    private String empname;
    private String empid;
    private String orgname;
    private String gender;
    private String orgid;
    private String post; // 岗位
    private String phoneno; // 电话号码
    private String status; // 状态
    /**
     * Jackson reads isChecked() and setChecked as a property named checked, so the JSON key is
     * checked; the flag starts false and stays out of equals and hashCode, so changing it keeps a
     * stored object findable.
     */
    private boolean isChecked;
    private String qywxname;
    private String qywxid;
    private String drbmname;
    private String sex; // 性别 男/女
    private String xgwname; // 岗位名称
    private String qywxphone; // 企微电话

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getQywxname() {
        return qywxname;
    }

    public void setQywxname(String qywxname) {
        this.qywxname = qywxname;
    }

    public String getQywxid() {
        return qywxid;
    }

    public void setQywxid(String qywxid) {
        this.qywxid = qywxid;
    }

    public String getDrbmname() {
        return drbmname;
    }

    public void setDrbmname(String drbmname) {
        this.drbmname = drbmname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getXgwname() {
        return xgwname;
    }

    public void setXgwname(String xgwname) {
        this.xgwname = xgwname;
    }

    public String getQywxphone() {
        return qywxphone;
    }

    public void setQywxphone(String qywxphone) {
        this.qywxphone = qywxphone;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null; otherwise true only when empid and empname both match under
        // Objects.equals, so two nulls count as a match. Two records with empid 7 and empname A
        // are equal even if status or orgcode differ.
        Emp1 u = (Emp1) obj;
        return u != null && (Objects.equals(this.empid, u.empid) && Objects.equals(this.empname, u.empname));
    }

    @Override
    public int hashCode() {
        // Joins the two fields as text, a null becoming the word null, so empid null with empname
        // A hashes as nullA; equal objects give the same string, keeping this consistent with
        // equals, while 12 with 3 and 1 with 23 both give 123 and merely collide.
        return (this.empid + this.empname).hashCode();
    }
}
