/*
 * Request for the account balance, naming the account by company, user and mobile strings plus a
 * numeric device type.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 查询账户余额：请求
 */
public class GetBalanceReq extends YYSmsRequestBean<GetBalanceReq.Request> {

    public static class Request {
        /**
         * Strings are kept as set; unset ones stay null.
         */
        private String company;
        private String user;
        private String mobile;
        /**
         * An int, so leaving it unset gives 0; this class defines no meaning for the codes.
         */
        private int deviceType;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }
    }
}
