/*
 * Declares the request for the recharge package list; its only parameter is the recharge type.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 充值套餐列表：请求
 */
public class GetRechargeTcReq extends YYSmsRequestBean<GetRechargeTcReq.Request> {

    public static class Request {
        /**
         * String-typed, so send the code as text.
         */
        private String rechargeType;

        public String getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(String rechargeType) {
            this.rechargeType = rechargeType;
        }
    }
}
