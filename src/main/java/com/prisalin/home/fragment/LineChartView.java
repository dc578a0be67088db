/*
 * Draws a line chart that compares two series of values, one in the "new" colors and one in the
 * "old" colors, over a shared row of x labels, with a rounded y scale and a crosshair plus info
 * box that a tap turns on and off. Callers pass in the x labels, both series, the scale maximum
 * and the per-point info text through setters. setXItem triggers a layout pass, and onMeasure then
 * derives the plot rectangle and the pixel step between points. onDraw picks a rounded top value
 * and a unit from maxYValue, then draws the labels, grid lines, paths, dots and values. Touch
 * events store the finger position and toggle mIsPressed, and while it is on, onDraw calls
 * drawCrossLine, which snaps to the point at or left of the finger.
 */
package com.prisalin.home.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.socks.library.KLog;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：双折线绘制View
 */
public class LineChartView extends View {

    private static final String TAG = "zjj";
    /**
     * Plot area inside the four margins; it is rebuilt on every measure and used for the x step,
     * the centre of a single point and the bounds of the crosshair line.
     */
    private RectF mChartRect;
    private Paint mPaint;//黑色指示竖线的画笔
    private float mStrokeWidth = 4.0f;//折线的线条宽度
    private int axisColor;
    private int newLineColor;//本周折线的颜色
    private int oldLineColor;//上周折线的颜色
    /**
     * Number of y labels and scale divisions; every reachable tier in onDraw adds exactly this
     * many labels, and the label loop reads data.get(i) for each of them.
     */
    private int dividerCount = 5;

    private float mLeftInterval;//左边空出来的距离
    private float mRightInterval;//右边空出来的距离
    private int mBottomInterval;//下面空出来的距离
    private int mTopInterval;
    /**
     * Point index the crosshair last snapped to; it starts at -1, so the first snap always counts
     * as a move to a new point.
     */
    private int lastIndex = -1;

    private float mYAxisFontSize;//Y轴字体大小
    private List<String> mXAxis;//x坐标值
    /**
     * One list of text lines per x point, shown in the info box for the point under the crosshair.
     */
    private List<List<String>> mIndexs;
    private List<Long> mYAxis;//新数据
    private List<Long> mYAxis1;//旧数据
    /**
     * Pixel distance between neighbouring x points; it starts as an attribute value, but onMeasure
     * overwrites it with the plot width divided by the number of gaps.
     */
    private float mxInterval;
    /**
     * Pixel distance between y labels; the height used for data is myInterval * dividerCount
     * measured up from the bottom margin, so it does not depend on the measured view height.
     */
    private int myInterval;
    /**
     * Scratch value: it first holds how many rounding units fit in maxYValue, then the value of
     * one label step.
     */
    private long mod;
    /**
     * Top of the y scale after maxYValue is rounded up; each point's height is value / maxYIndex
     * of the scale height.
     */
    private long maxYIndex;
    private Paint axisPaint;
    private Paint axisPaint1;
    private Paint axisTextPaint;
    private Paint newTextPaint;
    private Paint oldTextPaint;
    private Paint newLinePaint;
    private Paint oldLinePaint;
    private Paint newCiclePaint;
    private Paint oldCiclePaint;
    private Paint innerCirclePaint;

    private Path oldPolylinePath;
    private Path newPolylinePath;
    private float innerCircleRadius;
    private float middleRadius;
    private float outerRadius;
    private int mWidth;
    private int mHeight;
    private float mStep;//X刻度间的差距
    private float mMoveY;
    private float mMoveX;
    private boolean mIsPressed;
    /**
     * drawCrossLine sets it back to zero when the finger reaches a different point, so the next
     * tap there shows the box instead of hiding it.
     */
    private int clickCount;//点击次数，奇数次时显示当前位置的值
    /**
     * Largest value the scale must fit, supplied by the caller; the default of 0 selects the
     * smallest tier, with labels 1 to dividerCount.
     */
    private long maxYValue;
    /**
     * Full text height from ascent to descent; a third of it is added to the y label baselines so
     * the labels sit near their grid step instead of above it.
     */
    private float mTextHeight;

    /**
     * The value is only stored and takes effect on the next draw; unboxing a null argument throws.
     */
    public void setMaxYValue(Long maxYValue) {
        this.maxYValue = maxYValue;
    }

    public LineChartView(Context context) {
        this(context, null);
        init(context);
    }

