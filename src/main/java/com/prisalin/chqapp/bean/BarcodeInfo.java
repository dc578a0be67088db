/*
 * Jackson-mapped record of text fields plus one int count, and it ignores unknown JSON keys. Four
 * fields use uppercase names; under Jackson's default bean naming, getGS, getQSH, getZZH and
 * getFPSJ yield the lowercase property names gs, qsh, zzh and fpsj, so incoming JSON must use
 * those keys unless the mapper is configured otherwise. The other properties follow the lowercase
 * field names, including the snake_case elec_flag.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BarcodeInfo extends Bean {

    /**
     * The field is private and named in uppercase, so Jackson reaches it only through its
     * accessors, whose names set the JSON key.
     */
    private String GS;
    private String QSH;
    private String ZZH;
    private String FPSJ;
    private String lrsj;
    private String lb;
    private String bm;
    private String fpry;
    private String ywy;
    /**
     * The flag is kept as raw text; no conversion to boolean is done here.
     */
    private String xgbz;
    private String elec_flag;
    private String mc;
    /**
     * The only int field, defaulting to 0 when absent.
     */
    private int num;


    public String getGS() {
        return GS;
    }

    public void setGS(String GS) {
        this.GS = GS;
    }

    public String getQSH() {
        return QSH;
    }

    public void setQSH(String QSH) {
        this.QSH = QSH;
    }

    public String getZZH() {
        return ZZH;
    }

    public void setZZH(String ZZH) {
        this.ZZH = ZZH;
    }

    public String getFPSJ() {
        return FPSJ;
    }

    public void setFPSJ(String FPSJ) {
        this.FPSJ = FPSJ;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public String getFpry() {
        return fpry;
    }

    public void setFpry(String fpry) {
        this.fpry = fpry;
    }

    public String getYwy() {
        return ywy;
    }

    public void setYwy(String ywy) {
        this.ywy = ywy;
    }

    public String getXgbz() {
        return xgbz;
    }

    public void setXgbz(String xgbz) {
        this.xgbz = xgbz;
    }

    public String getElec_flag() {
        return elec_flag;
    }

    public void setElec_flag(String elec_flag) {
        this.elec_flag = elec_flag;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
