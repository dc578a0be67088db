/*
 * Builds a CPCL label for a Bluetooth-connected printer by appending each draw call to one shared
 * CpclCommand buffer, then sends the whole buffer in a single write. The expected order is
 * pageSetUp, then any draw calls, then print, which adds the closing commands, sends the bytes and
 * clears the buffer. drawBitmap(Bitmap) instead clears, sets up, draws and sends in one step.
 * Order layouts are handed to PrintModelManager, which receives this object to draw with. The
 * framed-text helpers work out box corners from text length and font size, then reuse drawBox and
 * drawText.
 */
package com.prisalin.chqapp.printer;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.android.print.sdk.Hysoon.HysoonPrinter;
import com.android.print.sdk.PrinterInstance;
import com.smart.command.CpclCommand;
import com.prisalin.chqapp.printer.manager.PrintModelManager;
import com.prisalin.chqapp.utils.BitmapUtils;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.print.base.YDPrinter;
import com.prisalin.print.info.OrderPrintInfo;
import com.prisalin.print.interfaze.PrinterType;
import com.prisalin.print.printer.FontSize;
import com.prisalin.print.util.EnumUtil;
import com.prisalin.sms_sdk.msg.base.scan.scanner.zbar.DeviceType;

/**
 * 基于 CPCL 指令的打印机控制类
 */
public class RebuildHaoShunPrinter extends YDPrinter {
    private static final String TAG="RebuildHaoShunPrinter";
    private boolean mIsOpenOneOrder;
    /**
     * Holds the commands of the label being built; every draw method appends here, and only print
     * and drawBitmap(Bitmap) send and clear it.
     */
    private final CpclCommand cpclCommand;

    public static final String COMMON = "common";
    public static final String SENDLEAGUE = "sendleague";
    public static final String PRINT_CARD_AGREEMENT = "print_card_agreement";
    public static final String PRINT_CARD_EXCLUSIVE = "print_card_exclusive";
    public static final String PRINT_SIGN_RETURN = "print_sign_return";
    public static final String PRINT_SIGN_RETURN_SUB = "print_sign_return_sub";
    public static final String PRINT_JJM = "print_jjm";
    public static final String SIGN_PRINT_BACKORCHANGE = "sign_print_backorchange";
    public static final String SIGN_DETAIL_MAIL_MARK = "sign_detail_mail_mark_print";

    /**
     * Created only when a device is already connected at construction; otherwise it stays null.
     */
    private HSPrinter mPrinter;

    public RebuildHaoShunPrinter() {
        // With no connected device, mPrinter and mType stay unset, but the command buffer is still
        // created, so draw calls still collect commands.
        BluetoothDevice blueDevice = mBluetoothManager.getConnectedDevice();
        if (blueDevice != null) {
            mPrinter = new HSPrinter();
            mType = PrinterType.getType(blueDevice.getName());
            mPrinter.setPrinterInstance(blueDevice);
        }
        cpclCommand = new CpclCommand();
    }


    @Override
    public void pageSetUp(int width, int length) {
        // Must run first for each label: it writes the page start with the given length, then the
        // page width, and later commands are appended after these.
        cpclCommand.addInitializePrinter(length, 1);
        cpclCommand.addPageWidth(width);
        Log.d(TAG, "pageSetUp--->" + width + "---" + length);
    }

    @Override
    public void drawLine(int width, int startX, int startY, int endX, int endY, boolean dash) {
        cpclCommand.addLine(startX, startY, endX, endY, width);
        Log.d(TAG, "drawLine--->" + width + "---" + startX + "---" + startY + "----" + endX + "----" + endY);
    }

