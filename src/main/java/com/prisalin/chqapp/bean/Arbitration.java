/*
 * Holds one organisation's figures as read through Jackson: a code and a name, several integer
 * totals, a total rate kept as text, and an ordered map of DbctDataBean entries. Each DbctDataBean
 * repeats that pattern one level down, with its own counts and rate text and an ordered map of
 * DataBean entries whose counts carry a rate prefix, so the data nests three levels deep. Setters
 * only store values and nothing here computes a total, so totals agree with the per-entry counts
 * only if whoever fills the object makes them agree. Only the outer class is annotated to ignore
 * unknown JSON properties; how unknown keys inside the nested classes are handled depends on the
 * mapper's configuration.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Unknown JSON properties are skipped instead of failing deserialization of this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Arbitration extends Bean {

    /**
     * LinkedHashMap iterates in insertion order, so entries filled from a JSON object keep that
     * object's key order. The field stays null until set, and callers iterating it must handle
     * that.
     */
    private LinkedHashMap<String, DbctDataBean> dbctData;
    private String orgCode;
    private String orgName;
    /**
     * The int totals default to 0 when the JSON omits them, so a reported zero cannot be told
     * apart from a missing value.
     */
    private int totNm;
    private int totNotSent;
    private int totRealNotSent;
    /**
     * The rate is stored exactly as given; it is neither parsed nor formatted here.
     */
    private String totRealSentRt;
    private int totTotalNm;

    public LinkedHashMap<String, DbctDataBean> getDbctData() {
        return dbctData;
    }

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
     * The nested class is static, so it can be built without an outer instance, which Jackson
     * needs. It implements Serializable directly rather than extending Bean.
     */
    public static class DbctDataBean implements Serializable {
        private String dbctCode;
        private String dbctName;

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
         * The backing fields are declared after their accessors; Java allows this, and the
         * accessor names still give the property names.
         */
        private int nm;
        private int notSent;
        private String pcCd;
        private int realNotSent;
        private String realsentrt;
        private int totalNm;
        /**
         * This map holds the third level, also kept in insertion order and null until set.
         */
        private LinkedHashMap<String, DataBean> signDataMap;

        /**
         * The leaf level has one code plus counts and a rate text, each with a rate prefix; it
         * holds no further maps.
         */
        public static class DataBean implements Serializable {
            private String pcCd;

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

            private int rateNm;
            private int rateNotSent;
            private int rateRealNotSent;
            /**
             * Kept as text like the other rate fields, with no numeric check.
             */
            private String rateRealSentRt;
            private int rateTotalNm;

        }
    }
}
