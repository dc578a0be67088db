package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.BarcodeAllowanceActivity;
import com.prisalin.chqapp.activity.BarcodeAssignActivity;
import com.prisalin.chqapp.activity.BarcodeAssignEntryActivity;
import com.prisalin.chqapp.activity.BarcodeAssignInfoActivity;
import com.prisalin.chqapp.activity.BarcodeDistributionActivity;
import com.prisalin.chqapp.activity.BarcodeModifyActivity;
import com.prisalin.chqapp.activity.BarcodeVerifyActivity;
import com.prisalin.chqapp.activity.BarcodeWebViewActivity;
import com.prisalin.chqapp.activity.BmBarcodeModifyActivity;
import com.prisalin.chqapp.activity.BmBarcodeVerifyActivity;
import com.prisalin.chqapp.activity.BmSiteListActivity;
import com.prisalin.chqapp.activity.BranchBarcodeAssignActivity;
import com.prisalin.chqapp.activity.SiteListActivity;
import com.prisalin.chqapp.activity.SubListActivity;
import com.prisalin.chqapp.activity.NoticeActivity;

import android.view.View;
import android.widget.CheckBox;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Barcode assignment, reached from the home page's menu (menu code barcodeAllocation through the
 * dzgH5Push bridge module), against the stand-in's records of the signed-in branch 210001.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the jobs share the stand-in's records, in job order
public class BarcodeAssignTest extends AppTest {
    private static void shows(String screen, String... parts) {
        for (String part : parts) {
            assertTrue(screen, screen.contains(part));
        }
    }

    private static void hides(String screen, String part) {
        assertFalse(screen, screen.contains(part));
    }

    private static void toasted(Phone phone, String text) {
        assertTrue(phone.toasts().toString(), phone.toasts().contains(text));
    }

    /** Whether the list row showing this name has its check box ticked. */
    private static boolean ticked(Phone phone, String name) {
        View row = (View) phone.find(name).getParent();
        return ((CheckBox) row.findViewById(R.id.cb_check)).isChecked();
    }

    private Phone open(String json) throws Exception {
        Phone phone = login("13800000001", "000001");
        if (phone.current() instanceof NoticeActivity) {
            phone.tap("tvConfirm");
        }
        phone.waitFor(2000);
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", json);
        phone.waitFor(2000);
        return phone;
    }

    /** Job 1: the hub shows the branch's total, the remaining e-waybills per seller type and the balance. */
    @Test
    public void job1HubShowsTheBranchCounts() throws Exception {
        Phone phone = open("{\"menuCode\":\"barcodeAllocation\"}");
        assertEquals(BarcodeAssignEntryActivity.class, phone.current().getClass());
        String screen = phone.screen();
        shows(screen, "#tv_count \"1500\"", "#tv_count \"300\"", "#tv_count \"120\"", "#tv_count \"80\"", "#tv_count \"1100\"");
    }

    /**
     * Job 2: the segments of the branch (lb 1), newest first; the number filter takes only an empty
     * box or 13 digits, and a 13-digit number keeps the segment that holds it.
     */
    @Test
    public void job2SegmentsListAndNumberFilter() throws Exception {
        Phone phone = open("{\"menuCode\":\"barcodeAllocation\"}");
        phone.tap("总部-自留/分部");
        phone.waitFor(2000);
        assertEquals(BarcodeAssignInfoActivity.class, phone.current().getClass());
        String screen = phone.screen();
        shows(screen, "条码起止号:3100000000001-3100000001000", "条码起止号:3100000005001-3100000005100");
        hides(screen, "3100000002001");
        shows(screen, "#tv_remain_count \"800\"", "#tv_percent \"20.00%\"");

        phone.type("clearEditText", "31000");
        phone.tap("tv_query");
        phone.waitFor(1000);
        toasted(phone, "请输入13位单号");

        phone.type("clearEditText", "3100000005001");
        phone.tap("tv_query");
        phone.waitFor(2000);
        screen = phone.screen();
        shows(screen, "条码起止号:3100000005001-3100000005100");
        hides(screen, "条码起止号:3100000000001-3100000001000");
    }

