/*
 * Opens the penalty bill screen from a home menu entry and checks its container's background. The
 * background must be a bitmap with at least one drawn pixel, and it must match the bitmap
 * WatermarkUtils draws for the signed-in user's name and employee code in the same gray.
 */
package com.prisalin.chqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.prisalin.chqapp.activity.FineBillActivity;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.utils.WatermarkUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The watermark of the penalty bill page: drawn for real (native graphics), so that what it shows
 * can be compared.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkTest extends HomeMenuTest {

    @Test
    public void billPageCarriesTheUsersNameAndCode() throws Exception {
        Phone phone = home();
        menu(phone, "{\"pageType\":\"fineBill\"}");
        phone.tap("韵呼宝奖惩账单");
        phone.waitFor(2000);
        assertEquals(FineBillActivity.class, phone.current().getClass());

        Drawable background = phone.find("ll_container").getBackground();
        assertTrue(String.valueOf(background), background instanceof BitmapDrawable);
        Bitmap mark = ((BitmapDrawable) background).getBitmap();
        boolean drawn = false;
        // Samples every second pixel on both axes and stops at the first non-zero one. This way an
        // empty bitmap fails with a clear message before the full comparison.
        for (int y = 0; y < mark.getHeight() && !drawn; y += 2) {
            for (int x = 0; x < mark.getWidth() && !drawn; x += 2) {
                drawn = mark.getPixel(x, y) != 0;
            }
        }
        assertTrue("nothing drawn on the watermark", drawn);
        // the signed-in user 张一, employee E1001
        Bitmap expected = WatermarkUtils.drawTextToBitmap("张一E1001", UIUtils.getColor(R.color.common_gray_9), phone.current()).getBitmap();
        // sameAs compares size, configuration and every pixel, so any change in the text, colour
        // or layout fails.
        assertTrue(mark.sameAs(expected));
    }
}
