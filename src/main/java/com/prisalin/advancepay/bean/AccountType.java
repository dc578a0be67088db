package com.prisalin.advancepay.bean;

import java.io.Serializable;

/**
 * 名称 + 编码的选择项（业务员、来源等），列表按 "name(code)" 展示，按名称或编码搜索。
 */
public class AccountType implements Serializable {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
