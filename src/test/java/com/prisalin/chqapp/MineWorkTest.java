/*
 * Drives end-to-end flows from sign-in: the Mine tab, account and branch switching, system
 * messages, search, notices with an attachment download, the customer map and the commitment
 * notice. Each test signs in through AppTest's login and taps views by id or visible text. It
 * waits for the simulated time that replies and screen changes need, then checks the current
 * activity, view texts, stored preferences or the server's records read through server.store().
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.prisalin.chqapp.activity.AboutUsActivity;
import com.prisalin.chqapp.activity.ChangeAccountActivity;
import com.prisalin.chqapp.activity.ChangeBranchActivity;
import com.prisalin.chqapp.activity.FileDisplayActivity;
import com.prisalin.chqapp.activity.InsideWorkDetailActivity;
import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.NoticeActivity;
import com.prisalin.chqapp.activity.SearchActivity;
import com.prisalin.chqapp.activity.SystemMessageActivity;
import com.prisalin.chqapp.activity.VersionManagerActivity;
import com.prisalin.chqapp.activity.WebViewTitleActivity;
import com.prisalin.chqapp.activity.WorkSearchActivity;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.potentialmap.ui.PotentialMapActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

/**
 * The Mine tab and its screens (settings, about, versions, switch branch), system
 * messages, global search, the notices tab and the customer map, each reached from the app's start.
 */
public class MineWorkTest extends AppTest {

    /** Signs in with the super admin account E2001 of the three-account phone and opens Mine. */
    private Phone mineOfSuperAdmin() {
        // Three accounts on this number lead to an account choice; tapping the row text E2001
        // picks it. The notice must be confirmed before the tabs appear.
        Phone phone = login("13900000002", "000002");
        phone.tap("E2001");
        phone.waitFor(2000);
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        phone.tap("我的");
        phone.waitFor(2000);
        return phone;
    }

