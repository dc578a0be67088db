/*
 * Wraps a SendDirectCallReq body and posts it asynchronously to the direct-call action through
 * HttpTask. Each of the three HttpTask outcomes (true, false and network error) is turned into one
 * CallTypeCallback call. Both error paths pick the most specific message available.
 */
package com.prisalin.yysmsnewsdk.function;

import android.content.Context;

import com.prisalin.yysmsnewsdk.bean.CallInfoBean;
import com.prisalin.yysmsnewsdk.bean.SendDirectCallReq;
import com.prisalin.yysmsnewsdk.bean.SendDirectCallRes;
import com.prisalin.yysmsnewsdk.okhttp.HttpTask;

/**
 * 直呼前向服务端查询本次外呼使用的通道与账号
 */
public class CallType {
    /**
     * Action name that the request is posted under.
     */
    public static final String ACTION_DIRECT_CALL = "yy.call.directCall";

    public interface CallTypeCallback {
        /** 查询成功；服务端未分配时 callInfoBean 为 null */
        void callType(CallInfoBean callInfoBean);

        void callError(String errMsg);
    }

    public void getCallType(Context context, SendDirectCallReq.Request request, final CallTypeCallback callback) {
        SendDirectCallReq req = new SendDirectCallReq();
        req.setBody(request);
        new HttpTask<SendDirectCallReq, SendDirectCallRes>(context) {
            @Override
            public void onTrueMsg(SendDirectCallReq requestBean, SendDirectCallRes responseBean) {
                SendDirectCallRes.Response body = responseBean.getBody();
                // A successful reply with no body is still reported through callError, using the
                // fixed fallback message.
                if (body == null) {
                    callback.callError("拨打通道获取失败");
                } else if (body.isResult()) {
                    callback.callType(body.getData());
                } else {
                    callback.callError(body.getRemark() == null ? "拨打通道获取失败" : body.getRemark());
                }
            }

            @Override
            public void onFalseMsg(SendDirectCallReq requestBean, SendDirectCallRes responseBean) {
                SendDirectCallRes.Response body = responseBean.getBody();
                // Message priority is body remark, then the response's own msg, then the fixed
                // fallback. For example, a null body with msg "busy" yields callError("busy"), and
                // a null body with a null msg yields the fallback.
                callback.callError(body != null && body.getRemark() != null ? body.getRemark()
                        : (responseBean.getMsg() == null ? "拨打通道获取失败" : responseBean.getMsg()));
            }

            @Override
            public void onErrorMsg(SendDirectCallReq requestBean) {
                // Runs HttpTask's default error handling first, then reports a fixed network-error
                // message.
                super.onErrorMsg(requestBean);
                callback.callError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_DIRECT_CALL, req, true);
    }
}
