/*
 * Robolectric tests for printing and scanning, driven by the home page's JavaScript bridge calls.
 * Before each test, newProcess clears process-wide statics: the BluetoothManager singleton, the
 * click guard, PrinterFactory.mMap and SearchPrintActivity.saveDeviceInfo. home signs in; connect
 * goes from the "not connected" dialog through the search screen to a device; connectedTo combines
 * the two. Printing tests pair devices, call backModifyOrder.print, and read back what the printer
 * side received with phone.printed, in the charset that matches the printer language. Scanning
 * tests feed camera frames to CaptureActivity and follow where the code goes next.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prisalin.chqapp.activity.MainActivity;
import com.prisalin.chqapp.activity.NoticeActivity;
import com.prisalin.chqapp.activity.SearchPrintActivity;
import com.prisalin.chqapp.activity.WebViewTitleActivity;
import com.prisalin.chqapp.printer.factory.PrinterFactory;
import com.prisalin.chqapp.scan.activity.CaptureActivity;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.print.manager.BluetoothManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Printing and scanning from the home page: the phone's Bluetooth holds paired devices (Robolectric's
 * adapter), a printer's socket output is read back as the printer would receive it, and the camera
 * hands the scanner a frame holding a code.
 */
public class PrintScanTest extends AppTest {
    /**
     * The waybill number used both in the printed labels and in the scanned codes.
     */
    private static final String MAIL_NO = "312345678901234";
    /**
     * A single-record data array with no printTempRes, so the app lays out the label itself from
     * these fields.
     */
    private static final String RETURN_LABEL = "{\"data\":[{\"mailNo\":\"" + MAIL_NO + "\",\"endNm\":\"张三\","
            + "\"endTel\":\"13700000000\",\"destAddress\":\"上海市青浦区华新镇华志路1号\",\"operationBranch\":\"青浦网点\","
            + "\"pbOrderType\":\"1\",\"simpleName\":\"沪青浦\",\"ottCode\":\"200-01\",\"tsl\":\"T1\",\"orderNo\":\"D9001\"}]}";

    @Before
    public void newProcess() throws Exception {
        // the app's Bluetooth, printer and click-guard statics live as long as its process; each test is a new one
        Field instance = BluetoothManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Setting the static singleton to null drops the previous test's manager and connection
        // state.
        instance.set(null, null);
        Field lastClick = UIUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // The printer map and the saved device info are static collections, so they are emptied
        // here as well.
        PrinterFactory.mMap.clear();
        SearchPrintActivity.saveDeviceInfo.clear();
    }

    /**
     * The same sign-in path as elsewhere: the notice screen is dismissed when it appears, then
     * MainActivity is required.
     */
    private Phone home() {
        Phone phone = login("13800000001", "000001");
        if (phone.current() instanceof NoticeActivity) { // shown once an account
            phone.tap("tvConfirm");
        }
        phone.waitFor(2000);
        assertEquals(phone.screen(), MainActivity.class, phone.current().getClass());
        return phone;
    }

    /** From the home page's "not connected" dialog to the search screen, then taps the printer's row. */
    private static void connect(Phone phone, String printer) {
        phone.tap("去连接");
        phone.waitFor(2500); // the search shows its list after at least two seconds
        assertEquals(SearchPrintActivity.class, phone.current().getClass());
        // The printer row is tapped by its visible device name.
        phone.tap(printer);
        phone.waitFor(2500);
    }

    /** Home, with that printer paired and connected from the "not connected" dialog. */
    private Phone connectedTo(String printer, String address) throws Exception {
        Phone phone = home();
        phone.pair(printer, address);
        // With no printer connected, this call shows the "not connected" dialog whose button
        // connect() taps.
        phone.js("backModifyOrder.isPrinterConnected", "{}");
        connect(phone, printer);
        return phone;
    }

    /** A link to another device is a socket of its own (Robolectric's devices share one until reset). */
    private static void newLink() throws Exception {
        // Clearing this static field means the next connect opens a fresh socket, so phone.printed
        // reads only the new device's output.
        Field socket = ShadowBluetoothDevice.class.getDeclaredField("bluetoothSocket");
        socket.setAccessible(true);
        socket.set(null, null);
    }

