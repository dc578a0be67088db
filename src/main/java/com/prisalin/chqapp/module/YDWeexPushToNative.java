/*
 * Turns events from Weex pages into native Android navigation: the page passes a JSON string to an
 * @JSMethod entry point, which parses it, picks a branch by one key and opens a screen through
 * ARouter, a web container or a permission-gated native feature. weexPushToNativeEvent switches on
 * pageType and builds addresses from fixed hosts chosen by ConfigReader.envFlag.
 * homepageweexPushToNativeEvent switches on menuCode, mostly uses the linkUrl and menuName sent by
 * the page, and falls back to linkType. Both append the current user's SPController fields as
 * query parameters and store their JSCallback in one static field.
 */
package com.prisalin.chqapp.module;

import android.net.Uri;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.socks.library.KLog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.EncryptUtil;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.hybrid.WebActivity;
import com.prisalin.potentialmap.ZkManager;
import com.prisalin.sms_sdk.msg.RhAiCallManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * As a WXModule subclass it inherits mWXSDKInstance, whose getContext() is the Android context
 * used for permission prompts, status bar styling and web launches. Features that need an Activity
 * are skipped when that context is not one.
 */
public class YDWeexPushToNative extends WXModule {
    /**
     * Holders for the test and production addresses of a barcode page. Each barcode branch assigns
     * both just before choosing one by ConfigReader.envFlag, so their values only mean something
     * right after that assignment and the next barcode call overwrites them.
     */
    private String UAT_URL;
    private String PRO_URL;

    /**
     * Permission set requested before the autoCall branches start the call service: phone state,
     * storage, calling, location, network state, vibration and audio recording.
     */
    private static final String[] mPermission = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CALL_PHONE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_NETWORK_STATE", "android.permission.VIBRATE", "android.permission.RECORD_AUDIO"};

