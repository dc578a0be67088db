/*
 * Fixed set of barcode formats, each with a numeric id and a name. ALL_FORMATS lists every
 * constant except NONE, in ascending id order. getFormatByName maps decoder format names onto
 * these by removing underscores and comparing with the names, after checking a few aliases. Any
 * name that does not match becomes NONE.
 */
package com.prisalin.chqapp.scan;

import java.util.ArrayList;
import java.util.List;

/**
 * 条码格式
 */
public class BarcodeFormat {

    private final int mId;
    private final String mName;

    public static final BarcodeFormat NONE = new BarcodeFormat(0, "NONE");
    public static final BarcodeFormat EAN8 = new BarcodeFormat(8, "EAN8");
    public static final BarcodeFormat UPCE = new BarcodeFormat(9, "UPCE");
    public static final BarcodeFormat UPCA = new BarcodeFormat(12, "UPCA");
    public static final BarcodeFormat EAN13 = new BarcodeFormat(13, "EAN13");
    public static final BarcodeFormat I25 = new BarcodeFormat(25, "I25");
    public static final BarcodeFormat DATABAR = new BarcodeFormat(34, "DATABAR");
    public static final BarcodeFormat CODABAR = new BarcodeFormat(38, "CODABAR");
    public static final BarcodeFormat CODE39 = new BarcodeFormat(39, "CODE39");
    public static final BarcodeFormat PDF417 = new BarcodeFormat(57, "PDF417");
    public static final BarcodeFormat QRCODE = new BarcodeFormat(64, "QRCODE");
    public static final BarcodeFormat CODE93 = new BarcodeFormat(93, "CODE93");
    public static final BarcodeFormat CODE128 = new BarcodeFormat(128, "CODE128");

    /**
     * NONE is left out of this list, so a lookup can only return NONE through the fallback.
     */
    public static final List<BarcodeFormat> ALL_FORMATS = new ArrayList<>();

    static {
        ALL_FORMATS.add(EAN8);
        ALL_FORMATS.add(UPCE);
        ALL_FORMATS.add(UPCA);
        ALL_FORMATS.add(EAN13);
        ALL_FORMATS.add(I25);
        ALL_FORMATS.add(DATABAR);
        ALL_FORMATS.add(CODABAR);
        ALL_FORMATS.add(CODE39);
        ALL_FORMATS.add(PDF417);
        ALL_FORMATS.add(QRCODE);
        ALL_FORMATS.add(CODE93);
        ALL_FORMATS.add(CODE128);
    }

    /**
     * Because the constructor is public, other formats can be created. They are not in
     * ALL_FORMATS, so getFormatByName never returns them.
     */
    public BarcodeFormat(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * 解码器给出的格式名（如 QR_CODE、CODE_128、ITF）对应的格式，未知时为 NONE
     */
    public static BarcodeFormat getFormatByName(String name) {
        if (name == null) {
            return NONE;
        }
        // Example: "QR_CODE" becomes "QRCODE" and "CODE_128" becomes "CODE128", and both match
        // names directly. The comparison is case-sensitive.
        String key = name.replace("_", "");
        if ("ITF".equals(key)) {
            return I25;
        }
        // The combined UPC/EAN name is reported as EAN13.
        if ("UPCEAN".equals(key)) {
            return EAN13;
        }
        // Both RSS variants fold into DATABAR. Names with no constant, such as "AZTEC", fall
        // through to NONE.
        if ("RSS14".equals(key) || "RSSEXPANDED".equals(key)) {
            return DATABAR;
        }
        for (BarcodeFormat format : ALL_FORMATS) {
            if (format.getName().equals(key)) {
                return format;
            }
        }
        return NONE;
    }
}
