/*
 * Holds one record read from JSON: string identity fields, int counts, a rate kept as text and an
 * ordered map of nested DataBean entries. Getters and setters store and return fields unchanged,
 * with no checks or derived values.
 */
package com.prisalin.arbitration.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.prisalin.common.bean.Bean;

import java.util.LinkedHashMap;

/**
 * Unknown JSON properties are skipped for Courier itself; the annotation does not extend to the
 * nested DataBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Courier extends Bean {

    private String empCd;
    private String empName;
    /**
     * Int counts read as 0 when the input leaves them out.
     */
    private int nm;
    private int notSent;
    private int totalNm;
    /**
     * Held as a String, so no numeric parsing or check against nm, notSent or totalNm happens
     * here.
     */
    private String realSentRt;

    /**
     * LinkedHashMap keeps keys in insertion order. The setter keeps the caller's map reference and
     * the getter returns that same map, so edits made through either are shared.
     */
    private LinkedHashMap<String, DataBean> pcMap;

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
     * A type separate from Arbitration's DataBean despite the same fields, so entries of one
     * cannot go into a map typed for the other.
     */
    public static class DataBean {

        private String pcCd;
        private int rateNm;
        private int rateNotSent;
        private int rateRealNotSent;
        private String rateRealSentRt;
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
