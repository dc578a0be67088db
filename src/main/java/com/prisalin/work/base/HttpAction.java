/*
 * Constants for the gateway endpoint, the web page base addresses and the action names sent in
 * list and detail requests.
 */
package com.prisalin.work.base;

public interface HttpAction {
    String URL = "https://uat-gateway.example:443/gateway/interface"; // uat

    String WEBURL_PRO = "http://h5-pro.example:17121/"; //线上
    String WEBURL_UAT = "http://203.0.113.10:17121/"; //测试

    String GET_ANNOUNCE_LIST = "bigboss.message.getAnnounceList"; // 根据条件查询资讯列表信息
    String GET_ANNOUNCE_DETAIL = "bigboss.message.getAnnounceDetail"; // 资讯详情
}
