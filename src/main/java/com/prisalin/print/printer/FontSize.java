/*
 * Translates a numeric font code into a printer font and size pair, written into the public fields
 * font and size rather than returned.
 */
package com.prisalin.print.printer;

/**
 * 字体代码换算成打印机的字体和字号
 */
public class FontSize {
    public int font;
    public int size;

    /**
     * 31、32 与 4 相同，未列出的代码取字体24、字号0
     */
    public void getFontAndSize(int fontType) {
        // getFontAndSize must run before getFont or getSize, which otherwise return 0; e.g. code 5
        // sets font 24 and size 6, and code 1 sets font 55 and size 0.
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
            case 31:
            case 32:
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
            default:
                font = 24;
                size = 0;
                break;
        }
    }

    public int getFont() {
        return font;
    }

    public int getSize() {
        return size;
    }
}
