/*
 * Holds a three-level report read from JSON. The top level has org fields and int totals. dbctData
 * is an ordered map of DbctDataBean entries, and each of those has its own ordered map of DataBean
 * entries with their own counts. No class here computes anything: each getter returns the stored
 * field and each setter replaces it without checks, so any agreement between totals and nested
 * entries must be kept by whoever fills them. The Jackson annotation covers the outer class only,
 * since the nested classes carry none of their own.
 */
package com.prisalin.arbitration.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.prisalin.common.bean.Bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * With ignoreUnknown set, JSON fields that match no property of this class are skipped rather than
 * making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Arbitration extends Bean {

    /**
     * A LinkedHashMap keeps insertion order, so iteration sees entries in the order Jackson read
     * the JSON keys. The field is null until set.
     */
    private LinkedHashMap<String, DbctDataBean> dbctData;

    private String orgCode;

    private String orgName;

    /**
     * These int totals default to 0 when the input omits them, so an absent total looks the same
     * as a real zero.
     */
    private int totNm;

    private int totNotSent;

    private int totRealNotSent;

    /**
     * Kept as text, not a number; nothing here parses it or checks it against the int totals.
     */
    private String totRealSentRt;

    private int totTotalNm;


    public LinkedHashMap<String, DbctDataBean> getDbctData() {
        return dbctData;
    }

    /**
     * Keeps the caller's map reference, and getDbctData hands back that same reference, so changes
     * made through either side are shared.
     */
    public void setDbctData(LinkedHashMap<String, DbctDataBean> dbctData) {
        this.dbctData = dbctData;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getTotNm() {
        return totNm;
    }

    public void setTotNm(int totNm) {
        this.totNm = totNm;
    }

    public int getTotNotSent() {
        return totNotSent;
    }

    public void setTotNotSent(int totNotSent) {
        this.totNotSent = totNotSent;
    }

    public int getTotRealNotSent() {
        return totRealNotSent;
    }

    public void setTotRealNotSent(int totRealNotSent) {
        this.totRealNotSent = totRealNotSent;
    }

    public String getTotRealSentRt() {
        return totRealSentRt;
    }

    public void setTotRealSentRt(String totRealSentRt) {
        this.totRealSentRt = totRealSentRt;
    }

    public int getTotTotalNm() {
        return totTotalNm;
    }

    public void setTotTotalNm(int totTotalNm) {
        this.totTotalNm = totTotalNm;
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing Arbitration
     * instance.
     */
    public static class DbctDataBean implements Serializable {

        private String dbctCode;
        private String dbctName;
        private int nm;
        private int notSent;
        private String pcCd;
        private int realNotSent;
        private String realsentrt;
        private int totalNm;
        /**
         * The second ordered level holds DataBean entries in insertion order. It is null until
         * set.
         */
        private LinkedHashMap<String, DataBean> signDataMap;

        public String getDbctCode() {
            return dbctCode;
        }

        public void setDbctCode(String dbctCode) {
            this.dbctCode = dbctCode;
        }

        public String getDbctName() {
            return dbctName;
        }

        public void setDbctName(String dbctName) {
            this.dbctName = dbctName;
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

        public String getPcCd() {
            return pcCd;
        }

        public void setPcCd(String pcCd) {
            this.pcCd = pcCd;
        }

        public int getRealNotSent() {
            return realNotSent;
        }

        public void setRealNotSent(int realNotSent) {
            this.realNotSent = realNotSent;
        }

        public String getRealsentrt() {
            return realsentrt;
        }

        public void setRealsentrt(String realsentrt) {
            this.realsentrt = realsentrt;
        }

        public int getTotalNm() {
            return totalNm;
        }

        public void setTotalNm(int totalNm) {
            this.totalNm = totalNm;
        }

        public LinkedHashMap<String, DataBean> getSignDataMap() {
            return signDataMap;
        }

        public void setSignDataMap(LinkedHashMap<String, DataBean> signDataMap) {
            this.signDataMap = signDataMap;
        }

        /**
         * Shares all six field names with Courier.DataBean but is a separate type, so instances of
         * one cannot be stored in the other's maps.
         */
        public static class DataBean implements Serializable {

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
}
