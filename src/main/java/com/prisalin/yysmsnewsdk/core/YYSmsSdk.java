package com.prisalin.yysmsnewsdk.core;

import android.content.Context;

import com.prisalin.yysmsnewsdk.bean.AICallRecordReq;
import com.prisalin.yysmsnewsdk.bean.AICallRecordRes;
import com.prisalin.yysmsnewsdk.bean.CnRtcIdReq;
import com.prisalin.yysmsnewsdk.bean.CnRtcIdRes;
import com.prisalin.yysmsnewsdk.bean.CnTokenReq;
import com.prisalin.yysmsnewsdk.bean.CnTokenRes;
import com.prisalin.yysmsnewsdk.bean.GetCallChannelReq;
import com.prisalin.yysmsnewsdk.bean.GetCallChannelRes;
import com.prisalin.yysmsnewsdk.bean.QueryMobileReq;
import com.prisalin.yysmsnewsdk.bean.QueryMobileRes;
import com.prisalin.yysmsnewsdk.bean.SendSmsReq;
import com.prisalin.yysmsnewsdk.bean.SendSmsRes;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;
import com.prisalin.yysmsnewsdk.okhttp.HttpTask;
import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;
import com.prisalin.yysmsnewsdk.utils.EncryptUtil;
import com.prisalin.yysmsnewsdk.utils.SPController;

/**
 * 短信/电话网关 SDK 入口：保存账号与环境参数，按接口发起网关请求，把响应的 body 交给调用方。
 */
public class YYSmsSdk {
    public static final String ACTION_QUERY_MOBILE = "yy.sms.queryMobileByMailNo";
    public static final String ACTION_CALL_CHANNEL = "yy.call.getCallChannel";
    public static final String ACTION_SEND_SMS = "yy.sms.sendSms";
    public static final String ACTION_AI_CALL_RECORD = "yy.call.aiCallRecord";
    public static final String ACTION_CN_RTC_ID = "yy.call.getRtcId";
    public static final String ACTION_CN_TOKEN = "yy.call.getCnToken";

    private static volatile YYSmsSdk INSTANCE;
    private YYSmsData yySmsData;
    /** 报文加密库是否初始化成功；不成功时报文按明文提交 */
    private boolean encryptReady;

    public static YYSmsSdk getInstance() {
        if (INSTANCE == null) {
            synchronized (YYSmsSdk.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YYSmsSdk();
                }
            }
        }
        return INSTANCE;
    }

    private YYSmsSdk() {
    }

    /**
     * 初始化：保存参数（SP 里也留一份，进程重启后由 getYySmsData 读回），初始化报文加密库
     */
    public void init(YYSmsData data) {
        yySmsData = data;
        Context context = data.getContext();
        if (context != null) {
            SPController.getInstance().init(context);
            SPController.saveSmsData(data);
        }
        encryptReady = EncryptUtil.initEncyptLibNewPlatform(context, data.getToken(), data.getPublicKey());
        if (data.getEventCallback() != null) {
            data.getEventCallback().onSuccess(encryptReady ? "init" : "init without encryption");
        }
    }

    /**
     * 当前参数。未调用 init 时读 SP 里保存的参数（SP 也未初始化时各项为空，请求不会发出）
     */
    public YYSmsData getYySmsData() {
        if (yySmsData == null) {
            yySmsData = SPController.getSmsData();
        }
        return yySmsData;
    }

    public boolean isEncryptReady() {
        return encryptReady;
    }

    /**
     * 网关返回失败：有 body 时交给 onFalse，没有 body 时按错误回调网关的说明
     */
    static <R> void deliverFalse(YYSmsResponseBean<R> res, YYSmsResultListener<R> listener) {
        if (res != null && res.getBody() != null) {
            listener.onFalse(res.getBody());
        } else {
            listener.onError(res == null || res.getMsg() == null ? "请求失败" : res.getMsg());
        }
    }

    /**
     * 网关返回成功：body 为空时按错误回调
     */
    static <R> void deliverTrue(YYSmsResponseBean<R> res, YYSmsResultListener<R> listener) {
        if (res != null && res.getBody() != null) {
            listener.onSuccess(res.getBody());
        } else {
            listener.onError("返回数据为空");
        }
    }

    /**
     * 根据运单号查询收件人手机号
     */
    public void queryMobileByMailno(Context context, QueryMobileReq.Request request, final YYSmsResultListener<QueryMobileRes.Response> listener) {
        QueryMobileReq req = new QueryMobileReq();
        req.setBody(request);
        new HttpTask<QueryMobileReq, QueryMobileRes>(context) {
            @Override
            public void onTrueMsg(QueryMobileReq requestBean, QueryMobileRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(QueryMobileReq requestBean, QueryMobileRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(QueryMobileReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_QUERY_MOBILE, req, true);
    }

    /**
     * 查询拨打通道（data 为通道编码）
     */
    public void getCallChannel(Context context, GetCallChannelReq.Request request, final YYSmsResultListener<GetCallChannelRes.Response> listener) {
        GetCallChannelReq req = new GetCallChannelReq();
        req.setBody(request);
        new HttpTask<GetCallChannelReq, GetCallChannelRes>(context) {
            @Override
            public void onTrueMsg(GetCallChannelReq requestBean, GetCallChannelRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(GetCallChannelReq requestBean, GetCallChannelRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(GetCallChannelReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_CALL_CHANNEL, req, true);
    }

    /**
     * 发送短信/语音通知（含 AI 批量外呼）
     */
    public void sendSms(Context context, SendSmsReq.Request request, final YYSmsResultListener<SendSmsRes.Response> listener) {
        SendSmsReq req = new SendSmsReq();
        req.setBody(request);
        new HttpTask<SendSmsReq, SendSmsRes>(context) {
            @Override
            public void onTrueMsg(SendSmsReq requestBean, SendSmsRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(SendSmsReq requestBean, SendSmsRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(SendSmsReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_SEND_SMS, req, true);
    }

    /**
     * 查询 AI 通话记录
     */
    public void aiCallRecord(Context context, AICallRecordReq.Request request, final YYSmsResultListener<AICallRecordRes.Response> listener) {
        AICallRecordReq req = new AICallRecordReq();
        req.setBody(request);
        new HttpTask<AICallRecordReq, AICallRecordRes>(context) {
            @Override
            public void onTrueMsg(AICallRecordReq requestBean, AICallRecordRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(AICallRecordReq requestBean, AICallRecordRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(AICallRecordReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_AI_CALL_RECORD, req, true);
    }

    /**
     * 获取菜鸟电话 RTCID
     */
    public void initRtcId(Context context, CnRtcIdReq.Request request, final YYSmsResultListener<CnRtcIdRes.Response> listener) {
        CnRtcIdReq req = new CnRtcIdReq();
        req.setBody(request);
        new HttpTask<CnRtcIdReq, CnRtcIdRes>(context) {
            @Override
            public void onTrueMsg(CnRtcIdReq requestBean, CnRtcIdRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(CnRtcIdReq requestBean, CnRtcIdRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(CnRtcIdReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_CN_RTC_ID, req, true);
    }

    /**
     * 获取菜鸟电话 token
     */
    public void initCnToken(Context context, CnTokenReq.Request request, final YYSmsResultListener<CnTokenRes.Response> listener) {
        CnTokenReq req = new CnTokenReq();
        req.setBody(request);
        new HttpTask<CnTokenReq, CnTokenRes>(context) {
            @Override
            public void onTrueMsg(CnTokenReq requestBean, CnTokenRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(CnTokenReq requestBean, CnTokenRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(CnTokenReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_CN_TOKEN, req, true);
    }
}
