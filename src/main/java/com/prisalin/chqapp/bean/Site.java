/*
 * Shared row type for several selection lists. Each list fills only its own subset of fields and
 * leaves the rest null, so code reading a Site must know which list it came from. All members are
 * string getter and setter pairs with no checks.
 */
package com.prisalin.chqapp.bean;

/**
 * 站点/分部/客户/公司/业务员选择项。
 * 站点、客户列表用 bm（编码）+ mc 或 name（名称）；公司列表用 orgCode、mc 以及 co_cd、co_nm；
 * 业务员列表用 ywy（工号）、ywyMc（姓名）。
 */
public class Site extends Bean {

    private String bm;
    private String mc;
    /**
     * name and mc can each hold a display name; read the one the source list fills, since the
     * other stays null.
     */
    private String name;
    private String orgCode;
    private String co_cd;
    private String co_nm;
    private String ywy;
    private String ywyMc;

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getCo_cd() {
        return co_cd;
    }

    public void setCo_cd(String co_cd) {
        this.co_cd = co_cd;
    }

    public String getCo_nm() {
        return co_nm;
    }

    public void setCo_nm(String co_nm) {
        this.co_nm = co_nm;
    }

    public String getYwy() {
        return ywy;
    }

    public void setYwy(String ywy) {
        this.ywy = ywy;
    }

    public String getYwyMc() {
        return ywyMc;
    }

    public void setYwyMc(String ywyMc) {
        this.ywyMc = ywyMc;
    }
}
