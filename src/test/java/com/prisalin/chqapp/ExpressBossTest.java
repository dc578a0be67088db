/*
 * Tests that start on the main screen and open each feature the way a user does, through menu
 * payloads sent to the page bridge or calls to the more page's $App interface. They then assert
 * the activity shown, the screen text, the toasts, and in places the server's store or the views
 * themselves. Some tests change the store before home() so that the app's first requests already
 * see the change. One test stops the server and starts it again, which replaces the static server
 * used by every later store call. The helpers at the end read view trees directly: texts collects
 * texts by view id, rows pairs names with counts, and loadingClosed checks the latest dialog.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.AppealActivity;
import com.prisalin.chqapp.activity.AppealResultActivity;
import com.prisalin.chqapp.activity.ApplicantActivity;
import com.prisalin.chqapp.activity.ArbitrationReceiptActivity;
import com.prisalin.chqapp.activity.ArbitrationReceiptDetailActivity;
import com.prisalin.chqapp.activity.ArbitrationReceiptEntryActivity;
import com.prisalin.chqapp.activity.BigBagQueryActivity;
import com.prisalin.chqapp.activity.ChooseBankActivity;
import com.prisalin.chqapp.activity.FineBillActivity;
import com.prisalin.chqapp.activity.FineBillEntryActivity;
import com.prisalin.chqapp.activity.HelloBossActivity;
import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.OrderCountActivity;
import com.prisalin.chqapp.activity.OrderQueryActivity;
import com.prisalin.chqapp.activity.OrderSearchActivity;
import com.prisalin.chqapp.activity.ProcessApplyActivity;
import com.prisalin.chqapp.activity.ServiceBoardActivity;
import com.prisalin.chqapp.activity.SoaProcessActivity;
import com.prisalin.chqapp.activity.WaybillUnsendActivity;
import com.prisalin.chqapp.activity.WebViewActivity;
import com.prisalin.chqapp.activity.WebViewTitleActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sign rates, express queries, penalty bills with their appeal, and Hello Boss, each reached from
 * the main screen the way a user reaches it.
 */
public class ExpressBossTest extends HomeMenuTest {

