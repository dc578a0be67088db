/*
 * Constants only: a gateway address, two web base addresses, and the action names for the
 * announcement list and detail calls.
 */
package com.prisalin.chqapp.base;

public interface HttpAction {
    String URL = "https://gateway-uat.example:443/gateway/interface";

    //公告接口
    String GET_ANNOUNCE_LIST = "bigboss.message.getAnnounceList";       //双中心公告列表
    String GET_ANNOUNCE_DETAIL = "bigboss.message.getAnnounceDetail";       //双中心公告详情

    String WEBURL_PRO = "https://app-pro.example:31155/dzg-app";
    String WEBURL_UAT = "https://app-sit.example:10068/dzg-app";


}
