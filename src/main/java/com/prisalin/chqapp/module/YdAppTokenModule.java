/*
 * Bridges H5 page calls to native features: token and user-info requests, a signature of the
 * logged-in user, location fixes, status bar height, installed-app checks, and launching native
 * pages, external viewers, map apps and the login screen. Each entry method gets the page's
 * argument object and a YdCompletionHandler, and methods that answer return a JSON or plain string
 * through complete. Location requests store their handler in a field (mLocationHandler or
 * mLocationHandler2), and the matching listener completes and clears it when a fix arrives, so a
 * newer request replaces an older one that is still waiting. Environment-dependent URLs are chosen
 * from ConfigReader.envFlag on each call, and view or permission work is posted to mainHandler.
 */
package com.prisalin.chqapp.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.socks.library.KLog;
import com.tencent.smtt.utils.Md5Utils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.PositionUtil;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.hybrid.WebActivity;
import com.prisalin.robot.floatview.RobotFloatView;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;
import org.xutils.x;

@SuppressWarnings("Duplicates")
public class YdAppTokenModule extends BaseH5Module {
    /**
     * Bound to the main looper; the token fetch, permission prompts and tab bar changes are posted
     * here so they run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Production ticket endpoint; appToken picks it over UAT_URL only when envFlag is PRO.
     */
    private static final String PRO_URL = "https://api.example:31155/dzg-auth/dzg/auth/login/getTicket";
    private static final String UAT_URL = "https://api-uat.example:31155/dzg-auth/dzg/auth/login/getTicket";
    private static final String UAT_URL1 = "http://h5-uat.example:35529/online/dzg_h5/download.html#/columns/setting";
    /**
     * Page opened by imgExport, with PRO_URL1 or UAT_URL1 chosen by the same environment flag.
     */
    private static final String PRO_URL1 = "https://h5.example:9527/online/dzg_h5/download.html#/columns/setting";

