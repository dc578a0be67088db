/*
 * Models the reply to a fee-statistics query as nested beans. Response carries a success flag, a
 * code, a remark and a list of DataBean, one per send date. Each DataBean holds SendDataBean rows
 * with mobile, send mode, bill, fee and count, all kept as text. Apart from getters and setters,
 * SendDataBean turns its sendMode code into display text: a label through getSendType and a unit
 * through getSendContSuf.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

public class GetFeeStatisticsRes extends YYSmsResponseBean<GetFeeStatisticsRes.Response> {

    /**
     * Filled as the payload of YYSmsResponseBean. Check result before reading data, and read
     * remark and code for the reason when result is false.
     */
    public static class Response {

        private boolean result;
        private String remark;
        private String code;
        /**
         * One entry per send date. It stays null until set, so callers must check it before
         * iterating.
         */
        private List<DataBean> data;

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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String sendDate;
            /**
             * Rows that belong to the date held in sendDate.
             */
            private List<SendDataBean> sendData;

            public String getSendDate() {
                return sendDate;
            }

            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }

            public List<SendDataBean> getSendData() {
                return sendData;
            }

            public void setSendData(List<SendDataBean> sendData) {
                this.sendData = sendData;
            }

            public static class SendDataBean {

                private String statsDate;
                private String mobile;
                private String sendMode;
                /**
                 * bill, fee and count are stored as strings, so any sum or comparison needs them
                 * parsed to numbers first.
                 */
                private String bill;
                private String fee;
                private String count;
                /**
                 * A display flag that does not depend on the other fields. It defaults to false
                 * until setShowDate is called.
                 */
                private boolean showDate;

                public boolean isShowDate() {
                    return showDate;
                }

                public void setShowDate(boolean showDate) {
                    this.showDate = showDate;
                }

                /**
                 * Maps the sendMode code to a Chinese label; each of the codes 0 to 6 has its own,
                 * so "4" gives 电话 and "5" gives 电话(双呼). Any other code is returned unchanged, so
                 * "9" yields "9". sendMode must be set first, because switching on a null String
                 * throws NullPointerException.
                 */
                public String getSendType() {
                    switch (sendMode) {
                        case "0":
                            return "短信";
                        case "1":
                            return "语音";
                        case "2":
                            return "闪信";
                        case "3":
                            return "语音(按键)";
                        case "4":
                            return "电话";
                        case "5":
                            return "电话(双呼)";
                        case "6":
                            return "智能外呼";
                        default:
                            return sendMode;
                    }
                }


                /**
                 * 按发送方式返回计量单位（条/分钟）
                 */

                public String getSendContSuf() {
                    // Codes 0 to 3 are counted in 条 and codes 4 to 6 in 分钟, so a "6" row with
                    // count "12" reads as 12 分钟. Unknown codes fall back to the raw code, the same
                    // fallback getSendType uses.
                    switch (sendMode) {
                        case "0":
                        case "1":
                        case "2":
                        case "3":
                            return "条";
                        case "4":
                        case "5":
                        case "6":
                            return "分钟";
                        default:
                            return sendMode;
                    }
                }



                public String getBill() {
                    return bill;
                }

                public void setBill(String bill) {
                    this.bill = bill;
                }

                public String getSendMode() {
                    return sendMode;
                }

                public void setSendMode(String sendMode) {
                    this.sendMode = sendMode;
                }


                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getStatsDate() {
                    return statsDate;
                }

                public void setStatsDate(String statsDate) {
                    this.statsDate = statsDate;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getFee() {
                    return fee;
                }

                public void setFee(String fee) {
                    this.fee = fee;
                }
            }
        }
    }
}
