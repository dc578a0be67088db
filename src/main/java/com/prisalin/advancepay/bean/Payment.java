/*
 * Holds one payment record as plain fields with getters and setters. The Jackson annotation makes
 * deserialization skip JSON properties that have no matching field. The advance-pay list fills a
 * list of these from the response's industryPaymentDetail array and shows one per row.
 */
package com.prisalin.advancepay.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.prisalin.common.bean.Bean;

/**
 * 支付记录
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Payment extends Bean {
    private String paymentDate; //日期
    private String paymentDocid;//记录id
    /**
     * The list row shows this as its first amount column, formatted through StringUtils.formatNum.
     */
    private double paymentpre;//签收前
    /**
     * The list row adds the sign itself: "-" when paymentType is 1 or 4, and "+" for every other
     * type.
     */
    private double paymentValue;//金额
    private String paymentDesc;//描述
    /**
     * The list row treats only 1 and 4 as outgoing. Every other value, including the default 0
     * when the JSON has no such property, is shown as incoming.
     */
    private int paymentType;//进账 转入
    private String paymentBizy;//业务
    /**
     * The list row shows only substring(11), so this must be non-null and at least 11 characters
     * long. With a yyyy-MM-dd HH:mm:ss layout, that leaves the HH:mm:ss part.
     */
    private String paymentTime;//时间
    private String paymentCom;//公司
    private String paymentRemark;
    private String paymentChargecom;
    private double paymentpost;//签收后

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentDocid() {
        return paymentDocid;
    }

    public void setPaymentDocid(String paymentDocid) {
        this.paymentDocid = paymentDocid;
    }

    public double getPaymentpre() {
        return paymentpre;
    }

    public void setPaymentpre(double paymentpre) {
        this.paymentpre = paymentpre;
    }

    public double getPaymentValue() {
        return paymentValue;
    }

    public void setPaymentValue(double paymentValue) {
        this.paymentValue = paymentValue;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentBizy() {
        return paymentBizy;
    }

    public void setPaymentBizy(String paymentBizy) {
        this.paymentBizy = paymentBizy;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPaymentCom() {
        return paymentCom;
    }

    public void setPaymentCom(String paymentCom) {
        this.paymentCom = paymentCom;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }

    public String getPaymentChargecom() {
        return paymentChargecom;
    }

    public void setPaymentChargecom(String paymentChargecom) {
        this.paymentChargecom = paymentChargecom;
    }

    public double getPaymentpost() {
        return paymentpost;
    }

    public void setPaymentpost(double paymentpost) {
        this.paymentpost = paymentpost;
    }
}
