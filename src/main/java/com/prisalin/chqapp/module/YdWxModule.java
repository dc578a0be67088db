/*
 * Launches a WeChat mini program for the H5 page and reports the outcome back to it.
 * openWxMiniProgram creates and registers the API, stores the handler, and sends a launch request
 * built from the page's path, userName and miniProgramType. The reply arrives later as a
 * MessageEvent on EventBus, and onMessageEvent passes it to the stored handler. The module
 * subscribes from onActivityCreate to onActivityDestroy.
 */
package com.prisalin.chqapp.module;

import android.webkit.JavascriptInterface;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @desc 微信模块
 */
public class YdWxModule extends BaseH5Module {
    /**
     * IWXAPI 是第三方app和微信通信的openapi接口，该接口用来保存应用的注册信息
     */
    IWXAPI msgApi;
    /**
     * Handler of the latest launch, overwritten on each call and not cleared after it completes.
     */
    private YdCompletionHandler<HashMap<String, String>> mCallBack;


    @Override
    public void onActivityCreate() {
        EventBus.getDefault().register(this);
        super.onActivityCreate();
    }

    /**
     * Without WeChat installed, the handler completes at once with an "error" entry. If the
     * argument is not a JSONObject, nothing is sent and the stored handler is never completed.
     * Missing keys become "" from optString and 0 from optInt.
     */
    @JavascriptInterface
    public void openWxMiniProgram(Object object, YdCompletionHandler<HashMap<String, String>> handler) {
        //初始化WXAPIFactory对象，获取IWXAPI实例
        // 该appId用于在微信终端识别第三方app，每个app对应唯一的appId
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WX_APP_ID");

        if (msgApi.isWXAppInstalled()) {
            mCallBack = handler;
            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                String path = jsonObject.optString("path");
                String userName = jsonObject.optString("userName");
                int miniProgramType = jsonObject.optInt("miniProgramType");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName; // 填小程序原始id
                req.path = path;  ///拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = miniProgramType;// 可选打开 开发版，体验版和正式版
                msgApi.sendReq(req);
            }
        } else {
            //未安装微信
            HashMap<String, String> map = new HashMap<>();
            map.put("error", "微信未安装");
            handler.complete(map);
        }


    }

    /**
     * 接收小程序返回的事件并回调给H5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events titled "H5openWxMiniProgram" with non-null data are forwarded, as
        // data.toString() under "success".
        if (messageEvent != null && messageEvent.title.equals("H5openWxMiniProgram")) {
            if (messageEvent.data != null && mCallBack != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("success", messageEvent.data.toString());
                mCallBack.complete(map);
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        EventBus.getDefault().unregister(this);
    }
}
