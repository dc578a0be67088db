/*
 * Starts the backend server over TLS, then runs the app under Robolectric as a single JUnit test
 * that works as a command shell. The test opens the splash screen on a simulated phone that has a
 * back camera and a set location, and prints the screen. It then reads one command per line from
 * standard input until quit or the end of input. Each command calls one Phone method, and most of
 * them print the resulting screen. When the test ends, main stops the server and exits with 0 if
 * the run succeeded, else 1.
 */
package com.prisalin.chqapp;

import com.prisalin.chqapp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import stubserver.StubServer;

/**
 * The start command: runs the app in Robolectric from the manifest's launcher, with the backend
 * stand-in, and reads typed commands on standard input (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    public static void main(String[] args) throws Exception {
        // The keystore path comes from the stub.keystore system property. If that property is not
        // set, Path.of receives null and startup fails before any test runs.
        StubServer server = StubServer.start(StubServer.sslContext(Path.of(System.getProperty("stub.keystore")), "changeit".toCharArray()));
        // Blocks until the command loop in run ends, so the server stays up for the whole session.
        boolean ok = new JUnitCore().run(Launcher.class).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back); // the phone's back camera
        Phone phone = new Phone(SplashActivity.class);
        phone.location(31.2304, 121.4737); // where the phone is at start
        phone.waitFor(1000);
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("commands: show | tap ID|TEXT | type ID|TEXT TEXT | swipe ID|TEXT DX DY | back | wait [MS] | shot FILE.png | js NS.METHOD [JSON] | script NAME.METHOD [TEXT] | weex MODULE.METHOD [JSON] | camera TEXT | location LAT LNG | pair NAME ADDRESS | printed [CHARSET] | push connect|notification|click|custom [JSON] | crash | log [TAG] | quit");
        String line;
        while ((line = in.readLine()) != null) {
            // Splitting into at most three parts keeps the spaces in the last one: "type et_search
            // some text" gives w[2] = "some text". A blank line gives the single part "", which
            // the empty case skips.
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "show": System.out.print(phone.screen()); break;
                    // Takes everything after "tap ", so a view text that holds spaces, such as an
                    // account row, is matched whole.
                    case "tap": phone.tap(line.trim().substring(4)); System.out.print(phone.screen()); break;
                    case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "swipe": {
                        // Splits only before the last two words: "swipe a list 0 -300" gives "a
                        // list", "0" and "-300".
                        String[] d = line.trim().substring(6).split("\\s+(?=\\S+\\s+\\S+$)|\\s+(?=\\S+$)"); // the view (its text may hold spaces), DX, DY
                        phone.swipe(d[0].trim(), Float.parseFloat(d[1]), Float.parseFloat(d[2]));
                        System.out.print(phone.screen());
                        break;
                    }
                    case "back": phone.back(); System.out.print(phone.screen()); break;
                    case "push": {
                        System.out.println(phone.push(w[1], w.length > 2 ? w[2] : ""));
                        if ("click".equals(w[1])) {
                            System.out.print(phone.screen());
                        }
                        break;
                    }
                    case "crash": System.out.println("crash files: " + phone.crash()); break;
                    case "log": System.out.print(phone.log(w.length > 1 ? w[1] : null)); break;
                    case "wait": phone.waitFor(w.length > 1 ? Long.parseLong(w[1]) : 2000); System.out.print(phone.screen()); break;
                    case "shot": phone.screenshot(w[1]); System.out.println("saved " + w[1]); break;
                    case "js": System.out.println(phone.js(w[1], w.length > 2 ? w[2] : "")); break;
                    case "script": {
                        int dot = w[1].indexOf('.');
                        System.out.println("returned " + phone.jsInterface(w[1].substring(0, dot), w[1].substring(dot + 1), w.length > 2 ? w[2] : null));
                        System.out.print(phone.screen());
                        break;
                    }
                    case "weex": System.out.println(phone.weex(w[1], w.length > 2 ? w[2] : "")); System.out.print(phone.screen()); break;
                    case "camera": phone.camera(line.trim().substring(7)); System.out.print(phone.screen()); break;
                    case "location": phone.location(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
                    case "pair": phone.pair(w[1], w[2]); break;
                    case "printed": System.out.println(phone.printed(w.length > 1 ? w[1] : "GBK")); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("? " + w[0]);
                }
            } catch (Exception e) {
                // A failed command, including one missing its argument (w[1] out of range), is
                // printed after "!" and the loop goes on.
                System.out.println("! " + e);
            }
        }
    }
}
