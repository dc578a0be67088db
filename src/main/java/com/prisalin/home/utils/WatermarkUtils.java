/*
 * Draws faint, repeated diagonal copies of a text onto a transparent bitmap the size of the
 * default display, then wraps it as a drawable. The font size steps up with screen width, and the
 * text is tiled over a 240 by 150 px grid. Any exception makes the method return null.
 */
package com.prisalin.home.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;

import com.prisalin.common.utils.UIUtils;
import com.prisalin.home.R;

/**
 * @ProjectName: YD_APP
 * @Package: com.prisalin.home.utils
 * @ClassName: WatermarkUtils
 * @Description: 水印公共类
 **/
public class WatermarkUtils
{
    /**
     * @param paintColor 画笔的颜色，DKGRAY，GRAY，LTGRAY等或Color.parseColor("#7F7F7F")
     * @brief 将字符串转成图片
     */
    public static BitmapDrawable drawTextToBitmap(Context gContext, String gText, int paintColor)
    {
        try
        {
            // A null context makes getResolution return null; the indexing then throws, and the
            // catch returns null.
            int bmp_width = getResolution(gContext)[0]; //定义背景图片的大小
            int bmp_height = getResolution(gContext)[1];
            Bitmap bitmap = Bitmap.createBitmap(bmp_width, bmp_height, Bitmap.Config.ARGB_8888); //创建一个空的预设大小的bit
            Canvas canvas = new Canvas(bitmap); //在上面的bit上绘制
            canvas.drawColor(UIUtils.getColor(R.color.common_transparent)); // 绘制背景色

            android.graphics.Paint paint = new android.graphics.Paint(); //创建绘图工具

            paint.setColor(paintColor); //设置字体颜色
            // Must follow setColor, because setColor also sets the alpha; 30 out of 255 makes the
            // text faint.
            paint.setAlpha(30); //设置字体透明度
            paint.setAntiAlias(true); //抗锯齿
            paint.setTextAlign(Paint.Align.LEFT); //设置文字position，
            // The size is chosen by pixel width: 1080 px wide gives 35, and anything under 720
            // gives 17.
            if (1440 <= bmp_width)
            {
                paint.setTextSize(50);
            } else if (1080 <= bmp_width)
            {
                paint.setTextSize(35);
            } else if (720 <= bmp_width)
            {
                paint.setTextSize(25);
            } else
            {
                paint.setTextSize(17);
            }
            // Rows are the height divided by 150, rounded down, and columns are the width divided
            // by 240, plus one. A 1080×1920 screen gives 12 rows and 5 columns.
            int width = 240;
            int height = 150;
            for (int j = 0; j < bmp_height / height; j++)
            {
                for (int k = 0; k <= bmp_width / width; k++)
                {
                    final Path path = new Path();

                    // Each path starts 40 px left of its tile and runs 320 px right and 150 px
                    // down, so the text slopes downward. The vOffset of 20 shifts it below the
                    // line.
                    path.moveTo((k * width) - 40, j * height); //设置文字开始坐标，即坐标轴原点（其实是文字左下角坐标）

                    path.lineTo(((k * width) + 320 - 40), (j * height) + height);

                    canvas.drawTextOnPath(gText, path, 0, 20, paint);
                    canvas.save();
                }
            }
            canvas.restore();
            return new BitmapDrawable(bitmap);
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the default display's pixel width and height, or null for a null context.
     */
    public static int[] getResolution(Context gContext)
    {
        if (gContext == null)
        {
            return null;
        }
        WindowManager wm = (WindowManager) gContext.getSystemService(Context.WINDOW_SERVICE);
        return new int[]{wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight()};
    }
}