    /**
     * init runs after the three-argument constructor because the paints take their font size and
     * colors from the fields that constructor reads from attributes.
     */
    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    /**
     * Builds every paint, path and dot radius from the fields set from attributes, then measures
     * text to size the side margins, so it must not run before those fields are read.
     */
    private void init(Context context) {
        /* 测量X轴文字及绘制单点数值的画笔 */
        axisPaint = new Paint();
        axisPaint.setTextSize(mYAxisFontSize);
        axisPaint.setColor(Color.parseColor("#F2F2F2"));
        /* 绘制竖向网格线 */
        axisPaint1 = new Paint();
        axisPaint1.setTextSize(mYAxisFontSize);
        axisPaint1.setColor(Color.parseColor("#F2F2F2"));
        /* 绘制坐标文字 */
        axisTextPaint = new Paint();
        axisTextPaint.setTextSize(mYAxisFontSize);
        axisTextPaint.setColor(Color.parseColor("#BCC2CA"));
        /* 绘制本周坐标文字 */
        newTextPaint = new Paint();
        newTextPaint.setTextSize(mYAxisFontSize);
        newTextPaint.setColor(newLineColor);
        /* 绘制上周坐标文字 */
        oldTextPaint = new Paint();
        oldTextPaint.setTextSize(mYAxisFontSize);
        oldTextPaint.setColor(oldLineColor);
        /* 绘制本周折线的画笔 */
        newLinePaint = new Paint();
        newLinePaint.setColor(newLineColor);
        newLinePaint.setAntiAlias(true);
        newLinePaint.setStyle(Paint.Style.STROKE);
        newLinePaint.setStrokeWidth(mStrokeWidth);
        /* 绘制上周折线的画笔 */
        oldLinePaint = new Paint();
        oldLinePaint.setColor(oldLineColor);
        oldLinePaint.setAntiAlias(true);
        oldLinePaint.setStyle(Paint.Style.STROKE);
        oldLinePaint.setStrokeWidth(mStrokeWidth);

        /* 绘制内心实心圆 */
        innerCirclePaint = new Paint();
        innerCirclePaint.setStyle(Paint.Style.FILL);
        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setColor(Color.WHITE);
        innerCirclePaint.setStrokeWidth(UIUtils.dip2px(2));
        /* 绘制上周空心圆圈*/
        oldCiclePaint = new Paint();
        oldCiclePaint.setStyle(Paint.Style.STROKE);
        oldCiclePaint.setAntiAlias(true);
        oldCiclePaint.setColor(oldLineColor);
        oldCiclePaint.setStrokeWidth(UIUtils.dip2px(2));
        /* 绘制本周空心圆圈*/
        newCiclePaint = new Paint();
        newCiclePaint.setStyle(Paint.Style.STROKE);
        newCiclePaint.setAntiAlias(true);
        newCiclePaint.setColor(newLineColor);
        newCiclePaint.setStrokeWidth(UIUtils.dip2px(2));

        /* 绘制本周折线的路径 */
        newPolylinePath = new Path();
        /* 绘制上周折线的路径 */
        oldPolylinePath = new Path();

        // A data point is a white filled dot of innerCircleRadius under a colored ring of
        // middleRadius drawn with a 2dp stroke.
        innerCircleRadius = UIUtils.dip2px(1.5f);//内心圆半径
        middleRadius = UIUtils.dip2px(2);//中间空心圆半径
        outerRadius = UIUtils.dip2px(3);//外面大圆半径

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(UIUtils.dip2px(1));

        // Text height is taken from the axis label paint, so it follows the configured y font
        // size.
        Paint.FontMetrics fm = axisTextPaint.getFontMetrics();
        mTextHeight = fm.descent - fm.ascent;
        // Both side margins are replaced by the width of the widest expected y label, a four-digit
        // 万 value, plus 20 px, which overrides the leftInterval and rightInterval attributes; the
        // y labels are right-aligned inside this margin.
        mRightInterval = mLeftInterval = axisTextPaint.measureText("9999万") + 20;
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled in finally, so it is released even if a read throws.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.home_LineChartView);
        try {
            // Each color falls back to its own resource color when the attribute is absent; the
            // sizes fall back to dp or sp defaults converted to pixels.
            axisColor = t.getColor(R.styleable.home_LineChartView_lineColor, UIUtils.getColor(R.color.home_axisColor));
            newLineColor = t.getColor(R.styleable.home_LineChartView_lineColor, UIUtils.getColor(R.color.home_newLineColor));
            oldLineColor = t.getColor(R.styleable.home_LineChartView_lineColor, UIUtils.getColor(R.color.home_oldLineColor));
            dividerCount = t.getInt(R.styleable.home_LineChartView_dividerCount, 5);
            mxInterval = t.getDimensionPixelSize(R.styleable.home_LineChartView_xInterval, UIUtils.dp2px(15f));
            myInterval = t.getDimensionPixelSize(R.styleable.home_LineChartView_yInterval, UIUtils.dp2px(28f));
            mLeftInterval = t.getDimensionPixelSize(R.styleable.home_LineChartView_leftInterval, UIUtils.dp2px(35f));
            mRightInterval = t.getDimensionPixelSize(R.styleable.home_LineChartView_rightInterval, UIUtils.dp2px(35f));
            mBottomInterval = t.getDimensionPixelSize(R.styleable.home_LineChartView_bottomInterval, UIUtils.dp2px(15f));
            mTopInterval = t.getDimensionPixelSize(R.styleable.home_LineChartView_topInterval, UIUtils.dp2px(15f));
            mYAxisFontSize = t.getDimensionPixelSize(R.styleable.home_LineChartView_yAxisFontSize, UIUtils.sp2px(10));
        } finally {
            t.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {//固定宽高表明用户指定了宽高
            mWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {//wrap_content
            // wrap_content is capped at the screen width and also at the space the parent offers.
            mWidth = Math.min(UIUtils.getScreenWidth(), widthSize);
        } else {//unspecified
            mWidth = UIUtils.getScreenWidth();
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {//固定宽高表明用户指定了宽高
            mHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {//wrap_content
            mHeight = Math.min(UIUtils.getScreenHeigth(), heightSize);
        } else {//unspecified
            mHeight = UIUtils.getScreenHeigth();
        }

        setMeasuredDimension(mWidth, mHeight);
        // The plot rectangle depends on the margins set in init and on the measured size, so it is
        // rebuilt here before onDraw and drawCrossLine read it.
        mChartRect = new RectF(mLeftInterval, mTopInterval, mWidth - mRightInterval, mHeight - mBottomInterval);

        // The step splits the plot width into size-1 gaps: a width of 600 px with 7 labels gives
        // 100 px. A null mXAxis throws and leaves the step at 0, which drawCrossLine treats as
        // nothing to show. A single label divides a float by zero, which gives infinity instead of
        // throwing, and onDraw then uses the centred layout.
        try {
            mStep = mxInterval = (mChartRect.right - mChartRect.left) / (mXAxis.size() - 1);
        } catch (Exception e) {
            mStep = 0;
            mxInterval = 0;
            KLog.i(TAG, "e=" + e.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // x labels and the old series are both required to draw anything; the new series is
        // optional.
        if (mXAxis == null || mXAxis.size() == 0) {
            Log.e(TAG, "数据异常");
            return;
        }
        if (mYAxis1 == null || mYAxis1.size() == 0) {
            Log.e(TAG, "数据异常");
            return;
        }
        // Builds the y labels: maxYValue selects a tier, is rounded up to a multiple of that
        // tier's unit to give maxYIndex, and dividerCount evenly spaced labels are made, shown in
        // 万 above 10000 and in 亿 above 100000000.
        List<String> data = new ArrayList<String>();
        // Values up to dividerCount, including 0 and negatives, get a fixed scale of dividerCount
        // with one unit per label.
        if (maxYValue <= dividerCount) {
            maxYIndex = dividerCount;
            mod = maxYIndex / dividerCount;
            for (int i = 1; i <= dividerCount; i++) {
                data.add((i * mod) + "");
            }
        } else if (maxYValue <= 10) {
            maxYIndex = 10;
            mod = 10 / dividerCount;
            for (int i = 1; i <= dividerCount; i++) {
                data.add((i * mod) + "");
            }
        } else if (maxYValue <= 100) {
            // Rounds up to a multiple of 5: for 37, mod = 7, maxYIndex = 40 and the step is 8,
            // giving labels 8, 16, 24, 32, 40.
            if (maxYValue % 5 == 0) {
                maxYIndex = maxYValue;
            } else {
                mod = maxYValue / 5;
                maxYIndex = (mod + 1) * 5;
            }
            mod = maxYIndex / dividerCount;
            for (int i = 1; i <= dividerCount; i++) {
                data.add(String.valueOf(i * mod));
            }
        } else if (maxYValue <= 1000) {
            // Rounds up to a multiple of 50: for 430, maxYIndex = 450 and the labels step by 90.
            if (maxYValue % 50 == 0) {
                maxYIndex = maxYValue;
            } else {
                mod = maxYValue / 50;
                maxYIndex = (mod + 1) * 50;
            }
            mod = maxYIndex / dividerCount;
            for (int i = 1; i <= dividerCount; i++) {
                data.add(String.valueOf(i * mod));
            }
        } else if (maxYValue <= 10000) {
            if (maxYValue % 500 == 0) {
                maxYIndex = maxYValue;
            } else {
                mod = maxYValue / 500;
                maxYIndex = (mod + 1) * 500;
            }
            mod = maxYIndex / dividerCount;
            for (int i = 1; i <= dividerCount; i++) {
                data.add(String.valueOf(i * mod));
            }
        } else if (maxYValue <= 100000) {
            // Rounds up to a multiple of 5000: for 23000, maxYIndex = 25000, whose integer step in
            // 万 would be 0, so the float branch below gives 0.5万, 1.0万 … 2.5万.
            if (maxYValue % 5000 == 0) {
                maxYIndex = maxYValue;
            } else {
                mod = maxYValue / 5000;
                maxYIndex = (mod + 1) * 5000;
            }
            mod = maxYIndex / 10000 / dividerCount;
            // Multiples of 50000 divide into whole 万 steps when dividerCount is 5; for example,
            // 50000 gives 1万 to 5万.
            if (maxYIndex % 50000 == 0) {
                for (int i = 1; i <= dividerCount; i++) {
                    data.add(i * mod + "万");
                }
            } else {
                float mods = ((float) maxYIndex / 10000 / dividerCount);
                for (float i = 1.f; i <= dividerCount; i++) {
                    data.add(String.format("%.1f", i * mods) + "万");
                }
            }
        } else if (maxYValue <= 1000000) {
            // Rounds up to a multiple of 50000: for 730000, maxYIndex = 750000 and the labels step
            // by 15万.
            if (maxYValue % 50000 == 0) {
                maxYIndex = maxYValue;
            } else {
                mod = maxYValue / 50000;
                maxYIndex = (mod + 1) * 50000;
            }
            mod = maxYIndex / 10000 / dividerCount;
            for (int i = 1; i <= dividerCount; i++) {
                data.add(i * mod + "万");
            }
        } else if (maxYValue <= 10000000) {
            if (maxYValue % 500000 == 0) {
                maxYIndex = maxYValue;
            } else {
                mod = maxYValue / 500000;
                maxYIndex = (mod + 1) * 500000;
            }
            mod = maxYIndex / 10000 / dividerCount;
            for (int i = 1; i <= dividerCount; i++) {
                data.add(i * mod + "万");
            }
        } else if (maxYValue <= 100000000) {
            if (maxYValue % 5000000 == 0) {
                maxYIndex = maxYValue;
            } else {
                mod = maxYValue / 5000000;
                maxYIndex = (mod + 1) * 5000000;
            }
            mod = maxYIndex / 10000 / dividerCount;
            for (int i = 1; i <= dividerCount; i++) {
                // A step that lands exactly on 10000万 is written as 1亿.
                if (i * mod == 10000) {
                    data.add("1亿");
                    continue;
                }
                data.add((i * mod) + "万");
            }
        } else if (maxYValue <= 1000000000) {
            // Rounds up to a multiple of 50000000: for 730000000, maxYIndex = 750000000, which is
            // not a multiple of 5亿, so the float branch gives 1.5亿, 3.0亿 … 7.5亿.
            if (maxYValue % 50000000 == 0) {
                maxYIndex = maxYValue;
            } else {
                mod = maxYValue / 50000000;
                maxYIndex = (mod + 1) * 50000000;
            }
            mod = maxYIndex / 10000 / 10000 / dividerCount;
            if (maxYIndex % 500000000 == 0) {
                for (int i = 1; i <= dividerCount; i++) {
                    data.add(i * mod + "亿");
                }
            } else {
                float mods = (maxYIndex / 10000 / 10000f / dividerCount);
                for (int i = 1; i <= dividerCount; i++) {
                    data.add(String.format("%.1f", i * mods) + "亿");
                }
            }
        } else if (maxYValue > 1000000000) {
            // Above 1000000000, the scale rounds up to a multiple of 5亿 and the labels use whole 亿
            // steps.
            if (maxYValue % 500000000 == 0) {
                maxYIndex = maxYValue;
            } else {
                mod = maxYValue / 500000000;
                maxYIndex = (mod + 1) * 500000000;
            }
            mod = maxYIndex / 10000 / 10000 / dividerCount;
            for (int i = 1; i <= dividerCount; i++) {
                data.add(i * mod + "亿");
            }
        } else if (maxYValue <= 1215752192) {
            if (maxYValue % 705032704 == 0) {
                maxYIndex = maxYValue;
            } else {
                mod = maxYValue / 705032704;
                maxYIndex = (mod + 1) * 705032704;
            }
            mod = maxYIndex / 10000 / 10000 / dividerCount;
            for (int i = 1; i <= dividerCount; i++) {
                data.add(i * mod + "亿");
            }
        }

        // Each label is right-aligned 10 px left of the plot and raised myInterval per step, so
        // label i marks (i+1) steps up and the bottom line has no label.
        for (int i = 0; i < dividerCount; i++) {
            float textWidth = axisTextPaint.measureText(String.valueOf(data.get(i)));
            canvas.drawText(data.get(i), mLeftInterval - textWidth - 10, mHeight - mBottomInterval + (mTextHeight / 3) - myInterval * (i + 1), axisTextPaint);
        }

        //只有一个数据时居中绘制
        if(mYAxis1.size() == 1){
            // Grid lines are drawn at the plot's left edge and at its centre, where both single
            // points are placed.
            canvas.drawLine(mLeftInterval, mTopInterval, mLeftInterval, mHeight - mBottomInterval, axisPaint1);
            canvas.drawLine((mChartRect.right + mChartRect.left) / 2,mTopInterval,(mChartRect.right + mChartRect.left) / 2,mHeight - mBottomInterval, axisPaint1);
            float xTextWidth = axisPaint.measureText(mXAxis.get(0)) / 2;
            float x = (mChartRect.right + mChartRect.left) / 2 - xTextWidth;
            canvas.drawText(mXAxis.get(0), x, mHeight - mBottomInterval + mYAxisFontSize, axisTextPaint);
            // Heights use integer math: with allHeight 420 and maxYIndex 40, a value of 20 sits
            // 210 px above the bottom margin line.
            int allHeight = myInterval * dividerCount;//总高度
            long data1 = mYAxis1.get(0);
            String yContent1 = String.valueOf(data1);
            // Point values use the scale's unit with two decimals but no unit suffix: 23456 on a
            // 25000 scale shows "2.35".
            if (maxYIndex > 10000 && maxYIndex <= 100000000) {
                yContent1 = String.format("%.2f", (double) data1 / 10000);
            } else if (maxYIndex > 100000000) {
                yContent1 = String.format("%.2f", (double) data1 / 100000000);
            }
            long dataHeight = allHeight * data1 / maxYIndex;//高度
            long yHeight = mHeight - mBottomInterval - dataHeight;//绘制的y轴坐标
            canvas.drawCircle((mChartRect.right + mChartRect.left) / 2, yHeight, innerCircleRadius, innerCirclePaint);
            canvas.drawCircle((mChartRect.right + mChartRect.left) / 2, yHeight, middleRadius, oldCiclePaint);
            axisPaint.setColor(oldLineColor);
            long yHeight1 = mHeight - mBottomInterval - dataHeight;//绘制的y轴坐标
            float yTextWidth1 = axisPaint.measureText(yContent1) / 2;
            canvas.drawText(yContent1, (mChartRect.right + mChartRect.left) / 2 - yTextWidth1, yHeight1 - (mYAxisFontSize / 2), axisPaint);
            // The new point and its value are drawn after the old ones, so they cover them where
            // the two overlap.
            if (mYAxis != null && mYAxis.size() != 0) {
                long value = mYAxis.get(0);
                String yContent = String.valueOf(value);
                if (maxYIndex > 10000 && maxYIndex <= 100000000) {
                    yContent = String.format("%.2f", (double) value / 10000);
                } else if (maxYIndex > 100000000) {
                    yContent = String.format("%.2f", (double) value / 100000000);
                }
                dataHeight = allHeight * value / maxYIndex;//高度
                long y = mHeight - mBottomInterval - dataHeight;//绘制的y轴坐标
                canvas.drawCircle((mChartRect.right + mChartRect.left) / 2, y, innerCircleRadius, innerCirclePaint);
                canvas.drawCircle((mChartRect.right + mChartRect.left) / 2, y, middleRadius, newCiclePaint);
                axisPaint.setColor(newLineColor);
                long y1 = mHeight - mBottomInterval - dataHeight;//绘制的y轴坐标
                float yTextWidth = axisPaint.measureText(yContent) / 2;
                canvas.drawText(yContent, (mChartRect.right + mChartRect.left) / 2 - yTextWidth, y1 - (mYAxisFontSize / 2), axisPaint);
            }
        }else{
            /* 坐标轴横坐标值的位置数组 */
            int[] axisPoints = new int[mXAxis.size()];
            for (int i = 0; i < mXAxis.size(); i++) {
                //X轴
                float xTextWidth = axisPaint.measureText(mXAxis.get(i)) / 2;
                // Each x label is centred on its point, which sits mxInterval * i from the left
                // margin.
                float x = mxInterval * i + mLeftInterval - xTextWidth;
                // Fewer than 12 labels use the configured font size; 12 or more are drawn at 8sp.
                if(mXAxis.size() < 12){
                    canvas.drawText(mXAxis.get(i), x, mHeight - mBottomInterval + mYAxisFontSize, axisTextPaint);
                }else{
                    axisTextPaint.setTextSize(UIUtils.sp2px(8));
                    canvas.drawText(mXAxis.get(i), x, mHeight - mBottomInterval + mYAxisFontSize, axisTextPaint);
                }
                axisPoints[i] = (int) (x + xTextWidth);//存入数组
                float xLine = mxInterval * i + mLeftInterval;
                // One vertical grid line is drawn at each x point, spanning from the top margin to
                // the bottom margin.
                canvas.drawLine(xLine, mTopInterval, xLine, mHeight - mBottomInterval, axisPaint1);
            }

            if (mYAxis1 != null && mYAxis1.size() != 0) {
                //旧数据
                int allHeight = myInterval * dividerCount;//总高度
                oldTextPaint.setColor(oldLineColor);
                // The path is reset on every draw so that points from the previous frame do not
                // add to the line.
                oldPolylinePath.reset();
                int j = 0;
                while (j < mYAxis1.size()) {
                    long value = mYAxis1.get(j);
                    String yContent = String.valueOf(value);
                    if (maxYIndex > 10000 && maxYIndex <= 100000000) {
                        yContent = String.format("%.2f", (double) value / 10000);
                    } else if (maxYIndex > 100000000) {
                        yContent = String.format("%.2f", (double) value / 100000000);
                    }
                    // Same scale as the y labels: a value equal to maxYIndex reaches allHeight
                    // above the bottom margin line.
                    long dataHeight = allHeight * value / maxYIndex;//高度
                    long y = mHeight - mBottomInterval - dataHeight;//绘制的y轴坐标
                    float yTextWidth = oldTextPaint.measureText(yContent) / 2;

                    // The first point starts the path, and its value text begins at the axis
                    // instead of being centred, so it extends to the right of the axis.
                    if (j == 0) {
                        oldPolylinePath.moveTo(mLeftInterval, y);
                        canvas.drawText(yContent, mLeftInterval, y - mYAxisFontSize / 2, oldTextPaint);
                    } else {
                        oldPolylinePath.lineTo(mLeftInterval + j * mxInterval, y);
                        canvas.drawText(yContent, mLeftInterval + j * mxInterval - yTextWidth, y - mYAxisFontSize / 2, oldTextPaint);
                    }
                    j++;
                }
                canvas.drawPath(oldPolylinePath, oldLinePaint);//绘制旧数据的折线
            }

            // The new series is drawn after the old one, so its line lies on top where the two
            // cross.
            if (mYAxis != null && mYAxis.size() != 0) {
                //新数据
                int allHeight = myInterval * dividerCount;//总高度
                newTextPaint.setColor(newLineColor);
                newPolylinePath.reset();
                int i = 0;
                while (i < mYAxis.size()) {
                    long value = mYAxis.get(i);
                    String yContent = String.valueOf(value);
                    if (maxYIndex > 10000 && maxYIndex <= 100000000) {
                        yContent = String.format("%.2f", (double) value / 10000);
                    } else if (maxYIndex > 100000000) {
                        yContent = String.format("%.2f", (double) value / 100000000);
                    }
                    long dataHeight = allHeight * value / maxYIndex;//高度
                    long y = mHeight - mBottomInterval - dataHeight;//绘制的y轴坐标
                    float yTextWidth = newTextPaint.measureText(yContent) / 2;

                    if (i == 0) {
                        newPolylinePath.moveTo(mLeftInterval, y);
                        canvas.drawText(yContent, mLeftInterval, y - mYAxisFontSize / 2, newTextPaint);
                    } else {
                        newPolylinePath.lineTo(mLeftInterval + i * mxInterval, y);
                        canvas.drawText(yContent, mLeftInterval + i * mxInterval - yTextWidth, y - mYAxisFontSize / 2, newTextPaint);
                    }
                    i++;
                }
                canvas.drawPath(newPolylinePath, newLinePaint);//绘制新数据的折线
            }
        }
        // The crosshair is drawn last, over both lines, and only while a tap has toggled it on.
        if (mIsPressed) {
            drawCrossLine(canvas);
        }
    }

    /**
     * Draws the vertical line, the highlighted dots and the info box for the point nearest the
     * stored finger x, placing the box on the side that keeps it inside the chart.
     */
    private void drawCrossLine(Canvas canvas) {
        // A zero step, an empty old series or missing info text means there is nothing to show.
        if (mStep <= 0 || mYAxis1.size() < 1) {
            return;
        }
        if (mIndexs == null || mIndexs.size() == 0) {
            return;
        }
        //获得当前手指移动到第几项
        //获得当前点的x除步长
        float xTouch = mMoveX - mChartRect.left;
        // Integer truncation snaps to the point at or left of the finger: with left 100 and step
        // 80, a finger at x 290 gives 190 / 80 → index 2; a finger past the end is clamped to the
        // last point.
        int index = (int) (xTouch / mStep);
        //处理越界问题
        if (index > mYAxis1.size() - 1) {
            index = mYAxis1.size() - 1;
        }
        if (index <= 0) {
            index = 0;
        }
        // Moving to a new point resets the tap count, so one more tap there keeps the crosshair on
        // instead of turning it off.
        if (lastIndex != index) {
            lastIndex = index;
            //切换到新的一项时重置点击次数
            clickCount = 0;
        }
        int allHeight = myInterval * dividerCount;//总高度
        // The new series and mIndexs are read at the same index as the old series. mIndexs must
        // have at least as many entries as mYAxis1; new points past the end are not drawn.
        long yHeight = mHeight - mBottomInterval - allHeight * mYAxis1.get(index) / maxYIndex;//绘制的y轴坐标

        // lineX is the smaller of the finger offset and index * mStep: in the example above, 190
        // becomes 160, so the line sits on point 2 at x 260.
        xTouch = xTouch <= 0 ? 0 : xTouch;
        //竖线相对图表左边的偏移
        float lineX = xTouch >= index * mStep ? index * mStep : xTouch;

        // With a single point, everything is drawn at the plot centre, matching the single-point
        // layout in onDraw.
        if(mYAxis1.size() == 1){
            //绘制指示竖线
            canvas.drawLine((mChartRect.right + mChartRect.left) / 2, mChartRect.top, (mChartRect.right + mChartRect.left) / 2, mChartRect.bottom, mPaint);
            canvas.drawCircle((mChartRect.right + mChartRect.left) / 2, yHeight, innerCircleRadius, innerCirclePaint);
            canvas.drawCircle((mChartRect.right + mChartRect.left) / 2, yHeight, middleRadius, oldCiclePaint);
            // The new series may be shorter than the old one, so its dot is drawn only where it
            // has a value at this index.
            if (mYAxis != null && index < mYAxis.size()) {
                long yHeight1 = mHeight - mBottomInterval - allHeight * mYAxis.get(index) / maxYIndex;//绘制的y轴坐标
                canvas.drawCircle((mChartRect.right + mChartRect.left) / 2, yHeight1, innerCircleRadius, innerCirclePaint);
                canvas.drawCircle((mChartRect.right + mChartRect.left) / 2, yHeight1, middleRadius, newCiclePaint);
            }
        }else{
            //绘制指示竖线
            canvas.drawLine(mChartRect.left + lineX, mChartRect.top, mChartRect.left + lineX, mChartRect.bottom, mPaint);
            canvas.drawCircle(mChartRect.left + lineX, yHeight, innerCircleRadius, innerCirclePaint);
            canvas.drawCircle(mChartRect.left + lineX, yHeight, middleRadius, oldCiclePaint);
            // The new series dot is likewise drawn only when that series has a value at this
            // index.
            if (mYAxis != null && index < mYAxis.size()) {
                long yHeight1 = mHeight - mBottomInterval - allHeight * mYAxis.get(index) / maxYIndex;//绘制的y轴坐标
                canvas.drawCircle(mChartRect.left + lineX, yHeight1, innerCircleRadius, innerCirclePaint);
                canvas.drawCircle(mChartRect.left + lineX, yHeight1, middleRadius, newCiclePaint);
            }
        }

        //信息框
        Paint rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(UIUtils.getColor(R.color.home_transparent_black));
        rectPaint.setAntiAlias(true);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(UIUtils.sp2px(10));
        textPaint.setColor(Color.parseColor("#ffffff"));

        Paint trianglePaint = new Paint();
        trianglePaint.setColor(UIUtils.getColor(R.color.home_transparent_black));

        //绘制小三角形
        Path path = new Path();

        List<String> stringList = mIndexs.get(index);
        // With a single entry, the box opens to the right of the centre line, its left edge 20 px
        // from the line.
        if(mIndexs.size() == 1){
            // Box width is the widest line + 20 px of padding, and its height is 40 + 40 px per
            // line: three lines give 160 px, with text baselines 50, 90 and 130 px below its top.
            RectF rectF = new RectF((mChartRect.left + mChartRect.right) / 2 + 20, mChartRect.top + 50f, (mChartRect.left + mChartRect.right) / 2 + 20 + getMaxTextWidth(stringList, textPaint) + 20, mChartRect.top + 50f + 40 + stringList.size() * 40);
            canvas.drawRoundRect(rectF, 20, 20, rectPaint);
            // The triangle's tip sits on the line, 40 px below the box top, and its base runs
            // along the box edge from 30 to 50 px down.
            path.moveTo((mChartRect.left + mChartRect.right) / 2, rectF.top + 40);//三角形尖端落在竖线上
            path.lineTo((mChartRect.left + mChartRect.right) / 2 + 20, rectF.top + 30);
            path.lineTo((mChartRect.left + mChartRect.right) / 2 + 20, rectF.top + 50);
            path.close();
            canvas.drawPath(path, trianglePaint);//绘制小三角形
            for (int i = 0; i < stringList.size(); i++) {
                canvas.drawText(stringList.get(i), (mChartRect.left + mChartRect.right) / 2 + 30, mChartRect.top + 50f + 50 + (i * 40), textPaint);//绘制内容
            }
        }else if(mIndexs.size() <= 4){
            if (index <= 1) {
                RectF rectF = new RectF(mChartRect.left + lineX + 20, mChartRect.top + 50f, mChartRect.left + lineX + 20 + getMaxTextWidth(stringList, textPaint) + 20, mChartRect.top + 50f + 40 + stringList.size() * 40);
                canvas.drawRoundRect(rectF, 20, 20, rectPaint);
                path.moveTo(mChartRect.left + lineX, rectF.top + 40);//三角形尖端落在竖线上
                path.lineTo(mChartRect.left + lineX + 20, rectF.top + 30);
                path.lineTo(mChartRect.left + lineX + 20, rectF.top + 50);
                path.close();
                canvas.drawPath(path, trianglePaint);//绘制小三角形
                for (int i = 0; i < stringList.size(); i++) {
                    canvas.drawText(stringList.get(i), mChartRect.left + lineX + 30, mChartRect.top + 50f + 50 + (i * 40), textPaint);//绘制内容
                }
            } else {
                // Mirrored placement: the box's right edge is 20 px left of the line, and the text
                // starts 30 px left of the line minus the widest line.
                RectF rectF = new RectF(mChartRect.left + lineX - 40 - getMaxTextWidth(stringList, textPaint), mChartRect.top + 50f, mChartRect.left + lineX - 20, mChartRect.top + 50f + 40 + stringList.size() * 40);
                canvas.drawRoundRect(rectF, 20, 20, rectPaint);
                path.moveTo(mChartRect.left + lineX, rectF.top + 40);//三角形尖端落在竖线上
                path.lineTo(mChartRect.left + lineX - 20, rectF.top + 30);
                path.lineTo(mChartRect.left + lineX - 20, rectF.top + 50);
                path.close();
                canvas.drawPath(path, trianglePaint);//绘制小三角形
                for (int i = 0; i < stringList.size(); i++) {
                    canvas.drawText(stringList.get(i), mChartRect.left + lineX - getMaxTextWidth(stringList, textPaint) - 30, mChartRect.top + 50f + 50 + (i * 40), textPaint);//绘制内容
                }
            }
        }else if(mIndexs.size() <= 8){
            // With up to 8 entries, the first four points open the box to the right.
            if (index <= 3) {
                RectF rectF = new RectF(mChartRect.left + lineX + 20, mChartRect.top + 50f, mChartRect.left + lineX + 20 + getMaxTextWidth(stringList, textPaint) + 20, mChartRect.top + 50f + 40 + stringList.size() * 40);
                canvas.drawRoundRect(rectF, 20, 20, rectPaint);
                path.moveTo(mChartRect.left + lineX, rectF.top + 40);//三角形尖端落在竖线上
                path.lineTo(mChartRect.left + lineX + 20, rectF.top + 30);
                path.lineTo(mChartRect.left + lineX + 20, rectF.top + 50);
                path.close();
                canvas.drawPath(path, trianglePaint);//绘制小三角形
                for (int i = 0; i < stringList.size(); i++) {
                    canvas.drawText(stringList.get(i), mChartRect.left + lineX + 30, mChartRect.top + 50f + 50 + (i * 40), textPaint);//绘制内容
                }
            } else {
                RectF rectF = new RectF(mChartRect.left + lineX - 40 - getMaxTextWidth(stringList, textPaint), mChartRect.top + 50f, mChartRect.left + lineX - 20, mChartRect.top + 50f + 40 + stringList.size() * 40);
                canvas.drawRoundRect(rectF, 20, 20, rectPaint);
                path.moveTo(mChartRect.left + lineX, rectF.top + 40);//三角形尖端落在竖线上
                path.lineTo(mChartRect.left + lineX - 20, rectF.top + 30);
                path.lineTo(mChartRect.left + lineX - 20, rectF.top + 50);
                path.close();
                canvas.drawPath(path, trianglePaint);//绘制小三角形
                for (int i = 0; i < stringList.size(); i++) {
                    canvas.drawText(stringList.get(i), mChartRect.left + lineX - getMaxTextWidth(stringList, textPaint) - 30, mChartRect.top + 50f + 50 + (i * 40), textPaint);//绘制内容
                }
            }
        }else if(mIndexs.size() <= 12){
            // With up to 12 entries, the first seven points open the box to the right.
            if (index <= 6) {
                RectF rectF = new RectF(mChartRect.left + lineX + 20, mChartRect.top + 50f, mChartRect.left + lineX + 20 + getMaxTextWidth(stringList, textPaint) + 20, mChartRect.top + 50f + 40 + stringList.size() * 40);
                canvas.drawRoundRect(rectF, 20, 20, rectPaint);
                path.moveTo(mChartRect.left + lineX, rectF.top + 40);//三角形尖端落在竖线上
                path.lineTo(mChartRect.left + lineX + 20, rectF.top + 30);
                path.lineTo(mChartRect.left + lineX + 20, rectF.top + 50);
                path.close();
                canvas.drawPath(path, trianglePaint);//绘制小三角形
                for (int i = 0; i < stringList.size(); i++) {
                    canvas.drawText(stringList.get(i), mChartRect.left + lineX + 30, mChartRect.top + 50f + 50 + (i * 40), textPaint);//绘制内容
                }
            } else {
                RectF rectF = new RectF(mChartRect.left + lineX - 40 - getMaxTextWidth(stringList, textPaint), mChartRect.top + 50f, mChartRect.left + lineX - 20, mChartRect.top + 50f + 40 + stringList.size() * 40);
                canvas.drawRoundRect(rectF, 20, 20, rectPaint);
                path.moveTo(mChartRect.left + lineX, rectF.top + 40);//三角形尖端落在竖线上
                path.lineTo(mChartRect.left + lineX - 20, rectF.top + 30);
                path.lineTo(mChartRect.left + lineX - 20, rectF.top + 50);
                path.close();
                canvas.drawPath(path, trianglePaint);//绘制小三角形
                for (int i = 0; i < stringList.size(); i++) {
                    canvas.drawText(stringList.get(i), mChartRect.left + lineX - getMaxTextWidth(stringList, textPaint) - 30, mChartRect.top + 50f + 50 + (i * 40), textPaint);//绘制内容
                }
            }
        }
    }

    //获取信息框最长的文本宽度
    private float getMaxTextWidth(List<String> list, Paint paint) {
        // Reads the first line unconditionally, so every info list must contain at least one line.
        float width = paint.measureText(list.get(0));
        for (int i = 1; i < list.size(); i++) {
            width = Math.max(paint.measureText(list.get(i)), width);
        }
        return width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The position is stored on every event, so the next draw uses the latest finger x.
        mMoveX = event.getX();
        mMoveY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each press toggles the crosshair: odd counts show it and even counts hide it;
                // the change appears with the redraw posted on move or up.
                clickCount++;
                mIsPressed = clickCount % 2 == 1;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // postInvalidate redraws with the final finger position and the current toggle
                // state.
                postInvalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                postInvalidate();
                return true;
        }
        // Any other action goes to the default View handling.
        return super.onTouchEvent(event);
    }

    /**
     * 设置本周数据
     */
    public void setNewData(List<Long> mYAxis) {
        // The list is kept by reference and no redraw is requested; it appears on the next draw,
        // such as the one setXItem triggers.
        this.mYAxis = mYAxis;
    }

    /**
     * 设置x轴数据
     *
     */
    public void setXItem(List<String> xItem) {
        // Setting the labels requests layout so that onMeasure recomputes the step for the new
        // count, then requests a redraw; set both series first so that this redraw shows them.
        mXAxis = xItem;
        /* 更新布局并重新绘图 */
        requestLayout();
        invalidate();
    }

    /**
     * @param yItem 设置上周数据
     */
    public void setOldData(List<Long> yItem) {
        // The list is kept by reference with no redraw; onDraw draws nothing while it is null or
        // empty.
        mYAxis1 = yItem;
    }

    public void setIndexs(List<List<String>> indexs) {
        // The list is kept by reference; it is read at the crosshair index, and each inner list
        // needs at least one line for getMaxTextWidth.
        mIndexs = indexs;
    }
}
