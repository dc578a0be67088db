/*
 * A flat holder mapped from JSON, with twelve String fields for a single record. Getters return
 * each field as stored and setters replace it without checks. No field is parsed, compared or
 * given a default here, so a field absent from the input stays null.
 */
package com.prisalin.arbitration.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.prisalin.common.bean.Bean;

/**
 * Unknown JSON properties are skipped rather than making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WaybillUnsend extends Bean {

    /**
     * Every field is a String, so sorting or arithmetic on these values needs parsing outside this
     * class. Comparing them as Strings orders them by character, not by number.
     */
    private String orgDistTm;
    private String brchDistTm;
    private String deviRchTm;
    private String carArvTm;
    private String cfmRcvTm;
    private String delvDistTm;
    private String maxFrgtWgt;
    private String shipDistStatsTm;
    /**
     * Nothing here checks shipId for presence or uniqueness.
     */
    private String shipId;
    private String stCd;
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
