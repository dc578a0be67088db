/*
 * Data holder for one system message: a numeric id, title, content, creation time string and read
 * status string.
 */
package com.prisalin.chqapp.bean;

/**
 * 系统消息。status 为 "0" 表示未读，其余为已读。
 */
public class Message extends Bean {

    /**
     * Boxed Integer, so it is null when unset, and unboxing it then throws NullPointerException.
     */
    private Integer id;
    private String title;
    private String content;
    private String gmtCreate;
    /**
     * A string, so test it with equals on "0", not as a number.
     */
    private String status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
