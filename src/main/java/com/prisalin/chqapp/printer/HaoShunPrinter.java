/*
 * Turns the YDPrinter drawing calls into commands for a Bluetooth label printer and sends each
 * command to the printer through sendData as soon as it is built. The constructor binds an inner
 * HysoonPrinter subclass to the device that is connected at that moment. Page setup, text, lines
 * and the print command are byte arrays built by LabelPrint, while QR codes and barcodes are
 * command strings built in this class. printOrder picks a layout from the label type and a stored
 * one-order setting, hands this printer to the matching CommonModel method, and follows each label
 * with print(0, 1). The box helpers draw their frames with four drawLine calls, and most of them
 * add one drawText.
 */
package com.prisalin.chqapp.printer;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.android.print.sdk.Hysoon.HysoonPrinter;
import com.android.print.sdk.LabelPrint;
import com.android.print.sdk.PrinterInstance;
import com.prisalin.chqapp.printer.model.CommonModel;
import com.prisalin.chqapp.utils.CommonUtil;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.print.base.YDPrinter;
import com.prisalin.print.info.OrderPrintInfo;
import com.prisalin.print.interfaze.PrinterType;

public class HaoShunPrinter extends YDPrinter {
    /**
     * Only the constructor assigns this, and only when a device is connected, so it stays null
     * otherwise.
     */
    private HSPrinter mPrinter;
    /**
     * Label-type keys that printOrder compares against; PRINT_SIGN_RETURN and
     * PRINT_SIGN_RETURN_SUB are instead passed on to CommonModel.drawModel as layout keys.
     */
    public static final String SENDLEAGUE = "sendleague";
    public static final String COMMON = "common";
    public static final String SIGN_PRINT_BACKORCHANGE = "sign_print_backorchange";
    public static final String PRINT_SIGN_RETURN = "print_sign_return";
    //客户子单号面单 定制有回单寄回单号
    public static final String PRINT_SIGN_RETURN_SUB = "print_sign_return_sub";
    public static final String PRINT_JJM = "print_jjm";

    //行包面单
    public static final String PRINT_CARD_EXCLUSIVE = "print_card_exclusive";
    //行包协议面单
    public static final String PRINT_CARD_AGREEMENT = "print_card_agreement";
    /**
     * Read again from stored preferences on every printOrder call, defaulting to true when the key
     * is absent, so a change to the setting applies from the next order.
     */
    private boolean mIsOpenOneOrder;

    /**
     * The connected device is looked up once, here; with no device, neither mPrinter nor mType is
     * assigned.
     */
    public HaoShunPrinter() {
        BluetoothDevice bluetoothDevice = mBluetoothManager.getConnectedDevice();
        if (null != bluetoothDevice) {
            mPrinter = new HSPrinter();
            // The printer type comes from the Bluetooth device name.
            mType = PrinterType.getType(bluetoothDevice.getName());
            mPrinter.setPrinterInstance(bluetoothDevice);
        }
    }

    /**
     * Exists so that the inherited prn field can be set to a PrinterInstance built from the given
     * device.
     */
    public class HSPrinter extends HysoonPrinter {
        public void setPrinterInstance(BluetoothDevice bluetoothDevice) {
            prn = new PrinterInstance(bluetoothDevice);
        }
    }

    /**
     * Maps a layout font code to the font and size pair that LabelPrint.label_put_text expects;
     * call getFontAndSize before reading either field.
     */
    public class FontSize {
        public int font;
        public int size;

        public void getFontAndSize(int fontType) {
            switch (fontType) {
                case 1:
                    font = 55;
                    size = 0;
                    break;
                case 2:
                    font = 24;
                    size = 0;
                    break;
                case 3:
                    font = 55;
                    size = 3;
                    break;
                case 4:
                    font = 24;
                    size = 3;
                    break;
                case 5:
                    font = 24;
                    size = 6;
                    break;
                case 6:
                    font = 24;
                    size = 11;
                    break;
                case 7:
                    font = 24;
                    size = 22;
                    break;
                // Codes 31 and 32 give the same pair as code 4, which is font 24 and size 3.
                case 31:
                    font = 24;
                    size = 3;
                    break;
                case 32:
                    font = 24;
                    size = 3;
                    break;
                // Any code not listed, including 0 and 88, gets the same pair as code 2.
                default:
                    font = 24;
                    size = 0;
                    break;
            }
        }

