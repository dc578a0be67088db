/*
 * Request for a token whose only field is the rtcId, the same name CnRtcIdRes returns.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 菜鸟电话 token：请求
 */
public class CnTokenReq extends YYSmsRequestBean<CnTokenReq.Request> {

    public static class Request {
        /**
         * Kept as set; an unset value stays null.
         */
        private String rtcId;

        public String getRtcId() {
            return rtcId;
        }

        public void setRtcId(String rtcId) {
            this.rtcId = rtcId;
        }
    }
}