    @Override
    public void drawText(int startX, int startY, String content, int size, int font, int textRotate, int inverse) {
        Log.d(TAG, "drawText--->" + startX + "---" + startY + "---" + content + "----" + size + "----" + font + "---" + textRotate);
        // Null or empty content returns after logging, so neither a bold nor a text command is
        // added.
        if (TextUtils.isEmpty(content)) return;
        // The inverse value is mapped through its string form to a bold setting, which is appended
        // before the text so it applies to that text.
        String boldEnumType=String.valueOf(inverse);
        cpclCommand.addSetbold(EnumUtil.getBoldEnumType(boldEnumType));
        // Size is mapped the same way, by its string form, to a text font enum.
        String textEnumType=String.valueOf(size);
        // 1/2/3 分别对应旋转 90/180/270 度
        switch (textRotate) {
            case 0:
                cpclCommand.addText(EnumUtil.getTextEnumType(textEnumType), font, startX, startY, content);
                break;
            case 1:
                cpclCommand.addText90(EnumUtil.getTextEnumType(textEnumType), font, startX, startY, content);
                break;
            case 2:
                cpclCommand.addText180(EnumUtil.getTextEnumType(textEnumType), font, startX, startY, content);
                break;
            case 3:
                cpclCommand.addText270(EnumUtil.getTextEnumType(textEnumType), font, startX, startY, content);
                break;
            // Any rotation value other than 1, 2 or 3 falls back to unrotated text.
            default:
                cpclCommand.addText(EnumUtil.getTextEnumType(textEnumType), font, startX, startY, content);
                break;
        }
    }

    @Override
    public void drawBarCode(int startX, int startY, String content, int type, int length, int width, int height) {
        Log.d(TAG, "drawBarCode--->" + startX + "---" + startY + "---" + content + "----" + type + "----" + height + "---" + length+ "---" + width);
        // Null or empty content adds no command.
        if (TextUtils.isEmpty(content)) return;
        String barcodeType = PrintModelManager.getBarCodeType(type);
        // A length of 0 selects the horizontal BARCODE command; any other value selects VBARCODE,
        // which prints the code vertically. Width minus one is passed as the bar width with a
        // fixed ratio, so a width of 2 gives 1.
        if (length == 0) {
            cpclCommand.addBarcode(CpclCommand.COMMAND.BARCODE,
                    EnumUtil.getBarCodeEnumType(barcodeType), width - 1,
                    CpclCommand.BARCODERATIO.ThpointZ1, height, startX, startY, content);
        } else {
            cpclCommand.addBarcode(CpclCommand.COMMAND.VBARCODE,
                    EnumUtil.getBarCodeEnumType(barcodeType), width - 1,
                    CpclCommand.BARCODERATIO.ThpointZ1, height, startX, startY, content);
        }
    }

    @Override
    public void drawQrCode(int startX, int startY, String content, int oriention, int size, int level, int model) {
        Log.d(TAG, "drawBarCode--->" + startX + "---" + startY + "---" + content + "----" + size + "----" + level + "---" + oriention);
        if (TextUtils.isEmpty(content)) return;
        // 纠错等级：0-L，1-M，2-Q，3-H，其余按 M
        String qrcodewidth = "M";
        if (level == 0)
            qrcodewidth = "L";
        else if (level == 1)
            qrcodewidth = "M";
        else if (level == 2)
            qrcodewidth = "Q";
        else if (level == 3)
            qrcodewidth = "H";
        // Any non-zero orientation selects the vertical QR command; 0 gives the normal one.
        if (oriention != 0) {
            cpclCommand.addVBQrcode(EnumUtil.getQrCodeLevelTYpe(qrcodewidth), CpclCommand.MODE.A, startX, startY, 2, model, content);
        } else {
            cpclCommand.addBQrcode(EnumUtil.getQrCodeLevelTYpe(qrcodewidth), CpclCommand.MODE.A, startX, startY, 2, model, content);
        }
    }

