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

import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.chqapp.activity.ChangeAccountActivity;
import com.prisalin.chqapp.activity.HelloBossActivity;
import com.prisalin.chqapp.activity.LoginActivity;
import com.prisalin.chqapp.activity.SearchActivity;
import com.prisalin.chqapp.activity.SystemMessageActivity;
import com.prisalin.chqapp.activity.LandscapeActivity;
import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.MineWebviewActivity;
import com.prisalin.chqapp.activity.PolicyQueryEntryActivity;
import com.prisalin.chqapp.activity.WebViewNewActivity;
import com.prisalin.chqapp.activity.YdGptH5Activity;
import com.prisalin.robot.floatview.RobotFloatView;
import com.prisalin.chqapp.activity.WebViewActivity;
import com.prisalin.chqapp.activity.WebViewTitleActivity;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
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

    /** Job 1 and 6: config pull at start, package download + MD5 + unzip, home page from the local server; the feedback screen. */
    @Test
    public void homeTabLoadsTheOfflinePackageThroughTheLocalWebServer() throws Exception {
        List<com.prisalin.h5zcache.messager.MessagerModel> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.prisalin.h5zcache.messager.MessageObserver observer = messages::add;
        com.prisalin.h5zcache.messager.MessageObserverManager.addObserver(observer);
        Phone phone = home();
        com.prisalin.h5zcache.messager.MessageObserverManager.removeObserver(observer);
        String url = lastUrl(phone);
        int port = com.prisalin.hybrid.HybridInit.getInstance().getWebServerPort();
        assertEquals("http://localhost:" + port + "/ydH5/dzg_home/1.0.0/ydH5IndexPage", url);
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("empCode=E1001") && cookies.contains("token=" + SPController.getInstance().getToken()));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/ydH5/dzg_home/1.0.0/js/app.js").openConnection();
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("appToken.appToken"));
        }
        // a package whose zip doesn't have the MD5 that the config names is deleted and never served
        assertTrue(messages.toString(), messages.stream().anyMatch(m -> m.getType() == com.prisalin.h5zcache.messager.MessagerModel.TYPE_DOWNLOAD_FAIL
                && "dzg_bad".equals(m.getModuleName()) && "md5校验失败".equals(m.getMessage())));
        assertFalse(new File(com.prisalin.h5zcache.file.FileConstants.getH5ZipsDir(phone.current()), "dzg_bad/1.0.0.zip").exists());
        HttpURLConnection bad = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/ydH5/dzg_bad/1.0.0/index.html").openConnection();
        assertEquals(404, bad.getResponseCode());

        // the feedback menu opens the feedback page with the user's fields, and its file chooser hands back the picked file
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"yonghufankui\"}");
        assertEquals(com.prisalin.feedback.ui.FeedBackActivity.class, phone.current().getClass());
        assertNotNull(lastUrl(phone));
        String info = String.valueOf(phone.jsInterface("navigatorInfo", "getNavigatorInfo", null));
        assertTrue(info, info.contains("E1001") && info.contains("13800000001"));
        phone.js("feedback_fileChooser.initFileChooser", "{}");
        WebView platform = webViews(phone.current().getWindow().getDecorView(), new ArrayList<>()).get(0);
        List<Object> picked = new ArrayList<>();
        shadowOf(platform).getWebChromeClient().onShowFileChooser(platform, uris -> picked.add(uris == null ? null : java.util.Arrays.asList(uris)), null);
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(phone.current()).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, chooser.intent.getAction());
        android.net.Uri doc = android.net.Uri.parse("content://docs/report.pdf");
        shadowOf(phone.current()).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(doc));
        phone.settle();
        assertEquals("[[" + doc + "]]", picked.toString());
    }

    /** Job 1: the to-do and Hello Boss pages and each web screen, reached as the app reaches them, load with the user's cookies and title. */
    @Test
    public void webScreensLoadTheirPagesWithTheUsersCookiesAndTitle() throws Exception {
        Phone phone = home();
        String token = SPController.getInstance().getToken();
        int port = com.prisalin.hybrid.HybridInit.getInstance().getWebServerPort();

        // the to-do and Hello Boss pages are offline packages, loaded online until their package is unzipped
        phone.tap("待办");
        assertPageOf("dzg_inhand", lastUrl(phone));
        // its cookies went when the tab was made at start (each page's write replaces the store); the page reads the same fields here
        String info = String.valueOf(phone.jsInterface("navigatorInfo", "getNavigatorInfo", null));
        assertTrue(info, info.contains("\"token\":\"" + token + "\""));

        phone.tap("iv_hello_boss");
        assertEquals(HelloBossActivity.class, phone.current().getClass());
        assertPageOf("dzg_boss", lastUrl(phone));
        assertCookies(lastUrl(phone), token);
        phone.back();

        // menu codes of the home page
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"policyQuery\"}");
        assertEquals(PolicyQueryEntryActivity.class, phone.current().getClass());
        assertEquals("政策查询", String.valueOf(phone.current().getTitle()));
        phone.tap("tv1");
        assertEquals(WebViewActivity.class, phone.current().getClass());
        assertTrue(lastUrl(phone), lastUrl(phone).startsWith("https://h5-host.example:33089/weex/bsappjsp-h5/#/pages/list/policyList?orgCode=210001&token=" + token));
        assertCookies(lastUrl(phone), token);
        phone.back();
        phone.back();

        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"timelinessInform\",\"url\":\"http://h5.example:17121/timely/index.html\"}");
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
        assertEquals("http://h5.example:17121/timely/index.html", lastUrl(phone));
        assertEquals("交件及时率考核", String.valueOf(phone.current().getTitle()));
        assertCookies(lastUrl(phone), token);
        // the page's request through the app's network goes with the page's cookies: the stand-in knows the user by them
        String answer = jsWait(phone, "http.request", "{\"url\":\"http://h5.example:17121/dzg-auth/dzg/auth/login/getTicket\",\"method\":\"POST\",\"data\":{\"appId\":\"timely\"}}", 3000);
        assertFalse(answer, server.store().all("h5Tickets").isEmpty());
        Map<String, Object> ticket = server.store().all("h5Tickets").get(0);
        assertEquals("E1001", ticket.get("empCode"));
        assertTrue(answer, answer.contains("\"code\":200") && answer.contains(String.valueOf(ticket.get("ticket"))));
        String noUrl = jsWait(phone, "http.request", "{}", 500);
        assertTrue(noUrl, noUrl.contains("\"code\":-1") && noUrl.contains("url不能为空"));
        phone.back();

        phone.js("appToken.openBrowser", "{\"name\":\"wgc\",\"action\":\"landscape\",\"url\":\"http://h5.example:17121/wgc/index.html\"}");
        assertEquals(LandscapeActivity.class, phone.current().getClass());
        assertEquals("http://h5.example:17121/wgc/index.html", lastUrl(phone));
        assertCookies(".corp.example", token);
        phone.back();

        // the robot button opens the assistant page for the screen it was tapped on
        RobotFloatView.INSTANCE.getRobotClickListener().onClick(phone.current().getWindow().getDecorView());
        phone.settle();
        assertEquals(YdGptH5Activity.class, phone.current().getClass());
        assertTrue(lastUrl(phone), lastUrl(phone).startsWith("https://gateway.uat.example:31155/dzg-auth/ai/assistant/app/"));
        assertCookies(lastUrl(phone), token);
        phone.back();

        // routes that no screen of the app calls: reached through the route table with the extras they read
        ARouter.getInstance().build("/chqapp/WebViewNewActivity").withString("pageType", "businessDailyExamine").navigation();
        phone.settle();
        assertEquals(WebViewNewActivity.class, phone.current().getClass());
        assertEquals("http://portal.staging.example:35529/online/dzg_h5/networkBranch.html#/businessDailyExamine/gather", lastUrl(phone));
        assertEquals("业务量考核日清", String.valueOf(phone.current().getTitle()));
        assertCookies(".corp.example", token);
        phone.back();
        ARouter.getInstance().build("/mine/WebviewActivity").withString("url", "http://h5.example:17121/help.html").withString("title", "帮助").navigation();
        phone.settle();
        assertEquals(MineWebviewActivity.class, phone.current().getClass());
        assertEquals("http://h5.example:17121/help.html", lastUrl(phone));
        assertEquals("帮助", String.valueOf(phone.current().getTitle()));
    }

    /** url is the module's page from the local web server when its package is unzipped, else its configured online address. */
    private static void assertPageOf(String module, String url) {
        int port = com.prisalin.hybrid.HybridInit.getInstance().getWebServerPort();
        assertTrue(url, url.equals("http://localhost:" + port + "/ydH5/" + module + "/1.0.0/ydH5IndexPage")
                || url.equals("http://h5.example:17121/" + module + "/index.html"));
    }

    /**
     * The cookie store holds the user's token and code for the page's address (H5Page loads write
     * them on the page's host) or for the domain that the screen wrote them on.
     */
    private static void assertCookies(String domain, String token) {
        String cookies = CookieManager.getInstance().getCookie(domain);
        assertTrue(domain + ": " + cookies, cookies != null && cookies.contains("token=" + token) && cookies.contains("empCode=E1001"));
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

        assertEquals("completed [" + UIUtils.getStatusHeight() + "]", phone.js("appToken.getStatusBarHeight", "{}"));

        // location: the code's own answer while the phone's location is off, then the phone's fix
        android.location.LocationManager lm = (android.location.LocationManager) phone.current().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(false);
        assertEquals("completed [{\"msg\":\"手机定位服务未开启\",\"code\":\"3\"}]", jsWait(phone, "appToken.gridGetLocationServices", "{}", 1000));
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        String located = jsWait(phone, "appToken.gridGetLocationServicesLocal", "{}", 2000);
        assertTrue(located, located.contains("\"code\":\"200\"") && located.contains("\"latitude\":\"31.2304\"") && located.contains("\"longitude\":\"121.4737\""));
        assertEquals("31.2304", SPController.getInstance().getValue("latitude", ""));

        // a wgc link without an action goes to the phone's browser, outside the app
        ydWebView(phone.current().getWindow().getDecorView()).getH5SdkEngine()
                .dispatch("appToken.openBrowser", new org.json.JSONObject("{\"name\":\"wgc\",\"url\":\"http://h5.example:17121/wgc/a.html\"}"), null);
        android.content.Intent browser = shadowOf(phone.current().getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://h5.example:17121/wgc/a.html", browser.getDataString());

        phone.js("appToken.exchangeAccount", "{}");
        assertEquals(ChangeAccountActivity.class, phone.current().getClass());
        phone.back();

        phone.js("appToken.imgExport", "{\"img\":\"a.png\"}");
        phone.waitFor(500);
        assertEquals(WebViewActivity.class, phone.current().getClass());
        assertTrue(lastUrl(phone), lastUrl(phone).startsWith("http://h5-uat.example:35529/online/dzg_h5/download.html"));
        phone.back();

        // a map link with no map app on the phone: the code's own notice
        phone.js("appToken.evokeTheMapToNavigate", "{\"url\":\"amapuri://route/plan?dlat=31.2&dlon=121.4\"}");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("请安装高德地图"));

        // the report page: the router's action opens it in the hybrid web screen with the page's parameters
        phone.js("appToken.openDavinci", "{\"params\":\"{\\\"reportId\\\":\\\"r7\\\"}\"}");
        phone.waitFor(500);
        assertEquals(com.prisalin.hybrid.WebActivity.class, phone.current().getClass());
        assertEquals("http://h5.example:17121/gxt_davinci/index.html", lastUrl(phone));
        String nav = String.valueOf(phone.jsInterface("navigatorInfo", "getNavigatorInfo", null));
        assertTrue(nav, nav.contains("\"reportId\":\"r7\""));
        // its file input: openFile hands the page's file chooser to the picture selector, whose pick goes back to the page
        phone.js("openFile.openFile", "{}");
        WebView page = webViews(phone.current().getWindow().getDecorView(), new ArrayList<>()).get(0);
        List<Object> files = new ArrayList<>();
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> files.add(uris == null ? null : java.util.Arrays.asList(uris)), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult selector = shadowOf(phone.current()).getNextStartedActivityForResult();
        assertEquals(188, selector.requestCode);
        ArrayList<com.luck.picture.lib.entity.LocalMedia> chosen = new ArrayList<>();
        chosen.add(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia("content://media/external/images/media/7", "image/jpeg"));
        shadowOf(phone.current()).receiveResult(selector.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        phone.settle();
        assertEquals("[[content://media/external/images/media/7]]", files.toString());
        for (int i = 0; i < 3 && !(phone.current() instanceof MainActivity); i++) phone.back(); // the selector's screen, then the page

        phone.js("appToken.webAppLogOut", "{\"appId\":\"dzg01\"}");
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertFalse(SPController.getInstance().isLogin());
    }

    /** Job 3: the home page's menu codes open the native screens, pages and dialogs they name. */
    @Test
    public void pushModuleOpensWhatTheMenuCodesName() throws Exception {
        Phone phone = home();
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"keyAccount\",\"menuName\":\"大客户\",\"linkUrl\":\"http://h5.example:17121/ka.html\"}");
        assertEquals(WebViewActivity.class, phone.current().getClass());
        assertTrue(lastUrl(phone), lastUrl(phone).startsWith("http://h5.example:17121/ka.html?soa=E1001&code="));
        phone.back();

        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"expressOrder\",\"expressOrder\":\"1200000001\"}");
        phone.waitFor(500);
        assertEquals(com.prisalin.chqapp.activity.OrderQueryActivity.class, phone.current().getClass());
        assertTrue(phone.screen(), phone.screen().contains("1200000001"));
        phone.back();

        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"systemMessages\"}");
        assertEquals(SystemMessageActivity.class, phone.current().getClass());
        phone.back();

        // a configured menu: link type 1 opens its page in the web screen, with the menu's name
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"m9\",\"linkType\":\"1\",\"toNavigation\":1,\"id\":9,\"menuName\":\"考勤\",\"linkUrl\":\"http://h5.example:17121/kq.html\"}");
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
        assertEquals("http://h5.example:17121/kq.html", lastUrl(phone));
        assertEquals("考勤", String.valueOf(phone.current().getTitle()));
        phone.back();

        // the weex home page's event: the to-do tab
        phone.js("dzgH5Push.weexPushToNativeEvent", "{\"pageType\":\"tabSelect\"}");
        phone.waitFor(300);
        assertEquals(1, ((MainActivity) phone.current()).viewPager1.getCurrentItem());
        ((MainActivity) phone.current()).viewPager1.setCurrentItem(0);
        phone.waitFor(1100); // the event ignores a second call within a second

        phone.js("dzgH5Push.weexPushToNativeEvent", "{\"pageType\":\"expressQuery\"}");
        assertEquals(SearchActivity.class, phone.current().getClass());
        phone.back();

        // switching roles: the stand-in says this user may not switch branches, and a phone login gets the notice
        phone.js("dzgH5Push.changeRolesClick", "{}");
        phone.waitFor(1500);
        if ("1".equals(SPController.getInstance().getCurrentUser().getLoginType())) {
            assertEquals(ChangeAccountActivity.class, phone.current().getClass());
            phone.back();
        } else {
            phone.tap("btn_single"); // the notice that this login can't switch
        }

        // the page reports an expired session: the app asks to sign in again and goes back to login
        phone.js("dzgH5Push.relogin", "{}");
        phone.tap("btn_ok");
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertFalse(SPController.getInstance().isLogin());
    }

    /** Job 5: the $App object of the web screen: share, export, express query, the native menu and close. */
    @Test
    public void webScreenScriptInterfaceAnswers() throws Exception {
        Phone phone = home();
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"keyAccount\",\"menuName\":\"大客户\",\"linkUrl\":\"http://h5.example:17121/ka.html\"}");
        assertEquals(WebViewActivity.class, phone.current().getClass());

        phone.jsInterface("$App", "share", "{\"type\":\"weixin\",\"url\":\"http://h5.example:17121/ka.html\"}");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("手机未安装微信"));

        phone.jsInterface("$App", "imgExport", "{\"img\":\"a.png\"}");
        assertEquals("http://uat.staging.example:35529/online/dzg_h5/download.html#/columns/setting", lastUrl(phone));

        // a ship id starting with 9 is a big bag
        phone.jsInterface("$App", "pushToExpressQuery", "9000123");
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
        assertEquals("大包查询", String.valueOf(phone.current().getTitle()));
        assertTrue(lastUrl(phone), lastUrl(phone).endsWith("/logistics/bigbag?shipId=9000123"));
        phone.back();

        phone.jsInterface("$App", "callAndroid", "{\"type\":\"homemore\",\"name\":\"policyQuery\"}");
        assertEquals(PolicyQueryEntryActivity.class, phone.current().getClass());
        phone.back();

        // the page's scan button: the scanner screen for a result (the call ignores a second one within a second)
        phone.waitFor(1100);
        phone.jsInterface("$App", "callAndroid", "{\"type\":\"scan\"}");
        assertEquals("com.prisalin.chqapp.scan.activity.CaptureActivity", phone.current().getClass().getName());
        assertEquals(1, phone.current().getIntent().getIntExtra("scanType", -1));
        phone.back();

        phone.jsInterface("$App", "close", null);
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    /** Job 5: a link to a non-web address on the web screen goes to the phone's app for it; the page stays. */
    @Test
    public void webScreenHandsNonWebLinksToThePhone() throws Exception {
        Phone phone = home();
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"keyAccount\",\"menuName\":\"大客户\",\"linkUrl\":\"http://h5.example:17121/ka.html\"}");
        assertEquals(WebViewActivity.class, phone.current().getClass());
        String page = lastUrl(phone);
        WebView platform = webViews(phone.current().getWindow().getDecorView(), new ArrayList<>()).get(0);
        assertTrue(shadowOf(platform).getWebViewClient().shouldOverrideUrlLoading(platform, "mailto:boss@corp.example"));
        phone.settle();
        assertEquals(page, lastUrl(phone));
        assertEquals("mailto:boss@corp.example", phone.outside.get(phone.outside.size() - 1).getDataString());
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

        // WeChat is not on the phone: the mini program call answers so
        assertEquals("completed [{error=微信未安装}]", phone.js("YDWeChat.openWxMiniProgram", "{\"userName\":\"gh_1\",\"path\":\"pages/index\"}"));

        // files: opening before the download is refused, a name leaving the download folder is refused, a data download is kept
        phone.js("dzgH5File.openFile", "{\"name\":\"report.pdf\"}");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("当前文件未下载，请先点击下载文件"));
        phone.js("dzgH5File.downloadFile", "{\"url\":\"UERGREFUQQ==\",\"name\":\"../x.apk\"}");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("文件下载失败"));
        phone.js("dzgH5File.downloadFile", "{\"url\":\"UERGREFUQQ==\",\"name\":\"report.pdf\"}");
        phone.waitFor(1000);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("文件已下载至 Download - OutletManager 目录内"));
        File pdf = new File(com.prisalin.chqapp.module.H5FileModule.getDownloadFilePath("report.pdf"));
        assertEquals("PDFDATA", new String(java.nio.file.Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8));

        // preview: the stand-in's file is downloaded into Downloads under the page's name and, through the file display screen, handed to an outside viewer
        android.os.StrictMode.enableDeathOnFileUriExposure(); // as a phone does for targetSdk >= 24
        phone.js("openFile.previewFile", "{\"url\":\"http://h5.example:17121/download/dzg-app-9.9.9.apk\",\"name\":\"guide\"}");
        for (int i = 0; i < 30 && !(phone.current() instanceof com.prisalin.chqapp.activity.FileDisplayActivity); i++) phone.waitFor(100);
        assertEquals(com.prisalin.chqapp.activity.FileDisplayActivity.class, phone.current().getClass());
        File guide = new File(android.os.Environment.getExternalStorageDirectory(), android.os.Environment.DIRECTORY_DOWNLOADS + "/guide.apk");
        assertTrue(new String(java.nio.file.Files.readAllBytes(guide.toPath()), StandardCharsets.UTF_8).startsWith("package placeholder"));
        android.content.Intent viewer = phone.outside.get(phone.outside.size() - 1);
        android.content.Intent viewed = viewer.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", viewed.getType());
        assertEquals(androidx.core.content.FileProvider.getUriForFile(phone.current(), "com.prisalin.chqapp.provider", guide), viewed.getData());
        phone.back();

        phone.js("todo.pushPage", "{\"url\":\"http://h5.example:17121/todo/index.html\",\"title\":\"待办\"}");
        phone.waitFor(500);
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());

        // the page's status bar colour
        phone.js("YdStatusBar.setStatusBarStyle", "{\"bgColor\":\"#F3D133\",\"isDarkFont\":true}");
        assertEquals(android.graphics.Color.parseColor("#F3D133"), phone.current().getWindow().getStatusBarColor());

        // a page that the router doesn't know gets the navigator's own answer
        assertEquals("completed [{\"msg\":\"未找到页面:nowhere\",\"code\":-1}]", phone.js("navigator.push", "{\"pageAction\":\"nowhere\"}"));

        // the camera: the phone's camera app is asked to write the picture into the app's own file provider
        ydWebView(phone.current().getWindow().getDecorView()).getH5SdkEngine().dispatch("picture.callCamera", new org.json.JSONObject(), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent camera = shadowOf(phone.current()).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.prisalin.chqapp.provider", output.getAuthority());
        assertTrue(output.toString(), output.getPath().endsWith("/fromCamera.jpg"));
        // the album: the picture selector's own screen
        ydWebView(phone.current().getWindow().getDecorView()).getH5SdkEngine().dispatch("picture.callAlbum", new org.json.JSONObject(), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(phone.current()).getNextStartedActivityForResult();
        assertEquals(188, album.requestCode);
        assertTrue(album.intent.toString(), album.intent.getComponent().getClassName().startsWith("com.luck.picture.lib."));
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** The last URL that the current screen's web view (on the main screen: the current tab's) was asked to load. */
    static String lastUrl(Phone phone) {
        View root = phone.current().getWindow().getDecorView();
        if (phone.current() instanceof MainActivity) {
            MainActivity main = (MainActivity) phone.current();
            androidx.viewpager.widget.ViewPager pager = main.viewPager1;
            root = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
        }
        List<WebView> views = webViews(root, new ArrayList<>());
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
