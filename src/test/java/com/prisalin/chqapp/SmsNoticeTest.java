/*
 * Tests the SMS notice flow, starting each test on the send screen. noticeScreen signs in as
 * 13800000001, dismisses the notice and routes dzg_sms to SendMsgActivity. From there the tests
 * move to the template chooser, scan, import and number-setting screens and back. Each step checks
 * toasts, view text and the recipients held by the send screen's list adapter. The tapRow and
 * named helpers search the live view tree by text and by resource entry name, because the template
 * and draft rows put their click target in a child view without text. The batch test lowers the
 * account's balance on the server, so its 100 to 98 check depends on starting from the seeded
 * balance.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.sms_sdk.msg.activity.ChooseMsgActivity;
import com.prisalin.sms_sdk.msg.activity.MsgHistoryActivity;
import com.prisalin.sms_sdk.msg.activity.MsgNumImportActivity;
import com.prisalin.sms_sdk.msg.activity.MsgScanActivity;
import com.prisalin.sms_sdk.msg.activity.NumberSettingActivity;
import com.prisalin.sms_sdk.msg.activity.SendMsgActivity;
import com.prisalin.sms_sdk.msg.db.MsgInfoListBean;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * SMS notices: the notice screen that the H5 router's page config names, numbers added on the
 * scan screen, the batch sent through the SMS/phone gateway, its history and the lowered balance.
 */
public class SmsNoticeTest extends AppTest {

