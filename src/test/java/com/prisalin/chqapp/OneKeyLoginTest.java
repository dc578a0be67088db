package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.LoginActivity;
import com.prisalin.chqapp.activity.NoticeActivity;
import com.prisalin.chqapp.activity.SplashActivity;
import com.prisalin.chqapp.utils.SPController;

import org.junit.Test;

/**
 * One-key login from the login screen: this device has no carrier one-key login, so the app shows
 * why and falls back to the SMS login, which still signs in.
 */
public class OneKeyLoginTest extends AppTest {
    @Test
    public void oneKeyLoginRefusedFallsBackToSmsLogin() {
        Phone phone = new Phone(SplashActivity.class);
        phone.waitFor(1000);
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.tap("一键登录");
        phone.waitFor(1000);
        String toasts = phone.toasts().toString();
        assertTrue(toasts, toasts.contains("本机不支持运营商一键登录") && toasts.contains("昱耀初始化信息为空"));
        assertEquals(LoginActivity.class, phone.current().getClass());

        phone.type("et_phone", "13800000001");
        phone.tap("tv_send");
        phone.waitFor(1500);
        phone.type("et_code", "000001");
        phone.tap("tv_login");
        phone.waitFor(3000);
        assertEquals(phone.screen(), NoticeActivity.class, phone.current().getClass());
        assertTrue(SPController.getInstance().isLogin());
    }
}
