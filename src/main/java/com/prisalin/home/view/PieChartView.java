/*
 * Draws a donut chart of weighted slices, with leader lines running out to labels pinned at the
 * left and right edges. setData swaps in a copy of the slice list and requests a redraw. onDraw
 * then clears the per-quadrant lists and counters and sizes the pie rectangle. After that,
 * drawAllSectors draws each wedge, files it into one of four quadrant lists by its center angle,
 * and draws the labels quadrant by quadrant. drawMarkerLineAndText stacks lower-quadrant labels
 * upward from the bottom and upper-quadrant labels downward from the top, using the counters as
 * slot indices. A translucent disc and a white disc then hollow out the middle, which can show a
 * number and a unit.
 */
package com.prisalin.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.socks.library.KLog;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.home.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PieChartView extends View
{
    private static final String TAG = "PieChart";
    /**
     * 饼状图外半径
     */

    private float pieChartCircleRadius = 100;
    /**
     * 饼状图中间半径
     */

    private float middleCircleRadius = 70;
    /**
     * 饼状图内半径
     */

    private float innerCircleRadius = 60;

    /**
     * Text size 字体大小
     */
    private float mTextSize = 14;

    /**
     * Paint object used to draw text 文本绘制画笔
     */
    private TextPaint mTextPaint;
    private TextPaint subTextPaint;
    /**
     * Line height, descent minus ascent. It is the vertical slot size when labels are stacked.
     */
    private float mTextHeight;
    /**
     * 标注label的文本宽度
     */
    private float mTextWidth;


    /**
     * 绘制饼状图所用的Rect
     */
    private RectF pieChartCircleRectF = new RectF();

    /**
     * Replaced wholesale by setData and read once per draw into a local, so a list swapped in from
     * another thread never changes in the middle of a frame.
     */
    private volatile List<PieceDataHolder> pieceDataHolders = new ArrayList<>();
    /**
     * Holds slices whose center angle falls in (0, 90], in order of increasing angle, rebuilt on
     * every draw. Angles follow Canvas.drawArc: 0 is three o'clock and angles grow clockwise, so
     * this is the lower-right quarter, 2 is lower left, 3 is upper left and 4 is upper right.
     */
    private List<PieceDataHolder> pieceDataHolders1 = new ArrayList<>();//第一象限数据
    private List<PieceDataHolder> pieceDataHolders2 = new ArrayList<>();//第二象限数据
    private List<PieceDataHolder> pieceDataHolders3 = new ArrayList<>();//第三象限数据
    private List<PieceDataHolder> pieceDataHolders4 = new ArrayList<>();//第四象限数据
    /**
     * 标注文本与视图边缘的间距
     */

    private float leftPadding;
    private float rightPadding;
    private float bottomPadding;
    private float topPadding;
    private float markerLineLength = 30;
    /**
     * -1 hides the center number; any other value is drawn in the hole.
     */
    private double centerData = -1;//圆心数据
    private String unit;//单位

    /**
     * 记录第一扇形文字个数
     */
    private int quadrant1Count = 0;
    /**
     * 记录第二扇形文字个数
     */
    private int quadrant2Count = 0;
    /**
     * 记录第三扇形文字个数
     */
    private int quadrant3Count = 0;
    /**
     * 记录第四扇形文字个数
     */
    private int quadrant4Count = 0;


    public PieChartView(Context context)
    {
        super(context);
        init(null, 0);
    }

    public PieChartView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Reads the radius, paddings and text size from XML attributes. The defaults are a 100 px
     * radius, 10 dp paddings and 14 sp text. The middle and inner hole radii are fixed at 45 and
     * 37 dp whatever the attributes say.
     */
    private void init(AttributeSet attrs, int defStyle)
    {
        // Load attributes
        final TypedArray array = getContext().obtainStyledAttributes(
                attrs, R.styleable.home_PieChartView, defStyle, 0);

        pieChartCircleRadius = array.getDimension(R.styleable.home_PieChartView_circleRadius, pieChartCircleRadius);
        middleCircleRadius = UIUtils.dp2px(45.0F);
        innerCircleRadius = UIUtils.dp2px(37.0F);
        leftPadding = array.getDimension(R.styleable.home_PieChartView_leftPadding, UIUtils.dp2px(10.0F));
        rightPadding = array.getDimension(R.styleable.home_PieChartView_rightPadding, UIUtils.dp2px(10.0F));
        bottomPadding = array.getDimension(R.styleable.home_PieChartView_bottomPadding, UIUtils.dp2px(10.0F));
        topPadding = array.getDimension(R.styleable.home_PieChartView_topPadding, UIUtils.dp2px(10.0F));

        mTextSize = array.getDimension(R.styleable.home_PieChartView_textSize, UIUtils.sp2px(14));

        array.recycle();

        // Set up a default TextPaint object

        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        subTextPaint = new TextPaint();
        subTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        subTextPaint.setTextAlign(Paint.Align.LEFT);

        // Update TextPaint and text measurements
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Must run after every text size change so that mTextHeight, which drives label spacing,
     * matches the paints.
     */
    private void invalidateTextPaintAndMeasurements()
    {

        mTextPaint.setTextSize(mTextSize);
        subTextPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTextHeight = fm.descent - fm.ascent;
        textBottom = fm.bottom;


    }

    /**
     * Takes pixels, not dp, and redraws at once.
     */
    public void setPieChartCircleRadius(int circleRadius)
    {
        pieChartCircleRadius = circleRadius;
        invalidate();
    }

    /**
     * Takes effect on the next draw, since no redraw is requested here.
     */
    public void setMarkerLineLength(int markerLineLength)
    {
        this.markerLineLength = markerLineLength;
    }

    /**
     * The label counters and quadrant lists are reset before every frame; otherwise labels would
     * keep stacking further from the edge on each redraw, and slices would be listed twice.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        quadrant1Count = 0;//记录第一象限文字个数
        quadrant2Count = 0;//记录第二象限文字个数
        quadrant3Count = 0;//记录第三象限文字个数
        quadrant4Count = 0;//记录第四象限文字个数
        if (null != pieceDataHolders1)
        {
            pieceDataHolders1.clear();
        }
        if (null != pieceDataHolders2)
        {
            pieceDataHolders2.clear();
        }
        if (null != pieceDataHolders3)
        {
            pieceDataHolders3.clear();
        }
        if (null != pieceDataHolders4)
        {
            pieceDataHolders4.clear();
        }


        // update the pie chart circle
        initPieChartCircleRectF();
        // draw sectors and their markers
        drawAllSectors(canvas);
    }

    /**
     * Sizes each slice by its share of the total. For example, values 0.25 and 0.75 give sweeps of
     * 90 and 270 degrees with center angles 45 and 225, which puts them in quadrants 1 and 3. It
     * then draws the labels, covers the middle to form a donut, and writes the optional center
     * number and unit.
     */
    private void drawAllSectors(Canvas canvas)
    {
        List<PieceDataHolder> pieceDataHolders = this.pieceDataHolders;
        if (null == pieceDataHolders || pieceDataHolders.size() == 0)
        {
            KLog.e(TAG, "数据异常");
            return;
        }

        float dataSum = 0;
        for (PieceDataHolder model : pieceDataHolders)
        {
            dataSum += model.value;
        }

        // A single slice is drawn as a full circle, with its label anchored at -45 degrees (upper
        // right) through the one-label variant.
        if (pieceDataHolders.size() == 1)
        {
            PieceDataHolder piece = pieceDataHolders.get(0);
            drawSector(canvas, piece.color, 0, 360);
            // The label shows value times 100 to two decimals, so 0.256 becomes 25.60%. Values are
            // therefore read as fractions here, even though the sweep uses value over the sum.
            drawMarkerLineAndText1(canvas, piece.color, -45, piece.marker, String.format("%.2f", piece.value * 100) + "%");
        } else
        {
            float sum = 0;
            for (int i = 0; i < pieceDataHolders.size(); i++)
            {
                PieceDataHolder model = pieceDataHolders.get(i);

                float beginAngle = (sum / dataSum) * 360;
                sum += model.value;
                float sectorAngle = (float) ((model.value / dataSum) * 360);
                drawSector(canvas, model.color, beginAngle, sectorAngle);
                // The center angle picks the quadrant and later the label side. A slice whose
                // center is exactly 0, such as a zero-valued first slice, matches no range and
                // gets no label.
                float centerAngle = beginAngle + sectorAngle / 2;
                if (centerAngle > 0 && centerAngle <= 90)
                {
                    model.rotateAngel=centerAngle;
                    pieceDataHolders1.add(model);
                } else if (centerAngle > 90 && centerAngle <= 180)
                {
                    model.rotateAngel=centerAngle;
                    pieceDataHolders2.add(model);
                } else if (centerAngle > 180 && centerAngle <= 270)
                {
                    model.rotateAngel=centerAngle;
                    pieceDataHolders3.add(model);
                } else if (centerAngle > 270 && centerAngle <= 360)
                {
                    model.rotateAngel=centerAngle;
                    pieceDataHolders4.add(model);
                }
            }


            // Quadrants 1 and 3 are drawn in reverse and 2 and 4 forward. That way the slice
            // nearest the stacking edge (bottom for 1 and 2, top for 3 and 4) takes the first
            // slot, so labels keep the vertical order of their slices and leader lines do not
            // cross.
            drawLineAndText13(canvas, pieceDataHolders1);
            drawLineAndText24(canvas, pieceDataHolders2);
            drawLineAndText13(canvas, pieceDataHolders3);
            drawLineAndText24(canvas, pieceDataHolders4);
        }
        // draw middle circle
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Semi-transparent white over the slices, out to middleCircleRadius, lightens them. The
        // white disc drawn next clears everything inside innerCircleRadius, leaving a pale ring
        // between the two radii.
        paint.setColor(Color.parseColor("#b0ffffff"));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, middleCircleRadius, paint);
        // draw inner circle
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, innerCircleRadius, paint);
        // The number is centered horizontally, with its baseline half the text height above the
        // view center. String.valueOf prints a double such as 12 as 12.0.
        if (centerData != -1)
        {
            paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(UIUtils.sp2px(18));
            paint.setColor(Color.parseColor("#222222"));
            Rect bounds = new Rect();
            paint.getTextBounds(String.valueOf(centerData), 0, String.valueOf(centerData).length(), bounds);
            int mTextHeight = bounds.width();
            int mTextWidth = bounds.height();
            canvas.drawText(String.valueOf(centerData), (getWidth() / 2) - mTextHeight / 2, (getHeight() / 2) - mTextWidth / 2, paint);
        }
        // The unit goes just below center, with its baseline half its own height plus 10 px under
        // the middle.
        if (!TextUtils.isEmpty(unit))
        {

            Rect bounds = new Rect();
            paint = new Paint();
            paint.setTextSize(UIUtils.sp2px(12));
            paint.setColor(Color.parseColor("#222222"));
            paint.getTextBounds(unit, 0, unit.length(), bounds);
            int mTextHeight = bounds.width();
            int mTextWidth = bounds.height();
            canvas.drawText(unit, (getWidth() / 2) - mTextHeight / 2, (getHeight() / 2) + mTextWidth / 2 + 10, paint);
        }
    }

    /**
     * Reverse order because, in quadrants 1 and 3, the last-added slice lies nearest the stacking
     * edge and must claim the first slot.
     */
    public void drawLineAndText13(Canvas canvas, List<PieceDataHolder> pieceDataHolders)
    {
        if (pieceDataHolders.size() != 0)
        {
            for (int i = pieceDataHolders.size() - 1; i >= 0; i--)
            {
                PieceDataHolder model = pieceDataHolders.get(i);
                drawMarkerLineAndText(canvas, model.color, model.rotateAngel, model.marker, String.format("%.2f", model.value * 100) + "%");
            }
        }
    }

    /**
     * Forward order because, in quadrants 2 and 4, the first-added slice lies nearest the stacking
     * edge.
     */
    public void drawLineAndText24(Canvas canvas, List<PieceDataHolder> pieceDataHolders)
    {
        if (pieceDataHolders.size() != 0)
        {
            for (int i = 0; i < pieceDataHolders.size(); i++)
            {
                PieceDataHolder model = pieceDataHolders.get(i);
                drawMarkerLineAndText(canvas, model.color, model.rotateAngel, model.marker, String.format("%.2f", model.value * 100) + "%");
            }
        }
    }

    /**
     * 根据旋转角度画直角折线和text
     *
     * @param canvas         画布
     * @param color          线条颜色
     * @param rotateAngel    旋转角度
     * @param marker         标记文本
     * @param textNumber     标记text
     */
    protected void drawMarkerLineAndText(Canvas canvas, int color, float rotateAngel, String marker, String textNumber)
    {
        mTextPaint.setColor(UIUtils.getColor(R.color.common_gray_2));
        subTextPaint.setColor(color);

        if (StringUtils.isEmpty(marker))
        {
            marker = "未知来源";
        }
        // Despite their names, these hold measured text widths, which size the label block against
        // the side padding.
        float maxTextHeight = mTextPaint.measureText(marker);
        float maxSubTextHeight = subTextPaint.measureText(textNumber);

        Paint markerLinePaint = new Paint();
        markerLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        markerLinePaint.setStyle(Paint.Style.STROKE);
        markerLinePaint.setColor(color);

        Path markerLinePath = new Path();
        markerLinePath.close();

        // The anchor sits 6 dp outside the pie edge along the slice's center angle, and a 3 dp dot
        // in the slice color marks it.
        float linePointX = (float) (getWidth() / 2 + (pieChartCircleRadius + UIUtils.dp2px(6.0F)) * Math.cos(Math.toRadians(rotateAngel)));
        float linePointY = (float) (getHeight() / 2 + (pieChartCircleRadius + UIUtils.dp2px(6.0F)) * Math.sin(Math.toRadians(rotateAngel)));
        markerLinePath.moveTo(linePointX, linePointY);
        canvas.drawCircle(linePointX, linePointY, UIUtils.dp2px(3.0F), subTextPaint);

        float textEndX;

        // Slices pointing left (90 to 270) get labels on the left edge, the rest on the right. On
        // the right, textEndX leaves room for the marker, a 10 px gap, the number and the line.
        // For example, width 1080, padding 30, text widths 100 and 80 and a line of 30 give 830.
        if (rotateAngel > 90 && rotateAngel <= 270)
        {
            textEndX = leftPadding + maxTextHeight + 10 + maxSubTextHeight + markerLineLength;
        } else
        {
            textEndX = getWidth() - rightPadding - maxTextHeight - 10 - maxSubTextHeight - markerLineLength;
        }

        float textEndY = linePointY;
        // Lower quadrants stack upward from the bottom padding and upper ones downward from the
        // top padding, one mTextHeight per label, using counters that onDraw resets. An angle
        // outside every range keeps the anchor's y.
        if (rotateAngel > 0 && rotateAngel <= 90)
        {
            textEndY = getHeight() - bottomPadding - mTextHeight / 2 - (float) quadrant1Count * mTextHeight;
            quadrant1Count++;
        } else if (rotateAngel > 90 && rotateAngel <= 180)
        {

            textEndY = getHeight() - bottomPadding - mTextHeight / 2 - (float) quadrant2Count * mTextHeight;
            quadrant2Count++;
        } else if (rotateAngel > 180 && rotateAngel <= 270)
        {
            textEndY = topPadding + mTextHeight / 2 + (float) quadrant3Count * mTextHeight;
            quadrant3Count++;
        } else if (rotateAngel > 270 && rotateAngel <= 360)
        {

            textEndY = topPadding + mTextHeight / 2 + (float) quadrant4Count * mTextHeight;
            quadrant4Count++;
        }
        markerLinePath.lineTo(textEndX, textEndY);

        float lineEndX;
        //核心计算线段长度，使线段与文字屏幕两端无缝保持平行
        if (rotateAngel > 90 && rotateAngel <= 270)
        {
            lineEndX = textEndX - markerLineLength;
        } else
        {
            // Continuing the example, lineEndX is 860, which is where the marker text starts, so
            // the number ends at 1050, flush with the right padding.
            lineEndX = textEndX + markerLineLength;
        }
        markerLinePath.lineTo(lineEndX, textEndY);
        canvas.drawPath(markerLinePath, markerLinePaint);

        if (rotateAngel > 90 && rotateAngel <= 270)
        {
            // A baseline a third of a line below the leader line roughly centers the text on it.
            // Left labels start at leftPadding and end where the horizontal segment ends.
            canvas.drawText(marker, leftPadding, textEndY + mTextHeight / 3, mTextPaint);
            float textNumberEnd = leftPadding + maxTextHeight + 10;
            canvas.drawText(textNumber, textNumberEnd, textEndY + mTextHeight / 3, subTextPaint);
        } else
        {
            canvas.drawText(marker, lineEndX, textEndY + mTextHeight / 3, mTextPaint);
            float textNumberEnd = lineEndX + maxTextHeight + 10;
            canvas.drawText(textNumber, textNumberEnd, textEndY + mTextHeight / 3, subTextPaint);
        }
    }

    /**
     * 只画一段的text和直线
     *
     * @param canvas         画布
     * @param color          颜色
     * @param rotateAngel    转动的角度
     * @param name           文本内容1
     * @param textNumber     标记text
     */
    protected void drawMarkerLineAndText1(Canvas canvas, int color, float rotateAngel, String name, String textNumber)
    {
        mTextPaint.setColor(UIUtils.getColor(R.color.common_gray_2));
        subTextPaint.setColor(color);
        if (StringUtils.isEmpty(name))
        {
            name = "未知来源";
        }
        float maxTextHeight = mTextPaint.measureText(name);
        float maxSubTextHeight = subTextPaint.measureText(textNumber);
        Paint markerLinePaint = new Paint();
        markerLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        markerLinePaint.setStyle(Paint.Style.STROKE);
        markerLinePaint.setColor(color);

        Path markerLinePath = new Path();
        markerLinePath.close();

        float linePointX = (float) (getWidth() / 2 + (pieChartCircleRadius + UIUtils.dp2px(6.0F)) * Math.cos(Math.toRadians(rotateAngel)));
        float linePointY = (float) (getHeight() / 2 + (pieChartCircleRadius + UIUtils.dp2px(6.0F)) * Math.sin(Math.toRadians(rotateAngel)));
        markerLinePath.moveTo(linePointX, linePointY);
        canvas.drawCircle(linePointX, linePointY, UIUtils.dp2px(3.0F), subTextPaint);//右上角原点
        //画直折线部分
        float textEndX;
        // Always placed on the right, on the second text row from the top, a fixed spot that suits
        // the -45 degree anchor used for a single slice.
        textEndX = getWidth() - rightPadding - maxTextHeight - 10 - maxSubTextHeight - markerLineLength;
        float textEndY = topPadding + mTextHeight / 2 + mTextHeight;
        markerLinePath.lineTo(textEndX, textEndY);

        float lineEndX;
        lineEndX = textEndX + markerLineLength;
        markerLinePath.lineTo(lineEndX, textEndY);
        canvas.drawPath(markerLinePath, markerLinePaint);
        //画文字部分
        mTextPaint.setColor(color);

        // Unlike the multi-slice labels, both the name and the number here use mTextPaint, now in
        // the slice color.
        canvas.drawText(name, lineEndX, textEndY + mTextHeight / 3, mTextPaint);
        //画文本部分
        float textNumberEnd = lineEndX + maxTextHeight + 10;
        canvas.drawText(textNumber, textNumberEnd, textEndY + mTextHeight / 3, mTextPaint);
    }

    /**
     * 初始化饼状图矩形
     */
    private void initPieChartCircleRectF()
    {
        // A square of side twice the radius, centered in the view; drawArc with useCenter true
        // turns it into wedges.
        pieChartCircleRectF.left = getWidth() / 2 - pieChartCircleRadius;
        pieChartCircleRectF.top = getHeight() / 2 - pieChartCircleRadius;
        pieChartCircleRectF.right = pieChartCircleRectF.left + pieChartCircleRadius * 2;
        pieChartCircleRectF.bottom = pieChartCircleRectF.top + pieChartCircleRadius * 2;
    }

    /**
     * Gets the text size attribute.
     *
     * @return The text size attribute.
     */
    public float getTextSize()
    {
        return mTextSize;
    }

    /**
     * Sets the text size attribute.
     *
     * @param textSize The text size attribute, in sp.
     */
    public void setTextSize(float textSize)
    {
        // Converts sp to pixels, so getTextSize returns pixels rather than the value passed in.
        // The new size appears on the next draw.
        mTextSize = UIUtils.sp2px(textSize);
        invalidateTextPaintAndMeasurements();
    }

    /**
     * 外部给View设置数据
     *
     * @param pieceDataHolders 饼图数据holder
     */
    public void setData(List<PieceDataHolder> pieceDataHolders)
    {
        // A null list keeps the previous data but still requests a redraw. The copy is shallow, so
        // drawing writes rotateAngel into the caller's holder objects. postInvalidate allows calls
        // from off the UI thread.
        if (pieceDataHolders != null)
        {
            this.pieceDataHolders = new ArrayList<>(pieceDataHolders);
        }
        postInvalidate();
    }

    public void setCenterData(double centerData)
    {
        // Shown on the next draw; pass -1 to hide it.
        this.centerData = centerData;
    }

    /**
     * 设置单位
     */
    public void setUnit(String unit)
    {
        // Shown on the next draw; a null or empty unit hides it.
        this.unit = unit;
    }


    /**
     * 绘制扇形
     *
     * @param canvas     画布
     * @param color      扇形颜色
     * @param beginAngle 开始角度
     * @param sweepAngle 扇过的角度
     */
    protected void drawSector(Canvas canvas, int color, float beginAngle, float sweepAngle)
    {
        Paint piePath = new Paint();
        piePath.setFlags(Paint.ANTI_ALIAS_FLAG);
        piePath.setStyle(Paint.Style.FILL);
        piePath.setColor(color);
        canvas.drawArc(pieChartCircleRectF, beginAngle, sweepAngle, true, piePath);
    }

    /**
     * Font bottom metric, refreshed together with the text size.
     */
    private float textBottom;

    /**
     * 每一块的实体类
     */
    public static final class PieceDataHolder
    {
        /**
         * Set on each draw to the slice's center angle in degrees, so any earlier value is
         * overwritten.
         */
        private float rotateAngel;//角度
        /**
         * Serves both as the slice's weight against the total and, times 100, as the percent shown
         * in its label.
         */
        private double value;//百分比
        private int color;//颜色
        /**
         * Label text; a null or empty value is shown as a fixed placeholder.
         */
        private String marker;//标记文字

        public PieceDataHolder(double value, int color, String marker)
        {
            this.value = value;
            this.color = color;
            this.marker = marker;
        }
    }
}
