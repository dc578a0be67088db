/*
 * Builds xUtils request parameters for a JSON POST in one of two shapes. When the input has a
 * "url" key, the request goes to that address, and the body is the input without "url". Otherwise
 * it goes to the configured HttpServerUrl as an envelope of action, version, appid, request time,
 * option flag and the caller's data object. Both shapes send the stored user token and app version
 * as headers, with a 30-second connect timeout.
 */
package com.prisalin.chqapp.http;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public class HttpRequestParams extends RequestParams {

    /**
     * @param params 传进来的进行组装；带 url 的请求直接以 json 提交到该地址（url 本身不提交），否则按网关报文提交
     */
    public HttpRequestParams(JSONObject params) {
        // The super call must come first, so the target address is chosen inline.
        super(params.containsKey("url") ? params.getString("url") : ConfigReader.getConfig("HttpServerUrl"));
        if (params.containsKey("url")) {
            // Cloned so that removing "url" from the body leaves the caller's object unchanged.
            JSONObject body = params.clone();
            body.remove("url");
            this.setAsJsonContent(true);
            this.setBodyContent(body.toJSONString());
            this.setConnectTimeout(30 * 1000);
            this.setMethod(HttpMethod.POST);
            this.addHeader("token", SPController.getInstance().getValue("user_token", ""));
            this.addHeader("dzg-version", UIUtils.getVersion());
            // Returns early, so the gateway fields and the "Connection: close" header are added
            // only on the gateway path.
            return;
        }
        long current = System.currentTimeMillis();
        String appid = ConfigReader.getConfig("appid");

        String usertoken = SPController.getInstance().getValue("user_token", "");//用户的token 用户登录后有

        String appVersion = UIUtils.getVersion();//app版本号
        String action = params.getString("action");
        String version = params.getString("version");
        JSONObject data = params.getJSONObject("data");//前面的data传递的参数


        this.addParameter("action", action);
        this.addParameter("version", version);
        this.addParameter("appid", appid);
        // Request time is in epoch milliseconds, read once when the params are built.
        this.addParameter("req_time", current);
        this.addParameter("option", false);
        this.addParameter("data", data);
        //以json形式提交，data直接作为json对象
        this.setAsJsonContent(true);
        this.setConnectTimeout(30 * 1000);
        this.setMethod(HttpMethod.POST);


        this.addHeader("token", usertoken);
        this.addHeader("dzg-version", appVersion);
        this.addHeader("Connection", "close");

        KLog.json("zjj", this.toJSONString());
        KLog.i("zjj", this.toJSONString());

    }
}
