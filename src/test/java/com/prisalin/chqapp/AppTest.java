package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;

import com.prisalin.chqapp.activity.LoginActivity;
import com.prisalin.chqapp.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
