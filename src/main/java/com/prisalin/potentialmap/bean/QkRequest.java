/*
 * Holds the filter values of a potential-customer map query, as filled by MapHttp.getMarkerList
 * and turned into request data by MapHttp.getMapMarker. Sentinel values mark filters that are
 * switched off: qkStatus and settlementMethod at -1, shopType "-1" and an empty qhType.
 * getMapMarker removes those keys from the body. The string getters turn null into "", so an unset
 * string still appears in the serialized body as an empty value.
 */
package com.prisalin.potentialmap.bean;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;

import java.io.Serializable;

public class QkRequest implements Serializable {

    private String role;// 身份ID（业务员或者配送商）
    /**
     * The -1 default is the off value: getMapMarker drops the qkStatus key when it still holds -1.
     */
    private int qkStatus = -1;// 1:意向中/2：权属冲突中/3：资料录入中
    private String longitude;// 当前用户经度
    private String latitude;// 当前用户纬度
    private int radius;// 半径
    /**
     * getMarkerList fills this from ScreenBean.getCategory(), so the category default of -1
     * becomes "-1" and the key is dropped.
     */
    private String shopType;// 商户类别 传‘-1'为不按商户类别查询
    /**
     * Because getQhType maps null to "", a null and an empty value both lead getMapMarker to drop
     * the key.
     */
    private String qhType;// 取货方式 为空时不按取货方式搜索
    /**
     * The float bounds default to 0 when never set, and getMapMarker sends them as they are; it
     * has no off value for them.
     */
    private float shopXlBeg;// 商户销量筛选起始值
    private float shopXlEnd;// 商户销量筛选结束值
    private float counterBalanceBeg;// 柜台结存起始值
    private float counterBalanceEnd;// 柜台结存结束值
    private float priceDBeg;// 接单件均筛选起始值
    private float priceDEnd;// 接单件均筛选结束值
    private String proportion;// 客户ID字符串，中间使用"," 号分割
    /**
     * Defaults to -1, which leaves the settlement method key out of the request body.
     */
    private int settlementMethod = -1;// 结算方式 (0：JTH小件，1：月结)，-1为不按结算方式筛选

    /**
     * Returns "" for null, so serialization writes "role":"" instead of leaving the key out.
     */
    public String getRole() {
        return role == null ? "" : role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getProportion() {
        return proportion == null ? "" : proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public int getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(int settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public int getQkStatus() {
        return qkStatus;
    }

    public void setQkStatus(int qkStatus) {
        this.qkStatus = qkStatus;
    }

    /**
     * The coordinates are kept as strings; getMarkerList builds them by appending "" to the
     * caller's values.
     */
    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getShopType() {
        return shopType == null ? "" : shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getQhType() {
        return qhType == null ? "" : qhType;
    }

    public void setQhType(String qhType) {
        this.qhType = qhType;
    }

    public float getShopXlBeg() {
        return shopXlBeg;
    }

    public void setShopXlBeg(float shopXlBeg) {
        this.shopXlBeg = shopXlBeg;
    }

    public float getShopXlEnd() {
        return shopXlEnd;
    }

    public void setShopXlEnd(float shopXlEnd) {
        this.shopXlEnd = shopXlEnd;
    }

    public float getCounterBalanceBeg() {
        return counterBalanceBeg;
    }

    public void setCounterBalanceBeg(float counterBalanceBeg) {
        this.counterBalanceBeg = counterBalanceBeg;
    }

    public float getCounterBalanceEnd() {
        return counterBalanceEnd;
    }

    public void setCounterBalanceEnd(float counterBalanceEnd) {
        this.counterBalanceEnd = counterBalanceEnd;
    }

    public float getPriceDBeg() {
        return priceDBeg;
    }

    public void setPriceDBeg(float priceDBeg) {
        this.priceDBeg = priceDBeg;
    }

    public float getPriceDEnd() {
        return priceDEnd;
    }

    public void setPriceDEnd(float priceDEnd) {
        this.priceDEnd = priceDEnd;
    }

    @Override
    public String toString() {
        // Serializes this bean's properties to JSON through the fastjson instrumentation helper,
        // so the output follows the getters, including their null-to-"" mapping.
        return FastJsonInstrumentation.toJSONString(this);
    }
}
