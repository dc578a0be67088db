package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.SearchActivity;
import com.prisalin.chqapp.activity.SystemMessageActivity;
import com.prisalin.chqapp.activity.TestActivity;
import com.prisalin.chqapp.activity.WebViewTitleActivity;
import com.prisalin.tinyappsdk.ui.OpenTempActivity;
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

        // http: the app registers no network implementation for Weex, so the module answers with its own refusal
        Replies errors = new Replies();
        wx.callModuleMethod("http", "request", "{\"url\":\"http://h5.example:17121/x\"}", replies, errors);
        assertEquals("-1", ((Map<?, ?>) errors.last()).get("errorCode"));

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
        phone.waitFor(1000);
        wx.callModuleMethod("db", "insert", "{\"name\":\"waybill\",\"properties\":["
                + "{\"billNo\":\"YD001\",\"weight\":1.5},{\"billNo\":\"YD002\",\"weight\":3}]}", replies);
        phone.waitFor(1000);
        assertEquals("true", replies.lastInfo());
        wx.callModuleMethod("db", "query", "{\"name\":\"waybill\",\"properties\":{\"billNo\":{\"filtered\":\"= 'YD002'\"}}}", replies);
        phone.waitFor(1000);
        String found = replies.lastInfo();
        assertTrue(found, found.contains("\"billNo\":\"YD002\"") && found.contains("\"weight\":3.0") && !found.contains("YD001"));
        wx.callModuleMethod("db", "update", "{\"name\":\"waybill\",\"datas\":{\"weight\":4.5,\"billNo\":{\"filtered\":\"= 'YD002'\"}}}", replies);
        phone.waitFor(1000);
        assertEquals("true", replies.lastInfo());
        wx.callModuleMethod("db", "delete", "{\"name\":\"waybill\",\"properties\":{\"billNo\":{\"filtered\":\"= 'YD001'\"}}}", replies);
        phone.waitFor(1000);
        assertEquals("true", replies.lastInfo());
        wx.callModuleMethod("db", "query", "{\"name\":\"waybill\"}", replies);
        phone.waitFor(1000);
        String rest = replies.lastInfo();
        assertTrue(rest, rest.contains("\"billNo\":\"YD002\"") && rest.contains("\"weight\":4.5") && !rest.contains("YD001"));

        // navigator pop closes the Weex page
        wx.callModuleMethod("navigator", "pop", "{}", replies);
        phone.waitFor(500);
        assertFalse(phone.current() instanceof TestActivity);
        assertEquals(MainActivity.class, phone.current().getClass());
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
    }
}
