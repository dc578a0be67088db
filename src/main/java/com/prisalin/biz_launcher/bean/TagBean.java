/*
 * Holds a company number that is set once through the constructor.
 */
package com.prisalin.biz_launcher.bean;

import com.prisalin.common.bean.Bean;

public class TagBean extends Bean {
    private String companyNo;

    public TagBean(String companyNo){
        this.companyNo = companyNo;
    }
}
