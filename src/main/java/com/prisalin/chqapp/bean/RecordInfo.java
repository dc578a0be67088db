/*
 * Data holder for a waybill's entry details as shown to the user: time descriptions, the sending
 * branch, sender and receiver contact data, goods weight, order source and product type. All
 * fourteen fields are strings with matching getters and setters, so values arrive already worded
 * for display, and nothing here parses, checks or combines them.
 */
package com.prisalin.chqapp.bean;

/**
 * 运单录单信息（下单/录单时间、录单网点、收发件人、物品重量、订单来源、产品类型）
 */
public class RecordInfo extends Bean {

    /**
     * The Desc suffix marks display text; both times are strings, not timestamps, so they cannot
     * be compared or sorted without parsing.
     */
    private String orderCreateTimeDesc;
    private String systemTimeDesc;
    /**
     * Sender side: branch, city, name, mobile and detail address, each stored separately and never
     * joined here.
     */
    private String senderBranchName;
    private String senderCityName;
    private String senderName;
    /**
     * Mobile numbers are plain strings, so leading zeros and formatting are kept as received.
     */
    private String senderMobile;
    private String senderDetailAddress;
    /**
     * The receiver fields mirror the sender ones, except that there is no branch name.
     */
    private String receiverCityName;
    private String receiverName;
    private String receiverMobile;
    private String receiverDetailAddress;
    /**
     * Weight as text with no unit or number format fixed here; parse it before doing arithmetic.
     */
    private String goodsWeight;
    /**
     * Like the time fields, source and type are descriptions rather than codes, so logic should
     * not branch on their wording.
     */
    private String orderSourceDesc;
    private String orderTypeDesc;

    public String getOrderCreateTimeDesc() {
        return orderCreateTimeDesc;
    }

    public void setOrderCreateTimeDesc(String orderCreateTimeDesc) {
        this.orderCreateTimeDesc = orderCreateTimeDesc;
    }

    public String getSystemTimeDesc() {
        return systemTimeDesc;
    }

    public void setSystemTimeDesc(String systemTimeDesc) {
        this.systemTimeDesc = systemTimeDesc;
    }

    public String getSenderBranchName() {
        return senderBranchName;
    }

    public void setSenderBranchName(String senderBranchName) {
        this.senderBranchName = senderBranchName;
    }

    public String getSenderCityName() {
        return senderCityName;
    }

    public void setSenderCityName(String senderCityName) {
        this.senderCityName = senderCityName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderDetailAddress() {
        return senderDetailAddress;
    }

    public void setSenderDetailAddress(String senderDetailAddress) {
        this.senderDetailAddress = senderDetailAddress;
    }

    public String getReceiverCityName() {
        return receiverCityName;
    }

    public void setReceiverCityName(String receiverCityName) {
        this.receiverCityName = receiverCityName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public void setReceiverDetailAddress(String receiverDetailAddress) {
        this.receiverDetailAddress = receiverDetailAddress;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getOrderSourceDesc() {
        return orderSourceDesc;
    }

    public void setOrderSourceDesc(String orderSourceDesc) {
        this.orderSourceDesc = orderSourceDesc;
    }

    public String getOrderTypeDesc() {
        return orderTypeDesc;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        this.orderTypeDesc = orderTypeDesc;
    }
}
