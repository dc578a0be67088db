/*
 * Draws watermark text over its bounds, either once in the centre or tiled in staggered rows, with
 * each copy rotated by mRotation. VisibleWaterMark fills the fields through the setters before the
 * drawable is used as a background, and draw reads them on every redraw. The text size is
 * converted from sp to pixels with mScale on each draw.
 */
package com.prisalin.hybrid.watermark;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.prisalin.chqapp.utils.UIUtils;

class WatermarkDrawable extends Drawable {
    private String mText;
    private String mType= "tile";
    private int mTextColor;
    private float mTextSize;
    private float mRotation;
    /**
     * draw sets colour, size and anti-alias on whatever paint is held, so one passed to setPaint
     * has those properties overwritten.
     */
    private Paint mPaint = new Paint();
    private float mScale;

    // setter
    public void setPaint(Paint paint) {
        mPaint = paint;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
    }

    public void setRotation(float rotation) {
        this.mRotation = rotation;
    }

    public void setScale(float scale) {
        this.mScale = scale;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mText == null || mText.isEmpty()) {
            return;
        }
        // right and bottom serve as width and height, which equal the view size when the bounds
        // start at 0,0, as they do for a view background.
        int width = getBounds().right;
        int height = getBounds().bottom;
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(UIUtils.spTopx(mTextSize, mScale));
        mPaint.setAntiAlias(true); // 抗锯齿

        float textWidth = mPaint.measureText(mText); // 文本宽度
        float textHeight = mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top; // 文本高度

        // In tile mode topOffset is the top offset of the first row and bottomMargin the margin
        // kept free at the bottom. Both are vertical.
        int topOffset = UIUtils.dp2px(100);
        int bottomMargin = UIUtils.dp2px(50);


        // Any type other than "center", including null, falls through to tile mode.
        if ("center".equals(mType)) {
            float centerX = width / 2.0f;
            float centerY = height / 2.0f;

            canvas.save();
            canvas.rotate(mRotation, centerX, centerY);
            // x centres the text horizontally; y is the baseline, half a text height below the
            // centre line.
            canvas.drawText(mText, centerX - textWidth / 2, centerY + textHeight / 2, mPaint);

            canvas.restore();
        } else {
            // Horizontal step is 1.5 text widths and vertical step is 6 text heights.
            float rowSpacing = textWidth * 1.5f; // 水平间距
            float rankSpacing = textHeight * 6.0f; // 垂直间距

            // Rows run from 100dp down to 50dp above the bottom edge, so a view shorter than 150dp
            // gets no rows.
            for (float rankY = topOffset; rankY < height - bottomMargin; rankY += rankSpacing) {
                // Columns start half a width off the left edge, so rotated copies also cover the
                // left side; e.g. width 1080 and text 200 wide give x = -540, -240, 60, 360, 660,
                // 960 and 1260, which is seven copies per row.
                for (float rowX = -width / 2; rowX < width + rowSpacing; rowX += rowSpacing) {
                    canvas.save();
                    canvas.rotate(mRotation, rowX + textWidth / 2, rankY + textHeight / 2);
                    canvas.drawText(mText, rowX, rankY + textHeight, mPaint);
                    canvas.restore();
                }
            }
        }

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
