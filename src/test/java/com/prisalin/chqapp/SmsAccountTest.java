/*
 * Drives the SMS recharge and reply screens through the Phone helper that AppTest supplies. Each
 * test calls signedIn, which logs in, accepts the notice and pushes a page action through the H5
 * navigator bridge. The tests then read views by resource id and check toasts. The page and row
 * helpers reach into the view pager's fragment adapter to read each tab's rv_list, so the fragment
 * for that position must already have a view. The history test rewrites the yyOrders store before
 * it signs in, so its server changes must come before login.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.activity.DeductionRechargeActivity;
import com.prisalin.sms_sdk.msg.activity.MsgReplyListActivity;
import com.prisalin.sms_sdk.msg.activity.RechargeActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The SMS notice account: the wallet recharge screen (balance, packages, an order that the
 * payment stand-in leaves unpaid, the order history) and the customer replies (unread and all
 * pages, marking all read).
 */
public class SmsAccountTest extends AppTest {

    /** Signs in (choosing the account when the phone has several), accepts the notice and opens the page the H5 router names. */
    private Phone signedIn(String number, String code, String account, String pageAction) throws Exception {
        Phone phone = login(number, code);
        // A null account skips the account picker. A phone number with several accounts needs one
        // of them tapped before the notice appears.
        if (account != null) {
            phone.tap(account);
            phone.waitFor(2000);
        }
        // The notice is dismissed before open runs, so the push in open only starts after sign-in
        // has finished.
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        return open(phone, pageAction);
    }

    private static Phone open(Phone phone, String pageAction) throws Exception {
        // The page action is put into the JSON without escaping, so it must not contain quotes.
        // The fixed 3000 ms wait gives the routed screen time to load before the caller asserts.
        phone.js("navigator.push", "{\"pageAction\":\"" + pageAction + "\"}");
        phone.waitFor(3000);
        return phone;
    }

    /** The list of one page of a screen's view pager. */
    private static RecyclerView page(Phone phone, int position) {
        ViewPager pager = (ViewPager) phone.find("view_pager");
        // Takes the fragment the adapter returns for the position and reads its view. If that
        // fragment has no view yet, getView returns null and the findViewById on the next line
        // throws.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return page.findViewById(R.id.rv_list);
    }

    private static String shown(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private static String row(RecyclerView list, int position, int textId) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows already bound on screen can be read.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void walletRechargeOrderStaysUnpaidAndIsListedInHistory() throws Exception {
        Phone phone = signedIn("13800000001", "000001", null, "dzg_sms_recharge");
        assertEquals(RechargeActivity.class, phone.current().getClass());
        // Seeded account data for 13800000001 sets the balance and the counts shown.
        assertEquals("50.00", shown(phone, "tv_money"));
        assertEquals("可发送100条短信,20条语音或拨打10分钟电话！", shown(phone, "tv_count"));
        String packages = phone.screen();
        assertTrue(packages, packages.contains("10元") && packages.contains("50元"));

        phone.tap("tv_recharge");
        // Tapping recharge with no package chosen gives a toast instead of the confirm dialog.
        assertTrue(phone.toasts().toString(), phone.toasts().contains("请选择套餐"));

        phone.tap("50元");
        phone.tap("tv_recharge");
        assertEquals("50元", shown(phone, "tv_dialog_money"));
        // Confirming creates an order, but the screen stays on the recharge activity because the
        // order is never paid.
        phone.tap("tv_dialog_confirm");
        phone.waitFor(3000);
        assertEquals(RechargeActivity.class, phone.current().getClass());

        phone.tap("tv_right");
        phone.waitFor(3000);
        assertEquals(DeductionRechargeActivity.class, phone.current().getClass());
        RecyclerView orders = page(phone, 0);
        // The order history's first tab holds a single row, showing the amount and an unpaid
        // status.
        assertEquals(phone.screen(), 1, orders.getAdapter().getItemCount());
        assertEquals("余额充值 50元", row(orders, 0, R.id.tv_recharge_count));
        assertEquals("待支付", row(orders, 0, R.id.tv_recharge_status));

        phone.back();
        phone.waitFor(3000);
        // The balance is still 50.00 because the unpaid order does not change it.
        assertEquals("50.00", shown(phone, "tv_money"));
    }

    @Test
    public void monthOrderBehindAFullPageOfLaterOrdersIsListed() throws Exception {
        // The current month in yyyy-MM form. It is used below to set every stored order's payment
        // time to the first of this month.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The predicate r -> true matches every row of yyOrders.
        server.store().update("yyOrders", r -> true, Map.of("paymentTime", month + "-01 09:00:00"));
        // Twenty orders for E1001 with a much later payment time sort ahead of the month order.
        // The history must still list only the one order from this month.
        for (int i = 0; i < 20; i++) {
            server.store().insert("yyOrders", Map.of("user", "E1001", "paymentTime", "2099-01-01 09:00:00"));
        }
        Phone phone = signedIn("13800000001", "000001", null, "dzg_sms_recharge");
        phone.tap("tv_right");
        phone.waitFor(3000);
        assertEquals(1, page(phone, 0).getAdapter().getItemCount());
    }

    @Test
    public void customerReplyIsUnreadUntilAllAreMarkedRead() throws Exception {
        Phone phone = signedIn("13800000001", "000001", null, "dzg_sms_reply");
        assertEquals(MsgReplyListActivity.class, phone.current().getClass());
        // Tab 0 holds unread replies and tab 1 holds all replies, so the one seeded reply appears
        // in both.
        assertEquals(1, page(phone, 0).getAdapter().getItemCount());
        assertEquals(1, page(phone, 1).getAdapter().getItemCount());
        assertTrue(row(page(phone, 0), 0, R.id.tv_reply).contains("明天上午在家"));

        phone.tap("全部已读");
        phone.waitFor(2000);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("标记成功"));

        phone.back();
        phone.waitFor(1000);
        // Reopening the screen reloads both tabs: the unread tab is now empty and the all tab
        // still holds the reply, shown with its prefix.
        open(phone, "dzg_sms_reply");
        assertEquals(0, page(phone, 0).getAdapter().getItemCount());
        assertEquals(1, page(phone, 1).getAdapter().getItemCount());
        assertEquals("客户回复:明天上午在家", row(page(phone, 1), 0, R.id.tv_reply));
    }

    @Test
    public void markingAllReadWithoutRepliesFails() throws Exception {
        // This number has several accounts, so E2001 is tapped. That account has no replies, and
        // marking all of them read is refused.
        Phone phone = signedIn("13900000002", "000002", "E2001", "dzg_sms_reply");
        assertEquals(0, page(phone, 1).getAdapter().getItemCount());
        phone.tap("全部已读");
        phone.waitFor(2000);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("标记失败"));
    }

    @Test
    public void clearedReplySearchListsTheRepliesAgain() throws Exception {
        Phone phone = signedIn("13800000001", "000001", null, "dzg_sms_reply");
        // A search that matches nothing empties the unread tab. Clearing the text must bring back
        // the full list.
        phone.type("et_search", "9999");
        phone.waitFor(2000);
        assertEquals(0, page(phone, 0).getAdapter().getItemCount());
        phone.type("et_search", "");
        phone.waitFor(2000);
        assertEquals(1, page(phone, 0).getAdapter().getItemCount());
    }
}
