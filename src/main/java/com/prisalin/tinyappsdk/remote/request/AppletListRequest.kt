/*
 * Wraps AppletListParams in a YdBaseRequest for the ACTION_GET_APP_LIST action.
 */
package com.prisalin.tinyappsdk.remote.request

class AppletListRequest(appid: String, params: AppletListParams) :
    YdBaseRequest<AppletListParams>(
        ACTION_GET_APP_LIST,
        appid, params
    )
