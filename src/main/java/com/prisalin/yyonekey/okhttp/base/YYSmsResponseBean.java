/*
 * Fields are private with getters only and there is no constructor that sets them, so values can
 * only be filled reflectively, for example by a JSON parser. M is the type of the data block.
 */
package com.prisalin.yyonekey.okhttp.base;

/**
 * 响应基类：result 为 true 表示业务成功，remark 为说明，code 为错误码，data 为业务数据。
 */
public class YYSmsResponseBean<M> {
    private boolean result;
    private String code;
    private String remark;
    private M data;

    public boolean isResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    public M getData() {
        return data;
    }
}
