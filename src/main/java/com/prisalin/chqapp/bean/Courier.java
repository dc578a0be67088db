/*
 * Holds one record read from JSON by Jackson, identified by empCd and empName, with int counts, a
 * rate kept as text, and DataBean breakdowns in pcMap. Nothing is computed here: totals and rates
 * arrive filled in and are only stored and returned, so nothing keeps them consistent with the map
 * values.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedHashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Courier extends Bean {

    private String empCd;
    private String empName;
    /**
     * Primitive ints cannot be null: a missing key or a JSON null leaves 0 under Jackson's
     * defaults, so an absent count looks the same as a sent 0.
     */
    private int nm;
    private int notSent;
    /**
     * Declared as LinkedHashMap so Jackson builds that type and keeps entries in the order the
     * JSON object lists its keys; the field is null when the key is absent.
     */
    private LinkedHashMap<String, DataBean> pcMap;
    private String realSentRt;
    private int totalNm;

    public String getEmpCd() {
        return empCd;
    }

    public void setEmpCd(String empCd) {
        this.empCd = empCd;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public int getNm() {
        return nm;
    }

    public void setNm(int nm) {
        this.nm = nm;
    }

    public int getNotSent() {
        return notSent;
    }

    public void setNotSent(int notSent) {
        this.notSent = notSent;
    }

    public LinkedHashMap<String, DataBean> getPcMap() {
        return pcMap;
    }

    public void setPcMap(LinkedHashMap<String, DataBean> pcMap) {
        this.pcMap = pcMap;
    }

    public String getRealSentRt() {
        return realSentRt;
    }

    public void setRealSentRt(String realSentRt) {
        this.realSentRt = realSentRt;
    }

    public int getTotalNm() {
        return totalNm;
    }

    public void setTotalNm(int totalNm) {
        this.totalNm = totalNm;
    }

    /**
     * Static so Jackson can build each map value alone; it has no ignoreUnknown annotation, so
     * under default settings an unknown key inside a map value fails the read.
     */
    public static class DataBean {

        private String pcCd; // 批次号
        private int rateNm;
        private int rateNotSent; // 未送达量
        private int rateRealNotSent; // 真正未签收量
        private String rateRealSentRt; // 签收率
        private int rateTotalNm;

        public String getPcCd() {
            return pcCd;
        }

        public void setPcCd(String pcCd) {
            this.pcCd = pcCd;
        }

        public int getRateNm() {
            return rateNm;
        }

        public void setRateNm(int rateNm) {
            this.rateNm = rateNm;
        }

        public int getRateNotSent() {
            return rateNotSent;
        }

        public void setRateNotSent(int rateNotSent) {
            this.rateNotSent = rateNotSent;
        }

        public int getRateRealNotSent() {
            return rateRealNotSent;
        }

        public void setRateRealNotSent(int rateRealNotSent) {
            this.rateRealNotSent = rateRealNotSent;
        }

        public String getRateRealSentRt() {
            return rateRealSentRt;
        }

        public void setRateRealSentRt(String rateRealSentRt) {
            this.rateRealSentRt = rateRealSentRt;
        }

        public int getRateTotalNm() {
            return rateTotalNm;
        }

        public void setRateTotalNm(int rateTotalNm) {
            this.rateTotalNm = rateTotalNm;
        }
    }
}
