/*
 * Plain bean for one study item with a display name and a page url, filled through its setters.
 */
package com.prisalin.mine.bean;

/**
 * 我要学习：一条学习资料的名称与页面地址
 */
public class Learn {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
