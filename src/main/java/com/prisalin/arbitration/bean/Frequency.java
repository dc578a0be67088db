/*
 * A flat holder mapped from JSON: node code and name, three int counts and two rates kept as text,
 * with getters and setters only and no validation or derived values.
 */
package com.prisalin.arbitration.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.prisalin.common.bean.Bean;

/**
 * Unknown JSON properties are ignored instead of making this class's deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Frequency extends Bean {

    /**
     * Int counts read as 0 when the input omits them, so a missing value looks the same as a real
     * zero.
     */
    private int noSent;
    private String nodeCd;
    private String nodeName;
    private int realNoSent;
    /**
     * Both rate fields are plain Strings; nothing here parses them or relates them to the counts.
     */
    private String realSignRt;
    private String regSignRt;
    private int totalNm;

    public int getNoSent() {
        return noSent;
    }

    public void setNoSent(int noSent) {
        this.noSent = noSent;
    }

    public String getNodeCd() {
        return nodeCd;
    }

    public void setNodeCd(String nodeCd) {
        this.nodeCd = nodeCd;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public int getRealNoSent() {
        return realNoSent;
    }

    public void setRealNoSent(int realNoSent) {
        this.realNoSent = realNoSent;
    }

    public String getRealSignRt() {
        return realSignRt;
    }

    public void setRealSignRt(String realSignRt) {
        this.realSignRt = realSignRt;
    }

    public String getRegSignRt() {
        return regSignRt;
    }

    public void setRegSignRt(String regSignRt) {
        this.regSignRt = regSignRt;
    }

    public int getTotalNm() {
        return totalNm;
    }

    public void setTotalNm(int totalNm) {
        this.totalNm = totalNm;
    }
}
