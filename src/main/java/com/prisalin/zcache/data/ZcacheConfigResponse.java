/*
 * Models the reply to the zcache configuration request. ResponseBean is typed with the nested
 * WeexConfigResBean, which carries a status code, a success flag, a message and a list of
 * WeexConfig entries.
 */
package com.prisalin.zcache.data;

import com.prisalin.ydsimplehttp.bean.ResponseBean;
import com.prisalin.zcache.config.bean.WeexConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * zcache配置信息模型
 */
public class ZcacheConfigResponse extends ResponseBean<ZcacheConfigResponse.WeexConfigResBean> {
    public static class WeexConfigResBean implements Serializable {

        private int code;
        private boolean success;
        private String msg;
        private List<WeexConfig> data;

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

        /**
         * When data was never set, each call returns a fresh empty list, so items added to it are
         * not kept; use setData to store a list.
         */
        public List<WeexConfig> getData() {
            return data == null ? new ArrayList<WeexConfig>() : data;
        }

        public void setData(List<WeexConfig> data) {
            this.data = data;
        }


        @Override
        public String toString() {
            // Data is left out of the text, so logging a response shows only its status fields.
            return "ZcacheResponse{" +
                    "code=" + code +
                    ", success=" + success +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
