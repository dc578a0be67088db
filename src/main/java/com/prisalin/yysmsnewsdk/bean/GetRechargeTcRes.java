/*
 * Declares the response for the recharge package list. Response carries result, code and remark,
 * and its data is a list of DataBean packages. Each package has an id, a name, an amount and an
 * item count, all held as strings.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * 充值套餐列表：响应
 */
public class GetRechargeTcRes extends YYSmsResponseBean<GetRechargeTcRes.Response> {

    /**
     * Body object; data is a list directly, with no total wrapper as in the paged responses.
     */
    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * Null until setData is called.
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
         * tcMoney 套餐金额（元），tcItems 套餐条数
         */
        public static class DataBean {
            private String id;
            private String tcName;
            /**
             * String rather than a number, so arithmetic or sorting by price needs parsing first;
             * a non-numeric value would fail that parse.
             */
            private String tcMoney;
            /**
             * Also a string; parse before comparing, since as text "100" sorts before "20".
             */
            private String tcItems;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTcName() {
                return tcName;
            }

            public void setTcName(String tcName) {
                this.tcName = tcName;
            }

            public String getTcMoney() {
                return tcMoney;
            }

            public void setTcMoney(String tcMoney) {
                this.tcMoney = tcMoney;
            }

            public String getTcItems() {
                return tcItems;
            }

            public void setTcItems(String tcItems) {
                this.tcItems = tcItems;
            }
        }
    }
}
