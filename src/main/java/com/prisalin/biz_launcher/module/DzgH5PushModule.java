/*
 * Turns navigation requests sent from web pages into native screens. Each of the two bridge
 * methods reads a JSON payload, switches on a page code and then does one of three things: opens
 * an ARouter route, opens a web view with a URL built from the signed-in user's profile, or opens
 * a screen that needs runtime permissions first. The user's token, site and staff fields are read
 * from SPController each time a call is handled, so the URLs reflect whoever is signed in at that
 * moment. Permission requests are posted to the main looper through mainHandler, and their screens
 * open only inside the grant callback. homepageweexPushToNativeEvent takes its web targets from
 * the payload, while weexPushToNativeEvent builds them from fixed hosts or from an
 * environment-dependent base.
 */
package com.prisalin.biz_launcher.module;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.biz_launcher.utils.EncryptUtil;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.hybrid.WebActivity;
import com.prisalin.potentialmap.ZkManager;
import com.prisalin.sms_sdk.msg.RhAiCallManager;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.util.HashMap;

import org.json.JSONObject;

public class DzgH5PushModule extends BaseH5Module {
    /**
     * Bound to the main looper when the module is constructed, so any Runnable posted here runs on
     * the UI thread whichever thread called a bridge method; both permission flows rely on this.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Eleven permissions requested together before the customer service call in the autoCall
     * branch of both bridge methods; RxPermissions emits a single true only when every one of them
     * is granted, so refusing any one of them skips the call.
     */
    private static final String[] mPermission = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.VIBRATE,
            Manifest.permission.RECORD_AUDIO};
    /**
     * Five location and network permissions requested before the custMap screen starts; as with
     * mPermission, the combined request yields true only when all five are granted.
     */
    private static final String[] needPermission = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE};
    /**
     * Handles requests from the home page. The payload's menuCode picks a fixed screen, and codes
     * not listed fall through to linkType, which opens linkUrl in one of several containers.
     * Unlike weexPushToNativeEvent it has no repeat-call guard and no exception handler, and its
     * web targets come from the payload's linkUrl rather than from fixed hosts.
     */
    @JavascriptInterface
    public void homepageweexPushToNativeEvent(Object data, YdCompletionHandler<String> handler) {
        // RxPermissions needs a FragmentActivity, so the bridge context must be one; any other
        // context makes this cast throw, and nothing in this method catches it.
        FragmentActivity activity = (FragmentActivity) getContext();
        // Created on the calling thread before the switch, even for codes that never ask for
        // permissions; only the autoCall and custMap branches use it, inside runnables posted to
        // the main thread.
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Profile fields are read once, up front, and reused by whichever branch builds a URL; a
        // null field is concatenated into a URL as the text null.
        String empCodeLb = SPController.getInstance().getCurrentUser().getLb();
        String token = SPController.getInstance().getCurrentUser().getToken();
        String staffPhone = SPController.getInstance().getCurrentUser().getPhone();
        String siteCode = SPController.getInstance().getCurrentUser().getCpCode();
        String staffCode = SPController.getInstance().getCurrentUser().getEmpCode();
        String staffName = SPController.getInstance().getCurrentUser().getRealName();
        String siteName = SPController.getInstance().getCurrentUser().getNetworkName();

        // Only the linkType 3 and 4 branches pass this map to WebActivity, and it carries the
        // token under the key token.
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);

        // Anything other than an org.json JSONObject, null included, skips the whole switch, and
        // the method returns without opening anything.
        if (data instanceof JSONObject) {
            JSONObject jsonObject=(JSONObject)data;
            // optString returns an empty string for a missing key, so place, menuCode, linkType
            // and linkUrl are never null, and the string switches below cannot throw on a missing
            // field.
            String place = jsonObject.optString("place");
            jsonObject.optString("type");
            String pageType = jsonObject.optString("menuCode");
            String pageSign = jsonObject.optString("linkType");
            String advertUrl = jsonObject.optString("linkUrl");
            String named = jsonObject.optString("menuName");
            // optInt yields 0 when toNavigation or show_type is missing or not numeric, so such a
            // payload takes the untitled WebViewActivity branch under linkType 1 with show_type 0.
            int isTiTle = jsonObject.optInt("toNavigation");
            int showType = jsonObject.optInt("show_type");
            // Codes are matched exactly and case-sensitively; a menuCode not listed here reaches
            // the default branch and is resolved by linkType instead.
            switch (pageType) {
                case "expressQuery":
                    //单号搜索
                    ARouter.getInstance().build("/biz_launcher/SearchActivity").navigation();
                    break;
                case "soaFlow":
                    //soaFlow
                    break;
                case "expressScan":
                    //条码扫描
                    ARouter.getInstance().build("/express/CaptureActivity")
                            .withInt("scanType", 0)
                            .navigation();
                    break;
                case "expressOrder":
                    //单号查件
                    String orderCode = jsonObject.optString("expressOrder");
                    // orderCode comes from optString, so a missing expressOrder opens
                    // OrderQueryActivity with an empty code; the getString call in
                    // weexPushToNativeEvent throws in the same case.
                    ARouter.getInstance().build("/express/OrderQueryActivity")
                            .withString("code", orderCode)
                            .navigation();
                    break;
                case "advancePayment":
                    //预付款管理
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                .withInt("position", 0)
                                .navigation();
                    } else {
                        switch (place) {
                            case "0":
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                                // Integer.valueOf cannot fail here because only the five digit
                                // cases reach it; for example, place 3 becomes position 3.
                                ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                        .withInt("position", Integer.valueOf(place))
                                        .navigation();
                                break;
                            case "预付款划账":
                                ARouter.getInstance().build("/advancepay/PreTransferFundActivity")
                                        .navigation();
                                break;
                            case "预付款充值":
                                ARouter.getInstance().build("/advancepay/RechargeActivity")
                                        .navigation();
                                break;
                        }
                    }
                    break;
                case "policyQuery":
                    //扣费查询
                    ARouter.getInstance().build("/biz_launcher/PolicyQueryEntryActivity").navigation();
                    break;
                case "pickPredict":
                    //揽件预测
                    String url = advertUrl + "?siteId=" + siteCode + "&token=" + token + "&src=dzg";
                    // The URL is linkUrl with a query appended; for example, linkUrl A, site code
                    // S1 and token T give A?siteId=S1&token=T&src=dzg.
                    ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .withString("color", "#F3D133")
                            .navigation();
                    break;
                case "barcodeAllocation":
                    //分配账号
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance().build("/barcodeassignment/BarcodeAssignEntryActivity").navigation();
                    } else {
                        switch (place) {
                            case "cainiao":
                                ARouter.getInstance().build("/barcodeassignment/BarcodeAssignActivity")
                                        .withString("type", "1")
                                        .navigation();
                                break;
                            case "jd":
                                ARouter.getInstance().build("/barcodeassignment/BarcodeAssignActivity")
                                        .withString("type", "2")
                                        .navigation();
                                break;
                            case "pdd":
                                ARouter.getInstance().build("/barcodeassignment/BarcodeAssignActivity")
                                        .withString("type", "3")
                                        .navigation();
                                break;
                            case "bm":
                                ARouter.getInstance().build("/barcodeassignment/BmBarcodeAssignActivity")
                                        .navigation();
                                break;
                            case "khtmyl":
                                ARouter.getInstance().build("/barcodeassignment/BarcodeAllowanceActivity")
                                        .navigation();
                                break;
                        }
                    }
                    break;
                case "arbitrarionRate":
                    // Only topComp is recognized as a place here; any other non-empty place opens
                    // nothing, while an empty one opens the entry screen.
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance().build("/arbitration/ArbitrationReceiptEntryActivity").navigation();
                    } else {
                        switch (place) {
                            case "topComp":
                                ARouter.getInstance().build("/arbitration/ArbitrationReceiptActivity").navigation();
                                break;
                        }
                    }
                    break;
                // orderQuantity and soaFlow are accepted codes that open nothing, and listing them
                // keeps them out of the linkType fallback in default.
                case "orderQuantity":
                    break;
                case "orderCount":
                    ARouter.getInstance().build("/home/OrderCountActivity").navigation();
                    break;
                case "keyAccount":
                    //重点客户
                    url = advertUrl + "?soa=" + staffCode + "&code=" + StringUtils.md5Decode(staffCode + "YOUR_SALT");
                    // url is the variable declared in the pickPredict case. The switch body is one
                    // scope, so later cases reuse it, and each assigns it before reading it, as
                    // Java's definite assignment requires. The code parameter is
                    // StringUtils.md5Decode of the staff code with a fixed suffix appended, while
                    // the staff code itself goes in unchanged as soa.
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                case "SOA":
                    //SOA流程
                    ARouter.getInstance().build("/home/SoaProcessActivity").navigation();
                    break;
                case "expressDelivery":
                    //特快ex
                    url = advertUrl + "?empCompanyCode=" + EncryptUtil.AESEncrypt(siteCode, "YOUR_AES_KEY_16B") + "&token=" + EncryptUtil.AESEncrypt(token, "YOUR_AES_KEY_16B");
                    // siteCode and token are each passed through EncryptUtil.AESEncrypt with the
                    // same fixed key before being appended to linkUrl; the title is fixed,
                    // whatever menuName holds.
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewTitleActivity")
                            .withString("url", url)
                            .withString("title", "特快EX")
                            .navigation();
                    break;
                case "oneKeySign":
                    //一键签收
                    ARouter.getInstance().build("/home/OneKeySignActivity").navigation();
                    break;
                case "oneKeyPick":
                    //一键交件
                    ARouter.getInstance().build("/home/OneKeyPickEntryActivity").navigation();
                    break;
                case "fineBill":
                    //罚单列表
                    ARouter.getInstance().build("/home/FineBillEntryActivity").navigation();
                    break;
                case "autoCall":
                    ///拨打电话
                    mainHandler.post(() -> {
                        rxPermissions.request(mPermission).subscribe(granted -> {
                            if (granted) {
                                // getContext() is read again when the grant arrives, rather than
                                // reusing the activity captured earlier.
                                RhAiCallManager.getInstance().startCustomerService(getContext(), "7103");
                            }
                        });
                    });
                    break;
                case "systemMessages":
                    //系统消息
                    ARouter.getInstance().build("/biz_launcher/SystemMessageActivity").navigation();
                    break;
                // Opens the payload's url field, not linkUrl, under a fixed title; a missing url
                // becomes an empty string through optString.
                case "timelinessInform":
                    //H5加载
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewTitleActivity")
                            .withString("url", jsonObject.optString("url"))
                            .withString("title", "交件及时率考核")
                            .navigation();
                    break;
                case "wxShare":
                    // The query is filled from the profile: staff name, phone and code, then site
                    // name and site code. For example, linkUrl A with staff code E1 gives a URL
                    // starting A?source=dzg and carrying channelId=E1. The interfaceName extra
                    // YDJavascript is set only on this route in this method.
                    url =advertUrl + "?source=dzg&channelName=" + staffName + "&channelMobile=" + staffPhone + "&channelId=" + staffCode + "&channelBusName=" + siteName + "&channelBusUserName=" + siteCode;

                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewTitleActivity")
                            .withString("url", url)
                            .withString("title", "拉新推广码")
                            .withString("interfaceName", "YDJavascript")
                            .navigation();
                    break;
                // orderControl always passes hasBranch true, whereas branchOrderControl below
                // passes false for users whose lb is not 2.
                case "orderControl":
                    //订单解控
                    ARouter.getInstance().build("/home/OrderCtrlActivity")
                            .withBoolean("hasBranch", true)
                            .navigation();
                    break;
                case "branchOrderControl":
                    //网点订单控制
                    if ("2".equals(empCodeLb)) {
                        ARouter.getInstance().build("/home/BranchOrderCtrlActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/home/OrderCtrlActivity")
                                .withBoolean("hasBranch", false)
                                .navigation();
                    }
                    break;
                case "wdbi":
                    ARouter.getInstance().build("/home/CockpitActivity").navigation();
                    break;
                case "custMap":
                    // Needs all five needPermission entries. On a grant, ZkManager is told whether
                    // ConfigReader reports the production environment and is given the fixed H5
                    // action. It then starts with the staff code read from SPController at that
                    // moment, not the staffCode captured earlier.
                    mainHandler.post(() -> {
                        rxPermissions.request(needPermission)
                                .subscribe(granted -> {
                                    if (granted) {
                                        ZkManager.getInstance()
                                                .isPro(ConfigReader.envFlag == ConfigReader.environment.PRO)
                                                .setH5Action("dc-map-h5")
                                                .startZkActivity(getContext(), SPController.getInstance().getCurrentUser().getEmpCode());
                                    }
                                });
                    });
                    break;
                case "headlessParts":
                case "problempiece":
                case "releaseItem":
                case "message":
                    // Four codes share one URL shape built on linkUrl. It passes the staff code
                    // and name, the site code, lb, the site name, the token and fixed app and
                    // source values; unlike in weexPushToNativeEvent, the code itself is not put
                    // into the URL.
                    url = advertUrl + "?role_user_gh=" + staffCode + "&role_user_mc=" + staffName + "&role_gs_bm=" + siteCode + "&role_gs_lb=" + empCodeLb + "&role_gs_mc=" + siteName + "&token=" + token + "&app_id=YOUR_APP_ID&src=dzg";
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .withString("color", "#F3D133")
                            .navigation();
                    break;
                case "weex-dzg-wlsc/index.js":
                case "weex-dzg-cntd/index.js":
                case "weex-dzg-zdxt/index.js":
                    // The action is the part of the code before its first slash; for example,
                    // weex-dzg-cntd/index.js becomes the action weex.action.weex-dzg-cntd.
                    ARouter.getInstance()
                            .build("/biz_launcher/TestActivity")
                            .withString("action", "weex.action." + pageType.split("/")[0])
                            .navigation();
                    break;
                // Reached by any menuCode not listed above, an empty one included; the container
                // is then chosen by linkType, and the target is linkUrl.
                default:
                    // linkType "0" and unknown values open nothing
                    switch (pageSign) {
                        case "1":
                            // A toNavigation of 0, including when the key is absent, opens
                            // WebViewActivity without a title; any other number opens
                            // WebViewTitleActivity titled with menuName. Both pass show_type
                            // through.
                            if (isTiTle == 0) {
                                ARouter.getInstance()
                                        .build("/biz_launcher/WebViewActivity")
                                        .withString("url", advertUrl)
                                        .withInt("show_type", showType)
                                        .navigation();
                            } else {
                                ARouter.getInstance()
                                        .build("/biz_launcher/WebViewTitleActivity")
                                        .withString("title", named)
                                        .withString("url", advertUrl)
                                        .withInt("show_type", showType)
                                        .navigation();
                            }
                            break;
                        case "2":
                            // linkType 2 hands linkUrl to TestActivity as an action string rather
                            // than as a web address.
                            ARouter.getInstance().build("/biz_launcher/TestActivity")
                                    .withString("action", advertUrl)
                                    .navigation();
                            break;
                        case "3":
                            // linkType 3 and 4 both open WebActivity with linkUrl and the token
                            // header map, and differ only in the boolean argument: false for 3,
                            // true for 4.
                            WebActivity.launchH5Activity(getContext(), advertUrl, false, headerMap);
                            break;
                        case "4":
                            WebActivity.launchH5Activity(getContext(), advertUrl, true, headerMap);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Handles requests from weex pages, keyed by pageType. Most codes open the same screens as
     * homepageweexPushToNativeEvent, but web targets are built from fixed hosts or from baseUrl,
     * and several extra codes map to pages under baseUrl. The body runs inside a try that logs any
     * exception, and a call the repeat guard rejects is dropped before any work is done.
     */
    @JavascriptInterface
    public void weexPushToNativeEvent(Object data, YdCompletionHandler<String> handler) {
        try {
            // The same FragmentActivity requirement as the other bridge method applies, but here a
            // failed cast is caught and logged by the handler at the end of the method.
            FragmentActivity activity = (FragmentActivity) getContext();
            RxPermissions rxPermissions = new RxPermissions(activity);
            // Everything below is skipped when UIUtils.isFastDoubleClick(1000) returns true, so a
            // rejected call opens nothing and reads no profile data.
            if (!UIUtils.isFastDoubleClick(1000)) {
                String empCodeLb = SPController.getInstance().getCurrentUser().getLb();
                String token = SPController.getInstance().getCurrentUser().getToken();
                String staffPhone = SPController.getInstance().getCurrentUser().getPhone();
                String siteCode = SPController.getInstance().getCurrentUser().getCpCode();
                String staffCode = SPController.getInstance().getCurrentUser().getEmpCode();
                String staffName = SPController.getInstance().getCurrentUser().getRealName();
                String siteName = SPController.getInstance().getCurrentUser().getNetworkName();

                HashMap<String, Object> headerMap = new HashMap<>();
                headerMap.put("token", token);
                String baseUrl;
                // baseUrl depends only on ConfigReader.envFlag: the production flag selects the
                // first base, and every other environment selects the second. Only the cases from
                // fbkgfj onward use it; earlier web cases use fixed hosts regardless of the
                // environment.
                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                    baseUrl = "http://weex.app.example:33088/weex";
                } else {
                    baseUrl = "https://sit.app.example:8081";
                }
                // A payload that is not a JSONObject is ignored silently, since nothing is thrown
                // for the catch to log.
                if (data instanceof JSONObject) {

                    JSONObject jsonObject=(JSONObject)data;
                    // place drives the advancePayment, barcodeAllocation and arbitrarionRate
                    // sub-switches; type is appended only by throwaway and todaywilldodetail.
                    String place = jsonObject.optString("place");
                    String type = jsonObject.optString("type");
                    // The code is read from pageType here, not menuCode; optString keeps it
                    // non-null, so a missing key reaches the default case and nothing opens.
                    String pageType = jsonObject.optString("pageType");
                    switch (pageType) {
                        case "expressQuery":
                            //单号搜索
                            ARouter.getInstance().build("/biz_launcher/SearchActivity").navigation();
                            break;
                        case "soaFlow":
                            //soaFlow
                            break;
                        case "expressScan":
                            //条码扫描
                            mainHandler.post(() -> {
                                rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                                    if (granted) {
                                        ARouter.getInstance().build("/express/CaptureActivity")
                                                .withInt("scanType", 0)
                                                .navigation();
                                    }
                                });
                            });
                            break;
                        case "expressOrder":
                            //单号查件
                            String orderCode = jsonObject.getString("expressOrder");
                            // getString throws JSONException when expressOrder is missing; the
                            // catch at the end logs it, and no screen opens.
                            ARouter.getInstance().build("/express/OrderQueryActivity")
                                    .withString("code", orderCode)
                                    .navigation();
                            break;
                        case "advancePayment":
                            //预付款管理
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                        .withInt("position", 0)
                                        .navigation();
                            } else {
                                // The same place rules as the home page path apply: empty means
                                // position 0, the digits 0 to 4 pick a position, and the two text
                                // values open their own screens.
                                switch (place) {
                                    case "0":
                                    case "1":
                                    case "2":
                                    case "3":
                                    case "4":
                                        ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                                .withInt("position", Integer.valueOf(place))
                                                .navigation();
                                        break;
                                    case "预付款划账":
                                        ARouter.getInstance().build("/advancepay/PreTransferFundActivity")
                                                .navigation();
                                        break;
                                    case "预付款充值":
                                        ARouter.getInstance().build("/advancepay/RechargeActivity")
                                                .navigation();
                                        break;
                                }
                            }
                            break;
                        case "policyQuery":
                            //扣费查询
                            ARouter.getInstance().build("/biz_launcher/PolicyQueryEntryActivity").navigation();
                            break;
                        case "pickPredict":
                            //揽件预测
                            String url = "http://h5.app.example:17121/bsapp-h5-new/index.html#/forecast?siteId=" + siteCode + "&token=" + token + "&src=dzg";
                            ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .withString("color", "#F3D133")
                                    .navigation();
                            break;
                        case "barcodeAllocation":
                            //分配账号
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/barcodeassignment/BarcodeAssignEntryActivity").navigation();
                            } else {
                                switch (place) {
                                    case "cainiao":
                                        ARouter.getInstance().build("/barcodeassignment/BarcodeAssignActivity")
                                                .withString("type", "1")
                                                .navigation();
                                        break;
                                    case "jd":
                                        ARouter.getInstance().build("/barcodeassignment/BarcodeAssignActivity")
                                                .withString("type", "2")
                                                .navigation();
                                        break;
                                    case "pdd":
                                        ARouter.getInstance().build("/barcodeassignment/BarcodeAssignActivity")
                                                .withString("type", "3")
                                                .navigation();
                                        break;
                                    case "bm":
                                        ARouter.getInstance().build("/barcodeassignment/BmBarcodeAssignActivity")
                                                .navigation();
                                        break;
                                    case "khtmyl":
                                        ARouter.getInstance().build("/barcodeassignment/BarcodeAllowanceActivity")
                                                .navigation();
                                        break;
                                }
                            }
                            break;
                        case "arbitrarionRate":
                            if (StringUtils.isEmpty(place)) {
                                ARouter.getInstance().build("/arbitration/ArbitrationReceiptEntryActivity").navigation();
                            } else {
                                switch (place) {
                                    case "topComp":
                                        ARouter.getInstance().build("/arbitration/ArbitrationReceiptActivity").navigation();
                                        break;
                                }
                            }
                            break;
                        case "orderQuantity":
                            break;
                        case "orderCount":
                            ARouter.getInstance().build("/home/OrderCountActivity").navigation();
                            break;
                        case "keyAccount":
                            //重点客户
                            url = "http://crm.app.example:33152/h5/#/pages/customerTab/index/index?soa=" + staffCode + "&code=" + StringUtils.md5Decode(staffCode + "YOUR_SALT");
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "SOA":
                            //SOA流程
                            ARouter.getInstance().build("/home/SoaProcessActivity").navigation();
                            break;
                        case "expressDelivery":
                            //特快ex
                            url = "http://tkex.app.example:30016/tkex2?empCompanyCode=" + EncryptUtil.AESEncrypt(siteCode, "YOUR_AES_KEY_16B") + "&token=" + EncryptUtil.AESEncrypt(token, "YOUR_AES_KEY_16B");
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewTitleActivity")
                                    .withString("url", url)
                                    .withString("title", "特快EX")
                                    .navigation();
                            break;
                        case "oneKeySign":
                            //一键签收
                            ARouter.getInstance().build("/home/OneKeySignActivity").navigation();
                            break;
                        case "oneKeyPick":
                            //一键交件
                            ARouter.getInstance().build("/home/OneKeyPickEntryActivity").navigation();
                            break;
                        case "fineBill":
                            //罚单列表
                            ARouter.getInstance().build("/home/FineBillEntryActivity").navigation();
                            break;
                        case "autoCall":
                            ///拨打电话
                            mainHandler.post(() -> {
                                rxPermissions.request(mPermission).subscribe(granted -> {
                                    if (granted) {
                                        RhAiCallManager.getInstance().startCustomerService(getContext(), "7103");
                                    }
                                });
                            });
                            break;
                        case "systemMessages":
                            //系统消息
                            ARouter.getInstance().build("/biz_launcher/SystemMessageActivity").navigation();
                            break;
                        // getString makes url mandatory here: a payload without it throws and is
                        // only logged, whereas the home page path opens an empty URL.
                        case "timelinessInform":
                            //H5加载
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewTitleActivity")
                                    .withString("url", jsonObject.getString("url"))
                                    .withString("title", "交件及时率考核")
                                    .navigation();
                            break;
                        case "wxShare":
                            // The query is built field by field from the profile; for staff name N
                            // and staff code E1 it carries channelName=N and channelId=E1, with
                            // the site name and site code in the two bus fields.
                            url = "http://op.app.example/prisalin/index.html#/bee?source=dzg"
                                    + "&channelName=" + staffName
                                    + "&channelMobile=" + staffPhone
                                    + "&channelId=" + staffCode
                                    + "&channelBusName=" + siteName
                                    + "&channelBusUserName=" + siteCode;
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewTitleActivity")
                                    .withString("url", url)
                                    .withString("title", "拉新推广码")
                                    .withString("interfaceName", "YDJavascript")
                                    .navigation();
                            break;
                        case "orderControl":
                            //订单解控
                            ARouter.getInstance().build("/home/OrderCtrlActivity")
                                    .withBoolean("hasBranch", true)
                                    .navigation();
                            break;
                        case "branchOrderControl":
                            //网点订单控制
                            if ("2".equals(empCodeLb)) {
                                ARouter.getInstance().build("/home/BranchOrderCtrlActivity").navigation();
                            } else {
                                ARouter.getInstance().build("/home/OrderCtrlActivity")
                                        .withBoolean("hasBranch", false)
                                        .navigation();
                            }
                            break;
                        case "wdbi":
                            ARouter.getInstance().build("/home/CockpitActivity").navigation();
                            break;
                        case "custMap":
                            // The grant callback runs later on the main thread, outside the try,
                            // and reads the staff code again at that moment.
                            mainHandler.post(() -> {
                                rxPermissions.request(needPermission)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                ZkManager.getInstance()
                                                        .isPro(ConfigReader.envFlag == ConfigReader.environment.PRO)
                                                        .setH5Action("dc-map-h5")
                                                        .startZkActivity(getContext(), SPController.getInstance().getCurrentUser().getEmpCode());
                                            }
                                        });
                            });
                            break;
                        case "headlessParts":
                        case "problempiece":
                        case "releaseItem":
                        case "message":

                            // pageType becomes the route segment after the hash, so problempiece
                            // opens the problempiece route of the same page, with the user's role
                            // fields in the query.
                            url = "http://h5.app.example:17121/XTplatform-new/index.html#/" + pageType + "?role_user_gh=" + staffCode + "&role_user_mc=" + staffName + "&role_gs_bm=" + siteCode + "&role_gs_lb=" + empCodeLb + "&role_gs_mc=" + siteName + "&token=" + token + "&app_id=YOUR_APP_ID&src=dzg";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .withString("color", "#F3D133")
                                    .navigation();
                            break;

                        case "fbkgfj":
                            // From here on, each code maps to one fixed path under baseUrl, so
                            // changing the environment flag moves all of these pages together.
                            url = baseUrl + "/dzg/networkBranch.html#/branch/switch";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "wdtxl":
                            url = baseUrl + "/dzg/networkBranch.html#/network/directory";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "networkVehicle":
                            //网点车辆
                            url = baseUrl + "/workbenchh5/html/xz/networkVehicle.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "thirdpartysign":
                            //三方签
                            url = baseUrl + "/workbenchh5/html/gk/thirdpartysign.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "throwaway":
                            // type comes from optString, so a payload without it produces a URL
                            // that ends in type= with nothing after it.
                            url = baseUrl + "/dzg/stray.html#/stray/bills?type=" + type;
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "healthIndex":
                            //健康指数
                            url = baseUrl + "/workbenchh5/html/gl/healthIndex.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "jsjsfx":
                            url = baseUrl + "/dzg/networkBranch.html#/delivery/analysis";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "todaywilldodetail":
                            //今日待办
                            url = baseUrl + "/dzg/todayWillDo.html#/willDo/details?type=" + type;
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "agentReceiptTimeoutWarning":
                            url = baseUrl + "/workbenchh5/html/gk/agentReceiptTimeoutWarning.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "notRealNameToday":
                            url = baseUrl + "/workbenchh5/html/gk/notRealNameToday.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "siteManagemen":
                            //网点管理
                            url = baseUrl + "/workbenchh5/html/xz/siteManagemen.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "transferCustomPrice":
                            url = baseUrl + "/dzg/finance.html#/quote/cstmfq/";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "sendAndReceivePay":
                            url = baseUrl + "/dzg/finance.html#/pointAccount/dispatch";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "businessDailyExamine":
                            url = baseUrl + "/workbenchh5/html/businessDailyExamine.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "businessVolume":
                            url = baseUrl + "/workbenchh5/html/gl/deliverSign.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "bussineTradeList":
                            url = baseUrl + "/dzg/finance.html#/pipeNet/prefeeflow";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "branchTradeList":
                            // The same page as bussineTradeList, with type=99 added to the route
                            // query.
                            url = baseUrl + "/dzg/finance.html#/pipeNet/prefeeflow?type=99";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "zlcydb":
                            url = baseUrl + "/workbenchh5/html/gl/differenceComparison.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "yfkgl":
                            //预付款管理
                            url = baseUrl + "/dzg/finance.html#/pipeNet/prefeemangage";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "xygrz":
                            //员工注册
                            url = baseUrl + "/workbenchh5/html/xz/employeeRegistration.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "ryxxcx":
                            //人员信息
                            url = baseUrl + "/workbenchh5/html/xz/personInfoQueryMain.html";
                            ARouter.getInstance()
                                    .build("/biz_launcher/WebViewActivity")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        // Unknown pageType values do nothing; unlike on the home page path, there
                        // is no linkType fallback.
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions thrown synchronously in the body end up here, such as a failed cast or a
            // missing field read with getString; the stack trace is printed and the message is
            // logged at info level.
            e.printStackTrace();
            KLog.i("DzgH5PushModule", "e===" + e.getMessage());
        }
    }

    //重登录
    @JavascriptInterface
    public void relogin(Object data, YdCompletionHandler<String> handler) {
        // Ignores both arguments and only pushes the login route; this method itself neither
        // clears the stored user nor closes the current screen.
        ARouter.getInstance()
                .build("/login/LoginActivity")
                .navigation();
    }
}
