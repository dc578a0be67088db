/*
 * Describes the JSON body of a pull-config response. ConfigBody carries the status fields and
 * ConfigData carries the payload. The response type plugs ConfigBody into the generic
 * ResponseBean.
 */
package com.prisalin.configuration.bean;

import com.alibaba.fastjson.JSONObject;
import com.prisalin.ydsimplehttp.bean.ResponseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 远程配置拉取结果：body = {"code","success","msg","data":{"config":{模块:配置},"deleteModules":[模块]}}
 */
public class ConfigResponse extends ResponseBean<ConfigResponse.ConfigBody> {

    /**
     * Carries the status of a pull: numeric code, success flag and message, plus the payload.
     */
    public static class ConfigBody implements Serializable {
        private int code;
        private boolean success;
        private String msg;
        private ConfigData data;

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
            // Returns an empty string instead of null, so callers can use the message without a
            // null check.
            return msg == null ? "" : msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ConfigData getData() {
            return data;
        }

        public void setData(ConfigData data) {
            this.data = data;
        }
    }

    /**
     * Holds the payload: module configs keyed by module name, and the names of modules to remove.
     */
    public static class ConfigData implements Serializable {
        private JSONObject config;
        private ArrayList<String> deleteModules;

        public JSONObject getConfig() {
            return config;
        }

        public void setConfig(JSONObject config) {
            this.config = config;
        }

        public ArrayList<String> getDeleteModules() {
            return deleteModules;
        }

        public void setDeleteModules(ArrayList<String> deleteModules) {
            this.deleteModules = deleteModules;
        }
    }
}
