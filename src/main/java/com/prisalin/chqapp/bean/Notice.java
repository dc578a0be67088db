/*
 * Data holder for one announcement row: id, title and publish time, all strings with plain getters
 * and setters.
 */
package com.prisalin.chqapp.bean;

/**
 * 公告（搜索页公告列表的一行），详情页用 id 查询正文。
 */
public class Notice extends Bean {

    private String id;
    private String title;
    /** 发布时间 */
    private String add_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
