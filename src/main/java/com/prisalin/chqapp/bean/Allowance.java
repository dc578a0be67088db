/*
 * Data holder for a balance record with branch, seller and status text. Jackson binds it through
 * its getter/setter pairs.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Properties in incoming JSON that have no matching setter are skipped instead of failing
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Allowance extends Bean {
    //网点代码
    private String branchCode;
    //快递员代码
    private String sellerId;
    //余额
    private String balance;
    //网点人员
    private String sellerName;
    private String vipId;//备注
    private String status;//状态

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * The balance is kept as text, so it must be parsed before arithmetic or comparison; compared
     * as strings, "9" sorts after "10".
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    /**
     * Status is free text; no set of allowed values is checked here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
