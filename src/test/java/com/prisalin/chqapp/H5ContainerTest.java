package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.WebViewActivity;
import com.prisalin.chqapp.activity.WebViewTitleActivity;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The H5 container from the app's start: the config centre's pull, the offline package it
 * downloads, checks and unzips, the home tab's page served by the local web server with the
 * user's cookies, and the JS modules that the pages' scripts call through the bridge.
 */
public class H5ContainerTest extends AppTest {

    private Phone home() {
        server.reset();
        Phone phone = login("13800000001", "000001");
        if (!(phone.current() instanceof MainActivity)) {
            phone.tap("tvConfirm");
        }
        phone.waitFor(3000);
        assertEquals(phone.screen(), MainActivity.class, phone.current().getClass());
        return phone;
    }

    /** Job 1 and 6: config pull at start, package download + MD5 + unzip, home page from the local server. */
    @Test
    public void homeTabLoadsTheOfflinePackageThroughTheLocalWebServer() throws Exception {
        Phone phone = home();
        String url = lastUrl(phone);
        int port = com.prisalin.hybrid.HybridInit.getInstance().getWebServerPort();
        assertEquals("http://localhost:" + port + "/ydH5/dzg_home/1.0.0/ydH5IndexPage", url);
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("empCode=E1001") && cookies.contains("token=" + SPController.getInstance().getToken()));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/ydH5/dzg_home/1.0.0/js/app.js").openConnection();
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("appToken.appToken"));
        }
    }

    /** Job 2: appToken / zhike answer from the signed-in user, the stand-in's ticket and the main screen. */
    @Test
    public void tokenModuleAnswersFromTheUserAndOpensScreens() throws Exception {
        Phone phone = home();
        String sign = phone.js("zhike.getUserSign", "{}");
        assertEquals("completed [" + md5("E1001;210001") + "]", sign);

        String ticket = jsWait(phone, "appToken.appToken", "{\"appId\":\"crm02\"}", 3000);
        Map<String, Object> issued = server.store().all("h5Tickets").get(0);
        assertEquals("E1001", issued.get("empCode"));
        assertTrue(ticket, ticket.contains("\"token\":\"" + issued.get("ticket") + "\""));

        phone.js("appToken.tabbarStatus", "{\"appId\":\"dzg01\",\"isHidden\":true}");
        assertEquals(View.GONE, ((MainActivity) phone.current()).llTabbar.getVisibility());
        assertEquals("completed [{\"canOpen\":false}]", phone.js("appToken.isInstallMapApp", "{\"url\":\"com.autonavi.minimap\"}"));

        phone.js("appToken.imgExport", "{\"img\":\"a.png\"}");
        phone.waitFor(500);
        assertEquals(WebViewActivity.class, phone.current().getClass());
        assertTrue(lastUrl(phone), lastUrl(phone).startsWith("http://h5-uat.example:35529/online/dzg_h5/download.html"));
    }

    /** Job 4: storage, payment stand-in, to-do page, app info. */
    @Test
    public void storagePaymentAndCommonModulesAnswer() throws Exception {
        Phone phone = home();
        phone.js("YDZTStorage.setStorageValue", "{\"h5ModuleName\":\"dzg_home\",\"storageKey\":\"k\",\"storageValue\":\"v1\"}");
        phone.waitFor(300);
        assertEquals("completed [v1]", jsWait(phone, "YDZTStorage.getStorageValue", "{\"h5ModuleName\":\"dzg_home\",\"storageKey\":\"k\"}", 2000));
        phone.js("YDZTStorage.delValue", "{\"h5ModuleName\":\"dzg_home\",\"storageKey\":\"k\"}");
        phone.waitFor(300);
        assertEquals("completed []", jsWait(phone, "YDZTStorage.getStorageValue", "{\"h5ModuleName\":\"dzg_home\",\"storageKey\":\"k\"}", 2000));
        // a call without the key gets the module's own empty answer
        assertEquals("completed []", jsWait(phone, "YDZTStorage.getStorageValue", "{\"h5ModuleName\":\"dzg_home\"}", 1000));

        // the payment stand-in answers as a cancelled payment
        assertEquals("completed [6001]", jsWait(phone, "YdPayModule.payOrder", "{\"type\":\"0\",\"orderInfo\":\"a=1\"}", 2000));

        String info = phone.js("common.getAppInfo", "{}");
        assertTrue(info, info.contains("\"packageName\":\"com.prisalin.chqapp\""));

        phone.js("todo.pushPage", "{\"url\":\"http://h5.example:17121/todo/index.html\",\"title\":\"待办\"}");
        phone.waitFor(500);
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** The last URL that the current screen's web view was asked to load. */
    static String lastUrl(Phone phone) {
        List<WebView> views = webViews(phone.current().getWindow().getDecorView(), new ArrayList<>());
        String last = null;
        for (WebView w : views) {
            if (w.isShown() && shadowOf(w).getLastLoadedUrl() != null) last = shadowOf(w).getLastLoadedUrl();
        }
        return last;
    }

    static List<WebView> webViews(View v, List<WebView> out) {
        if (v instanceof WebView) out.add((WebView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) webViews(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Phone.js for a method that completes later: waits up to ms for the handler. */
    static String jsWait(Phone phone, String method, String json, long ms) throws Exception {
        YdWebView web = ydWebView(phone.current().getWindow().getDecorView());
        assertNotNull("no web view", web);
        List<Object> completed = new java.util.concurrent.CopyOnWriteArrayList<>();
        web.getH5SdkEngine().dispatch(method, new org.json.JSONTokener(json).nextValue(), completed::add);
        for (long waited = 0; completed.isEmpty() && waited < ms; waited += 100) phone.waitFor(100);
        return "completed " + completed;
    }

    static YdWebView ydWebView(View v) {
        if (v instanceof YdWebView && v.isShown()) return (YdWebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            YdWebView w = ydWebView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