    @Override
    public void drawBitmap(int startX, int startY, String image, int width, int height) {
        try {
            // The image is a Base64 string; empty input returns, and any decoding or drawing
            // exception is printed and swallowed, so the rest of the label is still built.
            if (StringUtils.isEmpty(image)) return;
            Bitmap mBitmap = BitmapUtils.Base64ToBitmap(image);
            cpclCommand.addEGraphics(startX, startY, width, 180, mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void drawBox(int startX, int startY, int horizontalEnd, int verticalEnd, int lineWidth) {
        cpclCommand.addBox(startX, startY, horizontalEnd, verticalEnd, lineWidth);
    }

    @Override
    public void drawRectangle(int size, int startX, int startY, String content, boolean rectangle) {
        // The left edge sits 22 before the text and the top 10 above it, while the right edge is
        // 40 per character plus 22. For example, startX 100, startY 50 and "ABC" give a box from
        // (78, 40) to (142, 80).
        drawBox(startX - 22, startY - 10, content.length() * 40 + 22, startY + 30, size);
        drawText(startX, startY, content, 2, 0, 0, false, false);
    }

    @Override
    public void drawSendRectangle(int size, int startX, int startY, String content, boolean rectangle) {
        // The right edge is always startX + 90 whatever the text, and the text is shifted 10 left
        // of startX.
        drawBox(startX - 22, startY - 10, startX + 90, startY + 30, size);
        drawText(startX - 10, startY, content, 2, 0, 0, false, false);
    }

    @Override
    public void drawRectangleThree(int size, int startX, int startY, String content, boolean rectangle) {
        // Same frame as drawSendRectangle, but the text starts at startX without the shift.
        drawBox(startX - 22, startY - 10, startX + 90, startY + 30, size);
        drawText(startX, startY, content, 2, 0, 0, false, false);
    }

    @Override
    public void drawRectangleBlod(int size, int startX, int startY, String content, boolean rectangle, int fontSize) {
        // Only four- and two-character texts are framed; content of any other length draws
        // nothing.
        if (content.length() == 4) {
            drawBox(startX - 5, startY - 5, startX + 99, startY + 22, size);
            //四个字用大字体
            drawText(startX, startY, content, 2, 0, 0, false, false);
        } else if (content.length() == 2) {
            // The right edge works out to startX + 70, and the caller's fontSize is used for the
            // text instead of a fixed one.
            drawBox(startX - 7, startY - 7, startX + 80 - 30 + 20, startY + 40, size);
            drawText(startX, startY, content, fontSize, 0, 0, false, false);
        }
    }

    public void drawRePrint() {
        // Draws a reprint mark at fixed page coordinates, an 80 by 30 box with the text inset
        // inside it, whatever the layout.
        drawBox(460, 177, 540, 207, 3);
        drawText(480,187,"补打", 1,0,0,false,false);
    }

    @Override
    public void drawTwoLineRectangle(int size, String noWaybillNumber, String waybillNumber, int startX, int startY) {
        drawBox(startX - 5, startY - 5, startX + 99, startY + 43, size);
        drawText(startX, startY, noWaybillNumber, 2, 0,0, false, false);
        drawText(startX, startY + 25, waybillNumber, 1, 0,0, false, false);
    }

    @Override
    public void drawSignReturnRectangle(int size, String noWaybillNumber, String zeroOfWaybill, int startX, int startY) {
        drawBox(startX - 5, startY - 5, startX + 99, startY + 43, size);
        drawText(startX, startY, noWaybillNumber, 2, 0,0, false, false);
        // Same frame as drawTwoLineRectangle, with the second line indented by 10.
        drawText(startX + 10, startY + 25, zeroOfWaybill, 1, 0,0, false, false);
    }

    /**
     * Binds the Hysoon printer base to a device by setting its inherited prn field to a new
     * PrinterInstance for that device.
     */
    public class HSPrinter extends HysoonPrinter {
        public void setPrinterInstance(BluetoothDevice device) {
            prn = new PrinterInstance(device);
        }
    }

    @Override
    public boolean printOrder(OrderPrintInfo orderInfo, String type) {
        return PrintModelManager.printOrder(this, orderInfo, type);
    }

    @Override
    public void drawBitmap(Bitmap image) {
        // Clearing first drops any label commands left pending by pageSetUp and draw calls before
        // the image is printed.
        cpclCommand.clrCommand();
        if (DeviceType.getType() == DeviceType.M7) {
            // The page height follows the bitmap height, so a 900-pixel-high image gets a 900-long
            // page at width 600.
            pageSetUp(600, image.getHeight());
        } else {
            pageSetUp(600, image.getHeight());
        }
        cpclCommand.addCGraphics(1, 1, 560, 180, image);
        // Ends with a zero gap and PRINT instead of FORM, then sends the buffer and clears it.
        String result = "GAP 0 mm\r\nPRINT\r\n";
        cpclCommand.addStrToCommand(result);
        sendData(PrintModelManager.convertVectorByteToBytes(cpclCommand.getCommand()));
        cpclCommand.clrCommand();
    }

    @Override
    public void print() {
        // Appends the closing commands, including FORM and PRINT, sends the buffer as one byte
        // array and clears it so the next label starts empty.
        String result = "PR 2\r\nFORM\r\nPRINT\r\n";
        cpclCommand.addStrToCommand(result);
        sendData(PrintModelManager.convertVectorByteToBytes(cpclCommand.getCommand()));
        cpclCommand.clrCommand();
    }

    @Override
    public void drawRectangleWithFontSize(int size, int startX, int startY, String content, boolean rectangle, int fontSize, float xRatio, float yRatio) {
        // Only the frame is drawn here, not the text. Its font size starts as the one FontSize
        // reports for fontSize, and is forced to 20 when fontSize is 3.
        FontSize size1 = new FontSize();
        size1.getFontAndSize(fontSize);
        int pxFontSize = size1.getFont();
        int addWidth = 0, addHeight = 0;
        if (fontSize == 3) pxFontSize = 20;
        // Padding depends on text length and fontSize: fontSize 3 gets tight padding, 88 has its
        // own case for three characters, and any length outside 1 to 5 uses 10 and 14.
        switch (content.length()) {
            case 1:
                if (fontSize == 3) {
                    addWidth = 1;
                    addHeight = 9;
                } else {
                    addWidth = 8;
                    addHeight = 20;
                }
                break;
            case 2:
                addWidth = 8;
                addHeight = 14;
                break;
            case 3:
                if (fontSize == 3) {
                    addWidth = 1;
                    addHeight = 9;
                } else if(fontSize == 88){
                    addWidth = 14;
                    addHeight = 18;
                }else {
                    addWidth = 14;
                    addHeight = 5;
                }
                break;
            case 4:
                if (fontSize == 3) {
                    addWidth = 1;
                    addHeight = 10;
                } else {
                    addWidth = 16;
                    addHeight = 14;
                }
                break;
            case 5:
                addWidth = 18;
                addHeight = 14;
                break;
            default:
                addWidth = 10;
                addHeight = 14;
                break;
        }

        // Corners are scaled by the ratios. For example, fontSize 3 with four characters at (100,
        // 200) and ratios 1.0 gives a box from (95, 195) to (181, 230); with xRatio 0.5 the right
        // edge becomes 90.
        drawBox(changePx(xRatio, startX - 5), changePx(yRatio, startY - 5), changePx(xRatio, startX + content.length() * pxFontSize + addWidth), changePx(yRatio, startY + pxFontSize + addHeight), size);
    }

    public int changePx(float charpxRatio, int pxSize) {
        // The cast truncates toward zero, so 90.5 becomes 90 and -2.5 becomes -2.
        return (int) (pxSize * charpxRatio);
    }

    @Override
    public boolean connectPrinter(BluetoothDevice device) {
        // Returns false without connecting; the printer instance is set up in the constructor from
        // the device that is already connected.
        return false;
    }
}
