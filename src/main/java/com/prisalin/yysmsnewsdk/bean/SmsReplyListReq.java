package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 客户回复列表：请求
 */
public class SmsReplyListReq extends YYSmsRequestBean<SmsReplyListReq.Request> {

    public static class Request {
        private int page;
        private int rows;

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
    }
}
