// Stand-in for the Alipay SDK (com.alipay.sdk.app.AuthTask): no authorization service here, so
// every authorization answers as cancelled by the user (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** @return {resultStatus: "6001", result: "", memo: ...} */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
