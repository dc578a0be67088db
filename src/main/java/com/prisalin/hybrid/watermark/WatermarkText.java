/*
 * Describes one watermark line: fixed text plus a color, size, paint style and rotation. These
 * default to translucent black, 14, FILL and -30 degrees. Each setter returns this, so options
 * chain, as in new WatermarkText("x").setTextSize(16).setTextColor(c).
 */
package com.prisalin.hybrid.watermark;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * 一条水印文字：内容、颜色、字号（sp/dp）、画笔样式与摆放
 */
public class WatermarkText {

    private final String text;
    /**
     * An alpha of 0x33 is 51 of 255, or 20% opacity, so the text stays faint over content.
     */
    private int textColor = Color.parseColor("#33000000");
    private float textSize = 14;
    private Paint.Style textStyle = Paint.Style.FILL;
    /**
     * Each instance gets its own default position object, which setPosition can replace.
     */
    private WatermarkPosition position = new WatermarkPosition(-30);

    public WatermarkText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public WatermarkText setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public float getTextSize() {
        return textSize;
    }

    public WatermarkText setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public Paint.Style getTextStyle() {
        return textStyle;
    }

    public WatermarkText setTextStyle(Paint.Style textStyle) {
        this.textStyle = textStyle;
        return this;
    }

    public WatermarkPosition getPosition() {
        return position;
    }

    public WatermarkText setPosition(WatermarkPosition position) {
        this.position = position;
        return this;
    }
}
