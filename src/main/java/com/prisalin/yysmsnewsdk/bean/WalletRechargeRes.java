/*
 * Describes the reply to a recharge order. The envelope wraps a Response whose single DataBean
 * holds the order number and the values needed to start payment. TcRechargeRes extends this class
 * unchanged, so package orders get the same reply shape.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 余额充值下单：响应
 */
public class WalletRechargeRes extends YYSmsResponseBean<WalletRechargeRes.Response> {

    /**
     * Body passed on by YYSmsSdk.walletRecharge and tcRecharge. result starts false and the other
     * fields start null until set.
     */
    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * A single object, not a list as in the list replies. It stays null if the reply carried
         * none, and deliverTrue does not notice, because it checks only that the body exists.
         */
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * billNo 充值订单号，其余为微信支付参数
         */
        public static class DataBean {
            /**
             * Every field is a String and starts null.
             */
            private String billNo;
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Held as a String, not a number, so it is passed on as text without conversion.
             */
            private String timestamp;
            private String sign;

            public String getBillNo() {
                return billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