    /**
     * Answers with a JSON token payload. A logged-out user gets only from and an empty token at
     * once. For appId "dzg01" the token comes from HttpManager.getToken and is shaped by
     * commonInfo. Any other appId is exchanged for a ticket by POSTing {"appId": ...} with the
     * stored session token as a header. If obj is not an org.json.JSONObject, the handler is never
     * completed.
     */
    @JavascriptInterface
    public void appToken(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        boolean isLogin = SPController.getInstance().isLogin();
        if (!isLogin) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from", "dzg");
            jsonObject.put("token", "");
            mCompletionHandler.complete(jsonObject.toJSONString());
            return;
        }
        if (obj instanceof org.json.JSONObject) {
            org.json.JSONObject json = (org.json.JSONObject) obj;
            String appId = json.optString("appId");
            if ("dzg01".equals(appId)) {
                // getToken is started on the main thread, and only onSuccess is overridden here to
                // complete the handler.
                mainHandler.post(() -> {
                    HttpManager.getInstance().getToken(new HttpManager.TokenCallback() {
                        @Override
                        public void onSuccess(User user) {
                            mCompletionHandler.complete(commonInfo(user).toJSONString());
                        }
                    });
                });
            } else {
                // The endpoint is read on every call, so a change of envFlag applies to the next
                // request.
                RequestParams entity = new RequestParams(ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL);
                entity.addHeader("token", SPController.getInstance().getToken());
                JSONObject param = new JSONObject();
                param.put("appId", appId);
                // Every Java platform supports UTF-8, so the catch is not expected to run, and
                // stringBody is set on the request either way.
                StringBody stringBody = null;
                try {
                    stringBody = new StringBody(param.toJSONString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                entity.setRequestBody(stringBody);
                x.http().post(entity, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The response must carry a boolean success and a data string. With
                        // success true, data becomes the token; otherwise the token is empty. For
                        // example, {"success":true,"data":"T"} gives token "T".
                        JSONObject jsonObject1 = JSONObject.parseObject(s);
                        boolean success = jsonObject1.getBoolean("success");
                        String data = jsonObject1.getString("data");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("from", "dzg");
                        if (!success) {
                            jsonObject.put("token", "");
                        } else {
                            jsonObject.put("token", data);
                        }
                        // User fields are added whether or not the ticket was granted.
                        User currentUser = SPController.getInstance().getCurrentUser();
                        jsonObject.put("orgId", currentUser.getCpCode());
                        jsonObject.put("userId", currentUser.getEmpCode());
                        jsonObject.put("networkName", currentUser.getNetworkName());
                        jsonObject.put("realName", currentUser.getRealName());
                        jsonObject.put("phone", currentUser.getPhone());
                        jsonObject.put("cVersion", UIUtils.getVersion());
                        mCompletionHandler.complete(jsonObject.toJSONString());
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // On a transport error the page still gets an answer: an empty token plus
                        // orgId, userId, phone and cVersion, without the networkName and realName
                        // that onSuccess sends.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("from", "dzg");
                        jsonObject.put("token", "");
                        User currentUser = SPController.getInstance().getCurrentUser();
                        jsonObject.put("orgId", currentUser.getCpCode());
                        jsonObject.put("userId", currentUser.getEmpCode());
                        jsonObject.put("phone", currentUser.getPhone());
                        jsonObject.put("cVersion", UIUtils.getVersion());
                        mCompletionHandler.complete(jsonObject.toJSONString());
                        KLog.i("zjj", "ex=" + throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        KLog.i("zjj", "cex=" + e.getMessage());
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }

        }
    }

    /**
     * Replies with the MD5 of empCode and cpCode joined by a semicolon. For example, empCode "E1"
     * and cpCode "C9" hash the string "E1;C9". The result is passed on exactly as Md5Utils.getMD5
     * returns it.
     */
    @JavascriptInterface
    public void getUserSign(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        User currentUser = SPController.getInstance().getCurrentUser();
        String md5 = Md5Utils.getMD5(currentUser.getEmpCode() + ";" + currentUser.getCpCode());
        mCompletionHandler.complete(md5);
    }

    /**
     * Pending handler shared by clientRegistedMethod action 3 and gridGetLocationServices. Storing
     * a new one drops the previous handler, which then never gets a result.
     */
    private YdCompletionHandler<String> mLocationHandler;

    /**
     * Listener for action 3. It reports longitude, latitude, the street address (an empty string
     * when null) and adCode.
     */
    private PositionUtil.LocationListener mLocationListener = new PositionUtil.LocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            super.onReceiveLocation(location);
            // Coordinates become strings by concatenation, so 121.5 is sent as "121.5".
            String longitude = location.getLongitude() + "";
            String latitude = location.getLatitude() + "";
            String address = location.getAddress().address;
            String position = "";
            if (address != null) {
                position = address;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("longitude", longitude);
                jsonObject.put("latitude", latitude);
                jsonObject.put("position", position);
                jsonObject.put("adCode", location.getAdCode());
                KLog.i("BDLocationListener", jsonObject.toString());
                if (mLocationHandler != null) {
                    mLocationHandler.complete(jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally so the handler is completed at most once. Later fixes from
                // the same client find null and are dropped.
                mLocationHandler = null;
            }
        }
    };

    /**
     * Dispatches on actionID. Actions 1 and 2 open the dc-map-h5 page on PageCustomerInfo or
     * PageFollowUp with the optional param.sellerId and reply "defaultString" at once. Action 3
     * starts a location fix that is answered later through mLocationListener. Other values only
     * log. It accepts fastjson or org.json objects; an org.json object is reparsed from its string
     * form.
     */
    @JavascriptInterface
    public void clientRegistedMethod(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        KLog.i("clientRegistedMethod", "" + obj.toString());
        if (obj instanceof JSONObject || obj instanceof org.json.JSONObject) {
            try {
                JSONObject jsonParam = obj instanceof JSONObject ? (JSONObject) obj : JSONObject.parseObject(obj.toString());
                // getIntValue yields 0 when actionID is absent, which falls through to default.
                int actionID = jsonParam.getIntValue("actionID");
                // Stays "" when param or param.sellerId is missing.
                String sellerId = "";
                if (jsonParam.containsKey("param")) {
                    JSONObject param = jsonParam.getJSONObject("param");
                    if (param.containsKey("sellerId")) {
                        sellerId = param.getString("sellerId");
                    }
                }
                HashMap<String, Object> params = new HashMap<>();
                switch (actionID) {
                    case 1:
                        params.clear();
                        params.put("page", "PageCustomerInfo");
                        params.put("incompleteFormStates", "edt");
                        params.put("sellerId", sellerId);
                        params.put("from", "app");
                        WebActivity.launchH5Activity(getContext(), "dc-map-h5", true, params);
                        mCompletionHandler.complete("defaultString");
                        break;
                    case 2:
                        params.clear();
                        params.put("page", "PageFollowUp");
                        params.put("incompleteFormStates", "edt");
                        params.put("sellerId", sellerId);
                        params.put("from", "app");
                        WebActivity.launchH5Activity(getContext(), "dc-map-h5", true, params);
                        mCompletionHandler.complete("defaultString");
                        break;
                    case 3:
                        // The handler must be stored before the client restarts, so the listener
                        // finds it when the fix arrives.
                        mLocationHandler = mCompletionHandler;
                        // When initLocationClient returns null, no fix is requested and the stored
                        // handler stays pending.
                        LocationClient client = PositionUtil.initLocationClient(mLocationListener);
                        if (client != null) {
                            client.restart();
                        }
                        break;
                    default:
                        KLog.i("ooo", actionID + " 无效action");
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Separate pending handler for gridGetLocationServicesLocal, so it and gridGetLocationServices
     * do not overwrite each other's requests.
     */
    private YdCompletionHandler<String> mLocationHandler2;

    /**
     * Location request that also caches the fix in SPController. It replies code "3" when the
     * device location service is off. Otherwise it requests coarse and fine permission, locates
     * through mLocationListener2 when granted, and passes denials to locationDenied. Nothing more
     * happens when the context is not an Activity, although the handler is still stored.
     */
    @JavascriptInterface
    public void gridGetLocationServicesLocal(Object obj, YdCompletionHandler<String> mCompletionHandler) { // 获取定位服务,回调实现原生调用
        KLog.e("Permission", "gridGetLocationServicesLocal");
        // Set before the posted check runs, so mLocationHandler2 is in place by the time a fix can
        // be delivered.
        mLocationHandler2 = mCompletionHandler;
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            mainHandler.post(() -> {
                boolean enabled = PositionUtil.isLocationServiceEnabled(activity);
                // When the service is off, the user is prompted and the page is answered without
                // asking for permissions.
                if (!enabled) {
                    UIUtils.showToastSafeLong("请开启定位服务");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", "3");
                    jsonObject.put("msg", "手机定位服务未开启");
                    mCompletionHandler.complete(jsonObject.toJSONString());
                } else {
                    // A denial goes to locationDenied along with the permission list AndPermission
                    // reports.
                    AndPermission.with(activity)
                            .permission(mPermission)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // 继续执行定位
                                    LocationClient client = PositionUtil.initLocationClient(mLocationListener2);
                                    if (client != null) {
                                        client.restart();
                                    }
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    KLog.e("Permission", "permission=" + permissions);
                                    locationDenied(activity, mLocationListener2, permissions, mCompletionHandler);
                                }
                            }).start();
                }
            });
        }
    }

    /**
     * Listener for gridGetLocationServicesLocal. It saves the longitude and latitude strings under
     * those keys in SPController, answers code "200" with addr and adCode, then clears
     * mLocationHandler2.
     */
    PositionUtil.LocationListener mLocationListener2 = new PositionUtil.LocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            super.onReceiveLocation(location);
            String longitude = location.getLongitude() + "";
            String latitude = location.getLatitude() + "";
            String address = location.getAddress().address;
            String adCode = location.getAdCode();
            // Written before the handler check, so the cache updates even when no request is
            // waiting.
            SPController.getInstance().setValue("longitude", longitude);
            SPController.getInstance().setValue("latitude", latitude);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", "200");
                jsonObject.put("msg", "定位成功");
                jsonObject.put("longitude", longitude);
                jsonObject.put("latitude", latitude);
                jsonObject.put("addr", address);
                jsonObject.put("adCode", adCode);
                KLog.i("zjj", jsonObject.toString());
                if (mLocationHandler2 != null) {
                    mLocationHandler2.complete(jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                mLocationHandler2 = null;
            }

        }
    };

    /**
     * 权限被拒绝后：若已有粗略定位权限仍开始定位，否则回调错误并在需要时引导到设置页
     */
    final void locationDenied(Activity activity, BDAbstractLocationListener bdAbstractLocationListener, List<String> permissions, YdCompletionHandler<String> mCompletionHandler) {
        // A denial that still leaves coarse location granted lets a fix run: the client starts
        // with the caller's listener, and the page is answered from that listener, not here.
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationClient client = PositionUtil.initLocationClient(bdAbstractLocationListener);
            if (client != null) {
                client.restart();
            }
        } else {
            // Code "2" marks missing permission, alongside "3" for the service being off and "200"
            // for a fix.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "2");
            jsonObject.put("msg", "手机不允许定位，请确认用户授予定位权限或者手机是否打开定位开关");
            mCompletionHandler.complete(jsonObject.toJSONString());
            // 用户访问，不再提示，弹出提示给用户手动打开权限
            if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                // Only for permanently denied permissions: the toast lists them by name, then the
                // system settings page opens so the user can grant them by hand.
                UIUtils.showToastSafeLong(("应用需要以下权限才能正常工作：\n"
                        + Permission.transformText(activity, permissions)));
                AndPermission.permissionSetting(activity).execute();
            }
        }
    }

