/*
 * Draws a round countdown control: a filled circle, an outline arc that shrinks as time runs out,
 * and a centered fixed label, all sized to the smaller of the view's width and height.
 * startDownTime starts a background thread that counts mProgress down from mMaxProgress to zero in
 * equal sleeps and calls postInvalidate after each step, so onDraw repaints with the new value on
 * the UI thread. Only the thread stored last in mDownThread keeps running, and the finish callback
 * is posted to the UI thread after the final step.
 */
package com.prisalin.chqapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.UIUtils;

/**
 * 描述：自定义 圆点圈圈 带文字的倒计时控件
 */
public class CountdownView extends AppCompatTextView {
    /**
     * 初始化 好的 画笔对象
     */
    private Paint mPaint;
    private Paint textPaint;
    /**
     * 画笔的宽度
     */
    private float mStrokeWidth;

    /**
     * 圆圈的颜色
     */
    private int paintColor;
    /**
     * 圆弧的颜色
     */
    private int arcColor;

    /**
     * 圆弧/圈圈 的矩形约束
     */
    private RectF mRectF;
    /**
     * 最大进度值
     */
    private float mMaxProgress=100;

    /**
     * 当前的进度值
     */
    private float mProgress = 0;

    private int numColor;
    private float textSize;

    /**
     * volatile so each worker thread sees the latest assignment made by startDownTime and can tell
     * when it has been superseded.
     */
    private volatile Thread mDownThread;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Colors and dimensions are read by styleable index. Missing attributes give transparent
     * colors, a 2dp stroke and 16dp text. The TypedArray is recycled right after reading.
     */
    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //可以通过 R文件获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownView);
        //第二个参数是 颜色的默认值
        paintColor = typedArray.getColor(2, 0x0);
        arcColor = typedArray.getColor(0, 0x00);
        numColor = typedArray.getColor(3, 0x00);
        //将 dp 值转为 px 值
        mStrokeWidth = typedArray.getDimension(1, UIUtils.dp2px(2.0F));
        textSize = typedArray.getDimension(4, UIUtils.dp2px(16.0F));
        typedArray.recycle();
        mRectF = new RectF();
        mPaint = new Paint();
        textPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        //判断组件的宽高 来使用哪个作为绘制区域的直径
        if (width != height) {
            int s = Math.min(width, height);
            width = s;
            height = s;
        }

        // 绘制圆环 弧形
        mRectF.left = mStrokeWidth / 2;
        mRectF.top = mStrokeWidth / 2;
        mRectF.right = width - mStrokeWidth / 2;
        mRectF.bottom = height - mStrokeWidth / 2;
        //画笔使用圆圈的颜色
        mPaint.setColor(paintColor);
        //设置画笔的样式 为实心圆
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawOval(mRectF, mPaint);
        //设置抗锯齿
        mPaint.setAntiAlias(true);
        //画笔使用圆弧的颜色
        mPaint.setColor(arcColor);
        //设置画笔的样式和宽度
        mPaint.setStyle(Paint.Style.STROKE);
        // The arc starts at the top (-90 degrees) and sweeps counter-clockwise by progress/max of
        // a turn. For example, mProgress 25 of 100 gives -90 degrees, a quarter circle ending at
        // the left.
        mPaint.setStrokeWidth(mStrokeWidth);
        //绘制圆弧
        canvas.drawArc(mRectF, -90, -(mProgress / mMaxProgress) * 360, false, mPaint);
        //绘制文字
        textPaint.setTextSize(textSize);
        // The baseline below is centerY minus the average of descent and ascent. With ascent -15
        // and descent 4 it sits 5.5 px below center, which centers the glyphs vertically.
        textPaint.setColor(numColor);
        //抗锯齿
        textPaint.setAntiAlias(true);
        //以中心点为坐标起始点
        textPaint.setTextAlign(Paint.Align.CENTER);
        //根据矩形中间绘制文本
        float h =  mRectF.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText("跳过", mRectF.centerX(), h, textPaint);

    }

    /**
     * 回调监听
     */
    public interface OnFinishListener{
        void onFinish();
    }

    /**
     * 倒计时
     */
    public void startDownTime(final long time, final OnFinishListener listener){
        // Each call starts another thread. Earlier threads stop after their current step and
        // no longer update mProgress.
        mMaxProgress = 100;
        //创建线程
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs 101 steps, from 100 down to 0, each after a sleep of time/100 ms truncated
                // to long. A time of 3000 gives 30 ms per step, about 3030 ms in total.
                for (int i = (int) mMaxProgress; i >= 0; i--) {
                    try {
                        Thread.sleep ((long) (time / mMaxProgress ));
                        // The check comes after the sleep, so a superseded thread exits without
                        // touching mProgress or the callback.
                        if (mDownThread != Thread.currentThread()) {
                            return;
                        }
                        // onFinish is posted to the view's UI-thread queue once, after the last
                        // sleep.
                        if(i == 0 && listener != null){
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFinish();
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // 设置线程的中断标志
                        Thread.currentThread().interrupt();
                    }
                    // Written from the worker thread. postInvalidate schedules onDraw on the UI
                    // thread, which then reads the new value.
                    mProgress = i;
                    postInvalidate();
                }
            }
        });

        mDownThread = thread;
        //启动线程
        if (thread instanceof Thread){
            AsynchronousInstrumentation.threadStart(thread);
        }else {
           thread.start();
        }
    }
}
