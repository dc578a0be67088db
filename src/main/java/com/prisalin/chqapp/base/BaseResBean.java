/*
 * Parses a response string in the constructor. It either passes the data field to the callback or
 * shows a toast, and it returns or keeps nothing.
 */
package com.prisalin.chqapp.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;

public class BaseResBean {

    public BaseResBean(String response, OnRes onRes) {
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            //成功
            if (jsonObject.getBooleanValue("success")) {
                int code = jsonObject.getIntValue("code");
                boolean success = jsonObject.getBoolean("success");
                // Needs both success and code 200. For example, success true with code 500 shows
                // the server message as a toast.
                if (code == 200 && success) {
                    onRes.onSuccess(jsonObject.getString("data"));
                } else {
                    UIUtils.showToastSafe(jsonObject.getString("message"));
                }
            } else {
                String message = jsonObject.getString("message");
                if (StringUtils.isEmpty(message)) message = "请求失败";
                UIUtils.showToastSafe(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
            UIUtils.showToastSafe("数据解析失败");
        }
    }


    public interface OnRes {
        void onSuccess(String data);
    }
}
