/*
 * Signs in with a phone number that has several accounts, picks one on the choose screen, and then
 * checks the saved current user, the notice screen, and the per-account flag stored once the
 * notice is confirmed.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.ChooseAccountActivity;
import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.NoticeActivity;
import com.prisalin.chqapp.utils.SPController;

import org.junit.Test;

/**
 * A phone with several accounts: choose one, accept the commitment notice, reach the main screen.
 */
public class ChooseAccountTest extends AppTest {
    @Test
    public void chooseAccountThenAcceptNotice() {
        Phone phone = login("13900000002", "000002");
        assertEquals(ChooseAccountActivity.class, phone.current().getClass());
        phone.tap("E2001");
        phone.waitFor(2000);
        assertEquals("E2001", SPController.getInstance().getCurrentUser().getEmpCode());
        assertEquals(NoticeActivity.class, phone.current().getClass());
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        assertEquals(MainActivity.class, phone.current().getClass());
        // The flag's key is the fixed prefix joined with the chosen employee code, so it reads
        // NoticeShowedE2001 here and would not be set for another account.
        assertTrue(SPController.getInstance().getBooleanValue("NoticeShowedE2001", false));
    }
}