    /**
     * Smaller set, location plus network and Wi-Fi state, requested only by the custMap branch
     * before the map screen opens.
     */
    private static final String[] needPermission = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};
    /**
     * Static, so every instance of this module shares it. Each dispatch call overwrites it with
     * its own JSCallback and the last writer wins. Nothing in this class invokes it; it is exposed
     * through getCallback.
     */
    public static JSCallback callback;
    /**
     * Entry point for pageType-keyed navigation. The argument is a JSON object string: pageType
     * selects the branch, place refines several branches, type goes into a few URLs, and some
     * branches read extra keys such as status, expressOrder or url. Targets are fixed paths on a
     * host chosen by ConfigReader.envFlag plus the current user's fields. Nothing is ever sent
     * back through c; it is only stored.
     */
    @JSMethod
    public void weexPushToNativeEvent(String string, final JSCallback c) {
        // This is stored before the double-click check, so even a call that the throttle drops
        // below still replaces the stored callback.
        callback = c;
        try {
            // Logs the raw payload under the zjj tag before parsing, so a malformed payload still
            // appears in the log before the catch handles it.
            KLog.json("zjj", string);
            // When UIUtils.isFastDoubleClick(1000) returns true, nothing else in the method runs
            // and no screen opens.
            if (!UIUtils.isFastDoubleClick(1000)) {
                // The user values are read fresh on every call, so they follow whoever is logged
                // in at tap time. They are spliced into URLs as plain strings; only realName and
                // networkName are escaped later, through Uri.encode. Java string concatenation
                // turns a null value into the text null.
                String lb = SPController.getInstance().getCurrentUser().getLb();
                String token = SPController.getInstance().getCurrentUser().getToken();
                String phone = SPController.getInstance().getCurrentUser().getPhone();
                String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
                String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
                String realName = SPController.getInstance().getCurrentUser().getRealName();
                String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
                // Base host for most web pages: the production host when ConfigReader.envFlag is
                // PRO, the test host for any other environment. Only the production value carries
                // a path prefix, and every page path appended below starts with a slash.
                String url = (ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://h5-prod.example:33089/weex" : "https://h5-sit.example:10081");

                // fastjson's getString returns null for a missing key. place and type are read for
                // every branch even though only some branches use them.
                JSONObject object = JSONObject.parseObject(string);
                String place = object.getString("place");
                String type = object.getString("type");
                // Java throws NullPointerException when a switch is given a null String, so a
                // payload without pageType ends in the catch at the bottom without opening
                // anything. A pageType that matches no case simply does nothing.
                switch (object.getString("pageType")) {
                    case "expressQuery":
                        //快递查询
                        ARouter.getInstance().build("/chqapp/SearchActivity").navigation();
                        break;
                    case "expressScan":
                        //快递扫描
                        if (mWXSDKInstance.getContext() instanceof Activity) {
                            final FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
                            // Camera access is requested at tap time, and CaptureActivity is
                            // opened with scanType 0 only from the granted callback.
                            AndPermission.with(activity).permission(Permission.CAMERA).onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    ARouter.getInstance().build("/chqapp/CaptureActivity").withInt("scanType", 0).navigation();
                                }
                            }).onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // A denial gives feedback only when
                                    // AndPermission.hasAlwaysDeniedPermission reports that further
                                    // prompts are blocked. In that case a long toast lists the
                                    // denied permissions by the readable names from
                                    // Permission.transformText, and the app's settings page opens.
                                    // An ordinary denial does nothing, so the next tap asks again.
                                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                        UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                                        AndPermission.permissionSetting(activity).execute();
                                    }
                                }
                            }).start();
                        }
                        break;
                    case "advancePayment":
                        //预付款
                        if (StringUtils.isEmpty(place)) {
                            ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                    .withInt("position", 0)
                                    .navigation();
                            // The switch is the method's last statement, so this return has the
                            // same effect as a break.
                            return;
                        }
                        // place is either a numeric tab index or a label. A value that matches no
                        // case reaches the outer break without navigating.
                        switch (place) {
                            case "0":
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                // getIntValue yields 0 when status is absent, so a status extra is
                                // always sent. Integer.valueOf cannot fail here because place is
                                // one of the six digits matched above. For example, place "3" with
                                // status 2 opens AdvancePayActivity with position 3 and status 2.
                                int status = object.getIntValue("status");
                                ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                        .withInt("position", Integer.valueOf(place))
                                        .withInt("status", status)
                                        .navigation();
                                break;
                            // Label values lead to separate advance-payment screens rather than to
                            // tab positions.
                            case "预付款划账":
                                ARouter.getInstance().build("/advancepay/PreTransferFundActivity")
                                        .navigation();
                                break;
                            case "预付款充值":
                                ARouter.getInstance().build("/advancepay/RechargeActivity")
                                        .navigation();
                                break;
                            // Sends showToast true as an extra; the receiving screen decides what
                            // it does with it.
                            case "账单明细查询":
                                //跳转预付款首页的账单明细
                                ARouter.getInstance().build("/advancepay/BillDetailQueryActivity")
                                        .withBoolean("showToast", true)
                                        .navigation();
                                break;
                        }
                        break;
                    // Both values match a case with no body, so the call ends without navigation,
                    // the same outcome as an unknown pageType.
                    case "orderQuantity"://订单量查询
                    case "soaFlow"://soa流程指引
                        break;
                    case "expressOrder"://快递单量
                        // The order code comes from the payload's expressOrder key and is null
                        // when that key is missing.
                        ARouter.getInstance().build("/express/OrderQueryActivity")
                                .withString("code", object.getString("expressOrder"))
                                .navigation();
                        break;
                    case "policyQuery":
                        //保单查询
                        ARouter.getInstance().build("/chqapp/PolicyQueryEntryActivity")
                                .navigation();
                        break;
                    case "barcodeAllocation":
                        //条码分配
                        if (StringUtils.isEmpty(place)) {
                            ARouter.getInstance().build("/barcodeassignment/BarcodeAssignEntryActivity")
                                    .navigation();
                            return;
                        }
                        switch (place) {
                            case "cainiao"://菜鸟裹裹
                                // The three seller cases differ only in the seller number 12, 13
                                // or 14. That number appears both in the page URL query and in the
                                // separate seller extra, so a change must be made in both places.
                                // PRO_URL is used for production and UAT_URL otherwise.
                                UAT_URL = "https://h5-sit.example:10081/dzg/finance.html#/barcode/index?seller=12";
                                PRO_URL = "https://h5-prod.example:33089/weex/dzg/finance.html#/barcode/index?seller=12";
                                String url1 = ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL;
                                ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity")
                                        .withString("url", url1)
                                        .withString("seller", "12")
                                        .withString("title", "条码分配")
                                        .navigation();
                                break;
                            case "jd"://京东
                                UAT_URL = "https://h5-sit.example:10081/dzg/finance.html#/barcode/index?seller=13";
                                PRO_URL = "https://h5-prod.example:33089/weex/dzg/finance.html#/barcode/index?seller=13";
                                String url2 = ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL;
                                ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity")
                                        .withString("url", url2)
                                        .withString("seller", "13")
                                        .withString("title", "条码分配")
                                        .navigation();
                                break;
                            case "pdd"://拼多多
                                UAT_URL = "https://h5-sit.example:10081/dzg/finance.html#/barcode/index?seller=14";
                                PRO_URL = "https://h5-prod.example:33089/weex/dzg/finance.html#/barcode/index?seller=14";
                                String url3 = ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL;
                                ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity")
                                        .withString("url", url3)
                                        .withString("seller", "14")
                                        .withString("title", "条码分配")
                                        .navigation();
                                break;
                            // The bm case selects its page by barType=2 in the query and sends no
                            // seller extra.
                            case "bm":
                                UAT_URL = "https://h5-sit.example:10081/dzg/finance.html#/barcode/index?barType=2";
                                PRO_URL = "https://h5-prod.example:33089/weex/dzg/finance.html#/barcode/index?barType=2";
                                String url4 = ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL;
                                ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity")
                                        .withString("url", url4)
                                        .withString("title", "条码分配")
                                        .navigation();
                                break;
                            case "khtmyl"://客户条码余量
                                ARouter.getInstance().build("/barcodeassignment/BarcodeAllowanceActivity")
                                        .navigation();
                                break;
                        }
                        break;
                    case "arbitrarionRate":
                        //仲裁回执
                        if (StringUtils.isEmpty(place)) {
                            ARouter.getInstance().build("/arbitration/ArbitrationReceiptEntryActivity")
                                    .navigation();
                            return;
                        }
                        switch (place) {
                            case "topComp":
                                //顶端公司
                                ARouter.getInstance().build("/arbitration/ArbitrationReceiptActivity")
                                        .navigation();
                                break;
                        }

                        break;
                    case "keyAccount"://重点客户 : 大客户
                        //大客户
                        String urlKeyAccount = "http://crm.example:33152/h5/#/pages/customerTab/index/index?soa=" + empCode + "&code=" + StringUtils.md5Decode(empCode + "YOUR_MD5_SALT");
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlKeyAccount)
                                .withString("title", "大客户")
                                .navigation();
                        break;
                    case "SOA":
                        //SOA流程指引
                        ARouter.getInstance().build("/home/SoaProcessActivity").navigation();
                        break;
                    case "zlcydb"://重量差异对比
                        //跳转webview页面
                        String weightUrl = url + "/workbenchh5/html/gl/differenceComparison.html?" + "token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", weightUrl)
                                .withString("title", "重量差异对比")
                                .navigation();
                        break;
                    case "yfkgl"://预付款管理
                        // Hash-routed page: the query comes after the # fragment route, and only
                        // the token is sent.
                        String url66 = url + "/dzg/finance.html#/pipeNet/prefeemangage?token=" + token;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url66)
                                .withString("title", "预付款管理")
                                .navigation();
                        break;
                    case "xygrz"://新员工入职
                        // Same token-and-orgCd pattern as the weight page, under the xz page
                        // group.
                        String urlBeaee = url + "/workbenchh5/html/xz/employeeRegistration.html?" + "token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlBeaee)
                                .withString("title", "新员工入职")
                                .navigation();
                        break;
                    case "ryxxcx"://人员信息查询
                        String urlCollect = url + "/workbenchh5/html/xz/personInfoQueryMain.html?" + "token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlCollect)
                                .withString("title", "人员信息查询")
                                .navigation();
                        break;
                    case "fbkgfj"://分部开关发件
                        // Besides token and orgCd, this one also sends userId taken from empCode.
                        String urlBeaeeLove = url + "/dzg/networkBranch.html#/branch/switch?" + "token=" + token + "&orgCd=" + cpCode + "&userId=" + empCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlBeaeeLove)
                                .withString("title", "分部开关发件")
                                .navigation();
                        break;
                    case "wdtxl"://网点通讯录
                        String urlBeaeeGift = url + "/dzg/networkBranch.html#/network/directory?" + "token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlBeaeeGift)
                                .withString("title", "网点通讯录")
                                .navigation();
                        break;
                    case "networkVehicle"://网点车辆
                        String urlBeaeactive = url + "/workbenchh5/html/xz/networkVehicle.html?" + "token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlBeaeactive)
                                .withString("title", "networkVehicle")
                                .navigation();
                        break;
                    case "thirdpartysign"://第三方签收
                        String url20 = url + "/workbenchh5/html/gk/thirdpartysign.html?" + "token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url20)
                                .withString("title", "第三方签收")
                                .navigation();
                        break;
                    case "throwaway"://弃件
                        // Sends the org code as orgId instead of orgCd, plus the payload's type,
                        // which concatenation writes as null when the key is absent.
                        String url21 = url + "/dzg/stray.html#/stray/bills?" + "orgId=" + cpCode + "&token=" + token + "&type=" + type;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url21)
                                .withString("title", "散单")
                                .navigation();
                        break;
                    case "expressDelivery"://快递交付
                        // Both cpCode and token go through EncryptUtil.AESEncrypt with the same
                        // constant key before being appended. The host ignores envFlag, and the
                        // page opens in WebViewTitleActivity instead of WebViewActivity.
                        String url22 = "http://tkex.example:30016/tkex2?empCompanyCode=" + EncryptUtil.AESEncrypt(cpCode, "YOUR_AES_KEY")
                                + "&token=" + EncryptUtil.AESEncrypt(token, "YOUR_AES_KEY");
                        ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                                .withString("url", url22)
                                .withString("title", "特快EX")
                                .navigation();
                        break;
                    case "todaywilldodetail"://今日待办
                        // Forwards the payload's type in place of orgCd.
                        String url23 = url + "/dzg/todayWillDo.html#/willDo/details?" + "token=" + token + "&type=" + type;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url23)
                                .withString("title", "今日代办")
                                .navigation();
                        break;
                    case "agentReceiptTimeoutWarning"://代签收超时预警
                        String url24 = url + "/workbenchh5/html/gk/agentReceiptTimeoutWarning.html?" + "token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url24)
                                .withString("title", "代签收超时预警")
                                .navigation();
                        break;
                    case "notRealNameToday"://今日未实名预测
                        String url26 = url + "/workbenchh5/html/gk/notRealNameToday.html?" + "token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url26)
                                .withString("title", "今日未实名预测")
                                .navigation();
                        break;
                    case "siteManagemen"://网点场地管理
                        String url27 = url + "/workbenchh5/html/xz/siteManagemen.html?" + "token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url27)
                                .withString("title", "网点场地管理")
                                .navigation();
                        break;
                    case "fineBill"://罚款单
                        // Native screen; no user data is passed along.
                        ARouter.getInstance().build("/home/FineBillEntryActivity").navigation();
                        break;
                    case "transferCustomPrice"://中转费/客户运费报价
                        // Only the token is sent, after the quote hash route under finance.html.
                        String url30 = url + "/dzg/finance.html#/quote/cstmfq/?token=" + token;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url30)
                                .withString("title", "中转费/客户运费报价")
                                .navigation();
                        break;
                    case "autoCall"://智能拨号
                        // Same permission flow as the scan branch, but for the full mPermission
                        // set. When permission is granted, RhAiCallManager.startCustomerService
                        // starts with the module's context and the literal argument "7103".
                        if (mWXSDKInstance.getContext() instanceof Activity) {
                            final FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
                            AndPermission.with(activity).permission(mPermission).onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    //打智能电话
                                    RhAiCallManager.getInstance().startCustomerService(mWXSDKInstance.getContext(), "7103");
                                }
                            }).onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                        UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                                        AndPermission.permissionSetting(activity).execute();
                                    }
                                }
                            }).start();
                        }
                        break;
                    case "sendAndReceivePay"://收派件代收到付
                        String url31 = url + "/dzg/finance.html#/pointAccount/dispatch?token=" + token;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url31)
                                .withString("title", "收派件代收到付")
                                .navigation();
                        break;
                    case "systemMessages"://系统消息
                        ARouter.getInstance().build("/chqapp/SystemMessageActivity").navigation();
                        break;
                    case "businessDailyExamine"://日清考核
                        // This page sits directly under workbenchh5/html, without the gk, gl or xz
                        // group folder that the other workbench pages use.
                        String urlBusinessDailyExamine = url + "/workbenchh5/html/businessDailyExamine.html?token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlBusinessDailyExamine)
                                .withString("title", "日清考核")
                                .navigation();
                        break;
                    case "businessVolume"://业务量考核
                        String urlBusinessVolume = url + "/workbenchh5/html/gl/deliverSign.html?token=" + token + "&orgCd=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlBusinessVolume)
                                .withString("title", "业务量考核")
                                .navigation();
                        break;
                    case "bussineTradeList":
                        // bussineTradeList and branchTradeList open the same prefeeflow route with
                        // the token.
                        String urlWeexQuery = url + "/dzg/finance.html#/pipeNet/prefeeflow?" + "token=" + token;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlWeexQuery)
                                .withString("title", "业务员客户交易流水明细")
                                .navigation();
                        break;
                    case "branchTradeList":
                        // The fixed type=99 value and the title are the only things that set this
                        // branch apart from bussineTradeList.
                        String urlBranchTradeList = url + "/dzg/finance.html#/pipeNet/prefeeflow?type=99&token=" + token;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlBranchTradeList)
                                .withString("title", "分部交易流水明细")
                                .navigation();
                        break;
                    case "timelinessInform":
                        // The target URL is taken as-is from the payload's url key, with no user
                        // data added and no host chosen by envFlag.
                        String urlTimelinessInform = object.getString("url");
                        ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                                .withString("url", urlTimelinessInform)
                                .withString("title", "交件及时率考核")
                                .navigation();
                        break;
                    case "wxShare":
                        // Only realName and networkName go through Uri.encode; phone, empCode and
                        // cpCode are appended raw. The fixed share host ignores envFlag, and
                        // interfaceName YDJavascript is sent as an extra to the title web view.
                        String urlWxShare = "http://op.example/portal/index.html#/bee?source=dzg&channelName=" + Uri.encode(realName) + "&channelMobile=" + phone + "&channelId=" + empCode +
                                "&channelBusName=" + Uri.encode(networkName) + "&channelBusUserName=" + cpCode;
                        ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                                .withString("url", urlWxShare)
                                .withString("title", "拉新推广码")
                                .withString("interfaceName", "YDJavascript")
                                .navigation();
                        break;
                    case "healthIndex"://健康指数
                        // Sends only the token, with no orgCd.
                        String urlHealthIndex = url + "/workbenchh5/html/gl/healthIndex.html?token=" + token;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urlHealthIndex)
                                .withString("title", "网点健康指数")
                                .navigation();
                        break;
                    case "jsjsfx":
                        // Hash route under networkBranch.html; only the token is appended.
                        String urljsjdh = url + "/dzg/networkBranch.html#/delivery/analysis?" + "token=" + token;
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", urljsjdh)
                                .withString("title", "交件及时分析")
                                .navigation();
                        break;
                    case "ccgl":  //仓储管理
                        // Reassigns the local url to a separate warehouse host pair chosen by
                        // envFlag. The change reaches nothing else because url is local and the
                        // branch ends right after.
                        url = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://warehouse-prod.example:35529/online/synergy-order/index.html#/HeadlessStore" :
                                "https://warehouse-uat.example:9527/online/synergy-order/index.html#/HeadlessStore";
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url)
                                .withString("title", "仓储管理")
                                .navigation();
                        break;
                    case "cdcx":  //残单查询
                        url = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://warehouse-prod.example:35529/online/synergy-order/index.html#/dataresidualorder" :
                                "https://warehouse-uat.example:9527/online/synergy-order/index.html#/dataresidualorder";
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url)
                                .withString("title", "残单查询")
                                .navigation();
                        break;
                    case "headlessParts":
                    case "problempiece":
                    case "releaseItem":
                    case "message":
                        //跳转到站点协同地址，并将参数带上
                        String url58 = "https://h5-prod.example:33089/weex/zdxt/#/" + object.getString("pageType") + "?role_user_gh=" + empCode +
                                "&role_user_mc=" + Uri.encode(realName) + "&role_gs_bm=" + cpCode + "&role_gs_lb=" + lb +
                                "&role_gs_mc=" + Uri.encode(networkName) + "&token=" + token + "&app_id=" + "YOUR_APP_ID" + "&src=dzg";
                        ARouter.getInstance().build("/chqapp/WebViewActivity")
                                .withString("url", url58)
                                .withString("title", "站点协同")
                                .withString("color", "#F3D133")//表明导航颜色
                                .navigation();
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception from parsing, from a missing pageType or from building a route is
            // printed and logged with its message. The page gets no reply, because c is never
            // invoked.
            e.printStackTrace();
            KLog.i("zjj", "e===" + e.getMessage());
        }
    }

    /**
     * Returns the JSCallback stored by the most recent dispatch call, or null if neither dispatch
     * method has stored one yet.
     */
    public static JSCallback getCallback() {
        return callback;
    }

    /**
     * Styles the host Activity's status bar from an optional JSON argument: bgColor as a colour
     * string and isDarkFont as a boolean. The defaults are a white background and dark text, and
     * they apply when the argument is null and when either key is missing.
     */
    @JSMethod
    public void setStatusBarStyle(JSONObject jsonObject) {
        String bgColor = "#FFFFFF";
        Boolean isDarkFont = true;
        if (jsonObject != null) {
            bgColor = jsonObject.getString("bgColor");
            // fastjson's getBoolean returns null for a missing key, and the null check below turns
            // that back into true.
            isDarkFont = jsonObject.getBoolean("isDarkFont");
        }
        // Example: {"bgColor":""} or {} keeps white, while {"isDarkFont":false} keeps white but
        // switches to light text.
        final String barColor = StringUtils.isEmpty(bgColor) ? "#FFFFFF" : bgColor;
        final Boolean isBlaackFont = isDarkFont == null ? true : isDarkFont;

        // Styling needs an Activity; any other context leaves the status bar untouched.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            ImmersionBar bar = ImmersionBar.with((Activity) mWXSDKInstance.getContext());
            // Dark text is requested with 0.2f as the alpha argument that ImmersionBar takes
            // alongside the dark-font flag.
            if (isBlaackFont) {
                // 使用黑色字体
                bar.statusBarDarkFont(true, 0.2f);
            } else {
                // 使用白色字体
                bar.statusBarDarkFont(false);
            }
            // init() applies all the settings collected on bar, so it has to stay at the end of
            // the chain, after the font choice above.
            bar.statusBarColor(barColor)
                    .supportActionBar(true)
                    .init();
        }
    }

    /**
     * Entry point for home-page menu items. It switches on menuCode, takes most addresses and
     * titles from linkUrl and menuName in the payload instead of fixed hosts, and sends unknown
     * menu codes to a default branch driven by linkType. There is no try/catch here, so exceptions
     * from parsing or from string work leave the method.
     */
    @JSMethod
    public void homepageweexPushToNativeEvent(String string, final JSCallback c) {
        KLog.json("zjj", string);
        // The callback is stored only after the throttle passes, so a dropped repeat leaves the
        // earlier callback in place.
        if (!UIUtils.isFastDoubleClick(1000)) {
            callback = c;
            String lb = SPController.getInstance().getCurrentUser().getLb();
            String token = SPController.getInstance().getCurrentUser().getToken();
            String phone = SPController.getInstance().getCurrentUser().getPhone();
            String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
            String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
            String realName = SPController.getInstance().getCurrentUser().getRealName();
            String networkName = SPController.getInstance().getCurrentUser().getNetworkName();

            String url = (ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://h5-prod.example:33089/weex" : "https://h5-sit.example:10081");
            // Absent keys come back as null for the getString reads and as 0 for the two
            // getIntValue reads.
            JSONObject object = JSONObject.parseObject(string);
            String place = object.getString("place");
            String type = object.getString("type");
            String menuCode = object.getString("menuCode");
            String linkType = object.getString("linkType");
            String linkUrl = object.getString("linkUrl");
            String menuName = object.getString("menuName");
            // toNavigation picks the web container in the linkType 1 branch, and showType is
            // forwarded there as an extra. Both default to 0.
            int toNavigation = object.getIntValue("toNavigation");
            int showType = object.getIntValue("showType");
            // A null menuCode becomes the empty string so the switch cannot throw; it then lands
            // in default, where linkType decides what happens.
            switch (menuCode == null ? "" : menuCode) {
                case "expressQuery":
                    //快递查询
                    ARouter.getInstance().build("/chqapp/SearchActivity").navigation();
                    break;
                case "expressScan":
                    //快递扫描
                    ARouter.getInstance().build("/chqapp/CaptureActivity").withInt("scanType", 0).navigation();
                    break;
                case "advancePayment":
                    //预付款
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance().build("/advancepay/AdvancePayActivity")
                                .withInt("position", 0)
                                .navigation();
                        return;
                    }
                    switch (place) {
                        case "0":
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                            // Same tab-index mapping as the other entry point, but without a
                            // status extra. There is also no bill-detail label case here.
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
                    break;
                case "orderQuantity"://订单量查询
                case "soaFlow"://soa流程指引
                    break;
                case "expressOrder"://快递单量
                    ARouter.getInstance().build("/express/OrderQueryActivity")
                            .withString("code", object.getString("expressOrder"))
                            .navigation();
                    break;
                case "policyQuery":
                    //保单查询
                    ARouter.getInstance().build("/chqapp/PolicyQueryEntryActivity")
                            .navigation();
                    break;
                case "barcodeAllocation":
                    //条码分配
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance().build("/barcodeassignment/BarcodeAssignEntryActivity")
                                .navigation();
                        return;
                    }
                    switch (place) {
                        case "cainiao"://菜鸟裹裹
                            UAT_URL = "https://h5-sit.example:10081/dzg/finance.html#/barcode/index?seller=12";
                            PRO_URL = "https://h5-prod.example:33089/weex/dzg/finance.html#/barcode/index?seller=12";
                            String url1 = ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL;
                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity")
                                    .withString("url", url1)
                                    .withString("seller", "12")
                                    .withString("title", "条码分配")
                                    .navigation();
                            break;
                        case "jd"://京东
                            UAT_URL = "https://h5-sit.example:10081/dzg/finance.html#/barcode/index?seller=13";
                            PRO_URL = "https://h5-prod.example:33089/weex/dzg/finance.html#/barcode/index?seller=13";
                            String url2 = ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL;
                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity")
                                    .withString("url", url2)
                                    .withString("seller", "13")
                                    .withString("title", "条码分配")
                                    .navigation();
                            break;
                        case "pdd"://拼多多
                            UAT_URL = "https://h5-sit.example:10081/dzg/finance.html#/barcode/index?seller=14";
                            PRO_URL = "https://h5-prod.example:33089/weex/dzg/finance.html#/barcode/index?seller=14";
                            String url3 = ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL;
                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity")
                                    .withString("url", url3)
                                    .withString("seller", "14")
                                    .withString("title", "条码分配")
                                    .navigation();
                            break;
                        case "bm":
                            UAT_URL = "https://h5-sit.example:10081/dzg/finance.html#/barcode/index?barType=2";
                            PRO_URL = "https://h5-prod.example:33089/weex/dzg/finance.html#/barcode/index?barType=2";
                            String url4 = ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_URL : UAT_URL;
                            ARouter.getInstance().build("/barcodeassignment/WebViewTitleActivity")
                                    .withString("url", url4)
                                    .withString("title", "条码分配")
                                    .navigation();
                            break;
                        case "khtmyl"://客户条码余量
                            ARouter.getInstance().build("/barcodeassignment/BarcodeAllowanceActivity")
                                    .navigation();
                            break;
                    }
                    break;
                case "arbitrarionRate":
                    //仲裁回执
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance().build("/arbitration/ArbitrationReceiptEntryActivity")
                                .navigation();
                        return;
                    }
                    switch (place) {
                        case "topComp":
                            //顶端公司
                            ARouter.getInstance().build("/arbitration/ArbitrationReceiptActivity")
                                    .navigation();
                            break;
                    }

                    break;
                case "keyAccount"://重点客户 : 大客户
                    //大客户

                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", linkUrl + "?soa=" + empCode + "&code=" + StringUtils.md5Decode(empCode + "YOUR_MD5_SALT"))
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "SOA":
                    //SOA流程指引
                    ARouter.getInstance().build("/home/SoaProcessActivity").navigation();
                    break;
                case "zlcydb"://重量差异对比
                    //跳转webview页面
                    String weightUrl = linkUrl + "?" + "token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", weightUrl)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "yfkgl"://预付款管理
                    String url66 = linkUrl + "?token=" + token;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url66)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "xygrz"://新员工入职
                    String urlBeaee = linkUrl + "?" + "token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", urlBeaee)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "ryxxcx"://人员信息查询
                    String urlCollect = linkUrl + "?" + "token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", urlCollect)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "fbkgfj"://分部开关发件
                    String urlBeaeeLove = linkUrl + "?" + "token=" + token + "&orgCd=" + cpCode + "&userId=" + empCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", urlBeaeeLove)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "wdtxl"://网点通讯录
                    String urlBeaeeGift = linkUrl + "?" + "token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", urlBeaeeGift)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "networkVehicle"://网点车辆
                    String urlBeaeactive = linkUrl + "?" + "token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", urlBeaeactive)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "thirdpartysign"://第三方签收
                    String url20 = linkUrl + "?" + "token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url20)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "throwaway"://弃件
                    // orgId and type as in the pageType branch; type becomes the text null when
                    // the key is missing.
                    String url21 = linkUrl + "?" + "orgId=" + cpCode + "&token=" + token + "&type=" + type;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url21)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "expressDelivery"://快递交付
                    // AES-encrypted cpCode and token as in the other entry point. The title stays
                    // fixed instead of coming from menuName.
                    String url22 = linkUrl + "?empCompanyCode=" + EncryptUtil.AESEncrypt(cpCode, "YOUR_AES_KEY")
                            + "&token=" + EncryptUtil.AESEncrypt(token, "YOUR_AES_KEY");
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                            .withString("url", url22)
                            .withString("title", "特快EX")
                            .navigation();
                    break;
                case "todaywilldodetail"://今日待办
                    String url23 = linkUrl + "?" + "token=" + token + "&type=" + type;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url23)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "agentReceiptTimeoutWarning"://代签收超时预警
                    String url24 = linkUrl + "?" + "token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url24)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "notRealNameToday"://今日未实名预测
                    String url26 = linkUrl + "?" + "token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url26)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "siteManagemen"://网点场地管理
                    String url27 = linkUrl + "?" + "token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url27)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "fineBill"://罚款单
                    ARouter.getInstance().build("/home/FineBillEntryActivity").navigation();
                    break;
                case "transferCustomPrice"://中转费/客户运费报价
                    String url30 = linkUrl + "?token=" + token;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url30)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "autoCall"://智能拨号
                    // Same permission set, denial handling and call-service start as the autoCall
                    // pageType branch.
                    if (mWXSDKInstance.getContext() instanceof Activity) {
                        final FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
                        AndPermission.with(activity).permission(mPermission).onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //打智能电话
                                RhAiCallManager.getInstance().startCustomerService(mWXSDKInstance.getContext(), "7103");
                            }
                        }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                    // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                                    AndPermission.permissionSetting(activity).execute();
                                }
                            }
                        }).start();
                    }
                    break;
                case "sendAndReceivePay"://收派件代收到付
                    String url31 = linkUrl + "?token=" + token;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url31)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "systemMessages"://系统消息
                    ARouter.getInstance().build("/chqapp/SystemMessageActivity").navigation();
                    break;
                case "businessDailyExamine"://日清考核
                    String urlBusinessDailyExamine = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", urlBusinessDailyExamine)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "businessVolume"://业务量考核
                    String urlBusinessVolume = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", urlBusinessVolume)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "bussineTradeList":
                    String urlWeexQuery = linkUrl + "?token=" + token;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", urlWeexQuery)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "branchTradeList":
                    // Carries the same fixed type=99 as the pageType version.
                    String urlBranchTradeList = linkUrl + "?type=99&token=" + token;
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", urlBranchTradeList)
                            .withString("title", menuName)
                            .navigation();
                    break;
                case "timelinessInform":
                    // As in the other entry point, the address comes from the payload's url key,
                    // not from linkUrl.
                    String urlTimelinessInform = object.getString("url");
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                            .withString("url", urlTimelinessInform)
                            .withString("title", "交件及时率考核")
                            .navigation();
                    break;
                case "wxShare":
                    // linkUrl replaces the fixed share host. The encoding is unchanged: only the
                    // two names go through Uri.encode.
                    String urlWxShare = linkUrl + "?source=dzg&channelName=" + Uri.encode(realName) + "&channelMobile=" + phone + "&channelId=" + empCode +
                            "&channelBusName=" + Uri.encode(networkName) + "&channelBusUserName=" + cpCode;
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                            .withString("url", urlWxShare)
                            .withString("title", "拉新推广码")
                            .withString("interfaceName", "YDJavascript")
                            .navigation();
                    break;
                case "custMap":
                    // Requests the needPermission set, and the map opens only from the granted
                    // callback. Denial handling matches the other permission branches.
                    if (mWXSDKInstance.getContext() instanceof Activity) {
                        final FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
                        AndPermission.with(activity).permission(needPermission).onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // ZkManager is told whether the environment is production, is
                                // given the h5 action "dc-map-h5", and is started with the context
                                // and the empCode. That empCode is read again from SPController at
                                // grant time instead of being taken from the values captured
                                // above.
                                ZkManager.getInstance().isPro(ConfigReader.envFlag == ConfigReader.environment.PRO).setH5Action("dc-map-h5")
                                        .startZkActivity(mWXSDKInstance.getContext(), SPController.getInstance().getCurrentUser().getEmpCode());
                            }
                        }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                    // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权
                                    AndPermission.permissionSetting(activity).execute();
                                }
                            }
                        }).start();
                    }
                    break;
                case "headlessParts":
                case "problempiece":
                case "releaseItem":
                case "message":
                    //跳转到站点协同地址，并将参数带上
                    String url58 = linkUrl + "?role_user_gh=" + empCode
                            + "&role_user_mc=" + Uri.encode(realName)
                            + "&role_gs_bm=" + cpCode
                            + "&role_gs_lb=" + lb
                            + "&role_gs_mc=" + Uri.encode(networkName)
                            + "&token=" + token
                            + "&app_id=" + "YOUR_APP_ID"
                            + "&src=dzg";
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url58)
                            .withString("title", menuName)
                            .withString("color", "#F3D133")//表明导航颜色
                            .navigation();
                    break;
                case "weex-dzg-wlsc/index.js":
                case "weex-dzg-cntd/index.js":
                case "weex-dzg-zdxt/index.js":
                    //weex页面加载，action取模块名
                    String weexUrl = "weex.action." + menuCode.split("/")[0];
                    ARouter.getInstance().build("/chqapp/TestActivity")
                            .withString("action", weexUrl)
                            .navigation();
                    break;
                // Reached for any menuCode not listed above, including the empty string. linkType
                // values other than 1 to 4, such as 0 or a missing key, do nothing.
                default:
                    //linkType 可以知道跳转地址类型,0：js方法,1：h5路由,2：weex路由,3：h5网址外部浏览器,4：h5网址内部浏览器
                    switch (linkType == null ? "" : linkType) {
                        case "1":
                            //根据toNavigation 的值来决断是有隐藏cappBar标识
                            String URL = linkUrl.contains("?") ? linkUrl + "&token=" + token : linkUrl + "?token=" + token;
                            // toNavigation 0, which includes a missing key, chooses
                            // WebViewActivity; any other value chooses WebViewTitleActivity.
                            // showType is forwarded unchanged.
                            ARouter.getInstance().build(toNavigation == 0 ? "/chqapp/WebViewActivity" : "/chqapp/WebViewTitleActivity")
                                    .withString("title", menuName)
                                    .withString("url", URL)
                                    .withInt("showType", showType)
                                    .navigation();
                            break;
                        case "2":
                            //weex页面加载
                            ARouter.getInstance().build("/chqapp/TestActivity")
                                    .withString("action", linkUrl)
                                    .navigation();
                            break;
                        case "3":
                            // The boolean argument is false here and true in the linkType 4
                            // branch, which is the only difference between the two calls. No token
                            // is appended in either.
                            WebActivity.launchH5Activity(mWXSDKInstance.getContext(), linkUrl, false, null);
                            break;
                        case "4":
                            //h5网址内部浏览器
                            WebActivity.launchH5Activity(mWXSDKInstance.getContext(), linkUrl, true, null);
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * Returns url through c in application/x-www-form-urlencoded form, where a space becomes +
     * rather than %20. For example, "a b&c" comes back as "a+b%26c".
     */
    @JSMethod
    public void getUrlEncode(String url, final JSCallback c) {
        try {
            c.invoke(URLEncoder.encode(url, "utf-8")); // 传递成功的数据到javascript
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
