/*
 * Request bean for a paged query of AI call records. The inner Request carries the page number,
 * the page size and a list of mailNo and receiverMobile pairs, and it is the typed payload of the
 * yysmsnewsdk request base. Fields are set through plain setters with no checks.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

import java.util.List;

/**
 * AI 通话记录查询：请求
 */
public class AICallRecordReq extends YYSmsRequestBean<AICallRecordReq.Request> {

    public static class Request {
        /**
         * page and rows are plain ints, so both read as 0 when never set.
         */
        private int page;
        private int rows;
        private List<ReqBean> req;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public List<ReqBean> getReq() {
            return req;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show up here. The
         * list stays null unless this is called.
         */
        public void setReq(List<ReqBean> req) {
            this.req = req;
        }

        /**
         * One entry per record to look up. Either field may be left null, since nothing validates
         * them.
         */
        public static class ReqBean {
            private String mailNo;
            private String receiverMobile;

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public void setReceiverMobile(String receiverMobile) {
                this.receiverMobile = receiverMobile;
            }
        }
    }
}
