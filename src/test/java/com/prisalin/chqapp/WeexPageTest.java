package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.SearchActivity;
import com.prisalin.chqapp.activity.SystemMessageActivity;
import com.prisalin.chqapp.activity.TestActivity;
import com.prisalin.chqapp.activity.WebViewTitleActivity;
import com.prisalin.chqapp.uni.UniAppInitHelper;
import com.prisalin.tinyappsdk.ui.OpenTempActivity;
import com.prisalin.uniapp.ipc.mainprocess.MainProcessService;
import com.prisalin.ydweex.base.YdWeexActivity;

import io.dcloud.feature.sdk.DCUniMPSDK;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Weex pages: a home-page menu whose link type names Weex opens the bundle in the Weex host
 * screen; the bundle's online address comes from the gateway (zcache) and the bundle from its
 * server. The page's script then calls the modules that assets/weex_default registers.
 */
public class WeexPageTest extends AppTest {
    private static final String BUNDLE = "http://h5.example:17121/weex/weex-dzg-zdxt/index.js";

    private Phone openWeexPage() throws Exception {
        String menu = "{\"menuCode\":\"zdxtWeex\",\"linkType\":\"2\",\"linkUrl\":\"" + BUNDLE + "\",\"menuName\":\"站点协同\"}";
        Phone phone = login("13800000001", "000001");
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", menu);
        phone.waitFor(4000);
        return phone;
    }

    @Test
    public void weexMenuOpensTheBundleFromItsOnlineAddress() throws Exception {
        Phone phone = openWeexPage();
        assertEquals(TestActivity.class, phone.current().getClass());
        TestActivity page = (TestActivity) phone.current();
        assertEquals("站点协同", page.getTitle().toString());
        assertEquals(BUNDLE, page.getWxSdkInstance().getBundleUrl());
        assertTrue(page.getWxSdkInstance().getTemplate(), page.getWxSdkInstance().getTemplate().contains("value: 'zdxt'"));
    }

    /** What the page's script gets back through its callbacks, in order. */
    private static final class Replies implements JSCallback {
        final List<Object> got = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            got.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            got.add(data);
        }

        Object last() {
            return got.get(got.size() - 1);
        }

