/*
 * Holds the data for one printed label: mail, order and store numbers, receiver details, branch
 * and customer fields, print and reprint details, a type string, and a PrintSheetCommandInfo. The
 * class has no logic of its own; the private fields are reached through getters and setters that
 * store and return values unchanged. Unset fields read back as null, so callers have to handle
 * null themselves.
 */
package com.prisalin.chqapp.printer;

import com.prisalin.print.info.PrintSheetCommandInfo;

import java.io.Serializable;

/**
 * Java serialization also writes printTempRes, so writing succeeds only if that object's class is
 * Serializable too. No serialVersionUID is declared, so changing the fields changes the computed
 * ID, and data written before such a change will no longer deserialize.
 */
public class PrintInfoBean implements Serializable {
    /**
     * These four fields are public and have no accessors, so callers read and assign them
     * directly.
     */
    public String destAddress;
    public String destBranch;
    public String returnReason;
    public String parentCustomer;
    private String mailNo;
    private String simpleName;
    private String ottCode;
    private String endAddress;
    private String endNm;
    private String endTel;
    private String operationBranch;
    private String orderNo;
    private String storeCode;
    private String printTime;
    private String flag;
    private String customerName;
    private String customerEmployeeCode;
    private String reprintTime;
    private String reprintFrequency;
    //二维码信息
    private String tsl;
    private String pbOrderType;
    /**
     * Stored as a reference, so changes made through the object returned by getPrintTempRes show
     * up in this bean as well.
     */
    private PrintSheetCommandInfo printTempRes;

    public PrintSheetCommandInfo getPrintTempRes() {
        return printTempRes;
    }

    public void setPrintTempRes(PrintSheetCommandInfo printTempRes) {
        this.printTempRes = printTempRes;
    }

    public String getTsl() {
        return tsl;
    }

    public void setTsl(String tsl) {
        this.tsl = tsl;
    }

    /**
     * Like every getter here, this returns the stored value as is, and null when it was never set.
     */
    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getOttCode() {
        return ottCode;
    }

    public void setOttCode(String ottCode) {
        this.ottCode = ottCode;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndNm() {
        return endNm;
    }

    public void setEndNm(String endNm) {
        this.endNm = endNm;
    }

    public String getEndTel() {
        return endTel;
    }

    public void setEndTel(String endTel) {
        this.endTel = endTel;
    }

    public String getOperationBranch() {
        return operationBranch;
    }

    public void setOperationBranch(String operationBranch) {
        this.operationBranch = operationBranch;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReprintFrequency() {
        return reprintFrequency;
    }

    public void setReprintFrequency(String reprintFrequency) {
        this.reprintFrequency = reprintFrequency;
    }

    public String getReprintTime() {
        return reprintTime;
    }

    public void setReprintTime(String reprintTime) {
        this.reprintTime = reprintTime;
    }

    public String getCustomerEmployeeCode() {
        return customerEmployeeCode;
    }

    public void setCustomerEmployeeCode(String customerEmployeeCode) {
        this.customerEmployeeCode = customerEmployeeCode;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getPbOrderType() {
        return pbOrderType;
    }

    public void setPbOrderType(String pbOrderType) {
        this.pbOrderType = pbOrderType;
    }
}
