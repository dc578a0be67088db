/*
 * Routes requests from web and Weex pages to native screens. Two JavaScript-exposed dispatchers
 * read a JSON payload and the signed-in user's fields from SPController, then switch on a page
 * code. Depending on the code, they open an ARouter route, open a web view at a URL they assemble,
 * start an SDK screen, or run a runtime permission flow. Before dispatching, both store the
 * payload's aiPop value under a key built from the page code, and most routes also get pageType
 * and aiPop as extras. Permission flows go through a main-looper Handler and the MainActivity
 * behind the module's context. The other bridge methods request a relogin, kill the process, or
 * ask a role-switch endpoint which screen to open.
 */
package com.prisalin.chqapp.module;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.Bonree;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.EncryptUtil;
import com.prisalin.chqapp.utils.PermissionUtil;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.CenterWindow;
import com.prisalin.feedback.FeedBackSDK;
import com.prisalin.hybrid.WebActivity;
import com.prisalin.log.LogUtils;
import com.prisalin.potentialmap.ZkManager;
import com.prisalin.sms_sdk.msg.RhAiCallManager;
import com.prisalin.tinyappsdk.core.TinyAppSDK;
import com.prisalin.yd_app_update.http.HttpCallback;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Exposes its public methods to page scripts through the BaseH5Module bridge. Each method takes
 * the raw payload object plus a completion handler, which none of these methods call back.
 */
public class DzgH5PushModule extends BaseH5Module {

