/*
 * Holds one scan record read from JSON by Jackson: who scanned, where, when and with what scan
 * type, identifiers such as shipId and bagId, further values such as vol, a trackRecord text and a
 * list of strings in ytPic. Every field except ytPic is a String, so times and quantities are
 * unparsed text. Properties bind by accessor name, so the getters being ordered differently from
 * the fields changes nothing.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Express extends Bean {

    private String bagId;
    private String carLicId;
    private String ckg;
    private String devlEmp; // 派件人
    /**
     * frgtWgt, frgtVolWgt and vol are text; arithmetic or comparison needs parsing first, and the
     * caller has to handle null or non-numeric values since nothing here converts or checks them.
     */
    private String frgtTyp;
    private String frgtVolWgt;
    private String frgtWgt;
    private String frgtWgtRngCd;
    private String grpShipId;
    private String gunId;
    /**
     * insDbTm and scanTm are separate text values; ordering records by them as strings gives time
     * order only when all values share one fixed-width layout.
     */
    private String insDbTm; // 插入时间
    private String opType;
    private String scanEmp; // 扫描工作人员
    private String scanSite; // 扫描站点
    private String scanTm; // 扫描时间
    private String scanType; // 扫描类型
    private String sealId;
    private String shipId; // 运单号
    private String transPerdCd;
    private String vol; // 体积
    /**
     * trackRecord is a single string, not a list; any structure inside it is left for the caller
     * to parse.
     */
    private String trackRecord;
    /**
     * Jackson fills this with an ArrayList of the array's strings in array order; a missing key
     * leaves null, and getYtPic returns the stored list itself, so changes through it alter this
     * record.
     */
    private List<String> ytPic;

    public String getTrackRecord() {
        return trackRecord;
    }

    public void setTrackRecord(String trackRecord) {
        this.trackRecord = trackRecord;
    }

    public String getSealId() {
        return sealId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getScanTm() {
        return scanTm;
    }

    public void setScanTm(String scanTm) {
        this.scanTm = scanTm;
    }

    public String getDevlEmp() {
        return devlEmp;
    }

    public void setDevlEmp(String devlEmp) {
        this.devlEmp = devlEmp;
    }

    public String getTransPerdCd() {
        return transPerdCd;
    }

    public void setTransPerdCd(String transPerdCd) {
        this.transPerdCd = transPerdCd;
    }

    public String getGrpShipId() {
        return grpShipId;
    }

    public void setGrpShipId(String grpShipId) {
        this.grpShipId = grpShipId;
    }

    public String getScanEmp() {
        return scanEmp;
    }

    public void setScanEmp(String scanEmp) {
        this.scanEmp = scanEmp;
    }

    public String getFrgtWgt() {
        return frgtWgt;
    }

    public void setFrgtWgt(String frgtWgt) {
        this.frgtWgt = frgtWgt;
    }

    public String getScanSite() {
        return scanSite;
    }

    public void setScanSite(String scanSite) {
        this.scanSite = scanSite;
    }

    public String getBagId() {
        return bagId;
    }

    public void setBagId(String bagId) {
        this.bagId = bagId;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getCarLicId() {
        return carLicId;
    }

    public void setCarLicId(String carLicId) {
        this.carLicId = carLicId;
    }

    public String getFrgtTyp() {
        return frgtTyp;
    }

    public void setFrgtTyp(String frgtTyp) {
        this.frgtTyp = frgtTyp;
    }

    public String getGunId() {
        return gunId;
    }

    public void setGunId(String gunId) {
        this.gunId = gunId;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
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

    public String getFrgtWgtRngCd() {
        return frgtWgtRngCd;
    }

    public void setFrgtWgtRngCd(String frgtWgtRngCd) {
        this.frgtWgtRngCd = frgtWgtRngCd;
    }

    public String getCkg() {
        return ckg;
    }

    public void setCkg(String ckg) {
        this.ckg = ckg;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public List<String> getYtPic() {
        return ytPic;
    }

    public void setYtPic(List<String> ytPic) {
        this.ytPic = ytPic;
    }
}