        public int getSize() {
            return size;
        }

        public int getFont() {
            return font;
        }
    }

    @Override
    public boolean connectPrinter(BluetoothDevice device) {
        return false;
    }

    @Override
    public void pageSetUp(int width, int height) {
        byte[] bytes = LabelPrint.label_set_page(width, height, 0);
        sendData(bytes);
    }

    @Override
    public void drawText(int x, int y, String text, int fontSize, int rotate, int multiplicity, int reverse) {

    }

    /**
     * Example: fontSize 3 with underline true and reverse false sends label_put_text with font 55,
     * size 3, under 2 and reverses 0.
     */
    @Override
    public void drawText(int x, int y, String text, int fontSize, int rotate, int multiplicity, boolean reverse, boolean underline) {
        FontSize fontSize1 = new FontSize();
        fontSize1.getFontAndSize(fontSize);
        // LabelPrint takes these flags as ints: 2 turns underline on, 1 turns reverse on, and 0
        // turns either one off.
        int under;
        if (underline)
            under = 2;
        else
            under = 0;
        int reverses;
        if (reverse)
            reverses = 1;
        else
            reverses = 0;
        byte[] bytes = LabelPrint.label_put_text(x, y, text, fontSize1.getFont(), fontSize1.getSize(), rotate, multiplicity, under, reverses);

        sendData(bytes);
    }

    /**
     * Example: x 10, y 20, cellWidth 5, correction 2 and rotate 0 send "B QR 10 20 5 M 2 U 6",
     * then "QA," followed by the data, then "ENDQR", with each line ending in CRLF.
     */
    @Override
    public void drawQrCode(int x, int y, String format, int rotate, int cellWidth, int correction, int mode) {
        String correction1 = "M";

        // Correction values outside 0 to 3 keep the default level "M".
        if (correction == 0)
            correction1 = "L";
        else if (correction == 1) {
            correction1 = "M";
        } else if (correction == 2) {
            correction1 = "Q";
        } else if (correction == 3) {
            correction1 = "H";
        }
        String data = "B";
        // Any nonzero rotate value switches to the "VB" command; the angle itself is not sent.
        if (rotate != 0) {
            data = "VB";

        }
        String printData;
        // A cellWidth of -1 leaves the cell-width field out of the command.
        if (cellWidth != -1) {
            printData = data + " QR " + x + " " + y + " " + cellWidth + " M 2 U 6\r\n" + correction1 + "A," + format + "\r\nENDQR\r\n";
        } else {
            printData = data + " QR " + x + " " + y + " M 2 U 6\r\n" + correction1 + "A," + format + "\r\nENDQR\r\n";
        }
        sendData(printData);
    }

    @Override
    public void drawBarCode(int x, int y, String format, int codeType, int cellWidth, int height, int label) {
        String type = null;
        switch (codeType) {
            case 0:
                type = "39";
                break;
            case 1:
                type = "128";
                break;
            case 2:
                type = "93";
                break;
            case 3:
                type = "CODABAR";
                break;
            case 4:
                type = "EAN8";
                break;
            case 5:
                type = "EAN13";
                break;
            case 6:
                type = "UPCA";
                break;
            case 7:
                type = "UPCE";
                break;
            case 8:
                type = "ITF";
                break;
        }
        // cellWidth becomes lsp and only decides between B and VB, height is sent as one less, and
        // label becomes the width field. Example: codeType 1, cellWidth 0, height 80, label 2, x
        // 10, y 20, data "123" builds "B 128 79 2 2 10 20 123" with a CRLF.
        String printData = label_put_barcode(x, y, format, type, cellWidth, height - 1, label);

        sendData(printData);


    }

    @Override
    public void drawLine(int page, int startX, int startY, int endX, int endY, boolean blod) {
        byte[] bytes = LabelPrint.label_put_lines(page, startX, startY, endX, endY, blod);
        sendData(bytes);
    }

