/*
 * Response for the balance query. The envelope holds result, code and remark, and its DataBean
 * gives the balance together with how many SMS messages, voice messages and call minutes that
 * balance covers. Every amount is a String, so any sum or comparison needs parsing first.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 查询账户余额：响应
 */
public class GetBalanceRes extends YYSmsResponseBean<GetBalanceRes.Response> {

    public static class Response {
        private boolean result;
        private String code;
        private String remark;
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
         * wallet 余额（元），walletToSms / walletToVoiceCall 可发短信 / 语音条数，walletToCall 可拨打分钟数
         */
        public static class DataBean {
            /**
             * A yuan amount held as text; parse it with BigDecimal rather than double to keep
             * cents exact, so "12.30" stays 12.30.
             */
            private String wallet;
            /**
             * These counts arrive already worked out; nothing here computes them from wallet, so
             * show them as received.
             */
            private String walletToSms;
            private String walletToVoiceCall;
            /**
             * A number of minutes, unlike the two fields above, which count messages.
             */
            private String walletToCall;

            public String getWallet() {
                return wallet;
            }

            public void setWallet(String wallet) {
                this.wallet = wallet;
            }

            public String getWalletToSms() {
                return walletToSms;
            }

            public void setWalletToSms(String walletToSms) {
                this.walletToSms = walletToSms;
            }

            public String getWalletToVoiceCall() {
                return walletToVoiceCall;
            }

            public void setWalletToVoiceCall(String walletToVoiceCall) {
                this.walletToVoiceCall = walletToVoiceCall;
            }

            public String getWalletToCall() {
                return walletToCall;
            }

            public void setWalletToCall(String walletToCall) {
                this.walletToCall = walletToCall;
            }
        }
    }
}
