/*
 * Wraps AppIdParams in a YdBaseRequest for ACTION_GET_APP_INFO_BY_APPID, keyed by appId.
 */
package com.prisalin.tinyappsdk.remote.request

class AppIdAppRequest(appId: String, params: AppIdParams) :
    YdBaseRequest<AppIdParams>(
        ACTION_GET_APP_INFO_BY_APPID,
        appId, params
    )
