/*
 * Typed response for the online-address lookup, fixing ResponseBean's body type to OnlineRes.
 * OnlineRes holds a code, a success flag, a message and an OnlineData with the onlineUrl. Only
 * getMsg substitutes "" for null. getData and getOnlineUrl can both return null, so callers must
 * check both levels before using the URL.
 */
package com.prisalin.zcache.data;

import com.prisalin.ydsimplehttp.bean.ResponseBean;

import java.io.Serializable;

/**
 * 在线地址查询返回：body 为 {"code":..,"success":true,"msg":"..","data":{"onlineUrl":"..."}}
 */
public class ZcacheOnlineRes extends ResponseBean<ZcacheOnlineRes.OnlineRes> {

    public static class OnlineRes implements Serializable {
        private int code;
        private boolean success;
        private String msg;
        private OnlineData data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public OnlineData getData() {
            return data;
        }

        public void setData(OnlineData data) {
            this.data = data;
        }
    }

    public static class OnlineData implements Serializable {
        private String onlineUrl;

        public String getOnlineUrl() {
            return onlineUrl;
        }

        public void setOnlineUrl(String onlineUrl) {
            this.onlineUrl = onlineUrl;
        }
    }
}
