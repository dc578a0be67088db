/*
 * Carries one reply of the map service: the inherited ResponseBean wrapper holds a MapBodyBean.
 * That body has a numeric error code, a message, and the result as untyped fastjson JSON, which
 * MapHttp.setRequest unwraps.
 */
package com.prisalin.potentialmap.bean;

import com.alibaba.fastjson.JSON;
import com.prisalin.ydsimplehttp.bean.ResponseBean;

import java.io.Serializable;

public class MapResponse extends ResponseBean<MapResponse.MapBodyBean> {

    public static class MapBodyBean implements Serializable {
        /**
         * Starts at -1, so a body that lacks errorcode fails the errorcode == 0 test in
         * MapHttp.setRequest and is reported as a failure.
         */
        private int errorcode = -1;//	int	错误代码
        private String msg;//string	错误代码描述
        private JSON data;//结果数据

        public int getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(int errorcode) {
            this.errorcode = errorcode;
        }

        public JSON getData() {
            return data;
        }

        public void setData(JSON data) {
            this.data = data;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
