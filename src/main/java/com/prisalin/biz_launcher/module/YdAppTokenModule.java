/*
 * Exposes JavaScript-callable bridge methods to H5 pages, and each answers through the
 * YdCompletionHandler passed in. appToken returns JSON with a token plus the current user's org,
 * employee, network and name fields. It takes these either straight from stored user data or after
 * a POST to a ticket endpoint. getUserSign returns an MD5 of the employee and org codes.
 * clientRegistedMethod dispatches numbered actions to open H5 pages or fetch a location. The
 * location action parks its handler in mLocationHandler and reuses one LocationClient, and the
 * listener answers that handler once and clears it.
 */
package com.prisalin.biz_launcher.module;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.socks.library.KLog;
import com.tencent.smtt.utils.Md5Utils;
import com.prisalin.biz_launcher.utils.PositionUtil;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.common.utils.SPController;
import com.prisalin.hybrid.WebActivity;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;
import org.xutils.x;

/**
 * 获取appToken的处理逻辑
 */
public class YdAppTokenModule extends BaseH5Module {

    /**
     * Chosen at request time by ConfigReader.envFlag: this one when it is PRO, the UAT one for any
     * other value.
     */
    private static final String PRO_URL = "https://ticket.example:31155/dzg-auth/dzg/auth/login/getTicket";
    private static final String UAT_URL = "https://ticket-uat.example:8068/dzg-auth/dzg/auth/login/getTicket";
    /**
     * Handler of the pending action-3 request. Each new request overwrites it, so an earlier
     * request still waiting on a fix is dropped and never answered.
     */
    private YdCompletionHandler<String> mLocationHandler;
    /**
     * Created lazily on the first action 3 and reused for every later one.
     */
    private LocationClient mLocationClient;//定位服务客户端

    @JavascriptInterface
    public void appToken(Object data, final YdCompletionHandler<String> handler) {
        if (data instanceof org.json.JSONObject) {
            String appId = ((org.json.JSONObject) data).optString("appId");
            if ("dzg01".equals(appId)) {
                //appId 为dzg01 时，直接返回,不调接口
                com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                jsonObject.put("from", "dzg");
                jsonObject.put("token", SPController.getInstance().getCurrentUser().getToken());
                jsonObject.put("orgId", SPController.getInstance().getCurrentUser().getCpCode());
                jsonObject.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
                jsonObject.put("networkName", SPController.getInstance().getCurrentUser().getNetworkName());//网络名称
                jsonObject.put("realName", SPController.getInstance().getCurrentUser().getRealName());//人员姓名
                handler.complete(jsonObject.toJSONString());
            } else {

                // The stored login token authenticates the request as a header, and the body is a
                // JSON object carrying only the appId.
                RequestParams params = new RequestParams(ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL);
                params.addHeader("token", SPController.getInstance().getCurrentUser().getToken());
                com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                jsonObject.put("appId", appId);
                StringBody stringBody = null;
                try {
                    stringBody = new StringBody(jsonObject.toJSONString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // If the encoding step failed, stringBody stays null and that null is set as the
                // body.
                params.setRequestBody(stringBody);

                // The answer reaches JS only from onSuccess or onError; onCancelled and onFinished
                // just log.
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        com.alibaba.fastjson.JSONObject resultJson = JSONObject.parseObject(result);
                        // Expects a response like {"success": true, "data": "<ticket>"}; data is
                        // used as the token only when success is true.
                        boolean isSuccess = resultJson.getBoolean("success");
                        String appToken = resultJson.getString("data");

                        com.alibaba.fastjson.JSONObject retJson = new com.alibaba.fastjson.JSONObject();
                        retJson.put("from", "dzg");
                        // On a false success flag the page still gets the user fields, with an
                        // empty token.
                        retJson.put("token", isSuccess ? appToken : "");
                        retJson.put("orgId", SPController.getInstance().getCurrentUser().getCpCode());
                        retJson.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
                        retJson.put("networkName", SPController.getInstance().getCurrentUser().getNetworkName());//网络名称
                        retJson.put("realName", SPController.getInstance().getCurrentUser().getRealName());//人员姓名
                        handler.complete(retJson.toJSONString());
                        KLog.i("zjj", "success=" + isSuccess);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The error reply carries an empty token and only from, orgId and userId,
                        // without networkName or realName.
                        com.alibaba.fastjson.JSONObject retJson = new com.alibaba.fastjson.JSONObject();
                        retJson.put("from", "dzg");
                        retJson.put("token", "");
                        retJson.put("orgId", SPController.getInstance().getCurrentUser().getCpCode());
                        retJson.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
                        handler.complete(retJson.toJSONString());
                        KLog.i("zjj", "ex=" + ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        // Cancellation leaves the JS handler uncompleted.
                        KLog.i("zjj", "cex=" + cex.getMessage());
                    }

                    @Override
                    public void onFinished() {
                        KLog.i("zjj", "finished");
                    }
                });
            }
        }
    }


