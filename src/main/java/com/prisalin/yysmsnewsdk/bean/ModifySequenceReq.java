/*
 * Declares the request that reorders SMS templates. It sends a list of id and sequence pairs.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

import java.util.List;

/**
 * 调整短信模板顺序：请求
 */
public class ModifySequenceReq extends YYSmsRequestBean<ModifySequenceReq.Request> {

    public static class Request {
        /**
         * Each entry sets one template's position; null until setReq is called.
         */
        private List<ReqBean> req;

        public List<ReqBean> getReq() {
            return req;
        }

        public void setReq(List<ReqBean> req) {
            this.req = req;
        }

        /**
         * One template's new position.
         */
        public static class ReqBean {
            private String id;
            /**
             * A string to match the template list's sequence field, so values can be copied over
             * unchanged.
             */
            private String sequence;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSequence() {
                return sequence;
            }

            public void setSequence(String sequence) {
                this.sequence = sequence;
            }
        }
    }
}