    private Phone mainOfE1001() {
        Phone phone = login("13800000001", "000001");
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        return phone;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void mineTabShowsUserBranchStarAndCallsGridLeader() {
        Phone phone = mineOfSuperAdmin();
        assertEquals("王二(E2001)", text(phone, "tv_name"));
        assertEquals("杭州西湖网点(310001)", text(phone, "tv_orgNm"));
        assertEquals("超管", text(phone, "tv_role"));
        assertEquals("切换网点", text(phone, "tv_qhwd"));
        assertEquals("网格长5000票：陈网格", text(phone, "tv_wgz"));
        assertEquals("四星级网点", text(phone, "tv_star_score"));
        // Tapping the phone opens a dialog whose tvContent holds the leader's name and number;
        // btn_negative closes it before the next tap.
        phone.tap("tv_mobile");
        phone.waitFor(300);
        assertEquals("陈网格 13700000022", text(phone, "tvContent"));
        phone.tap("btn_negative");
        phone.tap("示例学苑");
        phone.waitFor(1000);
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
    }

    @Test
    public void settingsAboutListsVersionHistory() {
        Phone phone = mineOfSuperAdmin();
        phone.tap("tv_setting");
        // The about screen opens from the view with id tv_download_qr, and the version history
        // from ll_current_version. The two finds then look up one version number and its date.
        phone.tap("tv_download_qr");
        phone.waitFor(500);
        assertEquals(AboutUsActivity.class, phone.current().getClass());
        phone.tap("ll_current_version");
        phone.waitFor(1500);
        assertEquals(VersionManagerActivity.class, phone.current().getClass());
        phone.find("1.2.0");
        phone.find("2024-04-01");
    }

    @Test
    public void switchAccountThenBranchChangesTheSignedInUser() {
        Phone phone = login("13900000002", "000002");
        phone.tap("E2002");
        phone.waitFor(2000);
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        phone.tap("我的");
        phone.waitFor(2000);
        // The label under tv_qhwd depends on the account: E2002 gets the account switch and E2001
        // the branch switch. The same tap then opens ChangeAccountActivity or ChangeBranchActivity
        // to match.
        assertEquals("切换账户", text(phone, "tv_qhwd"));
        phone.tap("tv_qhwd");
        phone.waitFor(1500);
        assertEquals(ChangeAccountActivity.class, phone.current().getClass());
        // The row text must match exactly, including the run of spaces between the code and the
        // name.
        phone.tap("E2001       王二");
        phone.tap("btn_positive");
        phone.waitFor(3000);
        assertEquals(MainActivity.class, phone.current().getClass());
        phone.tap("我的");
        phone.waitFor(2000);
        assertEquals("王二(E2001)", text(phone, "tv_name"));
        assertEquals("切换网点", text(phone, "tv_qhwd"));

        phone.tap("tv_qhwd");
        phone.waitFor(1500);
        assertEquals(ChangeBranchActivity.class, phone.current().getClass());
        phone.type("clearEditText", "滨江");
        phone.waitFor(1500);
        // The branch list writes full-width parentheses while tv_orgNm on Mine uses ASCII ones, so
        // each assertion must keep its own form.
        phone.tap("杭州滨江网点（310002）");
        phone.waitFor(3000);
        assertEquals(MainActivity.class, phone.current().getClass());
        // The switch is checked in stored preferences as well as on screen: the current user's
        // cpCode becomes the chosen branch code.
        assertEquals("310002", SPController.getInstance().getCurrentUser().getCpCode());
        phone.tap("我的");
        phone.waitFor(2000);
        assertEquals("杭州滨江网点(310002)", text(phone, "tv_orgNm"));
        assertEquals("网格长5000票：赵网格", text(phone, "tv_wgz"));
    }

    @Test
    public void systemMessagesMarkOneThenAllRead() throws Exception {
        Phone phone = mainOfE1001();
        // The home page script's call with menuCode systemMessages opens the messages screen, and
        // the count in tv_right starts at 2.
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"systemMessages\"}");
        phone.waitFor(2000);
        assertEquals(SystemMessageActivity.class, phone.current().getClass());
        assertEquals("一键已读(2)", text(phone, "tv_right"));
        // A tap on one item's mark-read lowers the count by one, and the title bar's right item
        // then marks the rest, so the count goes 2, 1, 0.
        phone.tap("标为已读");
        phone.waitFor(2000);
        assertEquals("一键已读(1)", text(phone, "tv_right"));
        phone.tap("right");
        phone.waitFor(2000);
        assertEquals("一键已读(0)", text(phone, "tv_right"));
        // String.valueOf accepts a stored status of either the number 1 or the string "1";
        // messages of other employees are not checked.
        for (Map<String, Object> m : server.store().all("messages")) {
            if ("E1001".equals(m.get("empCode"))) {
                assertEquals("1", String.valueOf(m.get("status")));
            }
        }
    }

    @Test
    public void searchOpensExpressPageAndKeepsHistory() throws Exception {
        Phone phone = mainOfE1001();
        phone.js("dzgH5Push.weexPushToNativeEvent", "{\"pageType\":\"expressQuery\"}");
        phone.waitFor(1500);
        assertEquals(SearchActivity.class, phone.current().getClass());
        phone.tap("rb1");
        phone.type("clearEditText", "1234567890");
        phone.tap("right");
        phone.waitFor(1500);
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
        phone.back();
        phone.waitFor(1000);
        // After going back, the search screen must still list the submitted number as history.
        phone.find("1234567890");
    }

    @Test
    public void noticesTabSearchOpensDetail() {
        Phone phone = mainOfE1001();
        phone.tap("公告");
        phone.waitFor(2000);
        phone.find("派费政策说明");
        phone.tap("tv_search");
        phone.waitFor(500);
        assertEquals(WorkSearchActivity.class, phone.current().getClass());
        phone.type("et_search", "值班");
        // tv_search exists on both screens: on the notices tab it opens the search screen, and
        // here it runs the search for the typed text.
        phone.tap("tv_search");
        phone.waitFor(1500);
        phone.tap("五一值班安排");
        phone.waitFor(1500);
        assertEquals(InsideWorkDetailActivity.class, phone.current().getClass());
    }