    @Override
    public void drawBitmap(int x, int y, String bitmapPath, int widthLimit, int heightLimit) {
    }

    @Override
    public void drawBox(int startX, int startY, int endX, int endY, int thickness) {
    }

    /**
     * The right edge is text.length() * 40 + 22 and does not depend on x. For a three-character
     * text the box runs from x - 22 to 142 across and from y - 10 to y + 30 down, and the text is
     * drawn with font code 2.
     */
    @Override
    public void drawRectangle(int page, int x, int y, String text, boolean blod) {
        drawLine(page, x - 22, y - 10, text.length() * 40 + 22, y - 10, blod);
        drawLine(page, x - 22, y + 30, text.length() * 40 + 22, y + 30, blod);
        drawLine(page, x - 22, y - 10, x - 22, y + 30, blod);
        drawLine(page, text.length() * 40 + 22, y - 10, text.length() * 40 + 22, y + 30, blod);
        drawText(x, y, text, 2, 0, 0, false, false);
    }

    /**
     * Draws a bold box on page 3 from (460, 177) to (540, 207) and writes the fixed caption at
     * (480, 187) in font code 1.
     */
    public void drawRePrint() {
        drawLine(3, 540 - 80, 200 - 23, 540, 200 - 23, true);
        drawLine(3, 540 - 80, 230 - 23, 540, 230 - 23, true);
        drawLine(3, 540 - 80, 200 - 23, 540 - 80, 230 - 23, true);
        drawLine(3, 540, 200 - 23, 540, 230 - 23, true);
        drawText(540 - 60, 200 - 23 + 10, "补打", 1, 0, 0, false, false);
    }

    /**
     * A four-character text gets a box that is always bold, from (x - 5, y - 5) to (x + 99, y +
     * 22), with font code 2. A two-character text gets a box from (x - 7, y - 7) to (x + 70, y +
     * 40) that uses the blod flag and the given fontSize. Texts of any other length draw nothing.
     */
    @Override
    public void drawRectangleBlod(int page, int x, int y, String text, boolean blod, int fontSize) {
        if (text.length() == 4) {
            drawLine(page, x - 5, y - 5, x + 99, y - 5, true);
            drawLine(page, x - 5, y + 22, x + 99, y + 22, true);
            drawLine(page, x - 5, y - 5, x - 5, y + 22, true);
            drawLine(page, x + 99, y - 5, x + 99, y + 22, true);
            drawText(x, y, text, 2, 0, 0, false, false);
        } else if (text.length() == 2) {
            drawLine(page, x - 7, y - 7, x + 80 - 30 + 20, y - 7, blod);
            drawLine(page, x - 7, y + 40, x + 80 - 30 + 20, y + 40, blod);
            drawLine(page, x - 7, y - 7, x - 7, y + 40, blod);
            drawLine(page, x + 80 - 30 + 20, y - 7, x + 80 - 30 + 20, y + 40, blod);
            drawText(x, y, text, fontSize, 0, 0, false, false);
        }

    }

    /**
     * The box spans x - 5 to x + 99 and y - 5 to y + 43, which fits text in font code 2 on top and
     * subText in font code 1 placed 25 below it.
     */
    @Override
    public void drawTwoLineRectangle(int page, String text, String subText, int x, int y) {

        drawLine(page, x - 5, y - 5, x + 99, y - 5, true);
        drawLine(page, x - 5, y + 43, x + 99, y + 43, true);
        drawLine(page, x - 5, y - 5, x - 5, y + 43, true);
        drawLine(page, x + 99, y - 5, x + 99, y + 43, true);
        drawText(x, y, text, 2, 0, 0, false, false);
        drawText(x, y + 25, subText, 1, 0, 0, false, false);

    }

    /**
     * Draws the same box and lines as drawTwoLineRectangle, except that subText starts 10 further
     * right.
     */
    @Override
    public void drawSignReturnRectangle(int page, String text, String subText, int x, int y) {
        drawLine(page, x - 5, y - 5, x + 99, y - 5, true);
        drawLine(page, x - 5, y + 43, x + 99, y + 43, true);
        drawLine(page, x - 5, y - 5, x - 5, y + 43, true);
        drawLine(page, x + 99, y - 5, x + 99, y + 43, true);
        drawText(x, y, text, 2, 0, 0, false, false);
        drawText(x + 10, y + 25, subText, 1, 0, 0, false, false);
    }