    @JavascriptInterface
    public void getUserSign(Object data, final YdCompletionHandler<String> handler) {
        // Hashes the string "empCode;cpCode"; for example, employee "E1" in org "C2" hashes
        // "E1;C2".
        handler.complete(Md5Utils.getMD5(SPController.getInstance().getCurrentUser().getEmpCode() + ";" + SPController.getInstance().getCurrentUser().getCpCode()));
    }

 @JavascriptInterface
   public void clientRegistedMethod(Object data, final YdCompletionHandler<String> handler){
     KLog.i("clientRegistedMethod", data.toString()+"");
        if(data instanceof JSONObject || data instanceof org.json.JSONObject){
            JSONObject jsonObject = data instanceof JSONObject ? (JSONObject) data : JSONObject.parseObject(data.toString());
            try {
                // getIntValue yields 0 when actionID is absent, so such a request lands in the
                // default branch and is only logged, with no reply to JS.
                int actionId = jsonObject.getIntValue("actionID");
                String sellerId = "";
                if(jsonObject.containsKey("param")){
                    JSONObject paramJSON = jsonObject.getJSONObject("param");
                    if(paramJSON.containsKey("sellerId")){
                        sellerId = paramJSON.getString("sellerId");
                    }
                }
                HashMap<String, Object> param = new HashMap<>();
                switch (actionId){
                    // Actions 1 and 2 open the same H5 app and differ only in the page value. Each
                    // answers at once with a placeholder string instead of waiting for the page.
                    case 1://1：打开客户信息页
                        param.put("page", "PageCustomerInfo");
                        param.put("incompleteFormStates", "edt");
                        param.put("sellerId", sellerId);
                        param.put("from", "app");
                        WebActivity.launchH5Activity(getContext(), "dc-map-h5", true, param);
                        handler.complete("defaultString");
                        break;
                    case 2://2：打开跟进页
                        param.put("page", "PageFollowUp");
                        param.put("incompleteFormStates", "edt");
                        param.put("sellerId", sellerId);
                        param.put("from", "app");
                        WebActivity.launchH5Activity(getContext(), "dc-map-h5", true, param);
                        handler.complete("defaultString");
                        break;
                    // The reply for this action is deferred until mLocationListener receives a
                    // fix.
                    case 3://3：获取经纬度和位置名称
                        mLocationHandler = handler;
                        if (mLocationClient == null) {
                            mLocationClient = PositionUtil.initLocationClient(mLocationListener);
                        }
                        // restart is called on every action 3, including the first, so each
                        // request triggers a fresh fix.
                        mLocationClient.restart();
                        break;
                    default:
                        KLog.i("ooo", actionId+" 无效action");
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 定位结果回调
     */
    private PositionUtil.LocationListener mLocationListener = new PositionUtil.LocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            super.onReceiveLocation(location);
            String longitude = "";
            String latitude = "";
            String positionDesc = "";
            // Numbers become decimal strings through concatenation, e.g. 121.5 becomes "121.5".
            longitude = location.getLongitude() + "";//经度
            latitude = location.getLatitude() + "";//纬度
            // A null address gives an empty position string.
            positionDesc = location.getAddress().address != null ? location.getAddress().address : "";//位置名称
            JSONObject mObject = new JSONObject();
            try {
                mObject.put("longitude", longitude);//经度
                mObject.put("latitude", latitude);//纬度
                mObject.put("position", positionDesc);//位置名称
                KLog.i("BDLocationListener",  mObject.toString()+"");
                if (mLocationHandler != null)
                    mLocationHandler.complete(mObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally so one request is answered at most once, even if more fixes
                // arrive later.
                mLocationHandler = null;
            }
        }
    };


}
