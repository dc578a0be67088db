/*
 * Maps order type codes to Chinese display names and back, and builds name or code lists for
 * selection. Several codes share one name: cod, cod1, cod2, COD and order all mean 代收货款. Every
 * lookup scans values() in declaration order and returns the first hit, so a lookup by name
 * resolves to the first constant declared with that name, and the mapping is not one to one.
 */
package com.prisalin.chqapp.printer.bean;

import com.prisalin.chqapp.utils.StringUtils;

import java.util.ArrayList;

public enum OrderType {

    PuTong("pt", "普通单"),

    XianXia("bland", "线下单"),

    COD("cod", "代收货款"),

    COD1("cod1", "代收货款"),

    COD2("cod2", "代收货款"),

    COD3("COD", "代收货款"),

    COD4("order", "代收货款"),

    XianShi("limit", "限时单"),

    BaoZhang("ensure", "保障单"),

    NiXiang("reverse", "逆向单"),

    OTO("oto", "OTO"),

    o2o("o2o", "o2o"),

    BaoJia("insured", "保价单"),

    BaoJia1("INSURED", "保价单"),

    DaoFu("topay", "到付单"),

    DaoFu1("df", "到付单"),

    DaoFu2("DF", "到付单"),

    Other("other", "其他"),

    CaiNao("cn_oto", "菜鸟O2O"),

    BaoDan("warranty", "保单"),

    International("international", "国际散单"),;

    private String mCode = "";
    private String mDes = "";

    OrderType(String code, String des) {
        this.mCode = code;
        this.mDes = des;
    }

    public String getCode() {
        return mCode;
    }

    public String getDes() {
        return mDes;
    }


    /**
     * An empty string maps straight to PuTong. Any other name is compared against each constant's
     * trimmed name, and an unmatched name falls back to Other. For example, 代收货款 gives COD, not
     * COD1 to COD4.
     */
    public static OrderType getType(String des) {
        if ("".equals(des)) {
            return PuTong;
        }
        OrderType[] values = OrderType.values();
        for (OrderType v : values) {
            if (StringUtils.equals(v.getDes().toString().trim(), des)) {
                return v;
            }
        }
        return Other;
    }

    public static String getDes(String code) {
        OrderType[] values = OrderType.values();
        for (OrderType v : values) {
            // This check sits inside the loop, so for an empty or common code the first iteration
            // returns 普通单 before any constant's code is compared.
            if ("".equals(code) || "common".equals(code)) {
                return OrderType.PuTong.getDes();
            }

            if (StringUtils.equals(v.getCode(), code)) {
                return v.getDes();
            }
        }
        // Reached only when the code matches no constant and is neither empty nor common.
        return "";
    }

    public static String getCode(String des) {
        OrderType[] values = OrderType.values();
        for (OrderType v : values) {
            // The stored name is compared without trimming, unlike in getType. A shared name
            // returns the first declared code, so 到付单 gives topay rather than df or DF.
            if (StringUtils.equals(v.getDes(), des)) {
                return v.getCode();
            }
        }
        return "";
    }

    /**
     * Has one entry per constant, so shared names repeat; 代收货款 appears five times and 保价单 and 到付单
     * appear more than once.
     */
    public static ArrayList<String> getDesList() {
        ArrayList<String> list = new ArrayList<>();
        OrderType[] valueArr = OrderType.values();
        for (OrderType v : valueArr) {
            list.add(v.getDes());
        }
        return list;
    }

    /**
     * Returns a fixed subset of ten names in this order. The 代收货款, 逆向单, 其他 and 国际散单 names are not
     * included.
     */
    public static ArrayList<String> getSiteReceiveDesList() {
        ArrayList<String> list = new ArrayList<>();
        list.add(PuTong.getDes());
        list.add(o2o.getDes());
        list.add(XianXia.getDes());
        list.add(XianShi.getDes());
        list.add(BaoZhang.getDes());
        list.add(OTO.getDes());
        list.add(BaoJia.getDes());
        list.add(DaoFu.getDes());
        list.add(CaiNao.getDes());
        list.add(BaoDan.getDes());
        return list;
    }

    public static ArrayList<String> getCodeList() {
        ArrayList<String> list = new ArrayList<>();
        OrderType[] valueArr = OrderType.values();
        for (OrderType v : valueArr) {
            list.add(v.getCode());
        }
        return list;
    }

}
