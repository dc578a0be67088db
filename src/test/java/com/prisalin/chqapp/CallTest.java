package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.MainActivity;

import org.junit.Test;

/**
 * Calls: a customer called over SIP from the H5 home page.
 */
public class CallTest extends AppTest {
    private static final String SIP_CALL = "{\"phoneNum\":\"13700000003\",\"sipProxy\":\"127.0.0.1\",\"sipServerAddr\":\"5060\","
            + "\"sipAccount\":\"8001\",\"sipAccPwd\":\"pw8001\"}";

    @Test
    public void sipCallFromH5ReachesCallScreenAndHangsUp() throws Exception {
        Phone phone = login("13800000001", "000001");
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        phone.js("picture.callPhone", SIP_CALL);
        phone.tap("tv_dialog_bottom_call");
        phone.waitFor(1000);
        assertEquals(CallPhoneActivity.class, phone.current().getClass());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("13700000003") && screen.contains("对方响铃中…"));
        phone.tap("挂断");
        phone.waitFor(500);
        assertEquals(MainActivity.class, phone.current().getClass());
    }
}
