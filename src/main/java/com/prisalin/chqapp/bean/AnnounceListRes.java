/*
 * Holds the announcement list response: code, msg and success describe the outcome of the call,
 * and data carries one DataBean per announcement. All members are plain getter and setter pairs
 * with no checks, so any field can stay null, 0 or false when it is not set.
 */
package com.prisalin.chqapp.bean;

import java.util.List;

/**
 * 公告列表接口（/dzg-app/dzg/app/notice/app/queryList）的返回。
 */
public class AnnounceListRes extends Bean {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One announcement row: id, title and add_time, all kept as unparsed strings.
     */
    public static class DataBean extends Bean {
        private String id;
        private String title;
        private String add_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