    /**
     * Draws the same box as drawRectangleThree, from (x - 22, y - 10) to (x + 90, y + 30), but
     * starts the text 10 further left.
     */
    @Override
    public void drawSendRectangle(int page, int x, int y, String text, boolean blod) {
        drawLine(page, x - 22, y - 10, x + 90, y - 10, blod);
        drawLine(page, x - 22, y + 30, x + 90, y + 30, blod);
        drawLine(page, x - 22, y - 10, x - 22, y + 30, blod);
        drawLine(page, x + 90, y - 10, x + 90, y + 30, blod);
        drawText(x - 10, y, text, 2, 0, 0, false, false);
    }

    @Override
    public void drawRectangleThree(int page, int x, int y, String text, boolean blod) {
        drawLine(page, x - 22, y - 10, x + 90, y - 10, blod);
        drawLine(page, x - 22, y + 30, x + 90, y + 30, blod);
        drawLine(page, x - 22, y - 10, x - 22, y + 30, blod);
        drawLine(page, x + 90, y - 10, x + 90, y + 30, blod);
        drawText(x, y, text, 2, 0, 0, false, false);
    }

    /**
     * Draws only the four border lines, with no text; it sizes them from the font width times the
     * text length and then scales every coordinate by xScale and yScale.
     */
    @Override
    public void drawRectangleWithFontSize(int page, int x, int y, String text, boolean blod, int fontSize, float xScale, float yScale) {
        FontSize fontSize1 = new FontSize();
        fontSize1.getFontAndSize(fontSize);
        int fontNum = fontSize1.getFont();
        // For code 3 the per-character width is taken as 20 instead of the 55 that FontSize gives.
        if (fontSize == 3) {
            fontNum = 20;
        }

        // horizontal padding to the right of the text and vertical padding below it
        int increase1 = 1;
        int decrement = 14;
        // The padding depends on the text length and the font code; lengths of 6 or more use
        // increase1 10 with decrement 14.
        switch (text.length()) {
            case 1:
                if (fontSize == 3) {
                    decrement = 9;
                } else {
                    decrement = 20;
                    increase1 = 8;
                }
                break;
            case 2:
                increase1 = 8;
                break;
            case 3:
                if (fontSize == 3) {
                    decrement = 9;

                } else if (fontSize == 88) {
                    decrement = 18;
                    increase1 = 14;

                } else {
                    decrement = 5;
                    increase1 = 14;
                }
                break;
            case 4:
                if (fontSize == 3) {
                    decrement = 10;
                } else {
                    increase1 = 16;
                }
                break;
            case 5:
                increase1 = 18;
                break;
            default:
                increase1 = 10;
                break;
        }
        // Example: a two-character text with fontSize 2 and both scales 1 gives font 24, increase1
        // 8 and decrement 14, so the box runs from x - 5 to x + 56 and from y - 5 to y + 38.
        drawLine(page, changePx(xScale, x - 5), changePx(yScale, y - 5), changePx(xScale, x + text.length() * fontNum + increase1), changePx(yScale, y - 5), blod);
        drawLine(page, changePx(xScale, x - 5), changePx(yScale, y + decrement + fontNum), changePx(xScale, x + text.length() * fontNum + increase1), changePx(yScale, y + decrement + fontNum), blod);
        drawLine(page, changePx(xScale, x - 5), changePx(yScale, y - 5), changePx(xScale, x - 5), changePx(yScale, y + decrement + fontNum), blod);
        drawLine(page, changePx(xScale, x + text.length() * fontNum + increase1), changePx(yScale, y - 5), changePx(xScale, x + text.length() * fontNum + increase1), changePx(yScale, y + decrement + fontNum), blod);

    }

