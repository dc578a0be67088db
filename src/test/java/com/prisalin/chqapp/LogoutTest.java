/*
 * Signs in, passes the notice, logs out from settings, then checks that the sign-in flag is
 * cleared and that a fresh start shows login.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.prisalin.chqapp.activity.LoginActivity;
import com.prisalin.chqapp.activity.SettingActivity;
import com.prisalin.chqapp.activity.SplashActivity;
import com.prisalin.chqapp.utils.SPController;

import org.junit.Test;

/**
 * Mine > settings > log out returns to login, and the next start asks for login again.
 */
public class LogoutTest extends AppTest {
    @Test
    public void logoutFromSettingsReturnsToLogin() {
        Phone phone = login("13800000001", "000001");
        // The one-account login lands on the notice screen first; tvConfirm accepts it to reach
        // the main tabs.
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        phone.tap("我的");
        phone.tap("tv_setting");
        phone.waitFor(500);
        assertEquals(SettingActivity.class, phone.current().getClass());
        phone.tap("tv_login_out");
        phone.waitFor(2000);
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertFalse(SPController.getInstance().isLogin());

        // A new Phone started from the splash screen shows that the logout was stored, not only
        // displayed.
        Phone again = new Phone(SplashActivity.class);
        again.waitFor(1000);
        assertEquals(LoginActivity.class, again.current().getClass());
    }
}
