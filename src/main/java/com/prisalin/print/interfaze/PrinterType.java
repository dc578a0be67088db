/*
 * Maps a Bluetooth device name to a printer kind through ordered substring checks, and returns
 * null for names that match none of them.
 */
package com.prisalin.print.interfaze;

import android.text.TextUtils;

/**
 * 打印机类型，由蓝牙设备名称判断
 */
public enum PrinterType {

    /** 浩顺 */
    HaoShun,
    /** 新北洋便携式 */
    XBYMB,
    /** 新北洋桌面式（BPLZ 指令） */
    XBYPC,
    /** 启锐 */
    QiRui,
    /** 汉印 */
    HanYin,
    /** 其他 CPCL 打印机 */
    Other;

    /**
     * 按设备名称取打印机类型，名称不是打印机（如戒指扫描仪）时返回null
     */
    public static PrinterType getType(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Checks run in this order and the first hit wins, so a name containing both "QR" and "HM"
        // gets the constant from the "QR" branch.
        if (name.contains("Hysoon")) {
            return HaoShun;
        }
        if (name.contains("SNBC")) {
            return XBYPC;
        }
        if (name.contains("BTP")) {
            return XBYMB;
        }
        if (name.contains("QR")) {
            return QiRui;
        }
        if (name.contains("HPRT") || name.contains("HM")) {
            return HanYin;
        }
        // Generic "Printer" names count only when they lack "BLE"; contains is case-sensitive, so
        // "printer" does not match.
        if (name.contains("JLP") || name.contains("LPK130M") || name.contains("Dual")
                || name.contains("L31") || name.contains("WYH") || name.contains("NYD")
                || name.contains("JH-PT301")
                || (name.contains("Printer") && !name.contains("BLE"))) {
            return Other;
        }
        return null;
    }
}
