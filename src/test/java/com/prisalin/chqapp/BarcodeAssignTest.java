package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.chqapp.activity.BarcodeAssignEntryActivity;
import com.prisalin.chqapp.activity.NoticeActivity;

import org.junit.Test;

/**
 * Barcode assignment, reached from the home page's menu (menu code barcodeAllocation through the
 * dzgH5Push bridge module), against the stand-in's records of the signed-in branch 210001.
 */
public class BarcodeAssignTest extends AppTest {
    private Phone open(String json) throws Exception {
        Phone phone = login("13800000001", "000001");
        if (phone.current() instanceof NoticeActivity) {
            phone.tap("tvConfirm");
        }
        phone.waitFor(2000);
        phone.js("dzgH5Push.homepageweexPushToNativeEvent", json);
        phone.waitFor(2000);
        return phone;
    }

    /** Job 1: the hub shows the branch's total, the remaining e-waybills per seller type and the balance. */
    @Test
    public void hubShowsTheBranchCounts() throws Exception {
        Phone phone = open("{\"menuCode\":\"barcodeAllocation\"}");
        assertEquals(BarcodeAssignEntryActivity.class, phone.current().getClass());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("#tv_count \"1500\""));
        assertTrue(screen, screen.contains("#tv_count \"300\""));
        assertTrue(screen, screen.contains("#tv_count \"120\""));
        assertTrue(screen, screen.contains("#tv_count \"80\""));
        assertTrue(screen, screen.contains("#tv_count \"1100\""));
    }
}
