/*
 * Checks that launch lands on login, and that a sign-in without a phone number or with a wrong
 * code leaves the user on login and signed out.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.LoginActivity;
import com.prisalin.chqapp.activity.SplashActivity;
import com.prisalin.chqapp.utils.SPController;

import org.junit.Test;

/**
 * Launch and the refused sign-ins.
 */
public class LoginTest extends AppTest {
    @Test
    public void launchShowsLoginAndRefusesAnEmptyPhone() {
        Phone phone = new Phone(SplashActivity.class);
        phone.waitFor(1000);
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.tap("tv_send");
        // Tapping send-code with no phone number must only raise the toast that asks for a phone
        // number.
        assertTrue(phone.toasts().contains("请输入手机号"));
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    @Test
    public void wrongCodeStaysOnLogin() {
        Phone phone = login("13800000001", "999999");
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertFalse(SPController.getInstance().isLogin());
    }
}