        String lastInfo() {
            Map<?, ?> reply = (Map<?, ?>) last();
            assertEquals(String.valueOf(reply), 0, reply.get("messageCode"));
            return String.valueOf(reply.get("messageInfo"));
        }
    }

    @Test
    public void weexModulesAnswerThePageAndKeepItsTables() throws Exception {
        Phone phone = openWeexPage();
        WXSDKInstance wx = ((TestActivity) phone.current()).getWxSdkInstance();
        Replies replies = new Replies();

        // YDWeexPushToNative: a page type opens its native screen; URL encoding
        wx.callModuleMethod("YDWeexPushToNative", "weexPushToNativeEvent", "{\"pageType\":\"expressQuery\"}", replies);
        phone.waitFor(1000);
        assertEquals(SearchActivity.class, phone.current().getClass());
        phone.back();
        phone.waitFor(500);
        wx.callModuleMethod("YDWeexPushToNative", "getUrlEncode", "单号 YD&1", replies);
        assertEquals("%E5%8D%95%E5%8F%B7+YD%261", replies.last());

        // common: toast on the page
        wx.callModuleMethod("common", "toast", "已保存");
        phone.waitFor(300);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("已保存"));

        // http: the page's request goes out through the app's HttpManager; an address nobody serves answers the error callback
        Replies errors = new Replies();
        wx.callModuleMethod("http", "request", "{\"url\":\"http://h5.example:17121/x\"}", replies, errors);
        phone.waitFor(2000);
        assertEquals("-1", ((Map<?, ?>) errors.last()).get("errorCode"));
        wx.callModuleMethod("http", "request", "{\"url\":\"https://api-test.example:31155/dzg-app/dzg/app/msg/count\"}", replies, errors);
        phone.waitFor(2000);
        assertTrue(String.valueOf(replies.last()), String.valueOf(replies.last()).contains("\"data\":2"));

        // navigator: push a native page by its path, then pop the Weex page itself
        wx.callModuleMethod("navigator", "push", "{\"pageAction\":\"/chqapp/SystemMessageActivity\"}", replies);
        phone.waitFor(1000);
        assertEquals(SystemMessageActivity.class, phone.current().getClass());
        phone.back();
        phone.waitFor(500);
        assertEquals(TestActivity.class, phone.current().getClass());

        // db: table from a JSON schema, batch insert, query with a condition, update, delete
        wx.callModuleMethod("db", "addDBConfig", "[{\"name\":\"waybill\",\"properties\":{"
                + "\"id\":{\"type\":\"int\",\"primaryKey\":true,\"auto\":true},\"billNo\":\"string\",\"weight\":\"double\"}}]",
                "weexdb", 1, replies);
        assertEquals("true", dbOnceReady(phone, wx, replies, "insert", "{\"name\":\"waybill\",\"properties\":["
                + "{\"billNo\":\"YD001\",\"weight\":1.5},{\"billNo\":\"YD002\",\"weight\":3}]}"));
        String found = db(phone, wx, replies, "query", "{\"name\":\"waybill\",\"properties\":{\"billNo\":{\"filtered\":\"= 'YD002'\"}}}");
        assertTrue(found, found.contains("\"billNo\":\"YD002\"") && found.contains("\"weight\":3.0") && !found.contains("YD001"));
        assertEquals("true", db(phone, wx, replies, "update", "{\"name\":\"waybill\",\"datas\":{\"weight\":4.5,\"billNo\":{\"filtered\":\"= 'YD002'\"}}}"));
        assertEquals("true", db(phone, wx, replies, "delete", "{\"name\":\"waybill\",\"properties\":{\"billNo\":{\"filtered\":\"= 'YD001'\"}}}"));
        // a row without a weight goes in; an update whose filtered property also sets a value, then another value
        assertEquals("true", db(phone, wx, replies, "insert", "{\"name\":\"waybill\",\"properties\":[{\"billNo\":\"YD003\",\"weight\":null}]}"));
        assertEquals("true", db(phone, wx, replies, "update", "{\"name\":\"waybill\",\"datas\":{"
                + "\"billNo\":{\"value\":\"YD004\",\"filtered\":\"= 'YD003'\"},\"weight\":2}}"));
        String rest = db(phone, wx, replies, "query", "{\"name\":\"waybill\"}");
        assertTrue(rest, rest.contains("\"billNo\":\"YD002\"") && rest.contains("\"weight\":4.5") && !rest.contains("YD001")
                && rest.contains("\"billNo\":\"YD004\"") && rest.contains("\"weight\":2.0"));

        // common: the log line; getCurrentEnv answers the app's environment
        wx.callModuleMethod("common", "log", "页面已加载");
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("weex: 页面已加载")));
        wx.callModuleMethod("common", "getCurrentEnv", replies);
        assertEquals("UAT", replies.last());

        // navigator: nav bar colour on this page's bar; YDWeexPushToNative: status bar colour
        TestActivity page = (TestActivity) phone.current();
        wx.callModuleMethod("navigator", "setNavBarBackgroundColor", "{\"color\":\"#1E90FF\"}");
        android.view.View bar = (android.view.View) com.taobao.weex.WXSDKEngine.getActivityNavBarSetter();
        android.graphics.drawable.Drawable titleBg = bar.findViewById(R.id.yd_weex_fl_title).getBackground();
        assertEquals(android.graphics.Color.parseColor("#1E90FF"), ((android.graphics.drawable.ColorDrawable) titleBg).getColor());
        wx.callModuleMethod("YDWeexPushToNative", "setStatusBarStyle", "{\"bgColor\":\"#FF8800\",\"isDarkFont\":false}");
        phone.waitFor(300);
        assertEquals(android.graphics.Color.parseColor("#FF8800"), page.getWindow().getStatusBarColor());

        // picture: the album and the camera answer with the picture they hand back
        java.io.File photo = new java.io.File(page.getCacheDir(), "album.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        wx.callModuleMethod("picture", "callAlbum", replies);
        android.content.Intent pick = startedForResult(page, android.content.Intent.ACTION_GET_CONTENT);
        org.robolectric.Shadows.shadowOf(page).receiveResult(pick, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        assertFalse(replies.lastInfo().isEmpty());
        wx.callModuleMethod("picture", "callCamera", replies);
        android.content.Intent capture = startedForResult(page, "android.media.action.IMAGE_CAPTURE");
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // the camera app writes the shot to the file the module's provider names
        java.io.File shot = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                output.getPath().substring("/external/".length()));
        try (java.io.OutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        org.robolectric.Shadows.shadowOf(page).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        assertFalse(replies.lastInfo().isEmpty());
        // a cancelled album pick is refused with the module's own message
        wx.callModuleMethod("picture", "callAlbum", replies);
        org.robolectric.Shadows.shadowOf(page).receiveResult(startedForResult(page, android.content.Intent.ACTION_GET_CONTENT),
                android.app.Activity.RESULT_CANCELED, null);
        assertEquals("图片加载失败!", ((Map<?, ?>) replies.last()).get("messageInfo"));

        // qrcode component: the page's code drawn as a QR code that reads back
        Map<String, Object> attrs = new java.util.HashMap<>();
        attrs.put("code", "YD0001234567");
        attrs.put("codeType", "qr");
        attrs.put("width", "200px");
        attrs.put("height", "200px");
        android.view.View qr = wx.createComponent("qrcode", "qr1", attrs).getHostView();
        android.graphics.Bitmap drawn = ((android.graphics.drawable.BitmapDrawable) qr.getBackground()).getBitmap();
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // the code's light modules are transparent: seen over a white page
            pixels[i] = android.graphics.Color.alpha(pixels[i]) == 0 ? android.graphics.Color.WHITE : pixels[i];
        }
        assertEquals("YD0001234567", new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(drawn.getWidth(), drawn.getHeight(), pixels)))).getText());

        // navigator pop closes the Weex page
        wx.callModuleMethod("navigator", "pop", "{}", replies);
        phone.waitFor(500);
        assertFalse(phone.current() instanceof TestActivity);
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    /** A db module call as the page makes it: the reply's info once the table store has answered. */
    private static String db(Phone phone, WXSDKInstance wx, Replies replies, String method, String json) throws Exception {
        wx.callModuleMethod("db", method, json, replies);
        phone.waitFor(1000);
        return replies.lastInfo();
    }

    /** The first write after addDBConfig, tried again while the module still creates or upgrades the table in the background. */
    private static String dbOnceReady(Phone phone, WXSDKInstance wx, Replies replies, String method, String json) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return db(phone, wx, replies, method, json);
            } catch (AssertionError stillBusy) {
                if (i == 10) {
                    throw stillBusy;
                }
            }
        }
    }

    /** The next activity the page started for a result with this action (the phone's album or camera). */
    private static android.content.Intent startedForResult(android.app.Activity page, String action) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        while ((next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        throw new AssertionError("no " + action + " started");
    }

    @Test
    public void homeMenuWithoutMenuCodeOpensItsLink() throws Exception {
        Phone phone = openWeexPage();
        TestActivity first = (TestActivity) phone.current();
        phone.waitFor(1100);
        // a menu item that names only its link type and address
        first.getWxSdkInstance().callModuleMethod("YDWeexPushToNative", "homepageweexPushToNativeEvent",
                "{\"linkType\":\"2\",\"linkUrl\":\"" + BUNDLE + "\"}", new Replies());
        phone.waitFor(3000);
        assertTrue(phone.current() instanceof TestActivity && phone.current() != first);
        assertEquals(BUNDLE, ((TestActivity) phone.current()).getWxSdkInstance().getBundleUrl());
    }

    @Test
    public void h5NavigatorRoutesEachTypeToTheHandlerThatOpensIt() throws Exception {
        Phone phone = login("13800000001", "000001");
        phone.tap("tvConfirm");
        phone.waitFor(2000);

        // weex: the Weex container renders the bundle from its online address
        phone.js("navigator.push", "{\"type\":\"weex\",\"js\":\"" + BUNDLE + "\"}");
        phone.waitFor(3000);
        assertEquals(YdWeexActivity.class, phone.current().getClass());
        WXSDKInstance wx = ((YdWeexActivity) phone.current()).getWxSdkInstance();
        assertEquals(BUNDLE, wx.getBundleUrl());
        assertTrue(wx.getTemplate(), wx.getTemplate().contains("value: 'zdxt'"));
        // the back key goes to the rendered page as its back event; the page's script pops itself
        phone.back();
        assertTrue(wx.getFiredGlobalEvents().toString(), wx.getFiredGlobalEvents().contains("goBack"));
        wx.callModuleMethod("navigator", "pop", "{}", null);
        phone.waitFor(500);

        // h5 by page action: the router config from the gateway names its type and address
        phone.js("navigator.push", "{\"pageAction\":\"dzg_home\",\"params\":{\"from\":\"home\"}}");
        phone.waitFor(2000);
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
        assertEquals("dzg_home/index.html", phone.current().getIntent().getStringExtra("url"));
        phone.back();
        phone.waitFor(500);

        // native: an unconfigured page path opens the screen of that path
        phone.js("navigator.push", "{\"pageAction\":\"/chqapp/SystemMessageActivity\"}");
        phone.waitFor(1000);
        assertEquals(SystemMessageActivity.class, phone.current().getClass());
        phone.back();
        phone.waitFor(500);

        // a page the router does not know is refused
        String refused = phone.js("navigator.push", "{\"pageAction\":\"noSuchPage\"}");
        assertTrue(refused, refused.contains("noSuchPage"));
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    @Test
    public void miniAppMenuDownloadsInstallsAndOpensTheApplet() throws Exception {
        Phone phone = login("13800000001", "000001");
        phone.tap("tvConfirm");
        phone.waitFor(2000);

        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"wdgj\",\"linkType\":\"6\",\"linkUrl\":\"__UNI__A1B2C3\",\"menuName\":\"网点工具\"}");
        phone.waitFor(6000);
        assertTrue(DCUniMPSDK.getInstance().isExistsApp("__UNI__A1B2C3"));
        assertTrue(phone.screen(), phone.screen().contains("__UNI__A1B2C3"));

        // an applet that needs a newer app is refused with the update panel
        phone.back();
        phone.waitFor(1000);
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"xbgj\",\"linkType\":\"6\",\"linkUrl\":\"__UNI__NEWER9\",\"menuName\":\"新版工具\"}");
        phone.waitFor(4000);
        assertEquals(OpenTempActivity.class, phone.current().getClass());
        assertTrue(phone.screen(), phone.find("cl_update_app").isShown());
        assertFalse(DCUniMPSDK.getInstance().isExistsApp("__UNI__NEWER9"));

        // the mini-app process binds the main process's service and its modules' calls are answered there
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.os.IBinder binder = org.robolectric.Robolectric.buildService(MainProcessService.class).create().get().onBind(null);
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, MainProcessService.class), binder);
        UniAppInitHelper.initUniProcess(app);
        phone.waitFor(300);
        WXSDKInstance applet = new WXSDKInstance(phone.current());
        Replies replies = new Replies();
        com.prisalin.chqapp.bean.User user = com.prisalin.chqapp.utils.SPController.getInstance().getCurrentUser();
        applet.callModuleMethod("UserModule", "getSign", "{}", replies);
        assertEquals(com.tencent.smtt.utils.Md5Utils.getMD5(user.getEmpCode() + ";" + user.getCpCode()), replies.last());
        applet.callModuleMethod("UserModule", "login", "{\"appId\":\"__UNI__A1B2C3\"}", replies);
        phone.waitFor(2000);
        Map<?, ?> login = (Map<?, ?>) replies.last();
        assertEquals(String.valueOf(login), "E1001", login.get("userId"));
        assertFalse(String.valueOf(login), String.valueOf(login.get("token")).isEmpty());
        applet.callModuleMethod("UserModule", "getToken", "{}", replies);
        phone.waitFor(2000);
        Map<?, ?> token = (Map<?, ?>) replies.last();
        assertEquals(String.valueOf(token), user.getToken(), token.get("token"));
        applet.callModuleMethod("YdCommonModule", "push", "{\"pageAction\":\"/chqapp/SystemMessageActivity\"}", replies);
        phone.waitFor(1000);
        assertEquals(0, ((Map<?, ?>) replies.last()).get("code"));
        assertEquals(phone.screen(), SystemMessageActivity.class, phone.current().getClass());
    }

    @Test
    public void closedWeexPageLeavesNoInstanceBehind() throws Exception {
        Phone phone = openWeexPage();
        TestActivity page = (TestActivity) phone.current();
        page.getWxSdkInstance().callModuleMethod("navigator", "pop", "{}", null);
        phone.waitFor(500);
        assertFalse(phone.current() instanceof TestActivity);
        assertTrue(WXSDKInstance.getLiveInstances().stream().noneMatch(i -> i.getContext() == page));
    }
}