    /**
     * Prefix of the SPController key that cacheAiPopByPageType writes. The page code is appended,
     * so each page code keeps its own last aiPop value.
     */
    private static final String AI_POP_CACHE_PREFIX = "robot_ai_pop_";
    /**
     * Set on every call to homepageweexPushToNativeEvent by casting the module context. The
     * permission callbacks and SDK launches in that method read this field, not a local, so they
     * use whatever activity the latest call stored.
     */
    MainActivity activity;
    /**
     * UAT_URL and PRO_URL are shared scratch fields. Every barcodeAllocation branch in both
     * dispatchers overwrites them just before choosing one by environment, so a value never
     * carries over between branches.
     */
    private String UAT_URL;
    private String PRO_URL;
    /**
     * Bound to the main looper, so permission requests and tab switches run on the UI thread no
     * matter which thread the bridge call arrives on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Eleven permissions are requested together before the autoCall customer-service launch. Only
     * the location pair and RECORD_AUDIO decide the denied path in homepageweexPushToNativeEvent.
     */
    private static final String[] mPermission = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CALL_PHONE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_NETWORK_STATE", "android.permission.VIBRATE", "android.permission.RECORD_AUDIO"};
    /**
     * Five permissions are requested before opening the customer map. On denial, only fine
     * location gets its own message.
     */
    private static final String[] needPermission = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};

    /**
     * Home-page dispatcher: it keys on menuCode and falls back to linkType for codes it does not
     * list. Most destination URLs come from the payload's linkUrl rather than fixed hosts. A
     * payload that is not an org.json JSONObject produces no navigation, only the log line and the
     * activity cast.
     */
    @JavascriptInterface
    public void homepageweexPushToNativeEvent(Object object, YdCompletionHandler<String> handler) {
        // Logs the context's toString under the "zjj" tag before anything else, so a failing cast
        // below can be matched to the context that caused it.
        KLog.json("zjj", getContext().toString());
        try {
            // A context that is not a MainActivity is caught and printed here, and the field keeps
            // its previous value. The branches that use the activity field then run against that
            // earlier value.
            activity = (MainActivity) getContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All seven user fields are read once per call, before the payload is inspected. Every
        // branch sees one consistent snapshot, even if the stored user changes while a permission
        // dialog is open.
        String lb = SPController.getInstance().getCurrentUser().getLb();
        String token = SPController.getInstance().getCurrentUser().getToken();
        String phone = SPController.getInstance().getCurrentUser().getPhone();
        String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
        String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
        String realName = SPController.getInstance().getCurrentUser().getRealName();
        String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
        // The token goes in first. The map is only handed over in linkType "3" and "4", where
        // pageType and aiPop are added next to it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        if (object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) object;
            KLog.json("zjj", jsonObject.toString());
            // optString returns "" for a missing key, and optInt returns 0. The switches therefore
            // never see null, and a missing menuCode falls to the default branch with an empty
            // string.
            String place = jsonObject.optString("place");
            String type = jsonObject.optString("type");
            String menuCode = jsonObject.optString("menuCode");
            String aiPop = jsonObject.optString("aiPop");
            String linkType = jsonObject.optString("linkType");
            String linkUrl = jsonObject.optString("linkUrl");
            String menuName = jsonObject.optString("menuName");
            int toNavigation = jsonObject.optInt("toNavigation");
            int showType = jsonObject.optInt("showType");
            int id = jsonObject.optInt("id");
            // Caching happens before the switch. A code that matches no case, or a linkType that
            // opens nothing, still records its aiPop value.
            cacheAiPopByPageType(menuCode, aiPop);
            switch (menuCode) {
                case "ydxy":
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Opens an external app link through ACTION_VIEW on the held activity. Which
                    // app handles it is left to the system's intent resolution.
                    intent.setData(Uri.parse("https://applink.dingtalk.com/page/h5_app_open?appId=YOUR_APP_ID&appType=2&corpId=YOUR_CORP_ID"));
                    activity.startActivity(intent);
                    break;
                case "advancePayment":
                    // With no place, the advance-payment screen opens on its first page (position
                    // 0).
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance().build("/advancepay/AdvancePayActivity").withInt("position", 0).withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    } else {
                        switch (place) {
                            case "0":
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                // Only the strings "0" to "5" reach this line, so Integer.valueOf
                                // always parses. For example, place "3" opens the advance-payment
                                // screen at position 3.
                                ARouter.getInstance().build("/advancepay/AdvancePayActivity").withInt("position", Integer.valueOf(place)).withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                break;
                            // The two remaining places are matched by their literal text. Any
                            // other place value leaves the switch without navigating.
                            case "预付款划账":
                                ARouter.getInstance().build("/advancepay/PreTransferFundActivity").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                break;
                            case "预付款充值":
                                ARouter.getInstance().build("/advancepay/RechargeActivity").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                break;
                        }
                    }
                    break;

                case "expressOrder":
                    // The order number comes from a separate payload key named expressOrder. If
                    // that key is absent, optString passes an empty code.
                    ARouter.getInstance().build("/express/OrderQueryActivity").withString("code", jsonObject.optString("expressOrder")).withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                case "expressScan":
                    // Unlike the Weex dispatcher, this path opens the scanner directly without
                    // asking for camera permission first.
                    ARouter.getInstance().build("/chqapp/CaptureActivity").withInt("scanType", 0).withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                case "policyQuery":
                    ARouter.getInstance().build("/chqapp/PolicyQueryEntryActivity").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                // orderQuantity and soaFlow are matched on purpose so they do nothing and never
                // reach the linkType fallback.
                case "orderQuantity":
                    break;
                case "soaFlow":
                    break;
                case "SOA": ///SOA
                    ARouter.getInstance().build("/home/SoaProcessActivity").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                case "keyAccount"://大客户
                    // The query carries empCode plus an MD5 digest of empCode joined with a fixed
                    // suffix. For empCode "E1", the result is linkUrl?soa=E1&code=<md5 of "E1"
                    // plus the suffix>.
                    String keyAccountUrl = linkUrl + "?soa=" + empCode + "&code=" + StringUtils.md5Decode(empCode + "YOUR_SALT");
                    ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", keyAccountUrl).withString("title", menuName).withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                case "expressDelivery":
                    // The company code and the token are each AES-encrypted with the same fixed
                    // key and appended to the payload's linkUrl, then opened in the titled web
                    // view.
                    String specialt_express = linkUrl + "?empCompanyCode=" + EncryptUtil.AESEncrypt(cpCode, "YOUR_AES_KEY") + "&token=" + EncryptUtil.AESEncrypt(token, "YOUR_AES_KEY");
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", specialt_express).withString("title", "特快EX").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                case "fineBill":
                    ARouter.getInstance().build("/home/FineBillEntryActivity").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                case "autoCall":
                    // The permission chain is posted to the main handler and built on the held
                    // activity. Both callbacks run after the user answers the system dialog, not
                    // during this bridge call.
                    mainHandler.post(() -> AndPermission.with(activity).permission(mPermission).onGranted(new Action() {
                        // When all requested permissions are granted, the service starts with the
                        // module context rather than the held activity.
                        @Override
                        public void onAction(List<String> permissions) {
                            RhAiCallManager.getInstance().startCustomerService(getContext(), "7103");
                        }
                    }).onDenied(new Action() {
                        // A denial does not block the launch by itself. The call is refused only
                        // when both location permissions are missing or RECORD_AUDIO is missing,
                        // whatever happened to the other eight permissions.
                        @Override
                        public void onAction(List<String> permissions) {
                            boolean hasCoarseLocation = PermissionUtil.hasPermissions(activity, "android.permission.ACCESS_COARSE_LOCATION");
                            boolean hasFineLocation = PermissionUtil.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION");
                            boolean hasCamera = PermissionUtil.hasPermissions(activity, "android.permission.CAMERA");
                            boolean hasRecordAudio = PermissionUtil.hasPermissions(activity, "android.permission.RECORD_AUDIO");
                            // Example: coarse location granted, fine location denied, audio
                            // granted. The condition is false, so execution skips to the service
                            // launch below. If instead audio is denied, the user gets one of the
                            // two toasts and the method returns.
                            if ((!hasCoarseLocation && !hasFineLocation) || !hasRecordAudio) {
                                // Permanently denied permissions get a toast listing their
                                // readable names, followed by the app's permission settings page.
                                // Ordinary denials only get a warning toast.
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                    AndPermission.permissionSetting(activity).execute();
                                } else {
                                    UIUtils.showToastSafeLong("部分权限被拒绝，功能可能受限");
                                }
                                return;
                            }
                            // Reached when at least one location permission and audio are held,
                            // even if some other requested permission was refused.
                            RhAiCallManager.getInstance().startCustomerService(activity, "7103");
                        }
                    }).start());
                    break;
                case "systemMessages"://消息中心
                    ARouter.getInstance().build("/chqapp/SystemMessageActivity").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                case "timelinessInform":   //交件及时率
                    // The target URL is taken verbatim from the payload's url key. An absent key
                    // yields an empty URL.
                    String taskUrl = jsonObject.optString("url");
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", taskUrl).withString("title", "交件及时率考核").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                case "wxShare":
                    // Only realName and networkName are URL-encoded. Phone, empCode and cpCode are
                    // appended raw after the payload's linkUrl, which must not already carry a
                    // query string, because "?source=dzg" is added directly.
                    String url = linkUrl + "?source=dzg" + "&channelName=" + Uri.encode(realName) + "&channelMobile=" + phone + "&channelId=" + empCode + "&channelBusName=" + Uri.encode(networkName) + "&channelBusUserName=" + cpCode;
                    // The extra interfaceName tells the web view which JavaScript interface name
                    // to register for this page.
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", url).withString("title", "拉新推广码").withString("interfaceName", "YDJavascript").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                case "custMap": ///客户地图
                    // Same posting pattern as autoCall, but with the five-permission location set.
                    mainHandler.post(() -> AndPermission.with(activity).permission(needPermission).onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // The environment flag picks production or not. The employee code is
                            // read again from SPController at grant time instead of taken from the
                            // snapshot above.
                            ZkManager.getInstance().isPro(ConfigReader.envFlag == ConfigReader.environment.PRO)
                                    .setH5Action("dc-map-h5")
                                    .startZkActivity(getContext(), SPController.getInstance().getCurrentUser().getEmpCode());
                        }
                    }).onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            PermissionUtil.hasPermissions(activity, "android.permission.ACCESS_COARSE_LOCATION");
                            // Missing fine location always sends the user to settings with a
                            // precise-location message. Otherwise settings open only for
                            // permanently denied permissions, and a plain denial of the rest does
                            // nothing.
                            if (!PermissionUtil.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                                UIUtils.showToastSafeLong("地图功能需要授予“精准定位”权限，否则无法正常使用地图。请在权限设置中开启“位置信息（精确）”权限。");
                                AndPermission.permissionSetting(activity).execute();
                            } else if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                AndPermission.permissionSetting(activity).execute();
                            }
                        }
                    }).start());
                    break;
                case "yonghufankui": ///用户反馈
                    // Both userId and workerId are filled with empCode. The map is passed with the
                    // held activity to the feedback screen.
                    HashMap<String, String> infoMap = new HashMap<>();
                    infoMap.put("userId", empCode);
                    infoMap.put("phoneNumber", phone);
                    infoMap.put("workerId", empCode);
                    infoMap.put("name", realName);
                    FeedBackSDK.getInstance().startFeedBack(activity, infoMap);
                    break;
                case "baobiaoshangchuan"://报表上传
                    // Same four user fields as the feedback case, but it starts the SDK's
                    // temp-upload screen instead.
                    HashMap<String, String> infoMap1 = new HashMap<>();
                    infoMap1.put("userId", empCode);
                    infoMap1.put("phoneNumber", phone);
                    infoMap1.put("workerId", empCode);
                    infoMap1.put("name", realName);
                    FeedBackSDK.getInstance().startTempUpload(activity, infoMap1);
                    break;
                case "weex-dzg-cntd/index.js":
                case "weex-dzg-zdxt/index.js":
                case "weex-dzg-wlsc/index.js":
                    // action is built from the bundle folder name
                    String action = "weex.action." + menuCode.split("/")[0];
                    ARouter.getInstance().build("/chqapp/TestActivity").withString("action", action).withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    break;
                case "barcodeAllocation":
                    // An empty place opens the barcode entry screen. Any place outside the five
                    // listed below opens nothing.
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance().build("/barcodeassignment/BarcodeAssignEntryActivity").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    } else {
                        switch (place) {
                            case "khtmyl":///客户条码余量
                                ARouter.getInstance().build("/barcodeassignment/BarcodeAllowanceActivity").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                break;
                            case "cainiao":////菜鸟
                                // Each marketplace branch sets both environment URLs with its own
                                // seller number and passes the same number as a separate seller
                                // extra, so the page sees it in the URL and as an extra.
                                UAT_URL = "http://uat-portal.example:35529/online/dzg_h5/finance.html#/barcode/index?seller=12";
                                PRO_URL = "https://portal.example:9527/online/dzg_h5/finance.html#/barcode/index?seller=12";
                                // The production check on ConfigReader.envFlag picks the URL. Any
                                // other environment value falls to the UAT address.
                                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                                    ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", PRO_URL).withString("seller", "12").withString("title", "条码分配").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                } else {
                                    ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", UAT_URL).withString("seller", "12").withString("title", "条码分配").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                }
                                break;
                            case "jd":////京东
                                UAT_URL = "http://uat-portal.example:35529/online/dzg_h5/finance.html#/barcode/index?seller=13";
                                PRO_URL = "https://portal.example:9527/online/dzg_h5/finance.html#/barcode/index?seller=13";
                                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                                    ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", PRO_URL).withString("seller", "13").withString("title", "条码分配").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                } else {
                                    ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", UAT_URL).withString("seller", "13").withString("title", "条码分配").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                }
                                break;
                            case "pdd":////拼多多
                                UAT_URL = "http://uat-portal.example:35529/online/dzg_h5/finance.html#/barcode/index?seller=14";
                                PRO_URL = "https://portal.example:9527/online/dzg_h5/finance.html#/barcode/index?seller=14";
                                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                                    ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", PRO_URL).withString("seller", "14").withString("title", "条码分配").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                } else {
                                    ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", UAT_URL).withString("seller", "14").withString("title", "条码分配").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                }
                                break;
                            case "bm":
                                // bm is the one barcode branch keyed by barType=2 instead of a
                                // seller, and it sends no seller extra.
                                UAT_URL = "http://uat-portal.example:35529/online/dzg_h5/finance.html#/barcode/index?barType=2";
                                PRO_URL = "https://portal.example:9527/online/dzg_h5/finance.html#/barcode/index?barType=2";
                                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                                    ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", PRO_URL).withString("title", "条码分配").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                } else {
                                    ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", UAT_URL).withString("title", "条码分配").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                }
                                break;
                        }
                    }
                    break;
                case "arbitrarionRate":
                    // An empty place opens the arbitration entry screen. Only "topComp" is
                    // recognized otherwise, and any other place opens nothing.
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance().build("/arbitration/ArbitrationReceiptEntryActivity").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                    } else {
                        switch (place) {
                            case "topComp":
                                ARouter.getInstance().build("/arbitration/ArbitrationReceiptActivity").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                                break;
                        }
                    }
                    break;
                case "releaseItem"://集团新闻
                case "message"://集团通知
                case "problempiece"://问题件资讯
                case "headlessParts"://断件资讯
                    // The four information feeds share one URL: the payload's linkUrl followed by
                    // the user's number, encoded name, company code, lb, encoded network name, raw
                    // token, a fixed app id and src=dzg.
                    String messageUrl = linkUrl + "?role_user_gh=" + empCode +
                            "&role_user_mc=" + Uri.encode(realName) +
                            "&role_gs_bm=" + cpCode +
                            "&role_gs_lb=" + lb +
                            "&role_gs_mc=" + Uri.encode(networkName) +
                            "&token=" + token +
                            "&app_id=" + "YOUR_APP_ID" +
                            "&src=" + "dzg";
                    // The color extra is passed as a hex string for the web view to use.
                    ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", messageUrl).withString("title", menuName).withString("color", "#F3D133").withString("pageType", menuCode).withString("aiPop", aiPop).navigation();//F3D133：站点协同颜色
                    break;
                default:
                    // Codes not listed above are routed by the payload's linkType. "0" and "5" are
                    // matched so they open nothing, and an unlisted linkType such as "" also opens
                    // nothing.
                    switch (linkType) {
                        case "0":
                        case "5":
                            break;
                        case "1":
                            // toNavigation defaults to 0 when absent, which selects the plain web
                            // view. Any non-zero value selects the titled variant. Both receive
                            // the menu id and showType.
                            if (toNavigation == 0) {
                                ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", linkUrl).withString("title", menuName).withInt("menuId", id).withInt("showType", showType).withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                            } else {
                                ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("title", menuName).withString("url", linkUrl).withInt("menuId", id).withInt("showType", showType).withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                            }
                            break;
                        case "2"://Weex打开
                            // For linkType "2", linkUrl is used as the Weex action itself, not as
                            // a web address.
                            ARouter.getInstance().build("/chqapp/TestActivity").withString("action", linkUrl).withString("pageType", menuCode).withString("aiPop", aiPop).navigation();
                            break;
                        case "3":
                            // linkType "3" and "4" share the token map and differ only in the
                            // boolean passed to launchH5Activity.
                            map.put("pageType", menuCode);
                            map.put("aiPop", aiPop);
                            WebActivity.launchH5Activity(getContext(), linkUrl, false, map);
                            break;
                        case "4":
                            map.put("pageType", menuCode);
                            map.put("aiPop", aiPop);
                            WebActivity.launchH5Activity(getContext(), linkUrl, true, map);
                            break;
                        case "6":
                            // For linkType "6", linkUrl is treated as the id of a uni-app to open
                            // through TinyAppSDK, not as a URL.
                            TinyAppSDK.INSTANCE.openUniAppWithAppId(getContext(), linkUrl);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Weex-page dispatcher keyed on pageType. Apart from payload-supplied fields, most targets are
     * fixed paths on a host chosen by environment. Everything is wrapped in one try, so a failing
     * cast, a missing required key or any other exception inside the switch ends the call with
     * only a log line.
     */
    @JavascriptInterface
    public void weexPushToNativeEvent(Object object, YdCompletionHandler<String> handler) {
        try {
            // Kept as a local, unlike the field used by the home-page dispatcher. The posted
            // lambdas capture this value, so they keep the activity from this call.
            MainActivity activity = (MainActivity) getContext();
            // When UIUtils.isFastDoubleClick(1000) returns true, the whole request is skipped.
            // Nothing is cached and nothing opens, which guards against a repeated tap opening the
            // same screen twice.
            if (!UIUtils.isFastDoubleClick(1000)) {
                String lb = SPController.getInstance().getCurrentUser().getLb();
                String token = SPController.getInstance().getCurrentUser().getToken();
                String phone = SPController.getInstance().getCurrentUser().getPhone();
                String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
                String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
                String realName = SPController.getInstance().getCurrentUser().getRealName();
                String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", token);
                // The base host for the relative workbench and finance pages, chosen once from the
                // environment flag. Branches that build absolute URLs below ignore it.
                String baseUrl;
                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                    baseUrl = "https://portal.example:9527";
                } else {
                    baseUrl = "http://uat-portal.example:35529";
                }
                if (object instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) object;
                    KLog.json("zjj", jsonObject.toString());
                    String place = jsonObject.optString("place");
                    String type = jsonObject.optString("type");
                    String pageType = jsonObject.optString("pageType");
                    String aiPop = jsonObject.optString("aiPop");
                    // Caching uses pageType here, so the stored key matches the extra sent to the
                    // destination screen.
                    cacheAiPopByPageType(pageType, aiPop);
                    String url;
                    switch (pageType) {
                        case "tabSelect":
                            // switches the home pager to the second tab; lb "7" uses the second layout
                            mainHandler.post(() -> {
                                if ("7".equals(SPController.getInstance().getCurrentUser().getLb())) {
                                    activity.viewPager2.setCurrentItem(1);
                                    // The tab selection is delayed 100 ms after the page change,
                                    // so the tab bar updates after the pager has moved to index 1.
                                    activity.tabLayout2.postDelayed(() -> activity.tabLayout2.getTabAt(1).select(), 100L);
                                } else {
                                    activity.viewPager1.setCurrentItem(1);
                                    activity.tabLayout1.postDelayed(() -> activity.tabLayout1.getTabAt(1).select(), 100L);
                                }
                            });
                            break;
                        case "expressQuery":
                            ARouter.getInstance().build("/chqapp/SearchActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "expressScan":
                            // Camera permission is requested first. The scanner opens only from
                            // the granted callback, using the pageType and aiPop captured from
                            // this call.
                            mainHandler.post(() -> AndPermission.with(activity).permission("android.permission.CAMERA").onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    ARouter.getInstance().build("/chqapp/CaptureActivity").withInt("scanType", 0).withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                }
                            }).onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // A plain denial is silent. Only a permanently denied camera
                                    // permission shows the listing toast and opens the permission
                                    // settings.
                                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                        UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                        AndPermission.permissionSetting(activity).execute();
                                    }
                                }
                            }).start());
                            break;
                        case "expressOrder":
                            // getString throws when expressOrder is absent, unlike optString. The
                            // outer catch then logs the message and no screen opens.
                            ARouter.getInstance().build("/express/OrderQueryActivity").withString("code", jsonObject.getString("expressOrder")).withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "advancePayment":////预付款
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/advancepay/AdvancePayActivity").withInt("position", 0).withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            } else {
                                switch (place) {
                                    case "0":
                                    case "1":
                                    case "2":
                                    case "3":
                                    case "4":
                                    case "5":
                                        // Only the numbered places forward a status, read with
                                        // optInt so an absent status becomes 0. For example, place
                                        // "2" with status 1 opens position 2 and passes status 1.
                                        int status = jsonObject.optInt("status");
                                        ARouter.getInstance().build("/advancepay/AdvancePayActivity").withInt("position", Integer.valueOf(place)).withInt("status", status).withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        break;
                                    case "预付款划账":
                                        ARouter.getInstance().build("/advancepay/PreTransferFundActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        break;
                                    case "预付款充值":
                                        ARouter.getInstance().build("/advancepay/RechargeActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        break;
                                    // The bill-detail place exists only in this dispatcher, and it
                                    // passes showToast=true to the screen.
                                    case "账单明细查询":
                                        ARouter.getInstance().build("/advancepay/BillDetailQueryActivity")
                                                .withBoolean("showToast", true)
                                                .withString("pageType", pageType).withString("aiPop", aiPop)
                                                .navigation();
                                        break;
                                }
                            }
                            break;
                        case "policyQuery":
                            ARouter.getInstance().build("/chqapp/PolicyQueryEntryActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "barcodeAllocation":
                            // Same place handling as the home-page dispatcher: entry screen when
                            // empty, four recognized places otherwise, and nothing for anything
                            // else.
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/barcodeassignment/BarcodeAssignEntryActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            } else {
                                switch (place) {
                                    case "khtmyl":
                                        ARouter.getInstance().build("/barcodeassignment/BarcodeAllowanceActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        break;
                                    case "cainiao":////菜鸟
                                        UAT_URL = "http://uat-portal.example:35529/online/dzg_h5/finance.html#/barcode/index?seller=12";
                                        PRO_URL = "https://portal.example:9527/online/dzg_h5/finance.html#/barcode/index?seller=12";
                                        if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", PRO_URL).withString("seller", "12").withString("title", "条码分配").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        } else {
                                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", UAT_URL).withString("seller", "12").withString("title", "条码分配").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        }
                                        break;
                                    case "jd":
                                        UAT_URL = "http://uat-portal.example:35529/online/dzg_h5/finance.html#/barcode/index?seller=13";
                                        PRO_URL = "https://portal.example:9527/online/dzg_h5/finance.html#/barcode/index?seller=13";
                                        if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", PRO_URL).withString("seller", "13").withString("title", "条码分配").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        } else {
                                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", UAT_URL).withString("seller", "13").withString("title", "条码分配").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        }
                                        break;
                                    case "pdd"://拼多多
                                        UAT_URL = "http://uat-portal.example:35529/online/dzg_h5/finance.html#/barcode/index?seller=14";
                                        PRO_URL = "https://portal.example:9527/online/dzg_h5/finance.html#/barcode/index?seller=14";
                                        if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", PRO_URL).withString("seller", "14").withString("title", "条码分配").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        } else {
                                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", UAT_URL).withString("seller", "14").withString("title", "条码分配").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        }
                                        break;
                                    case "bm":
                                        UAT_URL = "http://uat-portal.example:35529/online/dzg_h5/finance.html#/barcode/index?barType=2";
                                        PRO_URL = "https://portal.example:9527/online/dzg_h5/finance.html#/barcode/index?barType=2";
                                        if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", PRO_URL).withString("title", "条码分配").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        } else {
                                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity").withString("url", UAT_URL).withString("title", "条码分配").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        }
                                        break;
                                }
                            }
                            break;
                        case "arbitrarionRate":
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/arbitration/ArbitrationReceiptEntryActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            } else {
                                switch (place) {
                                    case "topComp":
                                        ARouter.getInstance().build("/arbitration/ArbitrationReceiptActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                                        break;
                                }
                            }
                            break;
                        //大客户
                        case "keyAccount":
                            // This dispatcher builds the key-account URL on a fixed host rather
                            // than the payload's linkUrl. The empCode and MD5 code parameters are
                            // computed the same way.
                            url = "http://crm.example:33152/h5/#/pages/customerTab/index/index?soa=" + empCode + "&code=" + StringUtils.md5Decode(empCode + "YOUR_SALT");
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "大客户").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "SOA":////SOA
                            ARouter.getInstance().build("/home/SoaProcessActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "expressDelivery":
                            // The company code and token are encrypted as in the other dispatcher,
                            // but appended to a fixed address instead of linkUrl.
                            url = "http://express.example:30016/tkex2?empCompanyCode=" + EncryptUtil.AESEncrypt(cpCode, "YOUR_AES_KEY") + "&token=" + EncryptUtil.AESEncrypt(token, "YOUR_AES_KEY");
                            ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", url).withString("title", "特快EX").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "fineBill":
                            ARouter.getInstance().build("/home/FineBillEntryActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "autoCall":
                            // Unlike the home-page version, a denial here never starts the
                            // service. It only opens the permission settings when a permission is
                            // permanently denied.
                            mainHandler.post(() -> AndPermission.with(activity).permission(mPermission).onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    RhAiCallManager.getInstance().startCustomerService(getContext(), "7103");
                                }
                            }).onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                        UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                        AndPermission.permissionSetting(activity).execute();
                                    }
                                }
                            }).start());
                            break;
                        case "systemMessages"://消息中心
                            ARouter.getInstance().build("/chqapp/SystemMessageActivity").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        //交件及时率
                        case "timelinessInform":
                            // As with expressOrder, a missing url key makes getString throw, and
                            // the outer catch swallows it.
                            ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", jsonObject.getString("url")).withString("title", "交件及时率考核").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "wxShare":
                            // Same parameter layout as the home-page wxShare case, on a fixed
                            // address, with the two name fields encoded and the rest appended raw.
                            url = "http://promo.example/app/index.html#/bee?source=dzg" + "&channelName=" + Uri.encode(realName) + "&channelMobile=" + phone + "&channelId=" + empCode + "&channelBusName=" + Uri.encode(networkName) + "&channelBusUserName=" + cpCode;
                            ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", url).withString("title", "拉新推广码").withString("interfaceName", "YDJavascript").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "zlcydb"://重量差异对比
                            // This case and the similar ones below append a fixed path to baseUrl
                            // and open it in the plain web view, with a fixed Chinese title.
                            url = baseUrl + "/workbenchh5/html/gl/differenceComparison.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "重量差异对比").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "yfkgl"://预付款管理
                            url = baseUrl + "/online/dzg_h5//finance.html#/pipeNet/prefeemangage";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "预付款管理").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "xygrz"://新员工入职
                            url = baseUrl + "/workbenchh5/html/xz/employeeRegistration.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "新员工入职").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "ryxxcx"://人员信息查询
                            url = baseUrl + "/workbenchh5/html/xz/personInfoQueryMain.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "人员信息查询").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "fbkgfj"://分部开关发件
                            url = baseUrl + "/online/dzg_h5//networkBranch.html#/branch/switch";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "分部开关发件").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "wdtxl"://网点通讯录
                            url = baseUrl + "/online/dzg_h5//networkBranch.html#/network/directory";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "网点通讯录").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "networkVehicle"://网点车辆管理
                            url = baseUrl + "/workbenchh5/html/xz/networkVehicle.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "网点车辆管理").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "thirdpartysign"://第三方签收
                            url = baseUrl + "/workbenchh5/html/gk/thirdpartysign.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "第三方签收").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "throwaway":////散单
                            // The payload's type is appended raw as the query value. An absent
                            // type yields "type=" with an empty value.
                            url = baseUrl + "/online/dzg_h5//stray.html#/stray/bills?type=" + type;
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "散单").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "healthIndex":////网点健康指数
                            url = baseUrl + "/workbenchh5/html/gl/healthIndex.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "网点健康指数").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "jsjsfx"://交件及时分析
                            url = baseUrl + "/online/dzg_h5//networkBranch.html#/delivery/analysis";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "交件及时分析").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "todaywilldodetail":////今日代办
                            // Like the case above, this forwards the payload's type unchanged in
                            // the query string.
                            url = baseUrl + "/online/dzg_h5//todayWillDo.html#/willDo/details?type=" + type;
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "今日代办").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "agentReceiptTimeoutWarning"://代签收超时预警
                            url = baseUrl + "/workbenchh5/html/gk/agentReceiptTimeoutWarning.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "代签收超时预警").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "notRealNameToday":////今日未实名预测
                            url = baseUrl + "/workbenchh5/html/gk/notRealNameToday.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "今日未实名预测").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "siteManagemen"://网点场地管理
                            url = baseUrl + "/workbenchh5/html/xz/siteManagemen.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "网点场地管理").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "transferCustomPrice"://中转费/客户运费报价
                            url = baseUrl + "/online/dzg_h5//finance.html#/quote/cstmfq/";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "中转费/客户运费报价").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "sendAndReceivePay"://收派件代收到付
                            url = baseUrl + "/online/dzg_h5//finance.html#/pointAccount/dispatch";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "收派件代收到付").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "businessDailyExamine":////日清考核
                            url = baseUrl + "/workbenchh5/html/businessDailyExamine.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "日清考核").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "businessVolume"://业务量考核
                            url = baseUrl + "/workbenchh5/html/gl/deliverSign.html";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "业务量考核").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "bussineTradeList"://业务员客户交易流水明细
                            url = baseUrl + "/online/dzg_h5//finance.html#/pipeNet/prefeeflow";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "业务员客户交易流水明细").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "branchTradeList"://分部交易流水明细
                            // Same page as the salesperson ledger above, but with a fixed type=99
                            // query added.
                            url = baseUrl + "/online/dzg_h5//finance.html#/pipeNet/prefeeflow?type=99";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "分部交易流水明细").withString("pageType", pageType).withString("aiPop", aiPop).navigation();
                            break;
                        case "headlessParts"://断件资讯
                        case "problempiece"://问题件资讯
                        case "releaseItem"://集团新闻
                        case "message"://集团通知
                            // The page code itself becomes the route fragment, on a fixed
                            // production host, whatever the environment. For pageType "message"
                            // the URL begins ".../zdxt/#/message?role_user_gh=" followed by the
                            // same user parameters as the home-page feed case.
                            url = "https://portal.example:9527/zdxt/#/" + pageType + "?role_user_gh=" + empCode +
                                    "&role_user_mc=" + Uri.encode(realName) +
                                    "&role_gs_bm=" + cpCode +
                                    "&role_gs_lb=" + lb +
                                    "&role_gs_mc=" + Uri.encode(networkName) +
                                    "&token=" + token +
                                    "&app_id=" + "YOUR_APP_ID" +
                                    "&src=" + "dzg";
                            ARouter.getInstance().build("/chqapp/WebViewActivity").withString("url", url).withString("title", "站点协同").withString("color", "#F3D133").withString("pageType", pageType).withString("aiPop", aiPop).navigation();//F3D133：站点协同颜色
                            break;
                        // Unknown page codes are silently ignored. Their aiPop has still been
                        // cached above.
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLog.i("zjj", "e===" + e.getMessage());
        }
    }

    /**
     * Logs the request, reports a custom monitoring event that carries the payload serialized by
     * FastJson instrumentation, then asks HttpManager to start its relogin flow. The payload
     * itself does not affect the relogin.
     */
    @JavascriptInterface
    public void relogin(Object object, YdCompletionHandler<String> handler) {
        LogUtils.getInstance().i("HttpManager", "h5 relogin");
        Bonree.setCustomEvent("h5_relogin", "h5_relogin", FastJsonInstrumentation.toJSONString(object));
        HttpManager.getInstance().startReLogin();
    }

    /**
     * Kills the app's own process immediately by its pid. No activity callbacks or cleanup run
     * first, and the completion handler gets no answer.
     */
    @JavascriptInterface
    public void closeProgram(Object object, YdCompletionHandler<String> handler) {
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    /**
     * Asks the server whether the user may switch branches, then chooses between the branch
     * switcher, the account switcher and an informational dialog. The request is asynchronous, so
     * the screen appears only after the response arrives.
     */
    @JavascriptInterface
    public void changeRolesClick(Object object, YdCompletionHandler<String> handler) {
        com.alibaba.fastjson.JSONObject infoJson = new com.alibaba.fastjson.JSONObject();
        // The production flag selects the production API host, and any other environment uses the
        // UAT host. The path is the same for both.
        String CHECKBRANCHS = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/dzg-auth/dzg/auth/switch/gs/hasPermission" :
                "https://uat-api.example:31155/dzg-auth/dzg/auth/switch/gs/hasPermission";
        infoJson.put("url", CHECKBRANCHS);
        HttpManager.getInstance().postRequest(infoJson, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                KLog.json("zjj", response);
                KLog.i("zjj", response);
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response);
                // True only when the response parses to a non-null object whose data field is
                // Boolean true. An absent, null or false data field, or an unparsable body that
                // yields null, all count as no permission.
                boolean data = json != null && Boolean.TRUE.equals(json.getBoolean("data"));
                Handler handler = new Handler();
                // The UI work is posted to a new Handler created on the callback's thread, and the
                // decided boolean is captured for it.
                handler.post(() -> {
                    if (data) {
                        ARouter.getInstance().build("/mine/ChangeBranchActivity").navigation();
                    } else {
                        // Without branch permission, a loginType of "1" still gets the account
                        // switcher. Every other login type gets the single-button dialog.
                        if ("1".equals(SPController.getInstance().getCurrentUser().getLoginType())) {
                            ARouter.getInstance().build("/mine/ChangeAccountActivity").navigation();
                        } else {
                            CenterWindow centerWindow = new CenterWindow(getContext(), R.layout.mine_dialog_change_account1, new int[]{R.id.btn_single});
                            // The dialog's single button only dismisses it. The MethodInfo enter
                            // and end calls wrap the handler for click tracking.
                            centerWindow.setOnCenterItemClickListener((window, v) -> {
                                MethodInfo.onClickEventEnter(v, getClass());
                                centerWindow.dismiss();
                                MethodInfo.onClickEventEnd();
                            });
                            // Shows the dialog only if it is not already showing. Since a new
                            // window is built on each response, this check applies to that new
                            // window.
                            if (!centerWindow.isShowing()) {
                                centerWindow.show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the user sees a generic network toast, and no screen or dialog opens.
                KLog.i("zjj" ,"errorMsg=" + errorMsg);
                UIUtils.showToastSafeLong("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Writes nothing unless both values are non-empty. For example, pageType "fineBill" with aiPop
     * "1" stores "1" under "robot_ai_pop_fineBill", replacing any earlier value for that page,
     * while an empty aiPop leaves the earlier value in place.
     */
    private void cacheAiPopByPageType(String pageType, String aiPop) {
        if (!StringUtils.isEmpty(pageType) && !StringUtils.isEmpty(aiPop)) {
            SPController.getInstance().setValue(AI_POP_CACHE_PREFIX + pageType, aiPop);
        }
    }

}
