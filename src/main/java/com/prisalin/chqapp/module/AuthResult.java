/*
 * Builds an authorization result from the raw key/value map. resultStatus, result and memo are
 * copied directly. The result text is then split on "&" into key=value pairs, and three known keys
 * are kept. Any key that is missing leaves its field null.
 */
package com.prisalin.chqapp.module;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus、memo，以及从 result（k=v&k=v）中取出的 result_code、auth_code、alipay_open_id
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets 取值时去掉两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
        // Without result text, resultCode, authCode and alipayOpenId stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // eq <= 0 skips pairs with no "=" as well as pairs with an empty key such as "=x".
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            // The value is everything after the first "=", so "a=b=c" gives key "a" and value
            // "b=c".
            String value = pair.substring(eq + 1);
            // Example: with removeBrackets true, auth_code="ab12" yields ab12. A lone quote
            // character is kept, because the value must be at least 2 characters long.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys match exactly and case-sensitively. A repeated key overwrites the value from an
            // earlier pair.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
