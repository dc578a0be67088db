/*
 * Parses a response string in the constructor and either passes its data field to the callback or
 * shows a toast.
 */
package com.prisalin.barcodeassignment.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;

public class BaseResBean {
    public BaseResBean(String result, OnRes onRes) {
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            // The callback runs only when success is true and code equals 200. A missing success
            // key counts as false, which shows the message or a generic request-failed text.
            if (jsonObject.getBooleanValue("success")) {
                int code = jsonObject.getIntValue("code");
                boolean success = jsonObject.getBoolean("success");
                if (code == 200 && success) {
                    String data = jsonObject.getString("data");
                    onRes.onSuccess(data);
                } else {
                    String msg = jsonObject.getString("message");
                    UIUtils.showToastSafe(msg);
                }
            } else {
                String msg = jsonObject.getString("message");
                UIUtils.showToastSafe(StringUtils.isEmpty(msg) ? "请求失败" : msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UIUtils.showToastSafe("数据解析失败");
        }

    }

    public interface OnRes {
        void onSuccess(String result);
    }

}
