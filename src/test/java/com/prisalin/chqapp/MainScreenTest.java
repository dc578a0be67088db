package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.NoticeActivity;
import com.prisalin.chqapp.activity.SplashActivity;

import org.junit.Test;

/**
 * One account: straight past the notice to the main screen with its tabs; a later start goes
 * straight to the main screen.
 */
public class MainScreenTest extends AppTest {
    @Test
    public void oneAccountReachesMainTabsAndStaysSignedIn() {
        Phone phone = login("13800000001", "000001");
        assertEquals(NoticeActivity.class, phone.current().getClass());
        phone.tap("tvConfirm");
        phone.waitFor(2000);
        MainActivity main = (MainActivity) phone.current();
        assertEquals(View.VISIBLE, main.tabLayout1.getVisibility());
        assertEquals(4, main.tabLayout1.getTabCount());
        assertEquals(View.GONE, main.tabLayout2.getVisibility());

        Phone again = new Phone(SplashActivity.class);
        again.waitFor(1000);
        assertEquals(MainActivity.class, again.current().getClass());
    }
}
