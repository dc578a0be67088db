/*
 * Turns comma-separated value-added service codes into the texts printed on a waybill, and decides
 * cash-on-delivery, product-type and fee values for printing. Both marking methods share
 * markingText, differing only in whether unknown codes survive. Fees parse strings leniently,
 * counting any blank or non-numeric value as 0.
 */
package com.prisalin.chqapp.utils;

import com.prisalin.chqapp.printer.bean.OrderType;
import com.prisalin.chqapp.printer.bean.ProductType;
import com.prisalin.print.info.OrderPrintInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 打印面单用的公共方法：增值服务标识、产品类型、费用
 */
public class CommonUtil {

    /**
     * 增值服务标识代码 -> 面单上打印的文字
     */
    private static final Map<String, String> PRINT_MARKINGS = new LinkedHashMap<>();

    static {
        PRINT_MARKINGS.put("INSURED", "韵保价");
        PRINT_MARKINGS.put("DF", "到付");
        PRINT_MARKINGS.put("COD", "代收货款");
        PRINT_MARKINGS.put("RETURN", "签单返回");
        PRINT_MARKINGS.put("COLD-CHAIN", "冷链");
        // Both spellings map to the same text, so the duplicate check below prints it once.
        PRINT_MARKINGS.put("COLDCHAIN", "冷链");
    }

    /**
     * 判断对象不为空，与 StringUtils.notNull 相同
     */
    public static boolean notNull(Object o) {
        return StringUtils.notNull(o);
    }

    /**
     * 标识代码（逗号分隔）转成中文，未知代码原样保留
     */
    public static String getMarkingTypes(String markingType) {
        return markingText(markingType, true);
    }

    /**
     * 标识代码（逗号分隔）中需要打印在面单上的文字，未知代码不打印
     */
    public static String getPrintMarkingTypes(String markingType) {
        return markingText(markingType, false);
    }

    private static String markingText(String markingType, boolean keepUnknown) {
        if (StringUtils.isEmpty(markingType)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Splits on ASCII comma, full-width comma or semicolon; e.g. "insured，df;xyz" gives
        // INSURED, DF and xyz.
        for (String code : markingType.split("[,，;]")) {
            String key = code.trim();
            if (key.isEmpty()) {
                continue;
            }
            // Lookup is upper-cased, so "df" and "DF" match alike; with keepUnknown the original
            // spelling of an unknown code is kept.
            String text = PRINT_MARKINGS.get(key.toUpperCase());
            if (text == null) {
                if (!keepUnknown) {
                    continue;
                }
                text = key;
            }
            // Skips a text already written, so "COLDCHAIN,COLD-CHAIN" yields a single entry.
            if (sb.indexOf(text) >= 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(text);
        }
        return sb.toString();
    }

    /**
     * 是否到付：标识中有到付，或订单类型是到付单
     */
    public static boolean isContainsDF(String markingType, String orderType) {
        // Uses the print variant, so only a known code mapping to the cash-on-delivery text
        // counts, never a raw unknown code.
        if (getPrintMarkingTypes(markingType).contains("到付")) {
            return true;
        }
        // Falls back to the order type's description when the markings do not decide it.
        return "到付单".equals(OrderType.getDes(orderType));
    }

    /**
     * 是否特快产品
     */
    public static boolean isContainsTK(String productType) {
        return StringUtils.isContainsTK(productType);
    }

    /**
     * 是否优享产品
     */
    public static boolean isContainsYX(String productType) {
        return "优享".equals(ProductType.getDes(productType));
    }

    /**
     * 优惠金额：卡券优惠与电商优惠之和，非数字按0计
     */
    public static double getOptimizeFee(String cardInfo, String yzdDiscount) {
        return toDouble(cardInfo) + toDouble(yzdDiscount);
    }

    /**
     * 运费
     *
     * @param beforeDiscount true：优惠之前的运费；false：减去优惠后的运费（不小于0）
     */
    public static double getTotalFee(OrderPrintInfo info, boolean beforeDiscount) {
        if (info == null) {
            return 0;
        }
        double price = toDouble(info.getPrice());
        if (beforeDiscount) {
            return price;
        }
        // E.g. price "12.5", card "3", discount "abc" gives 12.5 - 3 - 0 = 9.5; with card "15" the
        // result -2.5 is clamped to 0.
        return Math.max(0, price - getOptimizeFee(info.getCardInfo(), info.getYzdDiscount()));
    }

    private static double toDouble(String value) {
        if (StringUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Trimming lets " 8.0 " parse; anything else unparseable counts as 0 instead of
            // throwing.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
