package com.prisalin.print.base;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import com.prisalin.print.interfaze.PrinterType;
import com.prisalin.print.manager.BluetoothManager;
import com.prisalin.print.printer.FontSize;

/**
 * 各个打印机函数
 */
public abstract class YDPrinter extends BasePrinter {

    /**
     * Resolved once, in the constructor, from the device connected at that moment. It stays null
     * when nothing is connected then, and a later connection does not change it.
     */
    public PrinterType mType;

    /**
     * This runs after the BasePrinter constructor, so mBluetoothManager is already set before the
     * type lookup.
     */
    public YDPrinter() {
        BluetoothDevice device = BluetoothManager.getInstance().getConnectedDevice();
        if (device != null) {
            // The type is chosen from the name alone. On Android getName can return null, which is
            // passed to getType unchanged.
            mType = PrinterType.getType(device.getName());
        }
    }

    /******************************************************************
     *@param x   起点横坐标
     * @param y   起点纵坐标
     * @param str 文字内容
     * @param fontcode 字体代码，换算成字体和字号
     * @param lineSeparation 行间间隔
     * @param spaceFlag 英文加空格
     * @param bold 粗体
     * @param underline 下划线
     */
    public void drawText(int x, int y, String str, int fontcode, int lineSeparation,int spaceFlag, boolean bold, boolean underline) {
        // A fresh FontSize is made per call. fontcode is converted first, then the font and size
        // are read from it and passed to the abstract overload.
        FontSize fs = new FontSize();
        fs.getFontAndSize(fontcode);
        drawText(x, y, str, fs.getFont(), fs.getSize(), lineSeparation,spaceFlag);
    }

    /**
     * @param x
     * @param y
     * @param str
     * @param font
     * @param fontsize
     * @param lineSeparation
     * @param spaceFlag
     */
    public abstract void drawText(int x, int y, String str, int font, int fontsize, int lineSeparation,int spaceFlag);


    /**
     * @param x         左上边X坐标
     * @param y         左上边的y坐标
     * @param width     矩形的宽度
     * @param height    矩形的高度
     * @param thickness 线的粗度
     */
    public abstract void drawBox(int x, int y, int width, int height, int thickness);


    /**
     * @param x1     起点横坐标
     * @param y1     起点纵坐标
     * @param x_long 横坐标线长度
     * @param y_long 纵坐标线长度
     * @param width  线的粗度
     */
    public abstract void drawLine(int x1, int y1, int x_long, int y_long, int width, boolean isDotLian);


    /**
     * @param x        左下边X坐标
     * @param y        左下边的y坐标
     * @param str      二维码的字符串
     * @param code
     * @param ecLevel
     * @param cellwidth
     * @param align
     */
    public abstract void drawQrCode(int x, int y, String str, int code, int ecLevel,int cellwidth, int align);

    /**
     * @param x        左下边X坐标
     * @param y        左下边的y坐标
     * @param str      条码的字符串
     * @param code
     * @param cellwidth
     * @param width
     * @param align
     */
    public abstract void drawBarCode(int x, int y, String str, int code, int width,int cellwidth, int align);


    /**
     * @param x      X坐标
     * @param y      y坐标
     * @param data   图片数据
     * @param width  图片宽度
     * @param height 图片高度
     */
    public abstract void drawBitmap(int x, int y, String data, int width, int height);

    /**
     * 打印位图，默认不处理
     */
    public void drawBitmap(Bitmap bitmap) {
    }

    /**
     * 画矩形区域文字，默认不处理
     */
    public void drawRectangle(int page, int x, int y, String text, boolean bold) {
    }

    /**
     * 画加粗的矩形区域文字，默认不处理
     */
    public void drawRectangleBlod(int page, int x, int y, String text, boolean bold, int fontSize) {
    }

    /**
     * 画第三种矩形区域文字，默认不处理
     */
    public void drawRectangleThree(int page, int x, int y, String text, boolean bold) {
    }

    /**
     * 按指定字号画矩形区域文字，默认不处理
     */
    public void drawRectangleWithFontSize(int page, int x, int y, String text, boolean bold, int fontSize, float xScale, float yScale) {
    }

    /**
     * 画寄件矩形区域，默认不处理
     */
    public void drawSendRectangle(int page, int x, int y, String text, boolean bold) {
    }

    /**
     * 画签回矩形区域，默认不处理
     */
    public void drawSignReturnRectangle(int page, String text, String subText, int x, int y) {
    }

    /**
     * 画两行文字的矩形区域，默认不处理
     */
    public void drawTwoLineRectangle(int page, String text, String subText, int x, int y) {
    }

    /************************************************************************
     * 页面设置
     *@param width 页面宽度
     * @param high 页面长度
     */
    public abstract void pageSetUp(int width, int high);


    /**
     * 开始打印
     */
    public abstract void print();
}
