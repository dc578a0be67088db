/*
 * Drives the advance-payment screens through a simulated phone. Each test starts from home(),
 * opens a screen by passing a menu JSON to the home page, taps and types by view id or shown text,
 * then checks the current activity class, the texts on screen and the toasts. queryBills holds the
 * filter-panel steps that two tests share. It returns without waiting, so each caller decides
 * whether to wait for the answer.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.AdvancePayActivity;
import com.prisalin.chqapp.activity.BillDetailQueryActivity;
import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.PaymentDetailActivity;
import com.prisalin.chqapp.activity.PreTransferFundActivity;
import com.prisalin.chqapp.activity.RechargeActivity;

import org.junit.Test;

/**
 * Advance-payment screens, opened from the H5 home page's menu: accounts per business tab with
 * their trades, recharge, transfer between accounts, bill detail query.
 */
public class FinanceTest extends HomeMenuTest {

    /** Opens 账单明细查询 and queries the range from its filter panel. */
    private Phone queryBills(String start, String end) throws Exception {
        // The first 查询 tap opens the filter panel. The dates go into its two fields, and tv_query
        // sends the query.
        Phone phone = home();
        menu(phone, "{\"pageType\":\"advancePayment\",\"place\":\"账单明细查询\"}");
        phone.tap("查询");
        phone.type("et_start_date", start);
        phone.type("et_end_date", end);
        phone.tap("tv_query");
        return phone;
    }

    @Test
    public void advancePayShowsAccountsAndARechargeListsIt() throws Exception {
        Phone phone = home();
        // The place and status values choose the tab AdvancePayActivity opens on. The checks below
        // expect 代收预付款 with a balance of 2,000.00.
        menu(phone, "{\"pageType\":\"advancePayment\",\"place\":\"1\",\"status\":1}");
        assertEquals(AdvancePayActivity.class, phone.current().getClass());
        shows(phone, "代收预付款", "账户状态：正常", "2,000.00");

        phone.tap("ll_chongzhi");
        assertEquals(RechargeActivity.class, phone.current().getClass());
        phone.tap("et_business");
        phone.tap("代收预付款");
        phone.type("et_money", "250");
        phone.type("et_password", "123456");
        phone.tap("btn_search");
        // Waits for the backend answer. After a success the app returns to AdvancePayActivity,
        // where 2,000.00 + 250 shows as 2,250.00 beside a new 充值 row of +250.00.
        phone.waitFor(2000);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("充值成功"));
        assertEquals(AdvancePayActivity.class, phone.current().getClass());
        shows(phone, "2,250.00", "充值", "+250.00");
    }

    @Test
    public void billDetailQueryListsTheRangeAndOpensATrade() throws Exception {
        Phone phone = home();
        menu(phone, "{\"pageType\":\"advancePayment\",\"place\":\"账单明细查询\"}");
        assertEquals(BillDetailQueryActivity.class, phone.current().getClass());
        // The panel must open first, and its 取消 button proves it is shown before the dates are
        // typed.
        phone.tap("查询");
        shows(phone, "取消");
        phone.type("et_start_date", "2024-05-01");
        phone.type("et_end_date", "2024-05-02");
        phone.tap("tv_query");
        phone.waitFor(2000);
        shows(phone, "运费扣款", "-120.50", "10,120.50");

        // Tapping the trade row opens its detail screen, which shows trade T0002 and the amount
        // 9,879.50.
        phone.tap("运费扣款");
        assertEquals(PaymentDetailActivity.class, phone.current().getClass());
        shows(phone, "T0002", "9,879.50");
    }

    @Test
    public void aCancelledFilterPanelKeepsTheQueryForSorting() throws Exception {
        Phone phone = queryBills("2024-05-01", "2024-05-02");
        phone.waitFor(2000);
        // Reopening the panel and cancelling it must keep the earlier dates. Sorting with
        // tv_select2 then queries the same range, so 运费扣款 is still listed.
        phone.tap("查询");
        phone.tap("取消");
        phone.tap("tv_select2");
        phone.waitFor(2000);
        shows(phone, "运费扣款", "10,120.50");
    }

    @Test
    public void transferMovesMoneyBetweenTheTwoAccounts() throws Exception {
        Phone phone = home();
        menu(phone, "{\"pageType\":\"advancePayment\",\"place\":\"0\",\"status\":1}");
        phone.tap("ll_huakuan");
        assertEquals(PreTransferFundActivity.class, phone.current().getClass());
        // Gives the screen time to load the accounts, so the names tapped in the pickers below
        // exist.
        phone.waitFor(1500);
        phone.tap("et_out");
        phone.tap("普通预付款");
        phone.tap("et_in");
        phone.tap("实业预付款");
        phone.type("et_money", "300");
        phone.tap("btn_search");
        phone.waitFor(2000);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("划款成功"));
        // Two backs leave the transfer screen and the advance-payment screen, so the next menu
        // call starts from MainActivity.
        phone.back();
        phone.back();
        assertEquals(MainActivity.class, phone.current().getClass());

        menu(phone, "{\"pageType\":\"advancePayment\",\"place\":\"2\",\"status\":1}");
        // The place 2 tab shows the receiving account. Its 800.00 already includes the +300.00 划入
        // row.
        shows(phone, "实业预付款", "账户状态：冻结", "800.00", "划入", "+300.00");
    }

    @Test
    public void refusalsUseTheCodesOwnMessages() throws Exception {
        Phone phone = queryBills("2024-05-01", "2024-05-09");
        // 2024-05-01 to 2024-05-09 spans more than seven days. The refusal toast is read without
        // waiting.
        assertTrue(phone.toasts().toString(), phone.toasts().contains("查询时间不能大于7天"));
        phone.back();
        phone.back();

        // This menu place opens the transfer screen directly, and the accounts are picked in the
        // opposite direction to the earlier transfer.
        menu(phone, "{\"pageType\":\"advancePayment\",\"place\":\"预付款划账\"}");
        assertEquals(PreTransferFundActivity.class, phone.current().getClass());
        phone.waitFor(1500);
        phone.tap("et_out");
        phone.tap("实业预付款");
        phone.tap("et_in");
        phone.tap("普通预付款");
        phone.tap("btn_search");
        // With no amount typed, the screen's own message appears at once, without a wait.
        assertTrue(phone.toasts().toString(), phone.toasts().contains("请输入划款金额"));
        // more than the account holds: the backend refuses and the screen shows its message
        phone.type("et_money", "900");
        phone.tap("btn_search");
        phone.waitFor(2000);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("划出账户余额不足"));
    }
}
