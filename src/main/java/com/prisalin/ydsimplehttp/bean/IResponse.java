package com.prisalin.ydsimplehttp.bean;

/**
 * SimpleHttpManager 解析结果的公共接口
 */
public interface IResponse {

    /**
     * @return 网关是否处理成功
     */
    boolean isSuccess();

    /**
     * @return 网关返回的描述
     */
    String getMsg();
}
