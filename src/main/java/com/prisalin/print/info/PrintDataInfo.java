/*
 * Mutable bean for one element of a print template: the element kind as a string, start, end and
 * text coordinates, content text, and font, size, bold and rotation codes. It also holds QR
 * settings, dimensions, line options, image data and barcode settings. Each of the 21 fields has a
 * getter and a setter that just store or return it, with no validation, so unset fields keep the
 * Java defaults of 0, false or null.
 */
package com.prisalin.print.info;

/**
 * 服务端下发的打印模板中的一个元素
 */
public class PrintDataInfo {

    /** 元素类型：QrCode、box、line、text、image、BarCode */
    private String type;
    /** 起点横坐标 */
    private int start_x;
    /** 起点纵坐标 */
    private int start_y;
    /** 终点横坐标 */
    private int end_x;
    /** 终点纵坐标 */
    private int end_y;
    /** 文字横坐标 */
    private int text_x;
    /** 文字纵坐标 */
    private int text_y;
    /** 文字、条码或二维码内容 */
    private String text;
    /** 字体 */
    private int font;
    /** 字号 */
    private int size;
    /** 加粗 */
    private int bold;
    /** 旋转 */
    private int rotate;
    /** 二维码方向 */
    private int ver;
    /** 二维码纠错等级 */
    private int lel;
    /** 宽度 */
    private int width;
    /** 高度 */
    private int height;
    /** 线宽 */
    private int lineWidth;
    /** 是否实线 */
    private boolean isFullLine;
    /** 图片Base64数据 */
    private String imgUrl;
    /** 条码类型 */
    private int codeType;
    /** 条码单元宽度 */
    private int linewidth;

    /**
     * type is a plain string; nothing here checks it against the listed element kinds or their
     * spelling.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The underscore accessor names mirror the field names, e.g. start_x is read by getStart_x.
     */
    public int getStart_x() {
        return start_x;
    }

    public void setStart_x(int start_x) {
        this.start_x = start_x;
    }

    public int getStart_y() {
        return start_y;
    }

    public void setStart_y(int start_y) {
        this.start_y = start_y;
    }

    public int getEnd_x() {
        return end_x;
    }

    public void setEnd_x(int end_x) {
        this.end_x = end_x;
    }

    public int getEnd_y() {
        return end_y;
    }

    public void setEnd_y(int end_y) {
        this.end_y = end_y;
    }

    public int getText_x() {
        return text_x;
    }

    public void setText_x(int text_x) {
        this.text_x = text_x;
    }

    public int getText_y() {
        return text_y;
    }

    public void setText_y(int text_y) {
        this.text_y = text_y;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getFont() {
        return font;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getBold() {
        return bold;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getLel() {
        return lel;
    }

    public void setLel(int lel) {
        this.lel = lel;
    }

    /**
     * width and height are stored apart from the start and end coordinates; no accessor derives
     * one from the other.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * lineWidth (line width) is a different field from linewidth (barcode unit width), which
     * getLinewidth reads; the two names differ only in the case of one letter.
     */
    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isFullLine() {
        return isFullLine;
    }

    /**
     * The setter is setFullLine while the field is isFullLine, following the usual pattern for a
     * boolean named with an is prefix.
     */
    public void setFullLine(boolean isFullLine) {
        this.isFullLine = isFullLine;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getLinewidth() {
        return linewidth;
    }

    public void setLinewidth(int linewidth) {
        this.linewidth = linewidth;
    }

}
