/*
 * Plain holder of two nullable Double fields with getters and setters. A field never set stays
 * null, not 0.
 */
package com.prisalin.chqapp.printer.bean;

/**
 * 增值服务：到付（markingInfos 中的一项）
 */
public class DFBean {

    /** 服务金额 */
    private Double value;
    /** 服务费 */
    private Double pay;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getPay() {
        return pay;
    }

    public void setPay(Double pay) {
        this.pay = pay;
    }
}
