/*
 * Jackson-mapped holder for a range record: three text identifiers, two time strings, an int and a
 * text form of the same kind of value, usage and total counts, and expiry status, time and
 * remaining days. Snake_case accessors such as getExpired_status give snake_case property names
 * under Jackson's default naming, so they match keys spelled the same way. Only remain_day has an
 * explicit starting value; the other ints start at 0 and the strings at null.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * JSON keys without a matching setter are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Barcode extends Bean {
    private String gs;
    private String qsh;
    private String zzh;
    /**
     * This is the int counterpart of fyall, which keeps its value as text; the two are set
     * independently.
     */
    private int fy;
    private String fpsj;
    private String lrsj;
    private String fyall;
    /**
     * Usage and total counts are not checked against each other; nothing keeps useNums at or below
     * totalNums.
     */
    private int useNums;
    private int totalNums;
    private int expired_status;
    private String expired_time;
    /**
     * Starts at -1 rather than 0, so a record whose JSON lacks this key still reads -1, which is
     * distinguishable from a real zero.
     */
    private int remain_day = -1;


    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getQsh() {
        return qsh;
    }

    public void setQsh(String qsh) {
        this.qsh = qsh;
    }

    public String getZzh() {
        return zzh;
    }

    public void setZzh(String zzh) {
        this.zzh = zzh;
    }

    public String getFpsj() {
        return fpsj;
    }

    public void setFpsj(String fpsj) {
        this.fpsj = fpsj;
    }


    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public int getFy() {
        return fy;
    }

    public void setFy(int fy) {
        this.fy = fy;
    }

    public String getFyall() {
        return fyall;
    }

    public void setFyall(String fyall) {
        this.fyall = fyall;
    }

    public int getUseNums() {
        return useNums;
    }

    public void setUseNums(int useNums) {
        this.useNums = useNums;
    }

    public int getTotalNums() {
        return totalNums;
    }

    public void setTotalNums(int totalNums) {
        this.totalNums = totalNums;
    }

    public int getExpired_status() {
        return expired_status;
    }

    public void setExpired_status(int expired_status) {
        this.expired_status = expired_status;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(String expired_time) {
        this.expired_time = expired_time;
    }

    public int getRemain_day() {
        return remain_day;
    }

    public void setRemain_day(int remain_day) {
        this.remain_day = remain_day;
    }
}
