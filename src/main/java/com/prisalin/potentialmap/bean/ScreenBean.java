/*
 * Holds the filter screen's state: range bounds for sales, counter balance and price, plus a
 * settlement method, category and pick-up method, each with an int position kept next to it.
 * MapHttp.getMarkerList copies the range bounds, settlementMethod, category and pickUpMethod into
 * a QkRequest. The defaults are chosen so that an untouched bean switches off the settlement,
 * category and pick-up filters there but still sends every range.
 */
package com.prisalin.potentialmap.bean;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;

import java.io.Serializable;

public class ScreenBean implements Serializable {

    /**
     * These defaults reach the request unchanged. An untouched bean therefore asks for sales from
     * 2000 to 999999, counter balance from 0 to 99 and price from 0 to 999.
     */
    float shopXlBeg = 2000;
    float shopXlEnd = 999999;
    /**
     * leftXL/rightXL, leftJZ/rightJZ and leftJJ/rightJJ are stored separately from the Beg/End
     * bounds; changing one pair does not change the other.
     */
    float leftXL = 9;
    float rightXL = 100;

    float counterBalanceBeg = 0;
    float counterBalanceEnd = 99;
    float leftJZ = 0;
    float rightJZ = 120;
    float priceDBeg = 0;
    float priceDEnd = 999;
    float leftJJ = 0;
    float rightJJ = 100;
    /**
     * A value of -1 is copied into QkRequest.settlementMethod, where it makes getMapMarker drop
     * the settlementMethod key.
     */
    int settlementMethod = -1;
    /**
     * Kept independently of settlementMethod; a setter on one field never updates the other, so
     * callers must set both together.
     */
    int tlementMethodPosition = 0;
    /**
     * The int is turned into a string for QkRequest.shopType. The default -1 becomes "-1", the
     * value at which getMapMarker drops the shopType key.
     */
    int category = -1;
    int categoryPosition = 0;
    /**
     * A null here leaves the pick-up filter off: getPickUpMethod returns "", getMarkerList copies
     * it to qhType, and getMapMarker drops an empty qhType.
     */
    String pickUpMethod = null;
    int pickUpMethodPosition = 0;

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

    public int getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(int settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public int getTlementMethodPosition() {
        return tlementMethodPosition;
    }

    public void setTlementMethodPosition(int tlementMethodPosition) {
        this.tlementMethodPosition = tlementMethodPosition;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    /**
     * The null-to-"" mapping matters because getMarkerList appends "" to this value. A raw null
     * would become the text "null" and would no longer count as empty.
     */
    public String getPickUpMethod() {
        return pickUpMethod == null ? "" : pickUpMethod;
    }

    public void setPickUpMethod(String pickUpMethod) {
        this.pickUpMethod = pickUpMethod;
    }

    public int getPickUpMethodPosition() {
        return pickUpMethodPosition;
    }

    public void setPickUpMethodPosition(int pickUpMethodPosition) {
        this.pickUpMethodPosition = pickUpMethodPosition;
    }

    public float getLeftXL() {
        return leftXL;
    }

    public void setLeftXL(float leftXL) {
        this.leftXL = leftXL;
    }

    public float getRightXL() {
        return rightXL;
    }

    public void setRightXL(float rightXL) {
        this.rightXL = rightXL;
    }

    public float getLeftJZ() {
        return leftJZ;
    }

    public void setLeftJZ(float leftJZ) {
        this.leftJZ = leftJZ;
    }

    public float getRightJZ() {
        return rightJZ;
    }

    public void setRightJZ(float rightJZ) {
        this.rightJZ = rightJZ;
    }

    public float getLeftJJ() {
        return leftJJ;
    }

    public void setLeftJJ(float leftJJ) {
        this.leftJJ = leftJJ;
    }

    public float getRightJJ() {
        return rightJJ;
    }

    public void setRightJJ(float rightJJ) {
        this.rightJJ = rightJJ;
    }

    @Override
    public String toString() {
        return FastJsonInstrumentation.toJSONString(this);
    }
}
