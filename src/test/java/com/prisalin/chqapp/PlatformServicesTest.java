/*
 * Robolectric tests that drive the signed-in app through the Phone helper from AppTest and a
 * shared server whose store records what the app sends. Before each test, freshStart resets that
 * server and clears two process-wide statics. signedIn then logs in, gets past the notice screen
 * if it appears, and requires MainActivity, so every test starts on the main screen. The tests
 * inject push events, JavaScript bridge calls, taps and key events. They then check the resulting
 * activity, toasts, log lines, files, store records, and the intents the app sent to other apps
 * through phone.outside.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.prisalin.chqapp.activity.AboutUsActivity;
import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.NoticeActivity;
import com.prisalin.chqapp.contant.GlobeConstant;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.log.LogUtils;
import com.prisalin.remote_log.util.DeviceIdUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Platform services as the app joins them: the log chain, remote log upload on a push command,
 * the crash report, push clicks and state, and the version update check.
 */
public class PlatformServicesTest extends AppTest {

    @Before
    public void freshStart() throws Exception {
        // The store is shared across tests, so without this reset the counts read through
        // records() would include earlier tests' entries; for example, logDevices must hold
        // exactly one entry after a single connect.
        server.reset();
        // each test is a new start of the app, but the classes stay loaded while the clock starts
        // again: the last click of the previous test would count as a double click
        java.lang.reflect.Field last = com.prisalin.chqapp.utils.UIUtils.class.getDeclaredField("lastClickTime");
        // Reflection is needed because the field cannot be reached from this package; writing 0
        // discards the time the previous test left behind.
        last.setAccessible(true);
        last.setLong(null, 0L);
        // ... and the floating window library would still hold the previous test's window
        com.petterp.floatingx.FloatingX.INSTANCE.uninstallAll();
    }

    /**
     * Static so that it can use the static server in its failure message; it takes the test
     * instance because login is an instance method.
     */
    private static Phone signedIn(AppTest test) {
        Phone phone = test.login("13800000001", "000001");
        if (phone.current() instanceof NoticeActivity) {
            // a test before this one in the class has accepted the notice already (same process)
            phone.tap("tvConfirm");
        }
        phone.waitFor(2000);
        // The failure message joins the visible screen with the server's request log, so a failed
        // sign-in shows both what was displayed and what was requested.
        assertEquals(phone.screen() + server.requestLog(), MainActivity.class, phone.current().getClass());
        return phone;
    }

    /**
     * Returns every record the server stored under the collection name, for example logDevices or
     * logUploads.
     */
    private static List<Map<String, Object>> records(String collection) {
        return server.store().all(collection);
    }

