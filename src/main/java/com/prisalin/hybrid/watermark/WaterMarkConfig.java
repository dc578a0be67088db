/*
 * Holds the settings that VisibleWaterMark reads to decide whether to draw a visible watermark and
 * how: text, colour, size in sp, rotation, layout type and an optional uniqueId that keys the
 * view. Getters for mark and markColor return "" instead of null, so TextUtils.isEmpty treats
 * unset and empty the same way. The make factories fill only the mark-related fields and leave the
 * rest at their defaults.
 */
package com.prisalin.hybrid.watermark;

import java.io.Serializable;

public class WaterMarkConfig implements Serializable {
    private String mark;

    private String markColor;

    private int textColor;

    /**
     * VisibleWaterMark reads markTextSize, not this size.
     */
    private float mTextSize;

    /**
     * Default 14 sp; it reaches WatermarkDrawable, which scales it by scaledDensity.
     */
    private int markTextSize = 14;

    /**
     * Degrees for Canvas.rotate; a negative value turns the text counter-clockwise, and each drawn
     * copy is turned about its own centre.
     */
    private int rotation = -25;

    private boolean showMark = true; //是否显示水印

    private String type = "tile";//tile = 平铺文字,center=中间文字；


    private boolean blind = false; //是否为盲水印
    private String uniqueId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public boolean isBlind() {
        return blind;
    }

    public void setBlind(boolean blind) {
        this.blind = blind;
    }

    public boolean isShowMark() {
        return showMark;
    }

    public void setShowMark(boolean showMark) {
        this.showMark = showMark;
    }

    /**
     * Never returns null, so the empty check in VisibleWaterMark.show rejects an unset mark as
     * well.
     */
    public String getMark() {
        return mark == null ? "" : mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMarkColor() {
        return markColor == null ? "" : markColor;
    }

    public void setMarkColor(String markColor) {
        this.markColor = markColor;
    }

    public int getMarkTextSize() {
        return markTextSize;
    }

    public void setMarkTextSize(int markTextSize) {
        this.markTextSize = markTextSize;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public String toString() {
        return "WaterMarkConfig{" +
                "mark='" + mark + '\'' +
                ", markColor='" + markColor + '\'' +
                ", markTextSize=" + markTextSize +
                ", rotation=" + rotation +
                ", showMark=" + showMark +
                '}';
    }

    /**
     * Only the mark is set; size 14, rotation -25, tile type and showMark true come from the field
     * initialisers.
     */
    public static WaterMarkConfig make(String mark) {
        WaterMarkConfig waterMarkConfig = new WaterMarkConfig();
        waterMarkConfig.setMark(mark);
        return waterMarkConfig;
    }

    /**
     * VisibleWaterMark draws with markColor and markTextSize; textColor, 0 (fully transparent)
     * unless set separately, is used only when markColor is empty.
     */
    public static WaterMarkConfig make(String mark, String markColor, int markTextSize, int rotation) {
        WaterMarkConfig waterMarkConfig = new WaterMarkConfig();
        waterMarkConfig.setMark(mark);
        waterMarkConfig.setMarkColor(markColor);
        waterMarkConfig.setMarkTextSize(markTextSize);
        waterMarkConfig.setRotation(rotation);
        return waterMarkConfig;
    }

    /**
     * May be null. VisibleWaterMark.show hashes it, or takes the fixed id when it is null.
     */
    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
