/*
 * Wraps PidParams in a YdBaseRequest for the ACTION_GET_APP_INFO_BY_PID action.
 */
package com.prisalin.tinyappsdk.remote.request

class PidAppRequest(appId: String, params: PidParams) :
    YdBaseRequest<PidParams>(
        ACTION_GET_APP_INFO_BY_PID,
        appId, params
    )
