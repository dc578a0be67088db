/*
 * Pairs product codes with display names. The lookups scan the constants in declaration order, and
 * each has its own fallback: getType gives Other, getDes gives 传统快递, and getCode gives an empty
 * string.
 */
package com.prisalin.chqapp.printer.bean;

import com.prisalin.chqapp.utils.StringUtils;

public enum ProductType {

    PuTong("1", "标准件"),

    Littlebee("8", "小蜜蜂"),

    Vip("9", "VIP尊享寄件"),

    /**
     * TK and TK2 share the name 特快. A lookup by that name therefore returns TK, and getCode(特快)
     * gives TK, while both the TK and 100 codes map back to 特快.
     */
    TK("TK", "特快"),

    TK2("100", "特快"),

    YX("YX", "优享"),

    Other("other", "传统快递");

    private String mCode = "";
    private String mDes = "";

    ProductType(String code, String des) {
        this.mCode = code;
        this.mDes = des;
    }

    public String getCode() {
        return mCode;
    }

    public String getDes() {
        return mDes;
    }


    public static ProductType getType(String des) {
        ProductType[] values = ProductType.values();
        for (ProductType v : values) {
            if (StringUtils.equals(v.getDes().trim(), des)) {
                return v;
            }
        }
        return Other;
    }

    public static String getDes(String code) {
        ProductType[] values = ProductType.values();
        for (ProductType v : values) {
            if (StringUtils.equals(v.getCode(), code)) {
                return v.getDes();
            }
        }
        // This is the same text as Other's name, so an unknown code and the code other both show
        // as 传统快递.
        return "传统快递";
    }

    public static String getCode(String des) {
        ProductType[] values = ProductType.values();
        for (ProductType v : values) {
            if (StringUtils.equals(v.getDes(), des)) {
                return v.getCode();
            }
        }
        return "";
    }

}
