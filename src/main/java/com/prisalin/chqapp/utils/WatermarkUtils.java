/*
 * Renders a screen-sized transparent bitmap tiled with faint diagonal copies of a text and returns
 * it as a drawable. Its size comes from getResolution, which reads the default display's width and
 * height.
 */
package com.prisalin.chqapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;

import com.prisalin.chqapp.R;

public class WatermarkUtils {

    /**
     * Returns null when the context is null or when any step throws, such as bitmap creation.
     */
    public static BitmapDrawable drawTextToBitmap(String textValue, int fontColor, Context context) {
        if (context == null) {
            return null;
        }

        try {
            int width = getResolution(context)[0];
            int height = getResolution(context)[1]; // 获取分辨率

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 创建背景图

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(UIUtils.getColor(R.color.common_transparent));

            Paint paint = new Paint();
            paint.setColor(fontColor); // 获取字体颜色
            // setColor also sets alpha, so this call must come after it; 30 out of 255 leaves the
            // text mostly transparent.
            paint.setAlpha(30); // 设置字体透明度
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.LEFT); // 标准Align
            // Text size steps with screen width: a 1080-wide screen uses 35, and anything under
            // 720 uses 17.
            if (1440 <= width) {
                paint.setTextSize(50);
            } else if (1080 <= width) {
                paint.setTextSize(35);
            } else if (720 <= width) {
                paint.setTextSize(25);
            } else {
                paint.setTextSize(17);
            }

            // 水印的横向、纵向间距
            int space_X = 240;
            int space_Y = 150;
            // 画需要画入的文字路径，形成斜的重复铺满屏幕
            int rows = height / space_Y;
            int column = width / space_X;
            // 画斜向的字体水印
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j <= column; j++) {
                    Path path = new Path();
                    path.moveTo(space_X * j - 40, space_Y * i);
                    // 320是水印路径的横向长度
                    path.lineTo(space_X * j + 320 - 40, space_Y * i + 150);
                    canvas.drawTextOnPath(textValue, path, 0, 20, paint);
                    canvas.save(); // 保存
                }
            }
            canvas.restore();

            return new BitmapDrawable(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取手机的分辨率
     */
    public static int[] getResolution(Context context) {
        @SuppressWarnings("deprecation")
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int width = windowManager.getDefaultDisplay().getWidth();
        @SuppressWarnings("deprecation")
        int height = windowManager.getDefaultDisplay().getHeight();
        int[] resolution = {width, height};
        return resolution;
    }
}
