/*
 * Models the version check response and turns its body, which can arrive in several forms, into a
 * typed BodyBean. setBody takes Object so a deserializer can hand it raw text, a fastjson
 * JSONObject, a typed BodyBean or any other object, and it always stores either a BodyBean or
 * null. BodyBean then holds code, msg and a DataBean with the version name, package url, force
 * flag and version comment.
 */
package com.prisalin.chqapp.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 版本检查的网关返回：errorcode 为 SUCCESS 时 body.data 为最新版本信息（packageUrl 为空表示已是最新）。
 * 网关的 body 是一段 json 文本，也接受直接给出的对象。
 */
public class UpdataInfo {
    private String errorcode;
    private String msg;
    private BodyBean body;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(Object body) {
        if (body == null) {
            this.body = null;
        } else if (body instanceof BodyBean) {
            this.body = (BodyBean) body;
        } else if (body instanceof String) {
            // Blank or whitespace-only text becomes null without reaching the parser; other text
            // is parsed as JSON, and malformed text throws from fastjson. For example, "  " gives
            // null, while {"code":0} gives a BodyBean with code 0.
            this.body = ((String) body).trim().isEmpty() ? null : JSON.parseObject((String) body, BodyBean.class);
        } else if (body instanceof JSONObject) {
            this.body = ((JSONObject) body).toJavaObject(BodyBean.class);
        } else {
            // Any other type, such as a Map, is written out as JSON and parsed back, which copies
            // its matching fields into a new BodyBean by name.
            this.body = JSON.parseObject(JSON.toJSONString(body), BodyBean.class);
        }
    }

    public static class BodyBean {
        private int code;
        private String msg;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String versionName;
            private String packageUrl;
            private int forceUpdate;
            private String versionComment;

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            public String getPackageUrl() {
                return packageUrl;
            }

            public void setPackageUrl(String packageUrl) {
                this.packageUrl = packageUrl;
            }

            public int getForceUpdate() {
                return forceUpdate;
            }

            public void setForceUpdate(int forceUpdate) {
                this.forceUpdate = forceUpdate;
            }

            public String getVersionComment() {
                return versionComment;
            }

            public void setVersionComment(String versionComment) {
                this.versionComment = versionComment;
            }
        }
    }
}
