/*
 * Wraps one company number, set only through the constructor and never changed.
 */
package com.prisalin.chqapp.bean;

public class TagBean extends Bean {
    private String companyNo;

    public TagBean(String companyNo) {
        this.companyNo = companyNo;
    }
}
