/*
 * Hides a line of text in an image: the text is drawn onto a blank bitmap of the same size, and
 * each background pixel's red channel is then made odd or even depending on whether the matching
 * text pixel is transparent. createInvisibleMark stores the bitmap and text in fields and starts
 * run on a worker thread. run builds a new output bitmap and posts either onSuccess with it or
 * onFailure with the exception text to the main looper.
 */
package com.prisalin.hybrid.watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.TypedValue;

import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.log.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 生成盲水印：将水印文字绘制到一张透明图上，再按文字像素是否有内容，
 * 调整背景图红色通道的奇偶性，人眼看到的仍是原图。
 * */
class InvisibleMarkTask implements Runnable {

    private Bitmap backgroundBitmap;
    private WatermarkText watermarkText;
    private BuildFinishListener<Bitmap> listener;
    /**
     * Bound to the main looper, so both listener calls in run happen on the main thread, whichever
     * thread runs the task.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public InvisibleMarkTask(BuildFinishListener<Bitmap> listener) {
        this.listener = listener;
    }

    public void createInvisibleMark(Bitmap bgBitmap, WatermarkText watermarkText) {
        this.backgroundBitmap = bgBitmap;
        this.watermarkText = watermarkText;

        // Each call makes its own one-thread executor, and shutdown right after execute lets the
        // queued task finish and the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "InvisibleMarkWorker");
            }
        });
        executor.execute(this);
        executor.shutdown();
    }

    @Override
    public void run() {
        try {
            // Bitmap.copy returns a new mutable ARGB_8888 bitmap, so the pixel layout has four
            // channels and the recycle below frees this copy rather than the caller's bitmap.
            backgroundBitmap = backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // In ARGB_8888 every pixel starts fully transparent, so only pixels touched by
            // drawText get a non-zero alpha.
            final Bitmap textBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), backgroundBitmap.getConfig());
            Canvas canvas = new Canvas(textBitmap);
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(watermarkText.getTextColor());
            textPaint.setStyle(watermarkText.getTextStyle());
            textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, watermarkText.getTextSize(), UIUtils.getResources().getDisplayMetrics()));
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setStrokeWidth(5);//设置描边的宽度
            Rect bounds = new Rect();
            textPaint.getTextBounds(watermarkText.getText(), 0, watermarkText.getText().length(), bounds);
            int backWidth = bounds.width() + 20;
            // The text ends 56dp plus 20px from the right edge; e.g. width 1080, 56dp as 168px and
            // text 200px wide give backWidth 220 and x = 1080 - 168 - 220 = 692.
            int x = textBitmap.getWidth() - UIUtils.dip2px(UIUtils.getContext(), 56f) - backWidth;
            int y = textBitmap.getHeight() - 10;
            canvas.drawText(watermarkText.getText(), x, y, textPaint);
            //根据textBitmap的像素修改backgroundBitmap的RGB，最后输出到outputBitmap
            int[] textBitmapOnePixelStream = com.prisalin.hybrid.watermark.BitmapUtils.pixel2ARGBArray(com.prisalin.hybrid.watermark.BitmapUtils.getBitmapPixels(textBitmap));
            final Bitmap outputBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), backgroundBitmap.getConfig());
            int[] backgroundPixels = com.prisalin.hybrid.watermark.BitmapUtils.getBitmapPixels(backgroundBitmap);
            int[] backgroundBitmapOnePixelStream = BitmapUtils.pixel2ARGBArray(backgroundPixels);
            for (int i = 0; i < backgroundBitmapOnePixelStream.length; i++) {
                // i % 4 == 1 picks each red value, so i - 1 is the alpha of the same pixel in the
                // text stream.
                if (i % 4 == 1) {
                    //修改颜色
                    if (textBitmapOnePixelStream[i - 1] == 0 && backgroundBitmapOnePixelStream[i] % 2 == 1) {
                        if (backgroundBitmapOnePixelStream[i] == 255) {
                            backgroundBitmapOnePixelStream[i] = backgroundBitmapOnePixelStream[i] - 1;
                        } else {
                            backgroundBitmapOnePixelStream[i] = backgroundBitmapOnePixelStream[i] + 1;
                        }

                    } else if (textBitmapOnePixelStream[i - 1] != 0 && backgroundBitmapOnePixelStream[i] % 2 == 0) {
                        backgroundBitmapOnePixelStream[i] += 1;
                    }
                }
            }

            for (int i = 0; i < backgroundPixels.length; i++) {
                backgroundPixels[i] = Color.argb(backgroundBitmapOnePixelStream[i * 4], backgroundBitmapOnePixelStream[i * 4 + 1], backgroundBitmapOnePixelStream[i * 4 + 2], backgroundBitmapOnePixelStream[i * 4 + 3]);
            }
            LogUtils.getInstance().i("创建盲水印成功");
            //输出
            outputBitmap.setPixels(backgroundPixels, 0, backgroundBitmap.getWidth(), 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
            // Recycled only after setPixels has copied the data into outputBitmap. outputBitmap
            // itself is handed to the listener still in use.
            backgroundBitmap.recycle();
            textBitmap.recycle();

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSuccess(outputBitmap);
                    }
                }
            });

        } catch (final Exception e) {
            // On any exception a log entry is written and onFailure is called on the main thread.
            e.printStackTrace();
            LogUtils.getInstance().e("创建盲水印失败");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onFailure(e.toString());
                    }
                }
            });
        }
    }
}
