/*
 * Plain holder for one scan record read from JSON, with every field a String. Each field has a
 * getter and setter whose names give camelCase keys such as scanTm or frgtVolWgt. Keys the class
 * lacks are ignored on read. OrderQueryAdapter fills a row from scanType, scanTm, insDbTm,
 * scanEmp, bagId, frgtTyp, frgtWgt, frgtVolWgt and trackRecord.
 */
package com.prisalin.express.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.prisalin.common.bean.Bean;

/**
 * 运单号查询
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Express extends Bean {
    private String shipId;
    private String frgtTyp;

    private String carLicId;
    /**
     * A null or empty bagId hides the bag number line in OrderQueryAdapter.
     */
    private String bagId;

    private String trackRecord;
    private String devlEmp;
    private String grpShipId;

    private String gunId;
    /**
     * scanTm and insDbTm are raw time text. The adapter prefixes them with labels without parsing.
     */
    private String scanTm;
    private String scanType;

    private String frgtWgtRngCd;
    /**
     * frgtWgt and frgtVolWgt hold number text without a unit. The adapter appends kg and shows 无
     * when the value is empty.
     */
    private String frgtWgt;
    private String transPerdCd;

    private String insDbTm;
    private String frgtVolWgt;
    /**
     * The expected form is (phone)name(id). The adapter splits it at the first ( and ) to make the
     * phone tappable, and shows it unchanged otherwise.
     */
    private String scanEmp;

    /**
     * The accessors hold no logic. Setters store exactly what they receive, null included.
     */
    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getFrgtTyp() {
        return frgtTyp;
    }

    public void setFrgtTyp(String frgtTyp) {
        this.frgtTyp = frgtTyp;
    }

    public String getCarLicId() {
        return carLicId;
    }

    public void setCarLicId(String carLicId) {
        this.carLicId = carLicId;
    }

    public String getBagId() {
        return bagId;
    }

    public void setBagId(String bagId) {
        this.bagId = bagId;
    }

    public String getTrackRecord() {
        return trackRecord;
    }

    public void setTrackRecord(String trackRecord) {
        this.trackRecord = trackRecord;
    }

    public String getDevlEmp() {
        return devlEmp;
    }

    public void setDevlEmp(String devlEmp) {
        this.devlEmp = devlEmp;
    }

    public String getGunId() {
        return gunId;
    }

    public void setGunId(String gunId) {
        this.gunId = gunId;
    }

    public String getScanTm() {
        return scanTm;
    }

    public void setScanTm(String scanTm) {
        this.scanTm = scanTm;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getFrgtWgtRngCd() {
        return frgtWgtRngCd;
    }

    public void setFrgtWgtRngCd(String frgtWgtRngCd) {
        this.frgtWgtRngCd = frgtWgtRngCd;
    }

    public String getGrpShipId() {
        return grpShipId;
    }

    public void setGrpShipId(String grpShipId) {
        this.grpShipId = grpShipId;
    }

    public String getFrgtWgt() {
        return frgtWgt;
    }

    public void setFrgtWgt(String frgtWgt) {
        this.frgtWgt = frgtWgt;
    }

    public String getTransPerdCd() {
        return transPerdCd;
    }

    public void setTransPerdCd(String transPerdCd) {
        this.transPerdCd = transPerdCd;
    }

    public String getInsDbTm() {
        return insDbTm;
    }

    public void setInsDbTm(String insDbTm) {
        this.insDbTm = insDbTm;
    }

    public String getFrgtVolWgt() {
        return frgtVolWgt;
    }

    public void setFrgtVolWgt(String frgtVolWgt) {
        this.frgtVolWgt = frgtVolWgt;
    }

    public String getScanEmp() {
        return scanEmp;
    }

    public void setScanEmp(String scanEmp) {
        this.scanEmp = scanEmp;
    }
}
