/*
 * Generic holder wrapping one HttpResult body, exposed through a plain getter and setter.
 */
package com.prisalin.ydtbox.ydtb.net;

public class BaseResult<T> {
    private HttpResult<T> body;

    public HttpResult<T> getBody() {
        return body;
    }

    public void setBody(HttpResult<T> body) {
        this.body = body;
    }
}
