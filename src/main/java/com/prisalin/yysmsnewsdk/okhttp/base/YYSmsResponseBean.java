/*
 * Generic outer form of a gateway reply, with the business body typed by M so that each response
 * subclass fixes its own body type.
 */
package com.prisalin.yysmsnewsdk.okhttp.base;

/**
 * 网关响应外层：success 表示网关处理成功，msg 为说明，errorcode 为网关错误码，
 * isCipher 为 "true" 时 body 是密文（HttpTask 先解密再解析），body 为业务响应（子类的 Response）。
 */
public class YYSmsResponseBean<M> {
    /**
     * true only means the gateway handled the request; the business outcome is in body.
     */
    private boolean success;
    private String msg;
    private String errorcode;
    /**
     * Kept as text, like RequestPackage.isCipher.
     */
    private String isCipher;
    private M body;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getIsCipher() {
        return isCipher;
    }

    public void setIsCipher(String isCipher) {
        this.isCipher = isCipher;
    }

    public M getBody() {
        return body;
    }

    public void setBody(M body) {
        this.body = body;
    }
}