    /**
     * The page action goes into the JSON unescaped. The 3000 ms wait gives the routed activity
     * time to load.
     */
    private Phone open(Phone phone, String pageAction) throws Exception {
        phone.js("navigator.push", "{\"pageAction\":\"" + pageAction + "\"}");
        phone.waitFor(3000);
        return phone;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private Phone noticeScreen() throws Exception {
        Phone phone = login("13800000001", "000001");
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        open(phone, "dzg_sms");
        // Asserting the class here makes every test fail at setup if routing to the notice screen
        // breaks.
        assertEquals(SendMsgActivity.class, phone.current().getClass());
        return phone;
    }

    private static boolean shown(Phone phone, String key) {
        // Only an IllegalArgumentException from find counts as "not shown". Any other exception
        // still propagates to the test.
        try {
            phone.find(key);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Taps the view named target in the row of list that shows text (the rows' click areas hold no text). */
    private static void tapRow(Phone phone, String list, String text, String target) {
        // The list's current child views are searched, so only rows that are laid out can be
        // found.
        ViewGroup rows = (ViewGroup) phone.find(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row matches when any TextView inside it shows exactly this text. The first
            // matching row is used.
            if (named(row, text, false) != null) {
                // Looks up the click target by resource entry name. If the row has no view with
                // that name, named returns null and this line throws a NullPointerException.
                named(row, target, true).performClick();
                // settle lets the click's effects run before the caller's assertions.
                phone.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + list);
    }

    private static View named(View v, String key, boolean byId) {
        // In id mode a view matches when it has an id whose entry name equals key. In text mode it
        // must be a TextView whose whole text equals key, so a partial match never counts.
        if (byId ? v.getId() != View.NO_ID && key.equals(v.getResources().getResourceEntryName(v.getId()))
                : v instanceof TextView && key.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The search is depth-first in child order and returns the first match in the subtree.
        // Null means nothing in the subtree matched.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = named(((ViewGroup) v).getChildAt(i), key, byId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The numbers and waybill numbers added to the notice, as "number/mailNo". */
    private static List<String> recipients(Phone phone) {
        // Reads the adapter's items rather than the rows on screen, so recipients scrolled out of
        // view are included.
        Adapter adapter = ((ListView) phone.find("lv_address_list")).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            MsgInfoListBean bean = (MsgInfoListBean) adapter.getItem(i);
            // A number added without a waybill gives an entry such as 13811112222/ with nothing
            // after the slash, as the import test expects.
            out.add(bean.getNumber() + "/" + bean.getMailNo());
        }
        return out;
    }

    @Test
    public void otherTemplateIsChosenAndDraftSavedIsListed() throws Exception {
        Phone phone = noticeScreen();
        // This is the default template shown for the seeded account.
        assertEquals("派件无人/无法联系客户", text(phone, "tv_msg_title"));

        phone.tap("tv_change_model");
        phone.waitFor(1500);
        assertEquals(ChooseMsgActivity.class, phone.current().getClass());
        // A template that has not passed review can't be chosen: a toast appears and the chooser
        // stays open.
        tapRow(phone, "rv_template", "延迟派送", "ll_item");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("无法选择未通过的模板"));
        assertEquals(ChooseMsgActivity.class, phone.current().getClass());
        tapRow(phone, "rv_template", "到件取件通知", "ll_item");
        phone.waitFor(1000);
        assertEquals(SendMsgActivity.class, phone.current().getClass());
        assertEquals("到件取件通知", text(phone, "tv_msg_title"));
        // The chosen content carries a number placeholder, which the number-setting test also
        // relies on.
        assertTrue(text(phone, "tv_msg_content"), text(phone, "tv_msg_content").contains("请凭编号 {编号**} 取件"));

        // Saving a draft with no recipients is refused with a toast.
        phone.tap("tv_right");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("收信人不能为空"));
        phone.type("et_number_mailno", "13811112222");
        // The count updates as soon as the number is typed, before the dialog is opened.
        assertEquals("已输入1条", text(phone, "tv_number_count"));
        phone.waitFor(2100);
        phone.tap("tv_right");
        phone.tap("tv_save_draf");
        // A draft with no name is refused.
        assertTrue(phone.toasts().toString(), phone.toasts().contains("请添加草稿名称"));
        phone.type("et_draf_name", "下午到件");
        phone.tap("tv_save_draf");
        phone.waitFor(1500);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("保存成功"));
        // After a draft is saved, the send screen is cleared back to zero recipients.
        assertEquals("已输入0条", text(phone, "tv_number_count"));

        phone.tap("tv_change_model");
        phone.waitFor(1500);
        phone.tap("tv_tab_draft");
        phone.waitFor(1500);
        String drafts = phone.screen();
        assertTrue(drafts, drafts.contains("下午到件") && drafts.contains("上午未派"));
        assertTrue(drafts, drafts.contains("1条数据"));
        // Opening the seeded draft restores its own template on the send screen.
        tapRow(phone, "rv_draft", "上午未派", "ll_item");
        phone.waitFor(1000);
        assertEquals(SendMsgActivity.class, phone.current().getClass());
        assertEquals("派件无人/无法联系客户", text(phone, "tv_msg_title"));
    }

    @Test
    public void waybillNumberAddsItsReceiverOrIsRefused() throws Exception {
        Phone phone = noticeScreen();
        // A known waybill number is looked up and shown with its receiver's mobile number, waiting
        // for confirmation.
        phone.type("et_number_mailno", "3100000000002");
        phone.waitFor(1500);
        assertEquals("3100000000002", text(phone, "tv_check_mailno"));
        assertEquals("13800000002", text(phone, "tv_check_mobile"));
        phone.tap("tv_check_confirm");
        assertEquals("已输入1条", text(phone, "tv_number_count"));
        assertEquals("[13800000002/3100000000002]", recipients(phone).toString());
        // Confirming adds the pair as one recipient and hides the check panel.
        assertFalse(shown(phone, "ll_checkmail_item"));

        // With hyphens the waybill is rejected: a toast appears and the count stays at 1.
        phone.type("et_number_mailno", "3100-0000-00009");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("请输入正确的运单号"));
        assertEquals("已输入1条", text(phone, "tv_number_count"));

        // a waybill the gateway doesn't know: the receiver's mobile is asked for
        phone.type("et_number_mailno", "310000000000099");
        phone.waitFor(1500);
        // A seven-digit mobile number is refused. The eleven-digit one is then added together with
        // the unknown waybill.
        phone.type("et_add_phone", "1381111");
        phone.tap("tv_add_true");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("手机号不正确"));
        phone.type("et_add_phone", "13855556666");
        phone.tap("tv_add_true");
        assertTrue(recipients(phone).toString(), recipients(phone).contains("13855556666/310000000000099"));
        assertEquals("已输入2条", text(phone, "tv_number_count"));
    }

    @Test
    public void batchToTwoScannedNumbersIsSentShownInHistoryAndLowersBalance() throws Exception {
        Phone phone = noticeScreen();
        // the balance and the default notice type (SMS only: no voice count) answer in either order
        assertTrue(text(phone, "tv_msg_available_count"), text(phone, "tv_msg_available_count").startsWith("可发短信100条"));

        // Sending with no recipients is refused with a toast.
        phone.tap("tv_send");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("收信人不能为空"));

        phone.tap("iv_msg_scan");
        phone.waitFor(1000);
        assertEquals(MsgScanActivity.class, phone.current().getClass());
        // Each number is entered in the scan screen's manual input dialog and confirmed. The 500
        // ms wait lets one number be added before the next.
        for (String number : new String[]{"13811112222", "13833334444"}) {
            phone.tap("tv_input");
            phone.type("et_input_distribute", number);
            phone.tap("tv_true");
            phone.waitFor(500);
        }
        // Confirming carries both numbers back to the send screen, and a toast reports how many
        // were imported.
        phone.tap("tv_confirm");
        phone.waitFor(1500);
        assertEquals(SendMsgActivity.class, phone.current().getClass());
        assertTrue(phone.toasts().toString(), phone.toasts().contains("成功导入2条数据"));

        phone.tap("tv_send");
        phone.waitFor(3000);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("已发送"));

