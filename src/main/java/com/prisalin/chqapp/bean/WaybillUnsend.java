/*
 * Holds one record of twelve String properties that Jackson fills from JSON, skipping unknown
 * keys, with plain getters and setters and no other logic.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WaybillUnsend extends Bean {
    /**
     * The fields ending in Tm are raw text; they stay null when absent and are never parsed here.
     */
    private String orgDistTm;
    private String brchDistTm;
    private String deviRchTm;
    private String carArvTm;
    private String cfmRcvTm;
    private String delvDistTm;
    /**
     * maxFrgtWgt is a String like the rest, so comparing two values as text does not give numeric
     * order: "9" sorts after "10".
     */
    private String maxFrgtWgt;
    private String shipDistStatsTm;
    private String shipId;
    private String stCd;
    /**
     * ywy and ywyMc are independent fields; setting one never touches the other.
     */
    private String ywy;
    private String ywyMc;


    public String getOrgDistTm() {
        return orgDistTm;
    }

    public void setOrgDistTm(String orgDistTm) {
        this.orgDistTm = orgDistTm;
    }

    public String getBrchDistTm() {
        return brchDistTm;
    }

    public void setBrchDistTm(String brchDistTm) {
        this.brchDistTm = brchDistTm;
    }

    public String getDeviRchTm() {
        return deviRchTm;
    }

    public void setDeviRchTm(String deviRchTm) {
        this.deviRchTm = deviRchTm;
    }

    public String getCarArvTm() {
        return carArvTm;
    }

    public void setCarArvTm(String carArvTm) {
        this.carArvTm = carArvTm;
    }

    public String getCfmRcvTm() {
        return cfmRcvTm;
    }

    public void setCfmRcvTm(String cfmRcvTm) {
        this.cfmRcvTm = cfmRcvTm;
    }

    public String getDelvDistTm() {
        return delvDistTm;
    }

    public void setDelvDistTm(String delvDistTm) {
        this.delvDistTm = delvDistTm;
    }

    public String getMaxFrgtWgt() {
        return maxFrgtWgt;
    }

    public void setMaxFrgtWgt(String maxFrgtWgt) {
        this.maxFrgtWgt = maxFrgtWgt;
    }

    public String getShipDistStatsTm() {
        return shipDistStatsTm;
    }

    public void setShipDistStatsTm(String shipDistStatsTm) {
        this.shipDistStatsTm = shipDistStatsTm;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getStCd() {
        return stCd;
    }

    public void setStCd(String stCd) {
        this.stCd = stCd;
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
