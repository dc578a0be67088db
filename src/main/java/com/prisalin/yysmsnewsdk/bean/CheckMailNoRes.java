/*
 * Response for the batch tracking-number lookup. The envelope holds the success flag, code and
 * remark, and its DataBean wraps a list of ItemBean results, each carrying an id, a mailNo and the
 * found number in privately. An item with an empty privately means that tracking number had no
 * match, so each item has to be checked, not only the overall flag.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * 按运单号批量查询收件人手机号：响应
 */
public class CheckMailNoRes extends YYSmsResponseBean<CheckMailNoRes.Response> {

    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * Null until set; check it before calling getItem().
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

        public static class DataBean {
            /**
             * One entry per returned result; the list may be null, and nothing here ties its order
             * to the request list, so match on id or mailNo.
             */
            private List<ItemBean> item;

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            /**
             * privately 为订阅号码，空表示未查到
             */
            public static class ItemBean {
                private String id;
                private String mailNo;
                /**
                 * Treat both null and the empty string as not found: an absent key leaves null,
                 * while the class comment speaks of an empty value.
                 */
                private String privately;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMailNo() {
                    return mailNo;
                }

                public void setMailNo(String mailNo) {
                    this.mailNo = mailNo;
                }

                public String getPrivately() {
                    return privately;
                }

                public void setPrivately(String privately) {
                    this.privately = privately;
                }
            }
        }
    }
}