    /** A home-page menu whose link opens an H5 page in the app's web screen. */
    private static void openMorePage(Phone phone) throws Exception {
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"more\",\"linkType\":\"1\",\"linkUrl\":\"http://h5.test.example:35529/online/more.html\",\"menuName\":\"更多\"}");
        phone.waitFor(1100); // the page's script ignores a second tap within a second
        assertEquals(WebViewActivity.class, phone.current().getClass());
    }

    /** Opens 快递查询 from the 更多 page and searches for the code. */
    private static void searchExpress(Phone phone, String code) throws Exception {
        openMorePage(phone);
        // Calls the page's $App.callAndroid interface directly with the expressQuery name, which
        // must open the order search screen.
        phone.jsInterface("$App", "callAndroid", "{\"type\":\"homemore\",\"name\":\"expressQuery\"}");
        phone.type("clearEditText", code);
        // The view with id right is the search button; the screen that opens depends on the number
        // typed.
        phone.tap("right");
        phone.waitFor(2000);
    }

    @Test
    public void signRateShowsTheBranchFrequenciesAndUnsentWaybills() throws Exception {
        Phone phone = home();
        menu(phone, "{\"pageType\":\"arbitrarionRate\"}");
        assertEquals(ArbitrationReceiptEntryActivity.class, phone.current().getClass());
        phone.tap("分部签收率");
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
        // Two backs are needed, one from the web title screen and one from the entry screen, so
        // the next menu event is sent from the main screen.
        phone.back();
        phone.back();

        // The place value topComp opens the rate table directly instead of the entry screen.
        menu(phone, "{\"pageType\":\"arbitrarionRate\",\"place\":\"topComp\"}");
        assertEquals(ArbitrationReceiptActivity.class, phone.current().getClass());
        shows(phone, "96.00%", "杭州分拨中心");

        phone.tap("120"); // the first frequency's row of the number table
        phone.waitFor(2000);
        assertEquals(phone.screen(), ArbitrationReceiptDetailActivity.class, phone.current().getClass());
        shows(phone, "杭州西湖网点");

        phone.tap("7"); // the branch's not-sent count
        phone.waitFor(2000);
        assertEquals(WaybillUnsendActivity.class, phone.current().getClass());
        // shows returns the screen text, so the same dump is used to check that a neighbouring
        // seeded waybill is not listed.
        String screen = shows(phone, "未派票件数：7", "312345 678901", "2024-05-02 18:40:00");
        assertTrue(screen, !screen.contains("312345 678905"));
    }

    @Test
    public void aManagerSeesTheNetworkSignRateOfTheChosenFrequency() throws Exception {
        Phone phone = login("13900000002", "000002");
        phone.tap("E2001"); // the account of a manager (lb 2)
        phone.waitFor(2000);
        // The notice appears because this account has not confirmed it in this JVM; confirming it
        // reaches the main screen.
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        assertEquals(MainActivity.class, phone.current().getClass());
        menu(phone, "{\"pageType\":\"arbitrarionRate\",\"place\":\"topComp\"}");
        assertEquals(ArbitrationReceiptActivity.class, phone.current().getClass());
        shows(phone, "一级公司签收率", "97.60%", "取件分拨：杭州分拨中心");

        // ll_type opens the frequency picker; choosing an entry reloads the table for that
        // frequency.
        phone.tap("ll_type");
        phone.waitFor(300);
        phone.tap("一频次");
        phone.waitFor(2000);
        String screen = shows(phone, "一频次", "98.33%", "291");
        // The earlier rate must be gone, which shows the table was replaced and not appended to.
        assertTrue(screen, !screen.contains("97.60%"));
    }

    @Test
    public void orderSearchOpensTheWaybillAndItsBigBag() throws Exception {
        Phone phone = home();
        openMorePage(phone);
        phone.jsInterface("$App", "callAndroid", "{\"type\":\"homemore\",\"name\":\"expressQuery\"}");
        assertEquals(OrderSearchActivity.class, phone.current().getClass());

        phone.type("clearEditText", "312345678901");
        phone.tap("right");
        phone.waitFor(2000);
        assertEquals(OrderQueryActivity.class, phone.current().getClass());
        shows(phone, "运单号: 312345678901", "到件", "大包号：900000000001");
        phone.tap("录单信息");
        phone.waitFor(2000);
        shows(phone, "发件人姓名：陈**", "产品类型：标准快递", "物品重(kg)：1.20");
        phone.tap("协同留言");
        phone.waitFor(2000);
        shows(phone, "杭州西湖网点(310001)", "地址不详", "处理中");
        phone.tap("订单信息");
        phone.waitFor(2000);
        shows(phone, "OD20240502001", "刘女士");
        phone.tap("图片信息");
        phone.waitFor(2000);
        shows(phone, "揽收图片未上传", "签收图片未上传");
        phone.back();

        // After back, the search screen still shows the last number searched, and the next number
        // is typed over it.
        shows(phone, "312345678901");
        // A big-bag number typed in the same box opens the big-bag screen instead of the waybill
        // screen.
        phone.type("clearEditText", "900000000001");
        phone.tap("right");
        phone.waitFor(2000);
        assertEquals(BigBagQueryActivity.class, phone.current().getClass());
        shows(phone, "装包地点：上海浦东分部", "单号：312345678902");
        phone.back();

        // a number the backend does not know: the waybill page shows its empty view, no scans
        phone.type("clearEditText", "319999999999");
        phone.tap("right");
        phone.waitFor(2000);
        assertEquals(OrderQueryActivity.class, phone.current().getClass());
        phone.find("empty_view");
        assertTrue(phone.screen(), !phone.screen().contains("扫描时间"));
    }

    @Test
    public void orderInfoShowsAnOrderWithoutChannel() throws Exception {
        // The record is deleted and then inserted again, so the removed orderChanel key takes
        // effect whether first returns the stored map or a copy of it.
        java.util.Map<String, Object> order = server.store().first("waybillOrders", r -> "312345678901".equals(r.get("mailNo")));
        order.remove("orderChanel");
        server.store().delete("waybillOrders", r -> "312345678901".equals(r.get("mailNo")));
        server.store().insert("waybillOrders", order);
        // home() comes after the change to the store, so every request the app makes already sees
        // the order without a channel.
        Phone phone = home();
        searchExpress(phone, "312345678901");
        phone.tap("订单信息");
        phone.waitFor(2000);
        shows(phone, "OD20240502001", "刘女士");
    }

    @Test
    public void aBigBagPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // Seventeen waybills in the bag make a second page, so the swipe triggers a load of the
        // next page.
        fillBigBag();
        Phone phone = home();
        searchExpress(phone, "900000000001");
        assertEquals(BigBagQueryActivity.class, phone.current().getClass());

        server.stop(); // the network is lost before the list is scrolled to its next page
        // finally starts a new server even when the assertion fails, so later tests in this JVM
        // still have a backend.
        try {
            phone.swipe("rv", 0, -1500);
            phone.waitFor(2000);
            shows(phone, "加载失败");
        } finally {
            startServer();
        }
        // server now refers to the newly started server, so the extra waybills are inserted into
        // its store before the failed page is asked for again.
        fillBigBag();
        phone.tap("加载失败");
        phone.waitFor(2000);
        // The last two numbers are on the second page, so seeing them shows that tapping the
        // failure row reloaded that page.
        shows(phone, "单号：312345678923", "单号：312345678924");
    }

    /** 15 more waybills in big bag 900000000001: with its 2 a full first page and 2 on the second. */
    private static void fillBigBag() {
        // "3123456789" + i for i from 10 to 24 gives 15 twelve-digit numbers, ending in 10 through
        // 24; starting at 10 keeps i at two digits.
        for (int i = 10; i < 25; i++) {
            java.util.Map<String, Object> ship = new java.util.LinkedHashMap<>();
            ship.put("bagId", "900000000001");
            ship.put("shipId", "3123456789" + i);
            ship.put("weight", "1.0");
            server.store().insert("bagShips", ship);
        }
    }

    @Test
    public void anAppealChangesTheBillsState() throws Exception {
        Phone phone = home();
        menu(phone, "{\"pageType\":\"fineBill\"}");
        assertEquals(FineBillEntryActivity.class, phone.current().getClass());
        phone.tap("韵呼宝奖惩账单");
        phone.waitFor(2000);
        assertEquals(FineBillActivity.class, phone.current().getClass());
        shows(phone, "300.00元", "18.00元");

        // The first time, the appeal button opens the appeal form; after a successful appeal, the
        // same text opens the result screen.
        phone.tap("申诉");
        assertEquals(AppealActivity.class, phone.current().getClass());
        // cb1 ticks an appeal reason before the note is typed and the form is submitted.
        phone.tap("cb1");
        phone.type("et", "差评为误评");
        phone.tap("tv_submit");
        phone.waitFor(2500);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("申诉成功"));
        assertEquals(FineBillActivity.class, phone.current().getClass());

        phone.tap("申诉");
        assertEquals(AppealResultActivity.class, phone.current().getClass());
        shows(phone, "待审核", "差评为误评");
        // Two backs leave the bill screen and return to the entry screen, where the service board
        // tile is.
        phone.back();
        phone.back();

        phone.tap("服务受理看板");
        phone.waitFor(2000);
        assertEquals(ServiceBoardActivity.class, phone.current().getClass());
        shows(phone, "1,520", "第3名，共58家参与");
    }

    @Test
    public void theServiceBoardsSalesmanTypeDropsThePhoneTypesRows() throws Exception {
        Phone phone = home();
        menu(phone, "{\"pageType\":\"fineBill\"}");
        phone.tap("服务受理看板");
        phone.waitFor(2000);
        shows(phone, "1,520");
        phone.tap("业务员");
        phone.waitFor(2000);
        // Switching to the salesman type replaces the board; the phone type's figure must no
        // longer be shown.
        String board = shows(phone, "业务员综合", "请求量");
        assertTrue(board, !board.contains("1,520"));
    }

    @Test
    public void processApplicationIsListedAmongTheUsersProcesses() throws Exception {
        Phone phone = home();
        menu(phone, "{\"pageType\":\"SOA\"}");
        assertEquals(SoaProcessActivity.class, phone.current().getClass());
        shows(phone, "五月预付款提现");

        phone.tap("预付款提现"); // the withdrawal form picks its bank from the bank list
        phone.waitFor(2000);
        assertEquals(ProcessApplyActivity.class, phone.current().getClass());
        phone.tap("ll_account_name");
        phone.waitFor(500);
        assertEquals(ChooseBankActivity.class, phone.current().getClass());
        // An empty bank query is refused with a toast before any request is made.
        phone.tap("tv_query");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("请输入开户行名称或联行号"));
        phone.type("et_bank", "杭州");
        phone.tap("tv_query");
        phone.waitFor(2000);
        String banks = shows(phone, "中国建设银行杭州西湖支行", "联行号：105331000001");
        assertTrue(banks, !banks.contains("中国工商银行上海浦东支行"));
        // Submitting before a bank is ticked is refused; after a bank is ticked, its name is
        // copied into the form's account-name field.
        phone.tap("tv_submit");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("请选择开户行"));
        phone.tap("中国建设银行杭州西湖支行");
        phone.tap("tv_submit");
        assertEquals(ProcessApplyActivity.class, phone.current().getClass());
        assertEquals("中国建设银行杭州西湖支行", ((android.widget.TextView) phone.find("tv_account_name")).getText().toString());
        phone.back();

        phone.tap("钉钉申请");
        phone.waitFor(2000);
        assertEquals(ProcessApplyActivity.class, phone.current().getClass());
        shows(phone, "经办人(填表人)：张一");
        // The form cannot be submitted until at least one applicant has been added from the
        // applicant list.
        phone.tap("tv_submit");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("请添加申请人"));

        phone.tap("ll_add");
        phone.waitFor(2000);
        assertEquals(ApplicantActivity.class, phone.current().getClass());
        phone.tap("李三");
        phone.tap("tv_submit");
        assertEquals(ProcessApplyActivity.class, phone.current().getClass());
        shows(phone, "李三");
        phone.type("et_remark", "开通钉钉账号");
        phone.waitFor(2100);
        phone.tap("tv_submit");
        phone.waitFor(2000);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("提交成功"));
        assertEquals(SoaProcessActivity.class, phone.current().getClass());

        // ll_type switches the process list to its done tab, where the submitted application must
        // appear.
        phone.tap("ll_type");
        phone.tap("已办");
        phone.waitFor(2000);
        shows(phone, "钉钉申请流程", "开通钉钉账号");
    }

    @Test
    public void helloBossAndOrderCountOpenFromTheMainScreen() throws Exception {
        Phone phone = home();
        phone.tap("iv_hello_boss");
        assertEquals(HelloBossActivity.class, phone.current().getClass());
        // the page loader writes the user's cookies anew for the host of the page it loads
        String page = null;
        // webViews collects every WebView under the decor view, and the loop keeps the last URL
        // loaded by any of them.
        for (android.webkit.WebView w : H5ContainerTest.webViews(phone.current().getWindow().getDecorView(), new java.util.ArrayList<>())) {
            if (org.robolectric.Shadows.shadowOf(w).getLastLoadedUrl() != null) page = org.robolectric.Shadows.shadowOf(w).getLastLoadedUrl();
        }
        assertTrue(page, page != null && page.contains("dzg_boss"));
        // Cookies are read for the host of the loaded page, so they must have been written for
        // that host.
        String cookies = android.webkit.CookieManager.getInstance().getCookie(android.net.Uri.parse(page).getHost());
        assertTrue(cookies, cookies.contains("empCode=E1001"));
        assertTrue(cookies, cookies.contains("cpCode=210001"));
        phone.back();

        openMorePage(phone);
        phone.jsInterface("$App", "callAndroid", "{\"type\":\"homemore\",\"name\":\"orderCount\"}");
        assertEquals(OrderCountActivity.class, phone.current().getClass());
        phone.waitFor(2000);
        // today's counts of branch 210001: the total, each platform's cell, and the first platform's rows
        LocalDate today = LocalDate.now();
        // The page shows today's date in ISO form, as LocalDate.toString produces it, and the
        // figures below are the store's counts for that day.
        shows(phone, "平台视角", today.toString(), "#tv_total \"1,579\"");
        // Seven platform cells in layout order; the first one's figure matches the sum of the two
        // rows checked next.
        assertEquals(Arrays.asList("1,238", "150", "96", "45", "12", "8", "30"), texts(phone.find("tabLayout1"), R.id.tv_content));
        assertEquals(Arrays.asList("浦东一部", "1,020", "浦东二部", "218"), rows(phone));
        // Called after each load, so a loading dialog that is left open fails the test.
        assertTrue(loadingClosed());

        // Tapping the second cell's figure selects that platform and reloads its rows.
        phone.tap("150"); // the second platform's cell
        phone.waitFor(2000);
        assertEquals(Arrays.asList("浦东一部", "150"), rows(phone));
        assertTrue(loadingClosed());

        // the day before, picked on the date wheel (on the 1st of a month the wheel has no day above)
        phone.tap("ll_date");
        android.view.View day = phone.find("day");
        // A down and up pair at 30 percent of the wheel's height taps the row above the centred
        // day.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // Down time and event time are 0 and there are no meta keys; only the action and the
            // position matter to the wheel.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, day.getWidth() / 2f, day.getHeight() * 0.3f, 0);
            day.dispatchTouchEvent(e); // the row above the chosen day
            e.recycle();
        }
        phone.waitFor(500);
        phone.tap("tv_query");
        phone.waitFor(2000);
        // Only the loading dialog is checked on the 1st of a month, when there is no earlier day
        // to pick.
        if (today.getDayOfMonth() > 1) {
            shows(phone, today.minusDays(1).toString(), "#tv_total \"685\"");
            assertEquals(Arrays.asList("600", "80", "0", "0", "0", "0", "5"), texts(phone.find("tabLayout1"), R.id.tv_content));
            assertEquals(Arrays.asList("浦东二部", "80"), rows(phone));
        }
        assertTrue(loadingClosed());
    }

    /** The texts of the views of that id under root, in layout order. */
    private static List<String> texts(android.view.View root, int id) {
        // Pre-order walk: a matching view comes before its children, and children follow in index
        // order, so the result is in layout order.
        List<String> out = new ArrayList<>();
        if (root instanceof android.widget.TextView && root.getId() == id) {
            out.add(((android.widget.TextView) root).getText().toString());
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Name and count of each row of the platform page shown. */
    private static List<String> rows(Phone phone) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) phone.find("viewPager1");
        // The view is taken from the adapter's fragment for the current item, so only the platform
        // page being shown is read.
        android.view.View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        List<String> names = texts(page, R.id.tv2);
        List<String> counts = texts(page, R.id.tv3);
        List<String> out = new ArrayList<>();
        // Pairs by index, so every row needs both views; two names and two counts give name1,
        // count1, name2, count2.
        for (int i = 0; i < names.size(); i++) {
            out.add(names.get(i));
            out.add(counts.get(i));
        }
        return out;
    }

    private static boolean loadingClosed() {
        // Only the most recent dialog is checked: the result is true when no dialog was ever shown
        // or when the latest one is dismissed.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing();
    }
}
