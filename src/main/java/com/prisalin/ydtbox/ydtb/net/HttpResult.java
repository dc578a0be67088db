/*
 * Response wrapper whose success flag and message each accept two field names, so one type can
 * read both response shapes.
 */
package com.prisalin.ydtbox.ydtb.net;

/**
 * 魔盒服务返回结构：result（或网关的 success）为 true 时 data 有效，否则 remark（或 msg）为失败原因
 */
public class HttpResult<T> {
    private boolean result;
    private boolean success;
    private int code;
    private String remark;
    private String msg;
    private T data;

    public boolean isResult() {
        // True when either flag is set.
        return result || success;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getRemark() {
        // remark wins; msg is used only when remark is null, and if both are null the result is
        // null.
        return remark != null ? remark : msg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
