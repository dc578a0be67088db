package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.NoticeActivity;

/**
 * Base of the tests that start from the main screen of the one-account user and open the H5 home
 * page's menus, as the page's script does.
 */
public abstract class HomeMenuTest extends AppTest {

    protected Phone home() {
        Phone phone = login("13800000001", "000001");
        if (phone.current() instanceof NoticeActivity) {
            phone.tap("tvConfirm");
        }
        phone.waitFor(2000);
        assertEquals(MainActivity.class, phone.current().getClass());
        return phone;
    }

    /** A menu of the home page: its script hands the menu's JSON to the app's push module. */
    protected static void menu(Phone phone, String json) throws Exception {
        phone.waitFor(1100); // the home page's menu ignores a second tap within a second
        phone.js("dzgH5Push.weexPushToNativeEvent", json);
        phone.waitFor(2000);
    }

    /** Asserts that each text is on the screen; returns the screen. */
    protected static String shows(Phone phone, String... texts) {
        String screen = phone.screen();
        for (String text : texts) {
            assertTrue(text + " not on\n" + screen, screen.contains(text));
        }
        return screen;
    }
}