    @Test
    public void noticeAttachmentWithQuotedNameIsSavedUnderThatName() {
        Phone phone = mainOfE1001();
        phone.tap("公告");
        phone.waitFor(2000);
        phone.tap("tv_search");
        phone.waitFor(500);
        phone.type("et_search", "值班");
        phone.tap("tv_search");
        phone.waitFor(1500);
        phone.tap("五一值班安排");
        phone.waitFor(1500);
        // Takes the first WebView in the detail screen's view tree and calls its download listener
        // directly. The URL ends in a different name, so the name "guide.pdf" can only come from
        // the Content-Disposition header.
        android.webkit.WebView page = H5ContainerTest.webViews(phone.current().getWindow().getDecorView(), new java.util.ArrayList<>()).get(0);
        shadowOf(page).getDownloadListener().onDownloadStart("http://h5.example:17121/download/dzg-app-9.9.9.apk", "",
                "attachment; filename=\"guide.pdf\"", "application/pdf", 0);
        // Polls in 100 ms steps, at most 30 times or about 3 s, until the file screen opens; the
        // mFileName extra then shows which name was used.
        for (int i = 0; i < 30 && !(phone.current() instanceof FileDisplayActivity); i++) phone.waitFor(100);
        assertEquals(FileDisplayActivity.class, phone.current().getClass());
        assertEquals("guide.pdf", phone.current().getIntent().getStringExtra("mFileName"));
    }

    @Test
    public void customerMapShowsShopsAndSearchFindsThem() throws Exception {
        Phone phone = mainOfE1001();
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"custMap\"}");
        phone.waitFor(3000);
        assertEquals(PotentialMapActivity.class, phone.current().getClass());
        phone.find("测试服装店");
        phone.find("测试网点二 2客户");
        phone.tap("tv_search");
        phone.waitFor(500);
        phone.type("et_search", "数码");
        phone.tap("iv_search");
        phone.waitFor(2000);
        // Fully qualified because the imported SearchActivity is the app's own search screen, not
        // the map module's.
        assertEquals(com.prisalin.potentialmap.ui.SearchActivity.class, phone.current().getClass());
        assertEquals("测试路8号", text(phone, "tv_adr"));
    }

    @Test
    public void commitmentNoticeDeclinesOnlyAfterCountdownAndAgreementIsRecorded() {
        Phone phone = login("13800000001", "000001");
        assertEquals(NoticeActivity.class, phone.current().getClass());
        // While the countdown runs, the decline label starts with "不同意（" and a tap leaves the
        // notice open. Idling the main looper for 8 s ends the countdown, after which the bare
        // label declines and goes to the main screen.
        assertTrue(text(phone, "tvCancle").startsWith("不同意（"));
        phone.tap("tvCancle");
        phone.waitFor(500);
        assertEquals(NoticeActivity.class, phone.current().getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals("不同意", text(phone, "tvCancle"));
        phone.tap("tvCancle");
        phone.waitFor(1500);
        assertEquals(MainActivity.class, phone.current().getClass());
        // Even a decline stores today's date, in yyyy/MM/dd form, under NoticeShowedTime followed
        // by the employee code.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()),
                SPController.getInstance().getValue("NoticeShowedTimeE1001", ""));
        phone.tap("我的");
        phone.tap("tv_setting");
        phone.waitFor(500);
        phone.tap("tv_login_out");
        phone.waitFor(2000);

        phone = login("13900000002", "000002");
        phone.tap("E2001");
        phone.waitFor(2000);
        // The stored date is keyed per employee, so E2001 on another number still sees the notice.
        // Confirming it sets noticeAccepted on that account in the server's records.
        assertEquals(NoticeActivity.class, phone.current().getClass());
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        assertEquals(MainActivity.class, phone.current().getClass());
        for (Map<String, Object> a : server.store().all("accounts")) {
            if ("E2001".equals(a.get("empCode"))) {
                assertEquals(Boolean.TRUE, a.get("noticeAccepted"));
            }
        }
    }
}
