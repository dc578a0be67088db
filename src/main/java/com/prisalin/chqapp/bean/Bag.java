/*
 * Plain mutable holder for one scan record: identifiers, the scan time and scanning employee id,
 * the weight as text, and two int site codes. It neither extends Bean nor carries Jackson
 * annotations, unlike the neighbouring beans.
 */
package com.prisalin.chqapp.bean;

public class Bag {

    private String shipId;
    private String markingShips;
    private String scanTime;
    /**
     * Both site codes are ints that default to 0 until set.
     */
    private int scanSite;
    private String scanEmpId;
    /**
     * Weight is stored as an unparsed string, so any arithmetic on it needs a conversion first.
     */
    private String weight;
    private int nextSite;


    public String getScanEmpId() {
        return scanEmpId;
    }

    public void setScanEmpId(String scanEmpId) {
        this.scanEmpId = scanEmpId;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getMarkingShips() {
        return markingShips;
    }

    public void setMarkingShips(String markingShips) {
        this.markingShips = markingShips;
    }

    public int getNextSite() {
        return nextSite;
    }

    public void setNextSite(int nextSite) {
        this.nextSite = nextSite;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public int getScanSite() {
        return scanSite;
    }

    public void setScanSite(int scanSite) {
        this.scanSite = scanSite;
    }
}
