/*
 * Bridges Weex JavaScript calls into native Android actions: URL-encoding a string, styling the
 * status bar, and routing menu taps to native screens, web views or SDK entry points. Both routing
 * methods follow one pattern. They read the current user's session fields from SPController, parse
 * the JSON argument with fastjson, switch on a code, and then either navigate with ARouter or
 * build a URL that carries the session values as query parameters. weexPushToNativeEvent switches
 * on pageType and builds URLs from fixed hosts or an environment-dependent base.
 * homepageweexPushToNativeEvent switches on menuCode, builds URLs from the caller-supplied
 * linkUrl, and falls back to linkType for codes it has no case for. Both store the caller's
 * JSCallback in one static field exposed through getCallback.
 */
package com.prisalin.biz_launcher.module;

import android.net.Uri;
import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.socks.library.KLog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.biz_launcher.utils.EncryptUtil;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.hybrid.WebActivity;
import com.prisalin.potentialmap.ZkManager;
import com.prisalin.sms_sdk.msg.RhAiCallManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class YDWeexPushToNative extends WXModule {
    /**
     * Eleven permissions requested together before starting the customer-service call in both
     * autoCall cases. RxPermissions' request emits a single boolean that is true only when every
     * listed permission is granted. Refusing any one of them, for example RECORD_AUDIO, therefore
     * skips the call entirely.
     */
    private static final String[] mPermission = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.VIBRATE, Manifest.permission.RECORD_AUDIO};
    /**
     * Five location and network permissions requested before opening the map screen in the custMap
     * case, which exists only in homepageweexPushToNativeEvent. As with mPermission, one refusal
     * prevents the launch. The list overlaps mPermission but contains CHANGE_WIFI_STATE, which the
     * autoCall list does not include.
     */
    private static final String[] needPermission = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
    };


    /**
     * Static, so one slot is shared by every instance of this module. Each call to either routing
     * method overwrites it with its own cb, and the field stays null until the first such call. In
     * weexPushToNativeEvent the store happens even for calls that the double-click guard drops; in
     * homepageweexPushToNativeEvent it happens only after the guard passes. Nothing in this class
     * invokes the stored callback.
     */
    public static JSCallback callback;

    /**
     * Reads the static field, so the caller gets the most recent cb stored by any module instance,
     * or null if no routing call has happened yet.
     */
    public static JSCallback getCallback() {
        return callback;
    }

    /**
     * Percent-encodes str as form data in UTF-8 and returns the result through the callback. For
     * example, "a b&c" comes back as "a+b%26c": spaces become '+', not "%20". Nothing else in this
     * class calls it; it is a pure utility for the JS side.
     */
    @JSMethod
    public void getUrlEncode(String str, JSCallback callback) {
        try {
            callback.invoke(URLEncoder.encode(str, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // If the exception were thrown, it would only be printed and the callback would never
            // be invoked, leaving the JS side without a reply.
            e.printStackTrace();
        }
    }

    /**
     *  沉浸式状态栏
    *bgColor: 颜色值 #ffffff
    *isDarkFont: true / false true表示黑色字体，false表示白色字体
     * */
    @JSMethod
    public void setStatusBarStyle(JSONObject params) {

        // Defaults apply in three situations: params is null, bgColor is absent or empty, or
        // isDarkFont is absent. For example, {"isDarkFont":false} keeps the white background but
        // switches to white font, while {"bgColor":""} keeps both defaults.
        String bgColor = "#FFFFFF";
        // Boxed so that params.getBoolean can yield null for a missing key; the null check below
        // then turns that into the dark-font default instead of failing on unboxing.
        Boolean isDarkFont = true;

        if (params != null) {
            bgColor = params.getString("bgColor");
            isDarkFont = params.getBoolean("isDarkFont");

        }
        if (StringUtils.isEmpty(bgColor)) {
            bgColor = "#FFFFFF";
        }

        if (isDarkFont == null) {
            isDarkFont = true;
        }

        // ImmersionBar.with needs the Activity whose window it styles. For any other kind of
        // Context the method returns without styling anything and without telling the caller.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            ImmersionBar mImmersionBar = ImmersionBar.with((Activity) mWXSDKInstance.getContext());
            // Only the dark-font branch passes the extra 0.2f argument to ImmersionBar; the
            // light-font branch uses the one-argument form.
            if (isDarkFont) {
                mImmersionBar.statusBarDarkFont(true, 0.2f);
            } else {
                mImmersionBar.statusBarDarkFont(false);
            }
            // bgColor is handed to ImmersionBar as a color string in the same form as the default
            // "#FFFFFF". init() applies all the settings accumulated on the builder, so it must
            // stay at the end of the chain; settings added after it would not take effect in this
            // call.
            mImmersionBar.statusBarColor(bgColor)     //修改顶部状态栏背景色
                    .supportActionBar(true)
                    .init();
        }
    }


    /**
     * Routes a tap from the Weex page to a native destination chosen by the pageType field of
     * jsonparam. The same JSON may also carry place (selects a sub-screen), type (forwarded into
     * some URLs), and expressOrder or url for specific pages. Everything runs inside one try
     * block, so bad JSON, a missing pageType or a failed navigation is caught and only logged. An
     * unknown pageType matches no case and does nothing.
     */
    @JSMethod
    public void weexPushToNativeEvent(String jsonparam, JSCallback cb) {
        // Stored before the double-click guard, so even a request that is dropped still replaces
        // the shared callback.
        this.callback = cb;
        try {
            // When UIUtils.isFastDoubleClick(1 * 1000) reports true, the request is dropped before
            // any session read, parsing or navigation happens.
            if (UIUtils.isFastDoubleClick(1 * 1000)) {
                return;
            }
            // Each field comes from a separate getCurrentUser() call and is captured once here.
            // The values are concatenated into URLs as they are, so a null field appears as the
            // text "null" in the query string.
            String lb = SPController.getInstance().getCurrentUser().getLb();
            String token = SPController.getInstance().getCurrentUser().getToken();
            String phone = SPController.getInstance().getCurrentUser().getPhone();
            String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
            String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
            String realName = SPController.getInstance().getCurrentUser().getRealName();
            String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
            // baseUrl depends only on ConfigReader.envFlag: the PRO environment gets the
            // production web host, and every other environment gets the test host. Only the cases
            // whose URL starts with baseUrl change between environments. pickPredict, keyAccount,
            // expressDelivery, wxShare and the four tools pages use fixed hosts in every
            // environment.
            String baseUrl;
            if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                baseUrl = "http://weex.portal.example:33088/weex";
            } else {
                baseUrl = "https://sit.portal.example:8081";
            }
            // fastjson returns null for a null string, which makes the next line throw
            // NullPointerException into the catch block. Malformed JSON throws a fastjson
            // exception, which is caught the same way.
            JSONObject obj = JSONObject.parseObject(jsonparam);
            String place = obj.getString("place");
            String type = obj.getString("type");
            // Switching on a null String throws NullPointerException, so a missing pageType ends
            // in the catch block with only a log entry. There is no default case, so an
            // unrecognised pageType simply does nothing.
            switch (obj.getString("pageType")) {
                //快递查询
                case "expressQuery":
                    ARouter.getInstance()
                            .build("/biz_launcher/SearchActivity")
                            .navigation();

                    break;
                //扫码(快递扫码)
                case "expressScan"://快递扫码
                    // The cast assumes the Activity context is a FragmentActivity, which
                    // RxPermissions needs. Navigation to the capture screen waits for the
                    // asynchronous permission result and is skipped if CAMERA is refused. That
                    // callback runs later, outside the surrounding try block.
                    if (mWXSDKInstance.getContext() instanceof Activity) {
                        FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
                        RxPermissions rxPermissions = new RxPermissions(activity);
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(granted -> {
                                    if (granted) { // 在android 6.0之前会默认返回true
                                        // 已经获取权限
                                        ARouter.getInstance().build("/express/CaptureActivity").withInt("scanType", 0).navigation();
                                    }
                                });
                    }
                    break;
                //运单信息查询
                case "expressOrder":
                    // Forwards the JSON's expressOrder value unchanged as the code extra; if the
                    // key is absent, a null extra is passed.
                    ARouter.getInstance().build("/express/OrderQueryActivity")
                            .withString("code", obj.getString("expressOrder"))
                            .navigation();
                    break;
                //预付款划账\充值
                case "advancePayment":
                    // place selects the advance-payment screen. Empty or missing opens
                    // AdvancePayActivity at position 0. "0" to "4" open it at that position, so
                    // place "3" becomes withInt("position", 3). The two Chinese label values open
                    // the transfer and recharge screens. Any other value opens nothing.
                    // Integer.valueOf only ever sees these five digit strings, so it cannot throw
                    // a NumberFormatException here.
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
                //电子回单
                case "policyQuery":
                    ARouter.getInstance().build("/biz_launcher/PolicyQueryEntryActivity").navigation();
                    break;
                //揽件预测 jdfw
                case "pickPredict":
                    // url is declared in this case, but all cases of a switch share one block
                    // scope. Later cases assign to this same variable without redeclaring it, so
                    // removing this case would require declaring url elsewhere. The site ID and
                    // token are appended without encoding.
                    String url = "http://h5.portal.example:17121/bsapp-h5-new/index.html#/forecast?siteId=" + cpCode + "&token=" + token + "&src=dzg";
                    // Only this route and the four tools pages pass the "#F3D133" color extra to
                    // WebViewActivity; the other web routes pass the URL alone.
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .withString("color", "#F3D133")
                            .navigation();
                    break;
                //电子面单
                case "barcodeAllocation":
                    // An empty or missing place opens the entry screen. The three place codes
                    // listed next open BarcodeAssignActivity with type "1", "2" and "3"
                    // respectively. "bm" and "khtmyl" open their own screens. Any other place
                    // value opens nothing.
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance()
                                .build("/barcodeassignment/BarcodeAssignEntryActivity")
                                .navigation();
                    } else {
                        switch (place) {
                            case "cainiao":
                                ARouter.getInstance()
                                        .build("/barcodeassignment/BarcodeAssignActivity")
                                        .withString("type", "1")
                                        .navigation();
                                break;
                            case "jd":
                                ARouter.getInstance()
                                        .build("/barcodeassignment/BarcodeAssignActivity")
                                        .withString("type", "2")
                                        .navigation();
                                break;
                            case "pdd":
                                ARouter.getInstance()
                                        .build("/barcodeassignment/BarcodeAssignActivity")
                                        .withString("type", "3")
                                        .navigation();
                                break;
                            //静默分配
                            case "bm":
                                ARouter.getInstance()
                                        .build("/barcodeassignment/BmBarcodeAssignActivity")
                                        .navigation();
                                break;
                            //客户提名补码
                            case "khtmyl":
                                ARouter.getInstance()
                                        .build("/barcodeassignment/BarcodeAllowanceActivity")
                                        .navigation();
                                break;
                        }
                    }

                    break;
                //仲裁回执
                case "arbitrarionRate":
                    // Only the place value "topComp" is recognised. Any other non-empty place
                    // opens neither arbitration screen.
                    if (StringUtils.isEmpty(place)) {
                        ARouter.getInstance().build("/arbitration/ArbitrationReceiptEntryActivity")
                                .navigation();
                    } else {
                        switch (place) {
                            case "topComp":
                                ARouter.getInstance().build("/arbitration/ArbitrationReceiptActivity")
                                        .navigation();
                                break;
                        }
                    }
                    break;
                //订单提醒
                case "orderCount":
                    ARouter.getInstance()
                            .build("/home/OrderCountActivity")
                            .navigation();
                    break;
                // Matched with an empty body, so here they behave exactly like an unknown
                // pageType.
                case "orderQuantity":
                case "soaFlow":
                    break;
                //大客户快速通道
                case "keyAccount":
                    // The code parameter is the StringUtils.md5Decode result of empCode followed
                    // by a constant suffix. The page therefore receives both the raw employee code
                    // and a value derived from it, and changing the suffix changes every generated
                    // code.
                    url = "http://crm.portal.example:33152/h5/#/pages/customerTab/index/index" + "?soa=" + empCode + "&code=" + StringUtils.md5Decode((empCode + "YOUR_MD5_SALT"));
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //SOA流程
                case "SOA":
                    ARouter.getInstance()
                            .build("/home/SoaProcessActivity")
                            .navigation();
                    break;
                //运单差异执行情况
                case "zlcydb":
                    // The baseUrl routes share one shape: base + page path + "?token=" + token,
                    // usually followed by "&orgCd=" + cpCode. With token "T" and cpCode "C", this
                    // case yields baseUrl + the page path + "?token=T&orgCd=C".
                    url = baseUrl + "/workbenchh5/html/gl/differenceComparison.html?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //预付款管理 （前往财务系统）
                case "yfkgl":
                    // The finance and analysis pages (yfkgl, transferCustomPrice,
                    // sendAndReceivePay, bussineTradeList, healthIndex, jsjsfx) carry only the
                    // token, without orgCd.
                    url = baseUrl + "/dzg/finance.html#/pipeNet/prefeemangage?token=" + token;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //员工信息录入
                case "xygrz":
                    url = baseUrl + "/workbenchh5/html/xz/employeeRegistration.html?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                case "ryxxcx":
                    url = baseUrl + "/workbenchh5/html/xz/personInfoQueryMain.html?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //分部快过分拣
                case "fbkgfj":
                    // This page additionally receives empCode as userId, after orgCd.
                    url = baseUrl + "/dzg/networkBranch.html#/branch/switch?token=" + token + "&orgCd=" + cpCode + "&userId=" + empCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //我的通讯录
                case "wdtxl":
                    url = baseUrl + "/dzg/networkBranch.html#/network/directory?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //网络车辆信息
                case "networkVehicle":
                    url = baseUrl + "/workbenchh5/html/xz/networkVehicle.html?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //第三方签收
                case "thirdpartysign":
                    url = baseUrl + "/workbenchh5/html/gk/thirdpartysign.html?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                case "throwaway":
                    // Here orgId carries cpCode and comes before the token. type is forwarded from
                    // the JSON, so a missing type becomes the text "null".
                    url = baseUrl + "/dzg/stray.html#/stray/bills?orgId=" + cpCode + "&token=" + token + "&type=" + type;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //快递外卖
                case "expressDelivery":
                    // cpCode and token are each passed through EncryptUtil.AESEncrypt with the
                    // same constant key before being placed in the query. This route opens
                    // WebViewTitleActivity with a fixed title rather than WebViewActivity.
                    url = "http://express.portal.example:30016/tkex2?empCompanyCode=" + EncryptUtil.AESEncrypt(cpCode, "YOUR_AES_KEY_16B")
                            + "&token=" + EncryptUtil.AESEncrypt(token, "YOUR_AES_KEY_16B");
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewTitleActivity")
                            .withString("url", url)
                            .withString("title", "特快EX")
                            .navigation();
                    break;
                case "todaywilldodetail":
                    // The JSON's type value is forwarded after the token, without orgCd.
                    url = baseUrl + "/dzg/todayWillDo.html#/willDo/details?token=" + token + "&type=" + type;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;

                //代理业务预警
                case "agentReceiptTimeoutWarning":
                    url = baseUrl + "/workbenchh5/html/gk/agentReceiptTimeoutWarning.html?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //今日未实名单号
                case "notRealNameToday":
                    url = baseUrl + "/workbenchh5/html/gk/notRealNameToday.html?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //网点信息管理
                case "siteManagemen":
                    url = baseUrl + "/workbenchh5/html/xz/siteManagemen.html?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //一键签收
                case "oneKeySign":
                    ARouter.getInstance()
                            .build("/home/OneKeySignActivity")
                            .navigation();
                    break;
                //一键揽件
                case "oneKeyPick":
                    ARouter.getInstance()
                            .build("/home/OneKeyPickEntryActivity")
                            .navigation();
                    break;
                //巨额罚单
                case "fineBill":
                    ARouter.getInstance()
                            .build("/home/FineBillEntryActivity")
                            .navigation();
                    break;
                //转价格(根据客户报价系统调整)
                case "transferCustomPrice":
                    url = baseUrl + "/dzg/finance.html#/quote/cstmfq/?token=" + token;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //呼叫中心
                case "autoCall":
                    // Same permission pattern as the scan case, but with all eleven mPermission
                    // entries. startCustomerService receives the page Context and a fixed string
                    // argument, and it runs only after every permission is granted.
                    if (mWXSDKInstance.getContext() instanceof Activity) {
                        FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
                        RxPermissions rxPermissions = new RxPermissions(activity);
                        rxPermissions.request(mPermission)
                                .subscribe(granted -> {
                                    if (granted) { // 在android 6.0之前会默认返回true
                                        // 已经获取权限
                                        RhAiCallManager.getInstance().startCustomerService(mWXSDKInstance.getContext(),"7103");

                                    }
                                });

                    }

                    break;
                //收付款调度（收付款调度）
                case "sendAndReceivePay":
                    url = baseUrl + "/dzg/finance.html#/pointAccount/dispatch?token=" + token;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;

                //systemMessages 系统消息
                case "systemMessages":
                    ARouter.getInstance()
                            .build("/biz_launcher/SystemMessageActivity")
                            .navigation();
                    break;
                //日常规范
                case "businessDailyExamine":
                    url = baseUrl + "/workbenchh5/html/businessDailyExamine.html?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                case "businessVolume":
                    url = baseUrl + "/workbenchh5/html/gl/deliverSign.html?token=" + token + "&orgCd=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //银企电子收付款
                case "bussineTradeList":
                    url = baseUrl + "/dzg/finance.html#/pipeNet/prefeeflow?token=" + token;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //分部银企电子收付款
                case "branchTradeList":
                    // Same finance page and path as bussineTradeList, except that a fixed type=99
                    // parameter is inserted before the token.
                    url = baseUrl + "/dzg/finance.html#/pipeNet/prefeeflow?type=99&token=" + token;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //交件及时率考核
                case "timelinessInform":
                    // The URL is taken verbatim from the JSON's url field; no session values are
                    // appended, unlike the other web routes.
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewTitleActivity")
                            .withString("url", obj.getString("url"))
                            .withString("title", "交件及时率考核")
                            .navigation();
                    break;
                //拉新推广码 wxShare
                case "wxShare":
                    // realName and networkName go through Uri.encode, which percent-encodes
                    // non-ASCII text such as Chinese names. phone, empCode and cpCode are inserted
                    // raw. This is the only route that adds an interfaceName extra for the title
                    // web view.
                    url = "http://op.portal.example/portal/index.html#/bee?source=dzg&channelName=" + Uri.encode(realName) + "&channelMobile=" + phone + "&channelId=" + empCode + "&channelBusName=" + Uri.encode(networkName) + "&channelBusUserName=" + cpCode;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewTitleActivity")
                            .withString("url", url)
                            .withString("title", "拉新推广码")
                            .withString("interfaceName", "YDJavascript")
                            .navigation();
                    break;
                //接单管理
                case "orderControl":
                    ARouter.getInstance()
                            .build("/home/OrderCtrlActivity")
                            .withBoolean("hasBranch", true)
                            .navigation();
                    break;
                //分部管理员接单管理
                case "branchOrderControl":
                    // "2".equals(lb) lets a null lb take the else path without throwing. The else
                    // path opens the same screen as orderControl but with hasBranch false instead
                    // of true.
                    if ("2".equals(lb)) {
                        //如果是分部管理员,则进入新的分部接单界面
                        ARouter.getInstance()
                                .build("/home/BranchOrderCtrlActivity")
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/home/OrderCtrlActivity")
                                .withBoolean("hasBranch", false)
                                .navigation();
                    }

                    break;

                //我的驾驶舱
                case "wdbi":
                    ARouter.getInstance()
                            .build("/home/CockpitActivity")
                            .navigation();
                    break;
                //健康指数
                case "healthIndex":
                    url = baseUrl + "/workbenchh5/html/gl/healthIndex.html?token=" + token;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //交件分析
                case "jsjsfx":
                    url = baseUrl + "/dzg/networkBranch.html#/delivery/analysis?token=" + token;
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                //无头件处理、问题件处理、放行件处理、我的消息（tools）
                case "headlessParts":
                case "problempiece":
                case "releaseItem":
                case "message":
                    // The pageType value itself becomes the route segment after "#/", so "message"
                    // opens the message route of the same tools page. All four codes share the
                    // query: employee code, encoded real name, cpCode, lb, encoded network name,
                    // token and a fixed app id.
                    url = "http://h5.portal.example:17121/XTplatform-new/index.html#/" + obj.getString("pageType") + "?role_user_gh=" + empCode + "&role_user_mc=" + Uri.encode(realName) + "&role_gs_bm=" + cpCode + "&role_gs_lb=" + lb + "&role_gs_mc=" + Uri.encode(networkName) + "&token=" + token + "&app_id=YOUR_APP_ID&src=dzg";
                    ARouter.getInstance()
                            .build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .withString("color", "#F3D133")
                            .navigation();
                    break;
            }
        } catch (Exception exception) {
            // Any exception thrown synchronously while parsing, switching or building a route ends
            // here, including one from the FragmentActivity casts. Code inside the permission
            // subscribe lambdas runs later and is not covered. The JS caller gets no reply,
            // because the stored callback is never invoked.
            exception.printStackTrace();
            KLog.i("YDWeex", "e===" + exception.getMessage());
        }

    }

    /**
     * Home-page counterpart of weexPushToNativeEvent. It switches on menuCode instead of pageType
     * and builds most web URLs by appending query parameters to the caller's linkUrl rather than
     * to a fixed host or baseUrl. Codes without a case go to the default branch, which picks the
     * destination by linkType. There is no try/catch, so a parse failure or navigation exception
     * propagates out of the method instead of being logged.
     */
    @JSMethod
    public void homepageweexPushToNativeEvent(String jsonparam, JSCallback cb) {
        // The guard runs before the callback is stored, so a dropped request leaves the previous
        // shared callback in place.
        if (UIUtils.isFastDoubleClick(1 * 1000)) {
            return;
        }
        this.callback = cb;
        // Same session snapshot as in weexPushToNativeEvent; null fields again become the text
        // "null" in built URLs.
        String lb = SPController.getInstance().getCurrentUser().getLb();
        String token = SPController.getInstance().getCurrentUser().getToken();
        String phone = SPController.getInstance().getCurrentUser().getPhone();
        String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
        String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
        String realName = SPController.getInstance().getCurrentUser().getRealName();
        String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
        // A null result from parseObject is not caught here, so obj.getString would throw
        // NullPointerException out to the Weex bridge.
        JSONObject obj = JSONObject.parseObject(jsonparam);
        String place = obj.getString("place");
        String type = obj.getString("type");
        String menuCode = obj.getString("menuCode");
        String linkType = obj.getString("linkType");
        String linkUrl = obj.getString("linkUrl");
        String menuName = obj.getString("menuName");
        // getIntValue yields 0 for a missing key. An absent toNavigation therefore selects
        // WebViewActivity in the default branch, and an absent show_type forwards 0. Note the
        // snake_case key "show_type", unlike the other camelCase keys.
        int toNavigation = obj.getIntValue("toNavigation");
        int showType = obj.getIntValue("show_type");
        // A null menuCode is mapped to "" so that the switch cannot throw. "" matches no named
        // case and goes to default, where linkType decides the destination.
        switch (menuCode == null ? "" : menuCode) {
            //快递查询
            case "expressQuery":
                ARouter.getInstance()
                        .build("/biz_launcher/SearchActivity")
                        .navigation();

                break;
            //扫码(快递扫码)
            case "expressScan"://快递扫码
                // Unlike the pageType variant, this case navigates straight to the capture screen
                // without requesting CAMERA first.
                ARouter.getInstance().build("/express/CaptureActivity").withInt("scanType", 0).navigation();
                break;
            //运单信息查询
            case "expressOrder":
                ARouter.getInstance().build("/express/OrderQueryActivity")
                        .withString("code", obj.getString("expressOrder"))
                        .navigation();
                break;
            //预付款划账\充值
            case "advancePayment":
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
            //电子回单
            case "policyQuery":
                ARouter.getInstance().build("/biz_launcher/PolicyQueryEntryActivity").navigation();
                break;
            //揽件预测 jdfw
            case "pickPredict":
                // This case always appends "?" to linkUrl, so linkUrl must have no query of its
                // own for the result to be a single well-formed query. A missing linkUrl becomes
                // the text "null" at the start of the URL.
                String url = linkUrl + "?siteId=" + cpCode + "&token=" + token + "&src=dzg";
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .withString("color", "#F3D133")
                        .navigation();
                break;
            //电子面单
            case "barcodeAllocation":
                if (StringUtils.isEmpty(place)) {
                    ARouter.getInstance()
                            .build("/barcodeassignment/BarcodeAssignEntryActivity")
                            .navigation();
                } else {
                    switch (place) {
                        case "cainiao":
                            ARouter.getInstance()
                                    .build("/barcodeassignment/BarcodeAssignActivity")
                                    .withString("type", "1")
                                    .navigation();
                            break;
                        case "jd":
                            ARouter.getInstance()
                                    .build("/barcodeassignment/BarcodeAssignActivity")
                                    .withString("type", "2")
                                    .navigation();
                            break;
                        case "pdd":
                            ARouter.getInstance()
                                    .build("/barcodeassignment/BarcodeAssignActivity")
                                    .withString("type", "3")
                                    .navigation();
                            break;
                        //静默分配
                        case "bm":
                            ARouter.getInstance()
                                    .build("/barcodeassignment/BmBarcodeAssignActivity")
                                    .navigation();
                            break;
                        //客户提名补码
                        case "khtmyl":
                            ARouter.getInstance()
                                    .build("/barcodeassignment/BarcodeAllowanceActivity")
                                    .navigation();
                            break;
                    }
                }

                break;
            //仲裁回执
            case "arbitrarionRate":
                if (StringUtils.isEmpty(place)) {
                    ARouter.getInstance().build("/arbitration/ArbitrationReceiptEntryActivity")
                            .navigation();
                } else {
                    switch (place) {
                        case "topComp":
                            ARouter.getInstance().build("/arbitration/ArbitrationReceiptActivity")
                                    .navigation();
                            break;
                    }
                }
                break;
            //订单提醒
            case "orderCount":
                ARouter.getInstance()
                        .build("/home/OrderCountActivity")
                        .navigation();
                break;
            // Unlike in the pageType variant, these empty cases matter here: without them the two
            // codes would reach default and be routed by linkType.
            case "orderQuantity":
            case "soaFlow":
                break;
            //大客户快速通道
            case "keyAccount":
                // Same derived code as the pageType variant (md5Decode of empCode plus the
                // constant suffix); only the base URL now comes from linkUrl.
                url = linkUrl + "?soa=" + empCode + "&code=" + StringUtils.md5Decode((empCode + "YOUR_MD5_SALT"));
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //SOA流程
            case "SOA":
                ARouter.getInstance()
                        .build("/home/SoaProcessActivity")
                        .navigation();
                break;
            //运单差异执行情况
            case "zlcydb":
                // The linkUrl routes reuse the pageType variant's query parameters and change only
                // the base. For example, linkUrl "L", token "T" and cpCode "C" produce
                // "L?token=T&orgCd=C".
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //预付款管理 （前往财务系统）
            case "yfkgl":
                url = linkUrl + "?token=" + token;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //员工信息录入
            case "xygrz":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            case "ryxxcx":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //分部快过分拣
            case "fbkgfj":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode + "&userId=" + empCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //我的通讯录
            case "wdtxl":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //网络车辆信息
            case "networkVehicle":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //第三方签收
            case "thirdpartysign":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            case "throwaway":
                url = linkUrl + "?orgId=" + cpCode + "&token=" + token + "&type=" + type;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //快递外卖
            case "expressDelivery":
                // Same AES encryption of cpCode and token with the constant key as in the pageType
                // variant, prefixed by the caller's linkUrl.
                url = linkUrl + "?empCompanyCode=" + EncryptUtil.AESEncrypt(cpCode, "YOUR_AES_KEY_16B")
                        + "&token=" + EncryptUtil.AESEncrypt(token, "YOUR_AES_KEY_16B");
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewTitleActivity")
                        .withString("url", url)
                        .withString("title", "特快EX")
                        .navigation();
                break;
            case "todaywilldodetail":
                url = linkUrl + "?token=" + token + "&type=" + type;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;

            //代理业务预警
            case "agentReceiptTimeoutWarning":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //今日未实名单号
            case "notRealNameToday":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //网点信息管理
            case "siteManagemen":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //一键签收
            case "oneKeySign":
                ARouter.getInstance()
                        .build("/home/OneKeySignActivity")
                        .navigation();
                break;
            //一键揽件
            case "oneKeyPick":
                ARouter.getInstance()
                        .build("/home/OneKeyPickEntryActivity")
                        .navigation();
                break;
            //巨额罚单
            case "fineBill":
                ARouter.getInstance()
                        .build("/home/FineBillEntryActivity")
                        .navigation();
                break;
            //转价格(根据客户报价系统调整)
            case "transferCustomPrice":
                url = linkUrl + "?token=" + token;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //呼叫中心
            case "autoCall":
                if (mWXSDKInstance.getContext() instanceof Activity) {
                    FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    // Same flow as the pageType autoCall case. Here an exception from the
                    // FragmentActivity cast is not caught locally and leaves the method.
                    rxPermissions.request(mPermission)
                            .subscribe(granted -> {
                                if (granted) { // 在android 6.0之前会默认返回true
                                    // 已经获取权限
                                    RhAiCallManager.getInstance().startCustomerService(mWXSDKInstance.getContext(), "7103");

                                }
                            });

                }

                break;
            //收付款调度（收付款调度）
            case "sendAndReceivePay":
                url = linkUrl + "?token=" + token;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;

            //systemMessages 系统消息
            case "systemMessages":
                ARouter.getInstance()
                        .build("/biz_launcher/SystemMessageActivity")
                        .navigation();
                break;
            //日常规范
            case "businessDailyExamine":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            case "businessVolume":
                url = linkUrl + "?token=" + token + "&orgCd=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //银企电子收付款
            case "bussineTradeList":
                url = linkUrl + "?token=" + token;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //分部银企电子收付款
            case "branchTradeList":
                // The fixed type=99 parameter precedes the token, mirroring the pageType variant's
                // branchTradeList.
                url = linkUrl + "?type=99&token=" + token;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .navigation();
                break;
            //交件及时率考核
            case "timelinessInform":
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewTitleActivity")
                        .withString("url", obj.getString("url"))
                        .withString("title", "交件及时率考核")
                        .navigation();
                break;
            //拉新推广码 wxShare
            case "wxShare":
                // Same parameter set and encoding as the pageType wxShare route, with linkUrl
                // replacing the fixed page address.
                url = linkUrl + "?source=dzg&channelName=" + Uri.encode(realName) + "&channelMobile=" + phone + "&channelId=" +
                        empCode + "&channelBusName=" + Uri.encode(networkName) + "&channelBusUserName=" + cpCode;
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewTitleActivity")
                        .withString("url", url)
                        .withString("title", "拉新推广码")
                        .withString("interfaceName", "YDJavascript")
                        .navigation();
                break;
            //接单管理
            case "orderControl":
                ARouter.getInstance()
                        .build("/home/OrderCtrlActivity")
                        .withBoolean("hasBranch", true)
                        .navigation();
                break;
            //分部管理员接单管理
            case "branchOrderControl":
                if ("2".equals(lb)) {
                    //如果是分部管理员,则进入新的分部接单界面
                    ARouter.getInstance()
                            .build("/home/BranchOrderCtrlActivity")
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/home/OrderCtrlActivity")
                            .withBoolean("hasBranch", false)
                            .navigation();
                }

                break;

            //我的驾驶舱
            case "wdbi":
                ARouter.getInstance()
                        .build("/home/CockpitActivity")
                        .navigation();
                break;
            //客户标点 自定义地图
            case "custMap":
                // Exists only in this method. After all five needPermission grants, it starts
                // ZkManager in production mode when envFlag is PRO, with a fixed H5 action.
                // empCode is re-read from SPController at grant time rather than taken from the
                // value captured at the top of the method.
                if (mWXSDKInstance.getContext() instanceof Activity) {
                    FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(needPermission)
                            .subscribe(granted -> {
                                if (granted) { // 在android 6.0之前会默认返回true
                                    // 已经获取权限
                                    ZkManager.getInstance().isPro(ConfigReader.envFlag == ConfigReader.environment.PRO)
                                            .setH5Action("dc-map-h5")
                                            .startZkActivity(mWXSDKInstance.getContext(), SPController.getInstance().getCurrentUser().getEmpCode());
                                }
                            });

                }

                break;
            //无头件处理、问题件处理、放行件处理、我的消息（tools）
            case "headlessParts":
            case "problempiece":
            case "releaseItem":
            case "message":
                url = linkUrl + "?role_user_gh=" + empCode + "&role_user_mc=" + Uri.encode(realName) + "&role_gs_bm=" + cpCode + "&role_gs_lb="
                        + lb + "&role_gs_mc=" + Uri.encode(networkName) + "&token=" + token + "&app_id=YOUR_APP_ID&src=dzg";
                ARouter.getInstance()
                        .build("/biz_launcher/WebViewActivity")
                        .withString("url", url)
                        .withString("color", "#F3D133")
                        .navigation();
                break;
            //weex/weex-dzg-wlsc/index.js 推广物料上传
            //weex/weex-dzg-cntd/index.js 仓内调度
            //weex/weex-dzg-zdxt/index.js 站点巡堂
            case "weex-dzg-wlsc/index.js":
            case "weex-dzg-cntd/index.js":
            case "weex-dzg-zdxt/index.js":
                // split("/")[0] keeps the text before the first slash, so "weex-dzg-cntd/index.js"
                // yields the action "weex.action.weex-dzg-cntd". TestActivity receives that
                // derived action, not linkUrl.
                String action = "weex.action." + menuCode.split("/")[0];
                ARouter.getInstance().build("/biz_launcher/TestActivity").withString("action", action).navigation();
                break;
            default:
                // Reached for every menuCode without a case, including "". A null linkType maps to
                // "", and, like any value other than "1" to "4", it opens nothing.
                switch (linkType == null ? "" : linkType) {
                    case "1"://跳h5
                        // The token is joined with '&' when linkUrl already has a query and with
                        // '?' otherwise: "a.html?x=1" becomes "a.html?x=1&token=T", and "a.html"
                        // becomes "a.html?token=T". linkUrl must be non-null here because contains
                        // is called on it. toNavigation 0 picks WebViewActivity and any other
                        // value picks WebViewTitleActivity; title and show_type go to both.
                        if (linkUrl.contains("?")) {
                            url = linkUrl + "&token=" + token;
                        } else {
                            url = linkUrl + "?token=" + token;
                        }
                        ARouter.getInstance()
                                .build(toNavigation == 0 ? "/biz_launcher/WebViewActivity" : "/biz_launcher/WebViewTitleActivity")
                                .withString("title", menuName)
                                .withString("url", url)
                                .withInt("show_type", showType)
                                .navigation();
                        break;
                    case "2"://跳weex
                        // linkUrl is passed unchanged as the action to the same TestActivity that
                        // the three named weex menu codes use.
                        ARouter.getInstance().build("/biz_launcher/TestActivity").withString("action", linkUrl).navigation();
                        break;
                    case "3": //调用外部浏览器打开
                        // Cases "3" and "4" both hand linkUrl to WebActivity.launchH5Activity with
                        // the page Context. They differ only in the boolean argument (false here,
                        // true for "4"), and neither appends the token.
                        WebActivity.launchH5Activity(mWXSDKInstance.getContext(), linkUrl, false, null);
                        break;
                    case "4": //经典
                        WebActivity.launchH5Activity(mWXSDKInstance.getContext(), linkUrl, true, null);
                        break;
                }
                break;

        }

    }

}
