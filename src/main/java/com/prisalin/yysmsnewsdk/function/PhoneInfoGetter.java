/*
 * Four gateway requests (double call, daily call count, call records and call cost statistics) are
 * built the same way. Each wraps the caller's inner Request in its Req bean and posts it
 * asynchronously through an anonymous HttpTask. The outcome reaches a YYSmsResultListener either
 * through deliver or through a fixed network-error message. Only the bean types and the action
 * name differ between the methods, so a new request can copy one method and change just those.
 */
package com.prisalin.yysmsnewsdk.function;

import android.content.Context;

import com.prisalin.yysmsnewsdk.bean.CallRecordsReq;
import com.prisalin.yysmsnewsdk.bean.CallRecordsRes;
import com.prisalin.yysmsnewsdk.bean.DayCallCountReq;
import com.prisalin.yysmsnewsdk.bean.DayCallCountRes;
import com.prisalin.yysmsnewsdk.bean.GetStatisticsReq;
import com.prisalin.yysmsnewsdk.bean.GetStatisticsRes;
import com.prisalin.yysmsnewsdk.bean.SendDoubleCallReq;
import com.prisalin.yysmsnewsdk.bean.SendDoubleCallRes;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;
import com.prisalin.yysmsnewsdk.okhttp.HttpTask;
import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 电话相关的网关请求：双呼、呼叫量、呼叫记录、话费统计
 */
public class PhoneInfoGetter {

    /**
     * Maps a completed gateway reply to the listener. A present body goes to onSuccess when
     * gatewaySuccess is true and to onFalse otherwise. A missing response or missing body goes to
     * onError with the response msg, or with the fixed empty-data message when there is no msg.
     * For example, onFalseMsg with a null body and msg "busy" ends in onError("busy").
     */
    private static <R> void deliver(boolean gatewaySuccess, YYSmsResponseBean<R> res, YYSmsResultListener<R> listener) {
        if (res != null && res.getBody() != null) {
            if (gatewaySuccess) {
                listener.onSuccess(res.getBody());
            } else {
                listener.onFalse(res.getBody());
            }
        } else {
            // The res == null test comes first, so short-circuiting stops a null response from
            // reaching res.getMsg. A null response then gives the fixed message.
            listener.onError(res == null || res.getMsg() == null ? "返回数据为空" : res.getMsg());
        }
    }

    /**
     * 双呼：服务端先呼主叫再接通被叫
     */
    public void doubleCallReq(Context context, SendDoubleCallReq.Request request, final YYSmsResultListener<SendDoubleCallRes.Response> listener) {
        // The caller supplies only the inner Request, and a new outer bean is built on each call.
        SendDoubleCallReq req = new SendDoubleCallReq();
        req.setBody(request);
        new HttpTask<SendDoubleCallReq, SendDoubleCallRes>(context) {
            @Override
            public void onTrueMsg(SendDoubleCallReq requestBean, SendDoubleCallRes responseBean) {
                // The boolean is the only difference between the true and false handlers. Both
                // share deliver's null handling, so an empty body never reaches onSuccess or
                // onFalse.
                deliver(true, responseBean, listener);
            }

            @Override
            public void onFalseMsg(SendDoubleCallReq requestBean, SendDoubleCallRes responseBean) {
                deliver(false, responseBean, listener);
            }

            @Override
            public void onErrorMsg(SendDoubleCallReq requestBean) {
                // onError can thus be reached in two ways: a network failure here, or an empty
                // reply through deliver.
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest("yy.call.doubleCall", req, true);
    }

    /**
     * 日呼叫量统计
     */
    public void getDayCallCount(Context context, DayCallCountReq.Request request, final YYSmsResultListener<DayCallCountRes.Response> listener) {
        // Same shape as doubleCallReq, with the daily-count beans and action.
        DayCallCountReq req = new DayCallCountReq();
        req.setBody(request);
        new HttpTask<DayCallCountReq, DayCallCountRes>(context) {
            @Override
            public void onTrueMsg(DayCallCountReq requestBean, DayCallCountRes responseBean) {
                deliver(true, responseBean, listener);
            }

            @Override
            public void onFalseMsg(DayCallCountReq requestBean, DayCallCountRes responseBean) {
                deliver(false, responseBean, listener);
            }

            @Override
            public void onErrorMsg(DayCallCountReq requestBean) {
                // super runs before the listener, keeping HttpTask's own error handling ahead of
                // the caller's.
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest("yy.call.dayCallCount", req, true);
    }

    /**
     * 呼叫记录
     */
    public void getCallRecords(Context context, CallRecordsReq.Request request, final YYSmsResultListener<CallRecordsRes.Response> listener) {
        // Same shape again, using the call-records beans and action.
        CallRecordsReq req = new CallRecordsReq();
        req.setBody(request);
        new HttpTask<CallRecordsReq, CallRecordsRes>(context) {
            @Override
            public void onTrueMsg(CallRecordsReq requestBean, CallRecordsRes responseBean) {
                deliver(true, responseBean, listener);
            }

            @Override
            public void onFalseMsg(CallRecordsReq requestBean, CallRecordsRes responseBean) {
                deliver(false, responseBean, listener);
            }

            @Override
            public void onErrorMsg(CallRecordsReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest("yy.call.callRecords", req, true);
    }

    /**
     * 呼叫话费统计
     */
    public void getCallStatistics(Context context, GetStatisticsReq.Request request, final YYSmsResultListener<GetStatisticsRes.Response> listener) {
        // Same shape, using the cost-statistics beans and action.
        GetStatisticsReq req = new GetStatisticsReq();
        req.setBody(request);
        new HttpTask<GetStatisticsReq, GetStatisticsRes>(context) {
            @Override
            public void onTrueMsg(GetStatisticsReq requestBean, GetStatisticsRes responseBean) {
                deliver(true, responseBean, listener);
            }

            @Override
            public void onFalseMsg(GetStatisticsReq requestBean, GetStatisticsRes responseBean) {
                deliver(false, responseBean, listener);
            }

            @Override
            public void onErrorMsg(GetStatisticsReq requestBean) {
                super.onErrorMsg(requestBean);
                // A network failure always reports this fixed text, never anything taken from the
                // task or the request.
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest("yy.call.callStatistics", req, true);
    }
}
