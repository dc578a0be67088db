/*
 * Describes the body of a balance-recharge order: a Request naming the package id and payment
 * type, posted by YYSmsSdk.walletRecharge. TcRechargeReq inherits this class unchanged for package
 * orders.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 余额充值下单：请求
 */
public class WalletRechargeReq extends YYSmsRequestBean<WalletRechargeReq.Request> {

    /**
     * Both fields are strings and stay null until set.
     */
    public static class Request {
        private String tcId;
        private String paymentType;

        public String getTcId() {
            return tcId;
        }

        public void setTcId(String tcId) {
            this.tcId = tcId;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }
    }
}