    /**
     * Job 3: assigning from a segment to a sub-branch picked in the sub-branch list; a count above
     * the maximum is refused with the code's message, an accepted one lowers the maximum and is
     * listed; an empty count or a leading zero never reaches the server.
     */
    @Test
    public void job3AssignFromSegmentToSubBranch() throws Exception {
        Phone phone = open("{\"menuCode\":\"barcodeAllocation\"}");
        phone.tap("总部-自留/分部");
        phone.waitFor(2000);
        phone.tap("tv_assign");
        phone.waitFor(2000);
        assertEquals(BranchBarcodeAssignActivity.class, phone.current().getClass());
        shows(phone.screen(), "当前最大可分配数量(张): 800");

        phone.tap("btn_search");
        toasted(phone, "请选择分部并输入分配数量");

        phone.tap("tv_dot");
        phone.waitFor(2000);
        assertEquals(SubListActivity.class, phone.current().getClass());
        phone.tap("浦东二站(210012)");
        phone.waitFor(500);
        assertEquals(BranchBarcodeAssignActivity.class, phone.current().getClass());

        phone.type("tv_count", "05");
        phone.tap("btn_search");
        toasted(phone, "面单数量仅可为大于等于1的正整数");

        phone.type("tv_count", "900");
        phone.tap("btn_search");
        shows(phone.screen(), "分配给浦东二站(210012)900张");
        phone.tap("确定");
        phone.waitFor(2000);
        toasted(phone, "分配数量超出当前最大可分配数量");
        shows(phone.screen(), "当前最大可分配数量(张): 800");

        phone.type("tv_count", "100");
        phone.tap("btn_search");
        phone.tap("确定");
        phone.waitFor(2000);
        toasted(phone, "分配成功");
        String screen = phone.screen();
        shows(screen, "当前最大可分配数量(张): 700", "#tv_count \"100\"", "分配信息：浦东二站");
    }

    /**
     * Job 4: e-waybill assignment (seller type 2) opened by the finance page's script; a count above
     * what remains is cut to it, the assignment leaves nothing and is listed first.
     */
    @Test
    public void job4WaybillAssignCappedAtRemaining() throws Exception {
        Phone phone = open("{\"menuCode\":\"finance\",\"linkType\":\"1\",\"toNavigation\":0,\"menuName\":\"财务\","
                + "\"linkUrl\":\"http://test.h5host.example:35529/online/dzg_h5/finance.html\"}");
        phone.jsInterface("$App", "callAndroid", "{\"type\":\"homemore\",\"name\":\"barcodeAllocation\",\"place\":\"jd\"}");
        phone.waitFor(2000);
        assertEquals(BarcodeAssignActivity.class, phone.current().getClass());
        shows(phone.screen(), "当前最大可分配数量: 120");

        phone.tap("tv_dot");
        phone.waitFor(2000);
        assertEquals(SiteListActivity.class, phone.current().getClass());
        phone.tap("浦东二站(210012)");
        phone.waitFor(500);
        phone.type("tv_count", "500");
        shows(phone.screen(), "#tv_count \"120\"");
        phone.tap("btn_search");
        phone.waitFor(2000);
        toasted(phone, "分配成功");
        String screen = phone.screen();
        shows(screen, "当前最大可分配数量: 0");
    }

    /**
     * Jobs 5 and 7: the H5 barcode page of the cainiao tile leads ("审核/修改") to the audit screen of
     * seller type 1; auditing one row takes it off the unverified tab and puts it on the verified one;
     * a modification above the remaining count is refused, an accepted one changes the row in the
     * modify tab; a batch audit (all rows ticked) moves the rest to the verified tab.
     */
    @Test
    public void job5AuditModifyAndBatchAudit() throws Exception {
        Phone phone = open("{\"menuCode\":\"barcodeAllocation\"}");
        phone.tap("菜鸟条码余量");
        phone.waitFor(2000);
        assertEquals(BarcodeWebViewActivity.class, phone.current().getClass());
        shows(phone.screen(), "#tv_title \"条码分配\"");
        phone.tap("tv_right");
        phone.waitFor(3000);
        assertEquals(BarcodeVerifyActivity.class, phone.current().getClass());
        String screen = phone.screen();
        shows(screen, "#tv_count \"200\"");
        hides(screen, "#tv_count \"50\"");

        phone.tap("审核");
        phone.waitFor(3000);
        toasted(phone, "审核成功");
        hides(phone.screen(), "#tv_count \"200\"");

        phone.tap("tv_date2");
        phone.waitFor(3000);
        screen = phone.screen();
        shows(screen, "#tv_count \"200\"", "#tv_count \"50\"");

        phone.tap("tv_date3");
        phone.waitFor(3000);
        phone.tap("修改");
        phone.waitFor(2000);
        assertEquals(BarcodeModifyActivity.class, phone.current().getClass());
        phone.tap("tv_dot");
        phone.waitFor(2000);
        phone.tap("浦东一站(210011)");
        phone.waitFor(500);
        phone.type("tv_count", "500");
        phone.tap("btn_search");
        toasted(phone, "修改失败余量不足");
        phone.type("tv_count", "40");
        phone.tap("btn_search");
        phone.tap("确定");
        phone.waitFor(3000);
        assertEquals(BarcodeVerifyActivity.class, phone.current().getClass());
        screen = phone.screen();
        shows(screen, "(210011)", "#tv_count \"40\"");
        hides(screen, "#tv_count \"30\"");

        phone.tap("tv_date1");
        phone.waitFor(3000);
        phone.tap("ll_verify");
        phone.tap("tv_choose");
        phone.tap("rl_verify");
        phone.waitFor(3000);
        screen = phone.screen();
        hides(screen, "#tv_count \"40\"");
        phone.tap("tv_date2");
        phone.waitFor(3000);
        shows(phone.screen(), "#tv_count \"40\"", "#tv_count \"200\"");
    }

