/*
 * Singleton that posts gateway requests. It holds global settings (parameter type, charset and
 * timeout) and reads the gateway URL, id and version from YdLocalConfigManage on every call. It
 * packs these with the caller's data into a YdWeexRequestParams and hands that to a new SimpleNet
 * for an OkHttp post. post uses the configured gateway URL, while postUrl takes any URL. Failed
 * checks go to handler.onFailure with code "-1" instead of being thrown.
 */
package com.prisalin.ydsimplehttp;

import android.net.Uri;
import android.text.TextUtils;

import com.prisalin.localconfig.YdLocalConfigManage;
import com.prisalin.ydsimplehttp.bean.IResponse;
import com.prisalin.ydsimplehttp.net.SimpleNet;
import com.prisalin.ydsimplehttp.net.YdWeexRequestParams;

import java.util.Map;

/**
 * <p>
 * 简单的Http请求管理类，省略了订阅与发布，不适合大型项目的网络请求模式，请谨慎使用
 * 设置参数类型：
 *
 * @link setParamType        PARAM_TYPE_JSON  or  PARAM_TYPE_FORM
 * json类型的参数为：{"body":"{"username":"admin","password":"123456"}"}
 * 表单类型的参数为：{"username":"admin","password":"123456"}
 * 默认为json格式
 */
public class SimpleHttpManager {

    public static final int PARAM_TYPE_JSON = 0;
    public static final int PARAM_TYPE_FORM = 1;

    private static volatile SimpleHttpManager instance;
    /**
     * Read at each post, so a change affects only later requests; the default is JSON.
     */
    private int mParamType = PARAM_TYPE_JSON;
    /**
     * Passed unchanged to the request params. setCharset ignores null or empty values, so this
     * field never becomes empty.
     */
    private String charset = "charset=utf-8";
    /**
     * Passed to the request params on each post; setTimeout stores any value without checking it.
     */
    private int timeout = 3000;

    private SimpleHttpManager() {
    }

    public static SimpleHttpManager getInstance() {
        if (instance == null) {
            synchronized (SimpleHttpManager.class) {
                if (instance == null) {
                    instance = new SimpleHttpManager();
                }
            }
        }
        return instance;
    }


    /**
     * 全局设置参数类型
     */
    public void setParamType(int paramType) {
        mParamType = paramType;
    }

    /**
     * 全局设置字符集
     */
    public void setCharset(String charset) {
        if (!TextUtils.isEmpty(charset)) {
            this.charset = charset;
        }
    }

    /**
     * 全局设置请求超时时间
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getServerUrl() {
        return YdLocalConfigManage.getInstance().getGatewayUrl();
    }

    public String getGetWayId() {
        return YdLocalConfigManage.getInstance().getGatewayId();
    }

    public int getGatewayVersion() {
        return YdLocalConfigManage.getInstance().getGatewayVersion();
    }

    /**
     * 请求协议标准： 必要参数：
     * <p>
     * data、serviceName、methodName
     * serviceName 参数为网关服务分配
     * methodName 参数为改服务下对应的方法
     *
     * @param <T> IResponse的子类
     */
    public <T extends IResponse> void post(Map<String, Object> data, String serviceName, String methodName, Class<T> clazz, SimpleNet.HttpHandler<T> handler) {
        postUrl(getServerUrl(), data, serviceName, methodName, clazz, handler);
    }

    /**
     * 用于请求单独的服务地址，不使用配置下发的绑定地址
     */
    public <T extends IResponse> void postUrl(String serverUrl, Map<String, Object> data, String serviceName, String methodName, Class<T> clazz, SimpleNet.HttpHandler<T> handler) {
        // Checks the configured gateway URL, not the serverUrl argument. postUrl therefore fails
        // before YdLocalConfig is initialized, even when it is given an explicit URL.
        if (TextUtils.isEmpty(getServerUrl()) || TextUtils.isEmpty(getGetWayId())) {
            handler.onFailure("-1", "请先初始化YdLocalConfig!");
            return;
        }
        if (TextUtils.isEmpty(serviceName) || TextUtils.isEmpty(methodName)) {
            handler.onFailure("-1", "必要参数不能为空!");
            return;
        }
        YdWeexRequestParams ydRequestParams = new YdWeexRequestParams(data, serviceName, methodName);
        ydRequestParams.setCharset(charset);
        ydRequestParams.setParamType(mParamType);
        ydRequestParams.setTimeout(timeout);
        int version = getGatewayVersion();
        // For gateway version 3 the caller is identified by an appId header, and the service name
        // goes into the path. Other versions post to serverUrl unchanged.
        if (version == 3) {
            ydRequestParams.addHeader("appId", getGetWayId());
        }

        String realUrl = serverUrl;
        if (version == 3) {
            // 服务名按 "." 拆分后逐段追加到请求路径
            Uri.Builder builder = Uri.parse(serverUrl).buildUpon();
            // For example, a base ending in /api with serviceName "user.login" ends in
            // /api/user/login; a name without dots adds one segment.
            String[] paths = serviceName.split("\\.");
            for (String path : paths) {
                builder.appendPath(path);
            }
            realUrl = builder.build().toString();
        }
        // A new SimpleNet is created for each call, and the result arrives only through handler.
        new SimpleNet<T>().postOkHttp(realUrl, ydRequestParams, clazz, handler);
    }

}