        phone.back();
        phone.waitFor(1000);
        open(phone, "dzg_sms_history");
        assertEquals(MsgHistoryActivity.class, phone.current().getClass());
        String history = phone.screen();
        // The history lists both recipients of the batch.
        assertTrue(history, history.contains("13811112222") && history.contains("13833334444"));

        phone.back();
        phone.waitFor(1000);
        // Reopening the screen reloads the balance: the two messages sent take it from 100 to 98.
        open(phone, "dzg_sms");
        String balance = text(phone, "tv_msg_available_count");
        assertTrue(balance, balance.startsWith("可发短信98条"));
    }

    @Test
    public void batchImportKeepsTheNumbersAfterTheFormatErrorIsConfirmed() throws Exception {
        Phone phone = noticeScreen();
        phone.tap("iv_batch_import");
        phone.waitFor(1000);
        assertEquals(MsgNumImportActivity.class, phone.current().getClass());
        // The input mixes a full-width comma, spaces and a five-digit number. The field turns
        // these separators into plain commas while typing.
        phone.type("et_content", "13811112222，13833334444  12345 , 13855556666");
        assertEquals("13811112222,13833334444,12345,13855556666", text(phone, "et_content"));
        phone.tap("tv_confirm");
        // The five-digit entry triggers a format warning. Declining keeps the import screen open.
        assertEquals("格式错误,是否继续", text(phone, "tv_message"));
        phone.tap("btn_sms_negative");
        assertEquals(MsgNumImportActivity.class, phone.current().getClass());
        phone.tap("tv_confirm");
        // Going on imports the three mobile numbers, each without a waybill, and leaves out 12345.
        phone.tap("btn_sms_positive");
        phone.waitFor(1500);
        assertEquals(SendMsgActivity.class, phone.current().getClass());
        assertTrue(phone.toasts().toString(), phone.toasts().contains("成功导入3条数据"));
        List<String> added = recipients(phone);
        assertEquals(added.toString(), 3, added.size());
        assertTrue(added.toString(), added.contains("13811112222/") && added.contains("13833334444/")
                && added.contains("13855556666/"));
    }

    @Test
    public void numberSettingGivesTheNextNumberOfTheNotice() throws Exception {
        Phone phone = noticeScreen();
        // The pending number is the day of the month padded to two digits, then the four-digit
        // sequence. For example, on day 5 with start 1 it reads 05-0001.
        String day = String.format("%02d", LocalDate.now().getDayOfMonth());
        assertEquals("待添加编号:" + day + "-0001", text(phone, "tv_next_input"));
        phone.tap("iv_setting_number");
        phone.waitFor(1000);
        assertEquals(NumberSettingActivity.class, phone.current().getClass());
        assertEquals("0001", text(phone, "tv_start_number"));
        // Opening the sort-type picker and confirming its choice sets the order to increasing.
        phone.tap("tv_sort_type");
        phone.tap("确定");
        assertEquals("递增", text(phone, "tv_sort_type"));
        phone.tap("tv_start_number");
        // Start number 7 is stored and shown padded to four digits as 0007.
        phone.type("et_input_number", "7");
        phone.tap("tv_true");
        assertEquals("0007", text(phone, "tv_start_number"));
        phone.back();
        phone.waitFor(1000);
        assertEquals(SendMsgActivity.class, phone.current().getClass());
        // Back on the send screen, the pending number follows the new start.
        assertEquals("待添加编号:" + day + "-0007", text(phone, "tv_next_input"));

        // a template with a number: the number added takes 0007 and the line shows the next one
        phone.tap("tv_change_model");
        phone.waitFor(1500);
        tapRow(phone, "rv_template", "到件取件通知", "ll_item");
        phone.waitFor(1000);
        // Adding one recipient under a numbered template uses up 0007, so the line moves on to
        // 0008.
        phone.type("et_number_mailno", "13811112222");
        assertEquals("待添加编号:" + day + "-0008", text(phone, "tv_next_input"));
    }

    @Test
    public void emptyStartNumberKeepsTheStoredOne() throws Exception {
        Phone phone = noticeScreen();
        phone.tap("iv_setting_number");
        phone.waitFor(1000);
        phone.tap("tv_start_number");
        // An empty start number changes nothing: the screen stays open and the stored 0001
        // remains.
        phone.type("et_input_number", "");
        phone.tap("tv_true");
        assertEquals(NumberSettingActivity.class, phone.current().getClass());
        assertEquals("0001", text(phone, "tv_start_number"));
    }
}