    @Test
    public void errorLogCarriesThreadAndCallerStack() {
        signedIn(this);
        // Clears the lines written during sign-in, so that only the two calls below can match the
        // message filters.
        ShadowLog.clear();
        LogUtils.getInstance().eWithStack("Platform", "upload failed");
        LogUtils.getInstance().i("Platform", "plain line");
        String stacked = null;
        String plain = null;
        // Only the Platform tag is scanned; if a message appears more than once, the last matching
        // item wins.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Platform")) {
            if (item.msg.contains("upload failed")) {
                stacked = item.msg;
                assertEquals(Log.ERROR, item.type);
            } else if (item.msg.contains("plain line")) {
                plain = item.msg;
                assertEquals(Log.INFO, item.type);
            }
        }
        assertNotNull(stacked);
        assertTrue(stacked, stacked.contains("Thread: " + Thread.currentThread().getName()));
        // The stack must include this test class, so it is the stack of the calling code and not
        // just the logger's own frames.
        assertTrue(stacked, stacked.contains(PlatformServicesTest.class.getName()));
        // The plain info line must come through unchanged, with no thread or stack text appended.
        assertEquals("plain line", plain);
    }

    /**
     * The order matters: a log line is written first, then the push connect registers the device
     * and its token, and only then does the log command arrive.
     */
    @Test
    public void logCommandUploadsTodaysLogFile() throws Exception {
        Phone phone = signedIn(this);
        // the page asks for an Alipay authorization; the refusal is written to the day's log file
        phone.js("YdPayModule.aliAuth", "{\"authInfo\":\"app_id=1\"}");
        phone.waitFor(1000);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("授权失败"));

        // the push service connects
        phone.push("connect", null);
        phone.waitFor(1500);
        Application app = RuntimeEnvironment.getApplication();
        // The push connect stores the client id under registrationId; the device record must carry
        // that value and the device id.
        String clientId = SPController.getInstance().getValue("registrationId", "");
        assertFalse(clientId.isEmpty());
        String deviceId = DeviceIdUtil.getDeviceId(app);
        assertEquals(1, records("logDevices").size());
        assertEquals(clientId, records("logDevices").get(0).get("clientId"));
        assertEquals(deviceId, records("logDevices").get(0).get("deviceId"));

        // The date is in the same yyyy-MM-dd form that the command uses, so the upload can be
        // matched to today's log file.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The content is taskId, then device:date pairs separated by "|"; only the pair whose
        // device is this phone's id counts. For "task-7|other-device:D|<deviceId>:D", the upload
        // gets taskId task-7 and fileDate D.
        phone.push("custom", new org.json.JSONObject().put("contentType", "log")
                .put("content", "task-7|other-device:" + today + "|" + deviceId + ":" + today).toString());
        phone.waitFor(2000);
        List<Map<String, Object>> uploads = records("logUploads");
        assertEquals(1, uploads.size());
        Map<String, Object> upload = uploads.get(0);
        assertEquals("task-7", upload.get("taskId"));
        assertEquals(today, upload.get("fileDate"));
        // The upload reuses the token the server gave at device registration, which is why the
        // connect push has to come first.
        assertEquals(records("logDevices").get(0).get("token"), upload.get("token"));
        // The uploaded content holds the line written when the authorization was refused earlier
        // in this test.
        assertTrue(String.valueOf(upload.get("content")), String.valueOf(upload.get("content")).contains("alipay auth result"));
    }

    @Test
    public void logCommandForAnotherDeviceUploadsNothing() throws Exception {
        Phone phone = signedIn(this);
        // The content names only another device and carries no contentType, so logUploads must
        // stay empty.
        phone.push("custom", new org.json.JSONObject()
                .put("content", "task-8|other-device:" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())).toString());
        phone.waitFor(1000);
        assertTrue(records("logUploads").isEmpty());
    }

    @Test
    public void uncaughtExceptionLeavesCrashReport() throws Exception {
        signedIn(this);
        Application app = RuntimeEnvironment.getApplication();
        // the report goes to data/data/PACKAGE/crash_log/, a path relative to the process's
        // working directory (the root on a phone)
        File dir = new File("data/data/" + app.getPackageName() + "/crash_log/");
        // An exception thrown on a non-main thread is uncaught, so it reaches the app's default
        // handler, which writes the report.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("printer queue broken");
        }, "crash-worker");
        try {
            worker.start();
            // Java runs the uncaught-exception handler on the dying thread before it ends, so join
            // returns only after the report has been written.
            worker.join();
            File[] reports = dir.listFiles();
            assertNotNull(reports);
            // Exactly one file is required; a report left over from an earlier run would break
            // this count, hence the cleanup below.
            assertEquals(1, reports.length);
            String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
            assertTrue(report, report.contains("IllegalStateException: printer queue broken"));
            assertTrue(report, report.contains("应用信息"));
        } finally {
            File[] reports = dir.listFiles();
            if (reports != null) {
                for (File f : reports) {
                    f.delete();
                }
            }
            // Walks up from crash_log and deletes each directory until it reaches "data";
            // File.delete only removes empty directories, so anything else in them survives.
            for (File d = dir; d != null && !d.getPath().equals("data"); d = d.getParentFile()) {
                d.delete();
            }
            // The loop stops before "data" itself, so it is deleted here, again only if it is
            // empty.
            new File("data").delete();
        }
    }

    @Test
    public void notificationClickOpensNamedPageAndStateIsKept() throws Exception {
        Phone phone = signedIn(this);
        // a notification whose click opens the push page with the message's link
        phone.push("notification", "{\"title\":\"关于\",\"content\":\"版本说明\","
                + "\"intentUri\":\"intent:#Intent;component=com.prisalin.chqapp/.push.PushHandlerActivity;end\","
                + "\"extras\":{\"linkType\":\"5\",\"linkValue\":\"app://x/mine/AboutUsActivity?from=push\"}}");
        // Receiving the notification sets this flag, while the screen stays on MainActivity until
        // the click.
        assertTrue(GlobeConstant.isNotificationEnable);
        assertEquals(MainActivity.class, phone.current().getClass());
        // The click follows the extras' linkValue: the path opens AboutUsActivity, and the query's
        // from=push becomes an intent extra.
        phone.push("click", null);
        phone.waitFor(500);
        assertEquals(AboutUsActivity.class, phone.current().getClass());
        assertEquals("push", phone.current().getIntent().getStringExtra("from"));
    }

    @Test
    public void forcedUpdateDownloadsAndAsksToInstall() throws Exception {
        Phone phone = signedIn(this);
        // Marks the 9.9.9 update record as forced before the check reads it.
        server.store().update("appUpdates", r -> "9.9.9".equals(r.get("versionName")), Map.of("forceUpdate", 1));
        phone.tap("我的");
        phone.tap("tv_setting");
        phone.waitFor(300);
        // From settings, this entry opens AboutUsActivity, where the version check lives.
        phone.tap("tv_download_qr");
        phone.waitFor(300);
        assertEquals(AboutUsActivity.class, phone.current().getClass());
        phone.tap("ll_check_version");
        phone.waitFor(2000);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("最新版本:9.9.9"));
        assertTrue(screen, screen.contains("立即升级"));
        // a forced update keeps its dialog through the back key
        List<android.view.View> windows = phone.windows();
        // The dialog is the last window in the list, which puts it on top.
        android.view.View dialog = windows.get(windows.size() - 1);
        // Both the down and the up event are sent, so the dialog receives a complete back press.
        dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        phone.settle();
        assertTrue(phone.screen().contains("立即升级"));
        phone.tap("tv_ok");
        // Tapping the upgrade button starts the download; after the wait, the same button's text
        // changes to the install label.
        phone.waitFor(3000);
        // the package the stand-in serves is downloaded, and the dialog offers to install it
        assertEquals("开始安装", ((android.widget.TextView) phone.find("tv_ok")).getText().toString());
        // The expected path comes from the app's own utility, with the file name built from the
        // version.
        File apk = new File(com.prisalin.chqapp.utils.YdUpdateUtils.getLocalApkDownSavePath("dzg-app-9.9.9.apk"));
        assertTrue(apk.getPath(), apk.exists());
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("package placeholder"));
        // ... and hands it to the system's installer through the app's file provider
        assertFalse(phone.toasts().toString(), phone.toasts().contains("安装失败，请到下载目录手动安装"));
        // The install request is the last intent sent outside; a content scheme means the package
        // is passed as a provider URI rather than a file path.
        Intent install = phone.outside.get(phone.outside.size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void updateDialogIsShownAgainWhenTheScreenTurns() {
        Phone phone = signedIn(this);
        phone.tap("我的");
        phone.tap("tv_setting");
        phone.waitFor(300);
        phone.tap("tv_download_qr");
        phone.waitFor(300);
        phone.tap("ll_check_version");
        phone.waitFor(2000);
        assertTrue(phone.screen(), phone.screen().contains("最新版本:9.9.9"));
        // the phone turns: the activity is made again, and with it the dialog it showed
        phone.current().recreate();
        phone.settle();
        String screen = phone.screen();
        assertTrue(screen, screen.contains("最新版本:9.9.9"));
        assertTrue(screen, screen.contains("立即升级"));
    }

    /** Another app on the phone, with its launcher activity. */
    private static void installApp(String pkg) {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(app.getPackageManager());
        pm.installPackage(info);
        android.content.ComponentName main = new android.content.ComponentName(pkg, pkg + ".MainActivity");
        pm.addActivityIfNotPresent(main);
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void pageSharesToChatAppsAndWeChatAnswers() throws Exception {
        Phone phone = signedIn(this);
        phone.js("todo.pushPage", "{\"url\":\"http://h5.example:17121/todo/index.html\",\"title\":\"待办\"}");
        phone.waitFor(500);
        assertEquals(com.prisalin.chqapp.activity.WebViewTitleActivity.class, phone.current().getClass());
        String page = "http://h5.example:17121/todo/index.html";
        phone.jsInterface("$App", "share", "{\"type\":\"weixin\",\"url\":\"" + page + "\",\"title\":\"待办\"}");
        phone.jsInterface("$App", "share", "{\"type\":\"qq\",\"url\":\"" + page + "\"}");
        // Before any of the apps are installed, both share calls end in their "not installed"
        // toasts.
        assertTrue(phone.toasts().toString(), phone.toasts().containsAll(List.of("手机未安装微信", "手机未安装QQ")));

        installApp("com.tencent.mobileqq");
        installApp("com.alibaba.android.rimet");
        installApp("com.tencent.mm");
        phone.jsInterface("$App", "share", "{\"type\":\"qq\",\"url\":\"" + page + "\"}");
        phone.jsInterface("$App", "share", "{\"type\":\"dingding\",\"url\":\"" + page + "\",\"title\":\"待办\"}");
        phone.jsInterface("$App", "share", "{\"type\":\"weixin\",\"url\":\"" + page + "\",\"title\":\"待办\"}");
        // the share apps open with the page; WeChat gets the SDK's request
        Bundle qq = phone.outside.get(phone.outside.size() - 3).getExtras();
        assertEquals(page, qq.getString("targetUrl"));
        Bundle dd = phone.outside.get(phone.outside.size() - 2).getExtras();
        assertEquals(page, dd.getString("url"));
        assertEquals("待办", dd.getString("title"));
        Intent toWeChat = phone.outside.get(phone.outside.size() - 1);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilds the SDK request from the intent's extras, to check the web page URL it carries.
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(page, ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) req.message.mediaObject).webpageUrl);

        // WeChat's part: it answers the app's entry activity in the wxapi package
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
        resp.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        com.tencent.mm.opensdk.channel.MMessageActV2.Args answer = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        answer.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        answer.content = "weixin://sendresp?appid=" + com.prisalin.chqapp.wxapi.WXConstants.WECHAT_APP_ID;
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        // The token key extra goes into the answer bundle alongside the response fields.
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.send(RuntimeEnvironment.getApplication(), answer);
        phone.waitFor(300);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("微信分享成功"));
        // After the success toast, the share flow returns to the web page it started from.
        assertEquals(com.prisalin.chqapp.activity.WebViewTitleActivity.class, phone.current().getClass());
    }

    @Test
    public void assistantButtonOpensGptPage() throws Exception {
        Phone phone = signedIn(this);
        phone.waitFor(500);
        // the floating assistant shows on the signed-in main screen and opens the assistant page
        phone.tap("ic_robot");
        phone.waitFor(500);
        assertEquals(com.prisalin.chqapp.activity.YdGptH5Activity.class, phone.current().getClass());
        assertEquals("_aa_index", phone.current().getIntent().getStringExtra("menu"));
        // The floating button is hidden while the assistant page is open and is shown again once
        // the user returns to the main screen.
        assertFalse(com.prisalin.robot.floatview.RobotFloatView.INSTANCE.hasAppFloatView());
        phone.back();
        phone.waitFor(500);
        assertEquals(MainActivity.class, phone.current().getClass());
        assertTrue(com.prisalin.robot.floatview.RobotFloatView.INSTANCE.hasAppFloatView());
        assertNotNull(phone.find("ic_robot"));
    }
}
