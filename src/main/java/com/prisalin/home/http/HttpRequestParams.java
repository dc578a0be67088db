/*
 * Builds the xUtils request used by HttpManager. It picks the endpoint from the configured
 * environment and copies action, version and data from the caller's JSON. It then adds the app id,
 * the current time in milliseconds and a fixed option flag, and sends everything as a JSON POST
 * carrying the stored user token as a header.
 */
package com.prisalin.home.http;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.common.utils.SPController;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

/**
 * @ProjectName: YD_APP
 * @Package: com.prisalin.home.http
 * @ClassName: HttpRequestParams
 * @Description: 封装请求参数
 */
public class HttpRequestParams extends RequestParams
{
    // 生产环境地址
    private static final String PRO_URL = "http://api-prod.example:33088/weex";
    // 测试环境地址
    private static final String UAT_URL = "https://api-uat.example:8068/dzg-app/dzg/app/common/query";

    /**
     * 实例化请求参数对象
     */
    public HttpRequestParams(JSONObject jsonObject)
    {
        // The call to super must come first, so the URL is chosen inline. ConfigReader.envFlag
        // equal to PRO selects the production constant, and any other value selects the test one.
        super(ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL);
        long req_time = System.currentTimeMillis();
        String appId = ConfigReader.getConfig("appid");
        // With no saved token this is an empty string, and the header is still sent.
        String token = SPController.getInstance().getValue("user_token", "");
        // fastjson's getString and getJSONObject return null for missing keys, so those parameters
        // are added as null.
        String action = jsonObject.getString("action");
        String version = jsonObject.getString("version");
        JSONObject dataObj = jsonObject.getJSONObject("data");
        //添加请求参数
        addParameter("action", action);
        addParameter("version", version);
        addParameter("appid", appId);
        addParameter("req_time", req_time);
        addParameter("option", false);
        addParameter("data", dataObj);
        //请求格式为json
        setAsJsonContent(true);
        //设置连接超时
        setConnectTimeout(30000);
        //默认post方式
        setMethod(HttpMethod.POST);
        //添加 header 参数
        addHeader("token", token);
        // Asks the server to close the connection after this response rather than keep it alive.
        addHeader("Connection", "close");
        KLog.json("zjj",toJSONString());
        KLog.i("zjj",toJSONString());
    }
}
