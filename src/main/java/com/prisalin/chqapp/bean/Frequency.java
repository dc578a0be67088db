/*
 * Holds one node's signing figures as read from JSON: held-item counts and the signed count as
 * ints, and the two sign rates as strings. Jackson fills it through the setters, and any unknown
 * key in the input is skipped rather than failing the read.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 累计留单、正常签收、超时签收、签收率实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Frequency extends Bean
{
    private int noSent;// 留件未送

    private String nodeCd;// 网点编码

    private String nodeName;

    private int realNoSent;// 正常留单

    /**
     * Both rates stay as text exactly as received, so comparing or sorting them needs parsing
     * first; an absent key leaves null.
     */
    private String realSignRt;// 实际签收率

    private String regSignRt;// 正常签收率

    private int totalNm;// 签收

    public int getNoSent()
    {
        return noSent;
    }

    public void setNoSent(int noSent)
    {
        this.noSent = noSent;
    }

    public String getNodeCd()
    {
        return nodeCd;
    }

    public void setNodeCd(String nodeCd)
    {
        this.nodeCd = nodeCd;
    }

    public String getNodeName()
    {
        return nodeName;
    }

    public void setNodeName(String nodeName)
    {
        this.nodeName = nodeName;
    }

    public int getRealNoSent()
    {
        return realNoSent;
    }

    public void setRealNoSent(int realNoSent)
    {
        this.realNoSent = realNoSent;
    }

    public String getRealSignRt()
    {
        return realSignRt;
    }

    public void setRealSignRt(String realSignRt)
    {
        this.realSignRt = realSignRt;
    }

    public String getRegSignRt()
    {
        return regSignRt;
    }

    public void setRegSignRt(String regSignRt)
    {
        this.regSignRt = regSignRt;
    }

    public int getTotalNm()
    {
        return totalNm;
    }

    public void setTotalNm(int totalNm)
    {
        this.totalNm = totalNm;
    }

}
