/*
 * Holds one payment record read from JSON. Identifiers, company, date, time, description and
 * remark are kept as text, the type code as an int, and three amounts as doubles. The class only
 * stores values: Jackson fills it through the setters and skips unknown keys.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 类描述：计件支付实体<br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Payment extends Bean
{
    private String paymentBizy;

    private String paymentChargecom;

    private String paymentCom;

    private String paymentDate;

    private String paymentDesc;

    private String paymentDocid;

    private String paymentRemark;

    private String paymentTime;

    /**
     * Defaults to 0 when the JSON has no paymentType key; no allowed codes are checked here.
     */
    private int paymentType;

    private double paymentValue;

    /**
     * The three amounts paymentpre, paymentValue and paymentpost are set independently and each
     * defaults to 0.0; no sum or balance is computed here.
     */
    private double paymentpost;

    private double paymentpre;

    /**
     * Date and time stay as the raw text from the input and are never parsed, so any format check
     * falls to the caller.
     */
    public String getPaymentDate()
    {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate)
    {
        this.paymentDate = paymentDate;
    }

    public String getPaymentDocid()
    {
        return paymentDocid;
    }

    public void setPaymentDocid(String paymentDocid)
    {
        this.paymentDocid = paymentDocid;
    }

    /**
     * The lower-case pre and post in these getter names make the JSON keys paymentpre and
     * paymentpost, unlike the camelCase paymentValue.
     */
    public double getPaymentpre()
    {
        return paymentpre;
    }

    public void setPaymentpre(double paymentpre)
    {
        this.paymentpre = paymentpre;
    }

    public double getPaymentValue()
    {
        return paymentValue;
    }

    public void setPaymentValue(double paymentValue)
    {
        this.paymentValue = paymentValue;
    }

    public String getPaymentDesc()
    {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc)
    {
        this.paymentDesc = paymentDesc;
    }

    public int getPaymentType()
    {
        return paymentType;
    }

    public void setPaymentType(int paymentType)
    {
        this.paymentType = paymentType;
    }

    public String getPaymentBizy()
    {
        return paymentBizy;
    }

    public void setPaymentBizy(String paymentBizy)
    {
        this.paymentBizy = paymentBizy;
    }

    public String getPaymentTime()
    {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime)
    {
        this.paymentTime = paymentTime;
    }

    public String getPaymentCom()
    {
        return paymentCom;
    }

    public void setPaymentCom(String paymentCom)
    {
        this.paymentCom = paymentCom;
    }

    public String getPaymentRemark()
    {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark)
    {
        this.paymentRemark = paymentRemark;
    }

    public String getPaymentChargecom()
    {
        return paymentChargecom;
    }

    public void setPaymentChargecom(String paymentChargecom)
    {
        this.paymentChargecom = paymentChargecom;
    }

    public double getPaymentpost()
    {
        return paymentpost;
    }

    public void setPaymentpost(double paymentpost)
    {
        this.paymentpost = paymentpost;
    }

}