    /**
     * Job 6: the barcode page of the second seller family (no seller) offers the platform types in
     * its pop-up; 白马 opens that family's audit screen: auditing a row moves it to the verified tab,
     * and a modification (site picked in its site list) changes the row in the modify tab.
     */
    @Test
    public void job6BmTypePopupAuditAndModify() throws Exception {
        Phone phone = open("{\"menuCode\":\"barcodeAllocation\"}");
        phone.tap("白马条码余量");
        phone.waitFor(2000);
        assertEquals(BarcodeWebViewActivity.class, phone.current().getClass());
        phone.tap("tv_right");
        phone.waitFor(500);
        phone.tap("白马");
        phone.waitFor(3000);
        assertEquals(BmBarcodeVerifyActivity.class, phone.current().getClass());
        String screen = phone.screen();
        shows(screen, "#tv_title \"白马\"", "#tv_count \"100\"", "#tv_count \"60\"");
        hides(screen, "#tv_count \"40\"");

        phone.tap("审核");
        phone.waitFor(3000);
        hides(phone.screen(), "#tv_count \"100\"");
        phone.tap("tv_date2");
        phone.waitFor(3000);
        shows(phone.screen(), "#tv_count \"100\"", "#tv_count \"40\"");

        phone.tap("tv_date3");
        phone.waitFor(3000);
        phone.tap("修改");
        phone.waitFor(2000);
        assertEquals(BmBarcodeModifyActivity.class, phone.current().getClass());
        shows(phone.screen(), "当前最大可分配数量: 800");
        phone.tap("tv_dot");
        phone.waitFor(2000);
        assertEquals(BmSiteListActivity.class, phone.current().getClass());
        phone.tap("浦东一站(210011)");
        phone.waitFor(500);
        phone.type("tv_count", "70");
        phone.tap("btn_search");
        phone.tap("确定");
        phone.waitFor(3000);
        assertEquals(BmBarcodeVerifyActivity.class, phone.current().getClass());
        screen = phone.screen();
        shows(screen, "分给：浦东一站(210011)", "#tv_count \"70\"");
        hides(screen, "#tv_count \"60\"");
    }

    /**
     * Job 8: customer barcode balance shows only the customers chosen for display; the choice made
     * in the configuration screen is saved on leaving a platform tab and on exit, and the balance
     * list and the configuration screen show it on reload.
     */
    @Test
    public void job8CustomerBalanceDisplayChoice() throws Exception {
        Phone phone = open("{\"menuCode\":\"barcodeAllocation\"}");
        phone.tap("客户条码余量");
        phone.waitFor(2000);
        assertEquals(BarcodeAllowanceActivity.class, phone.current().getClass());
        String screen = phone.screen();
        shows(screen, "浦东客户甲", "\"120\"");
        hides(screen, "浦东客户乙");

        phone.tap("tv_right");
        phone.waitFor(2000);
        assertEquals(BarcodeDistributionActivity.class, phone.current().getClass());
        shows(phone.screen(), "浦东客户甲", "浦东客户乙");
        phone.tap("浦东客户乙");
        phone.tap("京东");
        phone.waitFor(2000);
        phone.tap("京东客户丙");
        phone.tap("tv_left");
        phone.waitFor(2000);
        assertEquals(BarcodeAllowanceActivity.class, phone.current().getClass());
        shows(phone.screen(), "浦东客户乙", "\"60\"");
        phone.tap("京东");
        phone.waitFor(2000);
        shows(phone.screen(), "京东客户丙", "\"45\"");

        phone.tap("tv_right");
        phone.waitFor(2000);
        assertEquals(BarcodeDistributionActivity.class, phone.current().getClass());
        assertTrue(ticked(phone, "京东客户丙"));
        assertTrue(ticked(phone, "浦东客户乙"));
        assertTrue(ticked(phone, "浦东客户甲"));
    }

    /**
     * Job 8: the configuration screen opened from a platform tab other than the first saves the
     * choice made on that tab when the user leaves it for another tab.
     */
    @Test
    public void job8ChoiceSavedOnLeavingTheTabTheScreenOpenedOn() throws Exception {
        Phone phone = open("{\"menuCode\":\"barcodeAllocation\"}");
        phone.tap("客户条码余量");
        phone.waitFor(2000);
        phone.tap("京东");
        phone.waitFor(2000);
        hides(phone.screen(), "京东客户丙");

        phone.tap("tv_right");
        phone.waitFor(2000);
        assertEquals(BarcodeDistributionActivity.class, phone.current().getClass());
        phone.tap("京东客户丙");
        phone.tap("菜鸟");
        phone.waitFor(2000);
        phone.tap("tv_left");
        phone.waitFor(2000);
        assertEquals(BarcodeAllowanceActivity.class, phone.current().getClass());
        shows(phone.screen(), "京东客户丙", "\"45\"");
    }
}
