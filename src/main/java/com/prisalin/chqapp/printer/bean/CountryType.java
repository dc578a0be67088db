/*
 * Lists the countries and regions a label can show as fixed code and name pairs, with two static
 * lookups that scan the constants in declaration order.
 */
package com.prisalin.chqapp.printer.bean;

import com.prisalin.chqapp.utils.StringUtils;

import java.util.ArrayList;

/**
 * <p>
 * 展示国家
 * <p/>
 */
public enum CountryType {

    CN("CN", "中国"),

    CT("CT", "中国台湾"),

    TW("TW", "中国台湾"),

    HK("HK", "中国香港"),

    MO("MO", "中国澳门");

    private String mCode = "";
    private String mDes = "";

    CountryType(String code, String des) {
        this.mCode = code;
        this.mDes = des;
    }

    private String getCode() {
        return mCode;
    }

    private String getDes() {
        return mDes;
    }

    /**
     * Adds each constant's code in declaration order, giving CN, CT, TW, HK, MO; nothing here is
     * filtered or deduplicated.
     */
    public static ArrayList<String> getCountryDesList() {
        ArrayList<String> list = new ArrayList<>();
        CountryType[] valueArr = CountryType.values();
        for (CountryType v : valueArr) {
            list.add(v.getCode());
        }
        return list;
    }

    /**
     * Returns the first name that contains the argument as a substring: for example, 香港 gives
     * 中国香港, and 中国 gives 中国 from CN. Because CT is declared before TW with the same name, TW is
     * never the match. When StringUtils.notNull rejects the input, or nothing matches, the result
     * is an empty string.
     */
    public static String getCountryList(String countryCode) {

        if (StringUtils.notNull(countryCode)) {
            CountryType[] valueArr = CountryType.values();
            for (CountryType v : valueArr) {
                if (v.getDes().contains(countryCode)) {
                    return v.getDes();
                }
            }
        }
        return "";
    }

}
