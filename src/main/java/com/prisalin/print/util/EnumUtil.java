/*
 * Resolves string codes into constants of four CpclCommand enums: bold, text font, barcode type
 * and QR code level. Each method walks every constant of its enum and returns the first whose
 * getValue() equals the code. When nothing matches, it falls back to a fixed default, so a null or
 * unknown code never yields null. The lookups share no state and can be called in any order.
 */
package com.prisalin.print.util;

import com.smart.command.CpclCommand;

import java.util.EnumSet;
import java.util.Iterator;

public class EnumUtil {

    //字体加粗
    public static CpclCommand.BOLD getBoldEnumType(String code){
        EnumSet<CpclCommand.BOLD> enumSet = EnumSet.allOf(CpclCommand.BOLD.class);
        Iterator <CpclCommand.BOLD> iterator = enumSet.iterator() ;
        // Default used when no constant's value matches, a null code included: B0 here, and
        // likewise FONT_24, CODABAR and M in the other lookups.
        CpclCommand.BOLD boldType = CpclCommand.BOLD.B0 ;
        while (iterator.hasNext()) {
            CpclCommand.BOLD e = iterator.next() ;
            // The comparison is exact and case-sensitive, so a code with stray spaces falls
            // through to the default.
            if (e.getValue().equals(code)) {
                boldType = e ;
                break;
            }
        }
        return boldType;
    }

    //字体大小
    public static CpclCommand.TEXT_FONT getTextEnumType(String code){
        EnumSet<CpclCommand.TEXT_FONT> enumSet = EnumSet.allOf(CpclCommand.TEXT_FONT.class);
        Iterator <CpclCommand.TEXT_FONT> iterator = enumSet.iterator() ;
        CpclCommand.TEXT_FONT textType = CpclCommand.TEXT_FONT.FONT_24 ;
        while (iterator.hasNext()) {
            CpclCommand.TEXT_FONT e = iterator.next() ;
            if (e.getValue().equals(code)) {
                textType = e ;
                break;
            }
        }
        return textType;
    }

    //条形码类型
    public static CpclCommand.BARCODETYPE getBarCodeEnumType(String code){
        EnumSet<CpclCommand.BARCODETYPE> enumSet = EnumSet.allOf(CpclCommand.BARCODETYPE.class);
        Iterator <CpclCommand.BARCODETYPE> iterator = enumSet.iterator() ;
        CpclCommand.BARCODETYPE codeType = CpclCommand.BARCODETYPE.CODABAR ;
        while (iterator.hasNext()) {
            CpclCommand.BARCODETYPE e = iterator.next() ;
            if (e.getValue().equals(code)) {
                codeType = e ;
                break;
            }
        }
        return codeType;
    }

    /**
     * Same lookup for QR code levels; the break keeps the first match if two constants share a
     * value.
     */
    public static CpclCommand.QRCODE_LEVEL getQrCodeLevelTYpe(String code){
        EnumSet<CpclCommand.QRCODE_LEVEL> enumSet = EnumSet.allOf(CpclCommand.QRCODE_LEVEL.class);
        Iterator <CpclCommand.QRCODE_LEVEL> iterator = enumSet.iterator();
        CpclCommand.QRCODE_LEVEL levelCode = CpclCommand.QRCODE_LEVEL.M ;
        while (iterator.hasNext()){
            CpclCommand.QRCODE_LEVEL e = iterator.next();
            if (e.getValue().equals(code)){
                levelCode = e ;
                break;
            }
        }
        return levelCode;
    }
}