    @Test
    public void findAndConnectPrinter() throws Exception {
        Phone phone = home();
        phone.pair("HM-A300", "00:11:22:33:44:55");
        phone.pair("Galaxy Buds", "00:11:22:33:44:66");
        // The Phone reports a bridge call's answer as text, here "returned false" because nothing
        // is connected yet.
        assertEquals("returned false", phone.js("backModifyOrder.isPrinterConnected", "{}"));
        assertTrue(phone.screen(), phone.screen().contains("查询到您还未连接打印机，请先连接后再打印"));

        phone.tap("去连接");
        phone.waitFor(2500);
        String list = phone.screen();
        assertEquals(list, SearchPrintActivity.class, phone.current().getClass());
        assertTrue(list, list.contains("HM-A300"));
        // Both devices are paired, but only the printer name may appear in the search list.
        assertFalse("only printers and scanners are listed: " + list, list.contains("Galaxy Buds"));

        phone.tap("HM-A300");
        phone.waitFor(2500);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("打印机连接成功"));
        assertEquals(MainActivity.class, phone.current().getClass());
        assertEquals("returned true", phone.js("backModifyOrder.isPrinterConnected", "{}"));
    }

    @Test
    public void printReturnLabel() throws Exception {
        Phone phone = home();
        phone.pair("HM-A300", "00:11:22:33:44:55");
        // Printing while disconnected returns null and shows a connect prompt, from which
        // connect() continues.
        assertEquals("returned null", phone.js("backModifyOrder.print", RETURN_LABEL));
        assertTrue(phone.screen(), phone.screen().contains("连接打印机提示"));
        connect(phone, "HM-A300");

        // The same call, made once connected, completes with a single success entry.
        assertEquals("completed [{success=打印成功}]", phone.js("backModifyOrder.print", RETURN_LABEL));
        phone.waitFor(1500); // the printer's end of the link looks for data once a second
        String cpcl = phone.printed("GBK");
        // A CPCL header has the form "! offset hres vres height qty": here it gives a 750-dot
        // label and one copy.
        assertTrue(cpcl, cpcl.startsWith("! 0 200 200 750 1"));
        assertTrue(cpcl, cpcl.contains(MAIL_NO));
        assertTrue(cpcl, cpcl.contains("张三 13700000000"));
        assertTrue(cpcl, cpcl.contains("退回件"));
        assertTrue(cpcl, cpcl.endsWith("PRINT\r\n"));
    }

    @Test
    public void printServerTemplate() throws Exception {
        Phone phone = connectedTo("Printer-JLP352", "00:11:22:33:44:77");
        // The sheet is JSON embedded as a string inside the label JSON, so each inner quote is
        // written as \\\" to reach the outer JSON as \".
        String sheet = "[{\\\"type\\\":\\\"text\\\",\\\"text_x\\\":20,\\\"text_y\\\":30,\\\"text\\\":\\\"寄件人 李四\\\",\\\"font\\\":2},"
                + "{\\\"type\\\":\\\"BarCode\\\",\\\"start_x\\\":20,\\\"start_y\\\":80,\\\"text\\\":\\\"" + MAIL_NO + "\\\",\\\"codeType\\\":1,\\\"linewidth\\\":2,\\\"height\\\":60},"
                + "{\\\"type\\\":\\\"box\\\",\\\"start_x\\\":0,\\\"start_y\\\":0,\\\"end_x\\\":560,\\\"end_y\\\":400,\\\"lineWidth\\\":2}]";
        String label = "{\"data\":[{\"mailNo\":\"" + MAIL_NO + "\",\"pbOrderType\":\"2\","
                + "\"printTempRes\":{\"printSize\":\"576x400\",\"oneSheetCommand\":\"" + sheet + "\"}}]}";

        assertEquals("completed [{success=打印成功}]", phone.js("backModifyOrder.print", label));
        phone.waitFor(1500);
        String cpcl = phone.printed("GBK");
        // The printSize "576x400" becomes label height 400 in the header and PAGE-WIDTH 576.
        assertTrue(cpcl, cpcl.startsWith("! 0 200 200 400 1\r\nPAGE-WIDTH 576\r\n"));
        assertTrue(cpcl, cpcl.contains("寄件人 李四"));
        // The height 60 and the position 20, 80 are copied from the BarCode element, and codeType
        // 1 is printed as a 128 barcode.
        assertTrue(cpcl, cpcl.contains("BARCODE 128 1 3 60 20 80 " + MAIL_NO));
        // The box's coordinates and its lineWidth are passed straight through to the BOX command.
        assertTrue(cpcl, cpcl.contains("BOX 0 0 560 400 2"));
        assertFalse("the server's sheet replaces the app's own return label: " + cpcl, cpcl.contains("退改件"));
    }

    @Test
    public void serverTemplateWithAFailedLastSheetPrintsNoLocalLabel() throws Exception {
        Phone phone = connectedTo("Printer-JLP352", "00:11:22:33:44:77");
        // Inserts printTempRes before the "tsl" key of the return label: a one-sheet command
        // holding a single text line, and an empty three-sheet return command.
        String label = RETURN_LABEL.replace("\"tsl\"", "\"printTempRes\":{\"printSize\":\"576x400\",\"oneSheetCommand\":"
                + "\"[{\\\"type\\\":\\\"text\\\",\\\"text_x\\\":20,\\\"text_y\\\":30,\\\"text\\\":\\\"寄件人 李四\\\"}]\","
                + "\"threeSheetReturnCommand\":\"[]\"},\"tsl\"");

        assertEquals("completed [{success=打印成功}]", phone.js("backModifyOrder.print", label));
        phone.waitFor(1500);
        String cpcl = phone.printed("GBK");
        assertTrue(cpcl, cpcl.contains("寄件人 李四"));
        // The recipient line from the local label must not appear, because the one-sheet template
        // was printed instead.
        assertFalse("the one-sheet printed, so the app's own label is not printed too: " + cpcl, cpcl.contains("张三 13700000000"));
    }

    /**
     * The printer language follows the connected device's name: a ring scanner is no printer, an
     * SNBC desktop printer gets ZPL; Bluetooth switched off counts as not connected.
     */
    @Test
    public void printerTypeFromDeviceName() throws Exception {
        Phone phone = home();
        phone.pair("RingScanner-01", "00:11:22:33:44:88");
        phone.pair("SNBC-TD", "00:11:22:33:44:99");
        phone.js("backModifyOrder.isPrinterConnected", "{}");
        connect(phone, "RingScanner-01");
        assertEquals(phone.screen(), MainActivity.class, phone.current().getClass());
        // The ring scanner counts as connected, yet printing to it reports an error.
        assertEquals("completed [{error=打印失败}]", phone.js("backModifyOrder.print", RETURN_LABEL));

        // With the adapter switched off, the connection check reports false even though a device
        // was connected.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals("returned false", phone.js("backModifyOrder.isPrinterConnected", "{}"));
        phone.tap("取消");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("打印机未连接"));

        // A print while disconnected shows the connect dialog again, which connect() uses after
        // Bluetooth is back on.
        phone.js("backModifyOrder.print", RETURN_LABEL);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A new socket is needed before connecting to the second device; the device is then paired
        // again, after the adapter was switched off.
        newLink();
        phone.pair("SNBC-TD", "00:11:22:33:44:99");
        connect(phone, "SNBC-TD");
        assertEquals("completed [{success=打印成功}]", phone.js("backModifyOrder.print", RETURN_LABEL));
        phone.waitFor(1500);
        // The ZPL output is read as UTF-8, matching the ^CI28 command at its start; ^XA and ^XZ
        // open and close the format.
        String zpl = phone.printed("UTF-8");
        assertTrue(zpl, zpl.startsWith("^CI28"));
        assertTrue(zpl, zpl.contains("^XA"));
        assertTrue(zpl, zpl.contains(MAIL_NO));
        assertTrue(zpl, zpl.contains("收件人:张三 13700000000"));
        assertTrue(zpl, zpl.trim().endsWith("^XZ"));
    }

    @Test
    public void scanWaybill() throws Exception {
        // The back camera is registered before sign-in, so that the scanner screen finds a camera
        // when it opens.
        ShadowCamera.addCameraInfo(0, backCamera());
        Phone phone = home();
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", "{\"menuCode\":\"expressScan\"}");
        phone.waitFor(1000);
        assertEquals(CaptureActivity.class, phone.current().getClass());
        phone.camera(null); // nothing readable in view: the scanner waits for the next frame
        assertEquals(CaptureActivity.class, phone.current().getClass());
        // A readable code closes the scanner and opens the logistics query page, with the code as
        // shipId.
        phone.camera(MAIL_NO);
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
        assertTrue(phone.current().getIntent().getStringExtra("url"),
                phone.current().getIntent().getStringExtra("url").endsWith("logistics/index?shipId=" + MAIL_NO));

        // the query page's script asks for another scan: the code goes back to the page
        WebView page = find(phone.current().getWindow().getDecorView(), WebView.class);
        // Calls the page's $App interface the way the page's script would, via the WebView shadow.
        Object app = shadowOf(page).getJavascriptInterface("$App");
        Method callAndroid = app.getClass().getMethod("callAndroid", String.class);
        // setAccessible is needed when the interface object's class is not public, even though the
        // method itself is.
        callAndroid.setAccessible(true);
        callAndroid.invoke(app, "{\"type\":\"scan\"}");
        phone.waitFor(1000);
        assertEquals(CaptureActivity.class, phone.current().getClass());
        phone.camera("9000000001");
        assertEquals(WebViewTitleActivity.class, phone.current().getClass());
        // The page receives the result as a javascript: URL that calls scanResult with the code.
        assertEquals("javascript:scanResult(\"9000000001\")", shadowOf(page).getLastLoadedUrl());

        // the home page's script asks for a scan: the code goes back to its handler through the main screen
        phone.back();
        phone.js("picture.callQRCodeScan", "{}");
        assertEquals(CaptureActivity.class, phone.current().getClass());
        phone.camera("9000000002");
        String screen = phone.screen();
        // This scan's result goes back to the home page's pending bridge call, and the Phone shows
        // that delayed answer on screen.
        assertTrue(screen, screen.contains("answered later: picture.callQRCodeScan [9000000002]"));
    }

    /**
     * Camera info describing a back-facing camera, used to register camera 0.
     */
    private static Camera.CameraInfo backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        return info;
    }

    /**
     * Depth-first search in child order; returns the first view of the given type, checking the
     * view itself first, or null if none is found.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
