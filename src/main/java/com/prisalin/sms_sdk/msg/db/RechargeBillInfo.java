/*
 * Plain holder of four order fields with no logic. The amount and the count stay strings exactly
 * as stored, so any arithmetic needs parsing by the caller.
 */
package com.prisalin.sms_sdk.msg.db;

/**
 * 充值订单摘要：拉起支付前以 JSON 存入 SP（"msg_bill_info"），充值结果页读回展示
 */
public class RechargeBillInfo {
    /** 订单号 */
    private String billNo;
    /** 金额 */
    private String totalPay;
    /** 条数 */
    private String totalDetail;
    /** 0 短信，其它为语音 */
    private int rechargeType;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getTotalDetail() {
        return totalDetail;
    }

    public void setTotalDetail(String totalDetail) {
        this.totalDetail = totalDetail;
    }

    /**
     * Defaults to 0, meaning SMS, when never set, because int fields start at 0.
     */
    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }
}
