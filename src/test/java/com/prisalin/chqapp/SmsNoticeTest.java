package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.prisalin.sms_sdk.msg.activity.MsgHistoryActivity;
import com.prisalin.sms_sdk.msg.activity.MsgScanActivity;
import com.prisalin.sms_sdk.msg.activity.SendMsgActivity;

import org.junit.Test;

/**
 * SMS notices: the notice screen that the H5 router's page config names, numbers added on the
 * scan screen, the batch sent through the SMS/phone gateway, its history and the lowered balance.
 */
public class SmsNoticeTest extends AppTest {

    private Phone open(Phone phone, String pageAction) throws Exception {
        phone.js("navigator.push", "{\"pageAction\":\"" + pageAction + "\"}");
        phone.waitFor(3000);
        return phone;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void batchToTwoScannedNumbersIsSentShownInHistoryAndLowersBalance() throws Exception {
        Phone phone = login("13800000001", "000001");
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        open(phone, "dzg_sms");
        assertEquals(SendMsgActivity.class, phone.current().getClass());
        assertEquals("可发短信100条或语音20条", text(phone, "tv_msg_available_count"));

        phone.tap("tv_send");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("收信人不能为空"));

        phone.tap("iv_msg_scan");
        phone.waitFor(1000);
        assertEquals(MsgScanActivity.class, phone.current().getClass());
        for (String number : new String[]{"13811112222", "13833334444"}) {
            phone.tap("tv_input");
            phone.type("et_input_distribute", number);
            phone.tap("tv_true");
            phone.waitFor(500);
        }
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
        assertTrue(history, history.contains("13811112222") && history.contains("13833334444"));

        phone.back();
        phone.waitFor(1000);
        open(phone, "dzg_sms");
        String balance = text(phone, "tv_msg_available_count");
        assertTrue(balance, balance.startsWith("可发短信98条"));
    }
}
