/*
 * Response for the monthly bill: the envelope of result, code and remark carries a list of
 * DataBean rows, one per billing item. Its row fields match GetNoticeListRes.DataBean.FormDataBean
 * field for field.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * 查询通知对应月份的账单：响应
 */
public class GetMonthBillRes extends YYSmsResponseBean<GetMonthBillRes.Response> {

    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * A list rather than a single object and null when absent; a row with sendMode "9" is the
         * total, not another item, so leave it out when adding rows up.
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

        /**
         * sendMode 计费项目：0 短信 1 语音 4 电话 9 合计
         */
        public static class DataBean {
            private String sendMode;
            /**
             * totalFee, groupFee and totalBill are Strings and nothing here works out one from
             * another, so show them as received.
             */
            private String totalFee;
            private String groupFee;
            private String totalBill;

            public String getSendMode() {
                return sendMode;
            }

            public void setSendMode(String sendMode) {
                this.sendMode = sendMode;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            public String getGroupFee() {
                return groupFee;
            }

            public void setGroupFee(String groupFee) {
                this.groupFee = groupFee;
            }

            public String getTotalBill() {
                return totalBill;
            }

            public void setTotalBill(String totalBill) {
                this.totalBill = totalBill;
            }
        }
    }
}
