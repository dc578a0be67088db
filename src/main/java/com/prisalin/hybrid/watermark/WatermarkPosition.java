/*
 * Holds the rotation angle, in degrees, of a watermark text; it has no setter after construction.
 */
package com.prisalin.hybrid.watermark;

/**
 * 水印文字的摆放：旋转角度（度）
 */
public class WatermarkPosition {

    private float rotation;

    public WatermarkPosition(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }
}