    /**
     * The cast truncates toward zero: a scale of 1.5 turns 101 into 151, and a scale of 0.5 turns
     * 15 into 7.
     */
    public int changePx(float scale, int value) {
        return (int) (value * scale);
    }

    @Override
    public void print() {

    }

    /**
     * Sends the LabelPrint print command; printOrder calls it with (0, 1) after each drawn label.
     */
    public void print(int num, int pageId) {
        byte[] bytes = LabelPrint.label_print(num, pageId);
        sendData(bytes);
    }

    /**
     * Returns false only when isPrinterEnable fails, and returns true otherwise, even when no
     * label was drawn.
     */
    @Override
    public boolean printOrder(OrderPrintInfo printInfo, String labelType) {

        if (!isPrinterEnable())
            return false;
        //一单一面控制
        mIsOpenOneOrder = SPController.getInstance().getBooleanValue("is_open_one_order_set", true);
        // The one-order setting, read just before this line, decides below whether the common
        // label uses the one-order layouts or drawModel, and whether sendleague labels print at
        // all.
        CommonModel commonModel = new CommonModel();
        int switchNumberOfCase = -1;
        // Label types other than these four leave the value at -1, so nothing is drawn or printed.
        // A null labelType throws NullPointerException from the string switch.
        switch (labelType) {
            case COMMON:
                switchNumberOfCase = 0;
                break;
            case PRINT_CARD_EXCLUSIVE:
                switchNumberOfCase = 3;
                break;
            case SENDLEAGUE:
                switchNumberOfCase = 1;
                break;
            case SIGN_PRINT_BACKORCHANGE:
                switchNumberOfCase = 2;
                break;

        }
        switch (switchNumberOfCase) {
            case 2:
                commonModel.drawSignPrintModel(this, printInfo);
                print(0, 1);
                break;
            case 3:
                commonModel.drawCardExclusiveModel(this, printInfo);
                print(0, 1);
                break;
            case 1:
                // With the one-order setting off, a sendleague label prints nothing.
                if (mIsOpenOneOrder) {
                    commonModel.drawSendModel(this, printInfo);
                    print(0, 1);
                }
                break;
            case 0:
                if (mIsOpenOneOrder) {
                    // A sign-return order always prints its main label, and prints a second return
                    // label only when CommonUtil.notNull accepts the return mail number.
                    if (printInfo.getSignReturn()) {
                        commonModel.drawOneOrderModel(this, printInfo);
                        print(0, 1);
                        if (CommonUtil.notNull(printInfo.getSignReturnMailNo())) {
                            commonModel.drawSignReturnModel(this, printInfo);
                            print(0, 1);
                        }
                    } else {
                        // Without sign return, the original-single flag decides which one-order
                        // layout is drawn; both paths end with one print.
                        if (printInfo.isOriginalsingle()) {
                            commonModel.drawOneOrderModelOriginal(this, printInfo);
                        } else {
                            commonModel.drawOneOrderModel(this, printInfo);
                        }
                        print(0, 1);
                    }
                } else {
                    // With the one-order setting off, drawModel picks the layout from the key it
                    // is given, and an empty key selects the plain label.
                    if (printInfo.getSignReturn()) {
                        commonModel.drawModel(this, printInfo, PRINT_SIGN_RETURN);
                        print(0, 1);
                        if (CommonUtil.notNull(printInfo.getSignReturnMailNo())) {
                            commonModel.drawModel(this, printInfo, PRINT_SIGN_RETURN_SUB);
                            print(0, 1);
                        }
                    } else {
                        commonModel.drawModel(this, printInfo, "");
                        print(0, 1);
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Builds a text barcode command laid out as command, type, hsp, the fixed 2, width, x, y and
     * data, ending in CRLF; a nonzero lsp selects "VB" instead of "B".
     */
    public static String label_put_barcode(int x, int y, String data, String type, int lsp, int hsp, int width) {

        String ccc = lsp != 0 ? "VB" : "B";
        String ddd = ccc + " " + type + " " + hsp + " 2 " + width + " " + x + " " + y + " " + data + "\r\n";

        // Logs every barcode command under the tag "fdh" before it is returned.
        Log.i("fdh",ddd);
        return ddd;
    }

}
