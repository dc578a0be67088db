/*
 * Robolectric tests that sign in, start calls and check the current activity, the screen text, the
 * toasts and the server's stored call records. home() moves the shadow clock forward before each
 * sign-in, and callFromHomePage builds on it by sending the SIP payload to the page's callPhone
 * script and tapping the dialog's call button. The customer-service tests send the autoCall menu
 * code through the dzgH5Push bridge and compare records in the yyCallRecords store before and
 * after the call.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.NoticeActivity;
import com.prisalin.sms_sdk.call.activity.RhCustomerServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;
import java.util.Map;

/**
 * Calls: a customer called over SIP from the H5 home page, the call screen's controls through the
 * softphone SDK, and the customer-service call from the home page's menu through the SMS/phone
 * gateway.
 */
public class CallTest extends AppTest {
    /**
     * The refusal test blanks the password with replace, which removes every occurrence of
     * "pw8001", so that value must not appear anywhere else in this payload.
     */
    private static final String SIP_CALL = "{\"phoneNum\":\"13700000003\",\"sipProxy\":\"127.0.0.1\",\"sipServerAddr\":\"5060\","
            + "\"sipAccount\":\"8001\",\"sipAccPwd\":\"pw8001\"}";

    /**
     * Counts calls to home() within this class's JVM and is never reset, so each test advances the
     * clock further than the test before it.
     */
    private static int started;

    /**
     * Signed in to the main screen (the notice is shown once per install). The app's double-tap
     * guards keep the last tap's time in statics that outlive a test while the clock starts
     * anew: the clock first moves on past what an earlier test left there.
     */
    private Phone home() {
        // started is incremented before the multiplication, so the first test advances 10 minutes,
        // the second 20 and the third 30, and each one passes any tap time an earlier test left in
        // the statics.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10L * ++started));
        Phone phone = login("13800000001", "000001");
        if (phone.current() instanceof NoticeActivity) {
            phone.tap("tvConfirm");
            phone.waitFor(2000);
        }
        // The screen dump is the failure message, so a wrong activity is reported together with
        // what was shown.
        assertEquals(phone.screen(), MainActivity.class, phone.current().getClass());
        return phone;
    }

    private Phone callFromHomePage() throws Exception {
        Phone phone = home();
        phone.js("picture.callPhone", SIP_CALL);
        phone.tap("tv_dialog_bottom_call");
        phone.waitFor(1000);
        return phone;
    }

    @Test
    public void sipCallFromH5ReachesCallScreenAndHangsUp() throws Exception {
        Phone phone = callFromHomePage();
        assertEquals(CallPhoneActivity.class, phone.current().getClass());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("13700000003") && screen.contains("对方响铃中…"));
        phone.tap("挂断");
        phone.waitFor(500);
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    @Test
    public void callScreenMutesSwitchesSpeakerAndSendsDtmf() throws Exception {
        Phone phone = callFromHomePage();
        phone.tap("静音");
        phone.tap("免提");
        phone.tap("键盘");
        phone.tap("5");
        phone.waitFor(1500);
        String screen = phone.screen();
        // The quotes and the trailing line break match a view whose whole text is 5 at the end of
        // its dump line, not a 5 inside a longer text such as the phone number.
        assertTrue(screen, screen.contains("取消静音") && screen.contains("关闭免提") && screen.contains("\"5\"\n"));
        phone.back();
        phone.waitFor(500);
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    @Test
    public void customerServiceCallFromMenuIsPlacedAndRecorded() throws Exception {
        Phone phone = home();
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"autoCall\"}");
        phone.waitFor(500);
        assertEquals(RhCustomerServiceActivity.class, phone.current().getClass());
        // The customer-service screen's number field is taken as the first EditText found under
        // the decor view.
        editText(phone.current().getWindow().getDecorView()).setText("13700000004");
        phone.tap("拨打");
        phone.waitFor(1500);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("呼叫中…"));
        // Only records for this test's number are counted, so other records in the store do not
        // change the expected single match.
        List<Map<String, Object>> records = server.store().find("yyCallRecords", r -> "13700000004".equals(r.get("receiverMobile")));
        assertEquals(1, records.size());
        assertEquals("7103", records.get(0).get("serviceId"));
        assertEquals("E1001", records.get(0).get("empCode"));
    }

    @Test
    public void callsAreRefusedWithoutNumberOrSipPassword() throws Exception {
        Phone phone = home();
        // With an empty password, tapping the dialog's call button must leave the app on the main
        // screen.
        phone.js("picture.callPhone", SIP_CALL.replace("pw8001", ""));
        phone.tap("tv_dialog_bottom_call");
        phone.waitFor(1000);
        assertEquals(MainActivity.class, phone.current().getClass());

        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"autoCall\"}");
        phone.waitFor(500);
        // Counted before the tap, so an equal count afterwards shows that the refused call wrote
        // no record.
        int records = server.store().all("yyCallRecords").size();
        phone.tap("拨打");
        phone.waitFor(500);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("手机号不能为空"));
        assertEquals(records, server.store().all("yyCallRecords").size());
    }

    /**
     * Searches depth-first in child order and returns the first EditText it reaches, or null when
     * the tree has none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