    /**
     * Listener for gridGetLocationServices. Its payload matches mLocationListener2, but it writes
     * nothing to SPController and completes and clears mLocationHandler, the field shared with
     * clientRegistedMethod action 3.
     */
    PositionUtil.LocationListener mLocationListener1 = new PositionUtil.LocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            super.onReceiveLocation(location);
            String longitude = location.getLongitude() + "";
            String latitude = location.getLatitude() + "";
            String address = location.getAddress().address;
            String adCode = location.getAdCode();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", "200");
                jsonObject.put("msg", "定位成功");
                jsonObject.put("longitude", longitude);
                jsonObject.put("latitude", latitude);
                jsonObject.put("addr", address);
                jsonObject.put("adCode", adCode);
                KLog.i("zjj", jsonObject.toString());
                if (mLocationHandler != null) {
                    mLocationHandler.complete(jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                mLocationHandler = null;
            }

        }
    };
    /**
     * Requested together; locationDenied checks only the coarse one.
     */
    private static final String mPermission[] = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Same flow as gridGetLocationServicesLocal, but through mLocationHandler and
     * mLocationListener1 and without caching the coordinates.
     */
    @JavascriptInterface
    public void gridGetLocationServices(Object obj, YdCompletionHandler<String> mCompletionHandler) { // 获取定位服务,回调实现原生调用
        KLog.e("Permission", "gridGetLocationServices");
        mLocationHandler = mCompletionHandler;
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            mainHandler.post(() -> {
                boolean enabled = PositionUtil.isLocationServiceEnabled(activity);
                if (!enabled) {
                    UIUtils.showToastSafeLong("请开启定位服务");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", "3");
                    jsonObject.put("msg", "手机定位服务未开启");
                    mCompletionHandler.complete(jsonObject.toJSONString());
                } else {
                    AndPermission.with(activity)
                            .permission(mPermission)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // 继续执行定位
                                    LocationClient client = PositionUtil.initLocationClient(mLocationListener1);
                                    if (client != null) {
                                        client.restart();
                                    }
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    locationDenied(activity, mLocationListener1, permissions, mCompletionHandler);
                                }
                            }).start();
                }
            });
        }
    }

    /**
     * Opens the environment's download-site settings page in WebViewActivity, passing the
     * argument's string form as params. The handler is not completed.
     */
    @JavascriptInterface
    public void imgExport(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        String url = ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL1 : UAT_URL1;
        ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("params", obj.toString()).navigation();
    }

    /**
     * Flattens the JSON string under the params key into a map of string values, then opens
     * gxt-davinci-open. For example, params "{\"a\":1,\"b\":true}" gives a="1" and b="true". A
     * missing or malformed params string throws in the JSONObject constructor, which is caught,
     * and the page opens with an empty map.
     */
    @JavascriptInterface
    public void openDavinci(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            if (obj instanceof org.json.JSONObject) {
                org.json.JSONObject json = (org.json.JSONObject) obj;
                String data = json.optString("params");
                org.json.JSONObject json1 = new org.json.JSONObject(data);
                Iterator<String> iterator = json1.keys();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    String temp = String.valueOf(json1.get(next));
                    params.put(next, temp);
                }
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        WebActivity.launchH5Activity(getContext(), "gxt-davinci-open", true, params);
        KLog.i("zjj", "args=" + obj.toString());
    }

    /**
     * Acts only when name is "wgc". Action landscape routes the url to LandscapeActivity, close
     * finishes the hosting Activity, and any other action hands the url to an ACTION_VIEW intent
     * for the system to resolve.
     */
    @JavascriptInterface
    public void openBrowser(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        if (obj instanceof org.json.JSONObject) {
            org.json.JSONObject json = (org.json.JSONObject) obj;
            String application = json.optString("name");
            String url = json.optString("url");
            String action = json.optString("action");
            if ("wgc".equals(application)) {
                if ("landscape".equals(action)) {
                    ARouter.getInstance().build("/chqapp/LandscapeActivity").withString("url", url).navigation();
                } else if ("close".equals(action)) {
                    Activity activity = (Activity) getContext();
                    activity.finish();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    getContext().startActivity(intent);
                }
            }
        }
    }

    /**
     * Treats the url field as a package name and replies {"canOpen":true} or {"canOpen":false}.
     * Nothing is replied when obj is not an org.json.JSONObject or the context is not an Activity.
     */
    @JavascriptInterface
    public void isInstallMapApp(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        KLog.i("zjj", "isInstallMapApp");
        // 判断手机是否安装了指定包名的应用
        try {
            if (obj instanceof org.json.JSONObject) {
                org.json.JSONObject json = (org.json.JSONObject) obj;
                String packageName = json.optString("url");
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    try {
                        // getPackageInfo throws NameNotFoundException for a package that is not
                        // installed, which leads to the false reply.
                        activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("canOpen", true);
                        mCompletionHandler.complete(jsonObject.toJSONString());
                    } catch (PackageManager.NameNotFoundException e) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("canOpen", false);
                        mCompletionHandler.complete(jsonObject.toJSONString());
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a map app from the url's scheme prefix. Urls matching none of the three prefixes are
     * ignored, and no path completes the handler.
     */
    @JavascriptInterface
    public void evokeTheMapToNavigate(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        KLog.i("zjj", "evokeTheMapToNavigate");
        try {
            if (obj instanceof org.json.JSONObject) {
                org.json.JSONObject json = (org.json.JSONObject) obj;
                String url = json.optString("url");
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    try {
                        Uri uri = Uri.parse(url);
                        // 检查具体应用的协议
                        if (url.startsWith("amapuri://")) {
                            openAmap(activity, uri);
                        } else if (url.startsWith("baidumap://")) {
                            openBaiduMap(activity, uri);
                        } else if (url.startsWith("qqmap://")) {
                            openTencentMap(activity, uri);
                        }
                    } catch (Exception e) {
                        // Any exception from parsing or launching is shown to the user as a short
                        // toast with its message.
                        Toast.makeText(activity, "打开地图失败: " + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 高德地图打开方法
    private void openAmap(Context context, Uri uri) {
        // setPackage limits the VIEW intent to one app. resolveActivity returns null when that app
        // is missing or cannot take the uri, so an install toast is shown instead of a failed
        // launch.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.autonavi.minimap");

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "请安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }

    // 百度地图打开方法
    private void openBaiduMap(Context context, Uri uri) {
        // Same resolve-then-launch pattern as openAmap, with a different target package.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.baidu.BaiduMap");

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "请安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }

    // 腾讯地图打开方法
    private void openTencentMap(Context context, Uri uri) {
        // Same resolve-then-launch pattern, again with its own target package and toast.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.tencent.map");

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows or hides the MainActivity tab bar for appId "dzg01": isHidden true hides it, while
     * false or absent shows it. Calls for other apps or other host contexts are ignored.
     */
    @JavascriptInterface
    public void tabbarStatus(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        try {
            if (obj instanceof org.json.JSONObject) {
                org.json.JSONObject json = (org.json.JSONObject) obj;
                KLog.i("zjj", json instanceof org.json.JSONObject ? JSONObjectInstrumentation.toString(json) : json.toString());
                String appId = json.optString("appId");
                if ("dzg01".equals(appId)) {
                    boolean isHidden = json.optBoolean("isHidden");
                    Context context = getContext();
                    if (context instanceof MainActivity) {
                        MainActivity activity = (MainActivity) context;
                        // The visibility change is posted to mainHandler so it runs on the UI
                        // thread.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.setVisibility(activity.llTabbar, !isHidden);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the user out: it resets the floating robot's bubble cycle, clears the stored user,
     * finishes all activities tracked by UIUtils, then routes to LoginActivity. It runs only when
     * obj is an org.json.JSONObject.
     */
    @JavascriptInterface
    public void webAppLogOut(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        try {
            if (obj instanceof org.json.JSONObject) {
                org.json.JSONObject json = (org.json.JSONObject) obj;
                KLog.i("zjj", json instanceof org.json.JSONObject ? JSONObjectInstrumentation.toString(json) : json.toString());
                json.optString("appId");
                RobotFloatView.INSTANCE.resetBubbleCycleState();
                // Cleared before LoginActivity is launched, so the login screen opens with no
                // current user.
                SPController.getInstance().setCurrentUser(null);
                UIUtils.finishAll();
                ARouter.getInstance().build("/chqapp/LoginActivity").navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies with the status bar height as a decimal string, so 72 becomes "72", in whatever unit
     * UIUtils.getStatusHeight returns.
     */
    @JavascriptInterface
    public void getStatusBarHeight(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        int statusHeight = UIUtils.getStatusHeight();
        mCompletionHandler.complete(statusHeight + "");
    }

    /**
     * Opens the account-switching screen; the page gets no reply.
     */
    @JavascriptInterface
    public void exchangeAccount(Object obj, YdCompletionHandler<String> mCompletionHandler) {
        ARouter.getInstance().build("/mine/ChangeAccountActivity").navigation();
    }

    /**
     * 页面的公共参数：用户的 token、网点、工号等（无用户时 token 为空）
     */
    public static JSONObject commonInfo(User user) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("from", "dzg");
        // A null user yields only from, an empty token and cVersion. Otherwise the token and the
        // org, employee, network, name, phone, login type and lb fields are added.
        if (user == null) {
            jsonObject.put("token", "");
        } else {
            jsonObject.put("token", user.getToken());
            jsonObject.put("orgId", user.getCpCode());
            jsonObject.put("userId", user.getEmpCode());
            jsonObject.put("networkName", user.getNetworkName());
            jsonObject.put("realName", user.getRealName());
            jsonObject.put("phone", user.getPhone());
            jsonObject.put("loginType", user.getLoginType());
            jsonObject.put("lb", user.getLb());
        }
        // cVersion is added in both branches, so every payload from here carries the app version.
        jsonObject.put("cVersion", UIUtils.getVersion());
        return jsonObject;
    }
}
