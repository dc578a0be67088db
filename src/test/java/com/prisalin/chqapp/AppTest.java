package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;

import com.prisalin.chqapp.activity.LoginActivity;
import com.prisalin.chqapp.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Path;

import stubserver.StubServer;

/**
 * Base of the app's tests: the backend stand-in on this machine, and the app started from its
 * launcher. Each test class runs in its own JVM (surefire reuseForks=false), as the app runs in
 * its own process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(StubServer.sslContext(Path.of(System.getProperty("stub.keystore")), "changeit".toCharArray()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Robolectric gives each test method a new application but keeps the classes, so libraries
     * that keep the first application in a static field (ARouter, xUtils) and only set it once
     * would start activities and show toasts in the previous test's application; the app's own
     * double-tap guard keeps the last tap time of a clock that starts again with each test. Points
     * them at this test's application, clears the tap time and puts the backend's records back at
     * their seed, so that several tests can share one class (one JVM).
     */
    @Before
    public void freshAppAndRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", app);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mHandler", new Handler(Looper.getMainLooper()));
        setStatic("com.alibaba.android.arouter.core.LogisticsCenter", "mContext", app);
        setStatic("org.xutils.x$Ext", "app", app);
        setStatic("com.prisalin.chqapp.utils.UIUtils", "lastClickTime", 0L);
        server.reset();
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts the app and signs in with the phone's SMS code, as a user does on the login screen. */
    protected Phone login(String phoneNumber, String code) {
        Phone phone = new Phone(SplashActivity.class);
        phone.waitFor(1000);
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.type("et_phone", phoneNumber);
        phone.tap("tv_send");
        phone.waitFor(1500);
        phone.type("et_code", code);
        phone.tap("tv_login");
        phone.waitFor(3000);
        return phone;
    }
}
