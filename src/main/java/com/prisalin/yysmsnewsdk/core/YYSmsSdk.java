/*
 * Serves as the single entry point that posts requests to the gateway and turns each reply into a
 * callback on a caller-supplied YYSmsResultListener. init stores the YYSmsData, copies it into
 * SPController when a context exists, and starts the encryption library, recording whether that
 * worked. Each endpoint method wraps the caller's Request in its request bean and sends it through
 * an anonymous HttpTask under one of the ACTION_ strings. A true reply goes through deliverTrue, a
 * false reply through deliverFalse, and a failed call reports "网络异常". getYySmsData falls back to
 * the saved copy when init has not run in this process.
 */
package com.prisalin.yysmsnewsdk.core;

import android.content.Context;

import com.prisalin.yysmsnewsdk.bean.AICallRecordReq;
import com.prisalin.yysmsnewsdk.bean.AICallRecordRes;
import com.prisalin.yysmsnewsdk.bean.AddSmsDraftReq;
import com.prisalin.yysmsnewsdk.bean.AddSmsDraftRes;
import com.prisalin.yysmsnewsdk.bean.CheckMailNoReq;
import com.prisalin.yysmsnewsdk.bean.CheckMailNoRes;
import com.prisalin.yysmsnewsdk.bean.CnRtcIdReq;
import com.prisalin.yysmsnewsdk.bean.CnRtcIdRes;
import com.prisalin.yysmsnewsdk.bean.CnTokenReq;
import com.prisalin.yysmsnewsdk.bean.CnTokenRes;
import com.prisalin.yysmsnewsdk.bean.GetBalanceReq;
import com.prisalin.yysmsnewsdk.bean.GetBalanceRes;
import com.prisalin.yysmsnewsdk.bean.GetCallChannelReq;
import com.prisalin.yysmsnewsdk.bean.GetCallChannelRes;
import com.prisalin.yysmsnewsdk.bean.GetMonthBillReq;
import com.prisalin.yysmsnewsdk.bean.GetMonthBillRes;
import com.prisalin.yysmsnewsdk.bean.GetNoticeListReq;
import com.prisalin.yysmsnewsdk.bean.GetNoticeListRes;
import com.prisalin.yysmsnewsdk.bean.GetNoticeTypeReq;
import com.prisalin.yysmsnewsdk.bean.GetNoticeTypeRes;
import com.prisalin.yysmsnewsdk.bean.GetOrderRecordReq;
import com.prisalin.yysmsnewsdk.bean.GetOrderRecordRes;
import com.prisalin.yysmsnewsdk.bean.GetRechargeTcReq;
import com.prisalin.yysmsnewsdk.bean.GetRechargeTcRes;
import com.prisalin.yysmsnewsdk.bean.GetSmsDraftReq;
import com.prisalin.yysmsnewsdk.bean.GetSmsDraftRes;
import com.prisalin.yysmsnewsdk.bean.GetSmsTemplateReq;
import com.prisalin.yysmsnewsdk.bean.GetSmsTemplateRes;
import com.prisalin.yysmsnewsdk.bean.ModifySequenceReq;
import com.prisalin.yysmsnewsdk.bean.ModifySequenceRes;
import com.prisalin.yysmsnewsdk.bean.QueryMobileReq;
import com.prisalin.yysmsnewsdk.bean.QueryMobileRes;
import com.prisalin.yysmsnewsdk.bean.QuerySharingOrgReq;
import com.prisalin.yysmsnewsdk.bean.QuerySharingOrgRes;
import com.prisalin.yysmsnewsdk.bean.ReadNoticeReq;
import com.prisalin.yysmsnewsdk.bean.ReadNoticeRes;
import com.prisalin.yysmsnewsdk.bean.ReplyAllReadReq;
import com.prisalin.yysmsnewsdk.bean.ReplyAllReadRes;
import com.prisalin.yysmsnewsdk.bean.SendSmsReq;
import com.prisalin.yysmsnewsdk.bean.SendSmsRes;
import com.prisalin.yysmsnewsdk.bean.SmsListReq;
import com.prisalin.yysmsnewsdk.bean.SmsListRes;
import com.prisalin.yysmsnewsdk.bean.SmsReplyListReq;
import com.prisalin.yysmsnewsdk.bean.SmsReplyListRes;
import com.prisalin.yysmsnewsdk.bean.TcRechargeReq;
import com.prisalin.yysmsnewsdk.bean.TcRechargeRes;
import com.prisalin.yysmsnewsdk.bean.WalletRechargeReq;
import com.prisalin.yysmsnewsdk.bean.WalletRechargeRes;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;
import com.prisalin.yysmsnewsdk.okhttp.HttpTask;
import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;
import com.prisalin.yysmsnewsdk.utils.EncryptUtil;
import com.prisalin.yysmsnewsdk.utils.SPController;

/**
 * 短信/电话网关 SDK 入口：保存账号与环境参数，按接口发起网关请求，把响应的 body 交给调用方。
 */
public class YYSmsSdk {
    /**
     * Action names, one for each endpoint method below, passed as the first argument of
     * sendPostJsonAsyncRequest. Walletrecharge and tcRecharge send the same body shape and differ
     * only by which of these they use.
     */
    public static final String ACTION_QUERY_MOBILE = "yy.sms.queryMobileByMailNo";
    public static final String ACTION_CALL_CHANNEL = "yy.call.getCallChannel";
    public static final String ACTION_SEND_SMS = "yy.sms.sendSms";
    public static final String ACTION_AI_CALL_RECORD = "yy.call.aiCallRecord";
    public static final String ACTION_CN_RTC_ID = "yy.call.getRtcId";
    public static final String ACTION_CN_TOKEN = "yy.call.getCnToken";
    public static final String ACTION_GET_BALANCE = "yy.sms.getBalance";
    public static final String ACTION_CHECK_MAIL_NO = "yy.sms.checkMailNo";
    public static final String ACTION_NOTICE_TYPE = "yy.sms.getDefaultNoticeType";
    public static final String ACTION_ADD_DRAFT = "yy.sms.addSmsDraft";
    public static final String ACTION_GET_DRAFT = "yy.sms.getSmsDraft";
    public static final String ACTION_GET_TEMPLATE = "yy.sms.getSmsTemplate";
    public static final String ACTION_MODIFY_SEQUENCE = "yy.sms.modifySequence";
    public static final String ACTION_SMS_LIST = "yy.sms.smsList";
    public static final String ACTION_REPLY_LIST = "yy.sms.smsReplyList";
    public static final String ACTION_REPLY_ALL_READ = "yy.sms.replyAllRead";
    public static final String ACTION_NOTICE_LIST = "yy.sms.getNoticeList";
    public static final String ACTION_READ_NOTICE = "yy.sms.readNotice";
    public static final String ACTION_MONTH_BILL = "yy.sms.getMonthBill";
    public static final String ACTION_RECHARGE_TC = "yy.sms.getRechargeTc";
    public static final String ACTION_WALLET_RECHARGE = "yy.sms.walletRecharge";
    public static final String ACTION_TC_RECHARGE = "yy.sms.tcRecharge";
    public static final String ACTION_ORDER_RECORD = "yy.sms.getOrderRecord";
    public static final String ACTION_SHARING_ORG = "yy.sms.querySharingOrg";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile YYSmsSdk INSTANCE;
    /**
     * Set by init, or filled lazily from SPController by getYySmsData; null until one of them
     * runs.
     */
    private YYSmsData yySmsData;
    /** 报文加密库是否初始化成功；不成功时报文按明文提交 */
    private boolean encryptReady;

    public static YYSmsSdk getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an object.
        if (INSTANCE == null) {
            synchronized (YYSmsSdk.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YYSmsSdk();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private YYSmsSdk() {
    }

    /**
     * 初始化：保存参数（SP 里也留一份，进程重启后由 getYySmsData 读回），初始化报文加密库
     */
    public void init(YYSmsData data) {
        // Replaces any earlier data, so a later init switches every following request to the new
        // settings. A null argument throws NullPointerException on the next line.
        yySmsData = data;
        Context context = data.getContext();
        // Without a context, SPController is neither initialized nor given the data, so nothing is
        // saved for getYySmsData to read back after a restart.
        if (context != null) {
            SPController.getInstance().init(context);
            SPController.saveSmsData(data);
        }
        // Runs even when context is null, passing the token and public key from data. The boolean
        // result is kept and exposed through isEncryptReady.
        encryptReady = EncryptUtil.initEncyptLibNewPlatform(context, data.getToken(), data.getPublicKey());
        // The callback is optional. When present it always gets onSuccess, never an error call;
        // the text "init" or "init without encryption" tells which way the encryption setup went.
        if (data.getEventCallback() != null) {
            data.getEventCallback().onSuccess(encryptReady ? "init" : "init without encryption");
        }
    }

    /**
     * 当前参数。未调用 init 时读 SP 里保存的参数（SP 也未初始化时各项为空，请求不会发出）
     */
    public YYSmsData getYySmsData() {
        // The SP copy is read only while the field is null; once a non-null value is cached, later
        // SP changes are not picked up.
        if (yySmsData == null) {
            yySmsData = SPController.getSmsData();
        }
        return yySmsData;
    }

    /**
     * Returns false until init has run, since the field starts false.
     */
    public boolean isEncryptReady() {
        return encryptReady;
    }

    /**
     * 网关返回失败：有 body 时交给 onFalse，没有 body 时按错误回调网关的说明
     */
    static <R> void deliverFalse(YYSmsResponseBean<R> res, YYSmsResultListener<R> listener) {
        // Three cases: a reply with a body goes to onFalse, and a reply without a body goes to
        // onError with its msg. A null reply, or a null msg, falls back to "请求失败". For example, a
        // reply with body null and msg "timeout" reaches onError("timeout"). The listener must not
        // be null, or this throws NullPointerException.
        if (res != null && res.getBody() != null) {
            listener.onFalse(res.getBody());
        } else {
            // res is tested for null before getMsg is called, so a null reply never triggers a
            // call on it.
            listener.onError(res == null || res.getMsg() == null ? "请求失败" : res.getMsg());
        }
    }

    /**
     * 网关返回成功：body 为空时按错误回调
     */
    static <R> void deliverTrue(YYSmsResponseBean<R> res, YYSmsResultListener<R> listener) {
        // Only the presence of the body is checked; its own fields, such as a result flag or data,
        // are passed on without being inspected.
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
        // Wraps the caller's Request as the body of a fresh request bean. A new bean and a new
        // HttpTask are made on every call, so nothing is shared between calls.
        QueryMobileReq req = new QueryMobileReq();
        req.setBody(request);
        // The anonymous HttpTask is built with the caller's context and typed to this request and
        // response pair, so its callbacks receive QueryMobileRes and forward only its body.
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
                // Runs HttpTask's own error handling first, then reports the fixed text "网络异常".
                // The listener is captured as final and must not be null, or this callback throws
                // NullPointerException.
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_QUERY_MOBILE, req, true);
    }

    /**
     * 查询拨打通道（data 为通道编码）
     */
    public void getCallChannel(Context context, GetCallChannelReq.Request request, final YYSmsResultListener<GetCallChannelRes.Response> listener) {
        // Posts under ACTION_CALL_CHANNEL; the reply body reaches the listener as
        // GetCallChannelRes.Response through deliverTrue or deliverFalse.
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
                // A network failure reaches the listener only as the fixed "网络异常" text, with no
                // detail about the request.
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_CALL_CHANNEL, req, true);
    }

    /**
     * 发送短信/语音通知（含 AI 批量外呼）
     */
    public void sendSms(Context context, SendSmsReq.Request request, final YYSmsResultListener<SendSmsRes.Response> listener) {
        // Posts the whole SendSmsReq.Request, including its recipient list, under ACTION_SEND_SMS
        // as a single request.
        SendSmsReq req = new SendSmsReq();
        req.setBody(request);
        new HttpTask<SendSmsReq, SendSmsRes>(context) {
            @Override
            public void onTrueMsg(SendSmsReq requestBean, SendSmsRes responseBean) {
                // A true reply whose body is null still ends in onError("返回数据为空") rather than
                // onSuccess.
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
        // Posts under ACTION_AI_CALL_RECORD with the caller's context, using the same three-way
        // routing.
        AICallRecordReq req = new AICallRecordReq();
        req.setBody(request);
        new HttpTask<AICallRecordReq, AICallRecordRes>(context) {
            @Override
            public void onTrueMsg(AICallRecordReq requestBean, AICallRecordRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(AICallRecordReq requestBean, AICallRecordRes responseBean) {
                // A false reply that has a body goes to onFalse, so the caller still receives the
                // body of the rejection.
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
        // Posts under ACTION_CN_RTC_ID and, unlike init, writes no field of this object; the
        // result exists only in the listener callback.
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
        // Posts under ACTION_CN_TOKEN without storing the returned value; a caller that needs the
        // value later must keep it from the onSuccess body.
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

    /**
     * 查询账户余额（可发短信、语音条数）
     */
    public void getBalance(Context context, GetBalanceReq.Request request, final YYSmsResultListener<GetBalanceRes.Response> listener) {
        // Posts under ACTION_GET_BALANCE; the balance arrives only through the listener and is not
        // cached here.
        GetBalanceReq req = new GetBalanceReq();
        req.setBody(request);
        new HttpTask<GetBalanceReq, GetBalanceRes>(context) {
            @Override
            public void onTrueMsg(GetBalanceReq requestBean, GetBalanceRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(GetBalanceReq requestBean, GetBalanceRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(GetBalanceReq requestBean) {
                // Reached when the call itself fails, not when the gateway answers false; a false
                // answer goes to onFalseMsg instead.
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_GET_BALANCE, req, true);
    }

    /**
     * 按运单号批量查询收件人手机号
     */
    public void checkMailNo(Context context, CheckMailNoReq.Request request, final YYSmsResultListener<CheckMailNoRes.Response> listener) {
        // Posts under ACTION_CHECK_MAIL_NO with the caller's Request passed through unchanged.
        CheckMailNoReq req = new CheckMailNoReq();
        req.setBody(request);
        new HttpTask<CheckMailNoReq, CheckMailNoRes>(context) {
            @Override
            public void onTrueMsg(CheckMailNoReq requestBean, CheckMailNoRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(CheckMailNoReq requestBean, CheckMailNoRes responseBean) {
                // A rejection with no body falls back to the reply's msg, or to "请求失败" when that
                // is also null.
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(CheckMailNoReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_CHECK_MAIL_NO, req, true);
    }

    /**
     * 查询默认通知方式
     */
    public void getDefaultNoticeType(Context context, GetNoticeTypeReq.Request request, final YYSmsResultListener<GetNoticeTypeRes.Response> listener) {
        // Posts under ACTION_NOTICE_TYPE; the reply body is passed on without any local
        // interpretation.
        GetNoticeTypeReq req = new GetNoticeTypeReq();
        req.setBody(request);
        new HttpTask<GetNoticeTypeReq, GetNoticeTypeRes>(context) {
            @Override
            public void onTrueMsg(GetNoticeTypeReq requestBean, GetNoticeTypeRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(GetNoticeTypeReq requestBean, GetNoticeTypeRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(GetNoticeTypeReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_NOTICE_TYPE, req, true);
    }

    /**
     * 保存短信草稿
     */
    public void addSmsDraft(Context context, AddSmsDraftReq.Request request, final YYSmsResultListener<AddSmsDraftRes.Response> listener) {
        // Posts under ACTION_ADD_DRAFT; a second call with the same Request sends a second
        // request, with no local de-duplication.
        AddSmsDraftReq req = new AddSmsDraftReq();
        req.setBody(request);
        new HttpTask<AddSmsDraftReq, AddSmsDraftRes>(context) {
            @Override
            public void onTrueMsg(AddSmsDraftReq requestBean, AddSmsDraftRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(AddSmsDraftReq requestBean, AddSmsDraftRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(AddSmsDraftReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_ADD_DRAFT, req, true);
    }

    /**
     * 短信草稿列表
     */
    public void getSmsDraft(Context context, GetSmsDraftReq.Request request, final YYSmsResultListener<GetSmsDraftRes.Response> listener) {
        // Posts under ACTION_GET_DRAFT, following the same routing as the other endpoints.
        GetSmsDraftReq req = new GetSmsDraftReq();
        req.setBody(request);
        new HttpTask<GetSmsDraftReq, GetSmsDraftRes>(context) {
            @Override
            public void onTrueMsg(GetSmsDraftReq requestBean, GetSmsDraftRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(GetSmsDraftReq requestBean, GetSmsDraftRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(GetSmsDraftReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_GET_DRAFT, req, true);
    }

    /**
     * 短信模板列表
     */
    public void getSmsTemplate(Context context, GetSmsTemplateReq.Request request, final YYSmsResultListener<GetSmsTemplateRes.Response> listener) {
        // Posts under ACTION_GET_TEMPLATE; the order of templates is whatever the reply returns,
        // which modifySequence can change.
        GetSmsTemplateReq req = new GetSmsTemplateReq();
        req.setBody(request);
        new HttpTask<GetSmsTemplateReq, GetSmsTemplateRes>(context) {
            @Override
            public void onTrueMsg(GetSmsTemplateReq requestBean, GetSmsTemplateRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(GetSmsTemplateReq requestBean, GetSmsTemplateRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(GetSmsTemplateReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_GET_TEMPLATE, req, true);
    }

    /**
     * 调整短信模板顺序（使用 init 时保存的 Context）
     */
    public void modifySequence(ModifySequenceReq.Request request, final YYSmsResultListener<ModifySequenceRes.Response> listener) {
        // The only endpoint without a Context parameter; it posts under ACTION_MODIFY_SEQUENCE.
        ModifySequenceReq req = new ModifySequenceReq();
        req.setBody(request);
        // The context comes from getYySmsData, so init must have run or a saved copy must exist.
        // If getYySmsData yields null this line throws, and a Builder given no context passes
        // HttpTask a null context.
        new HttpTask<ModifySequenceReq, ModifySequenceRes>(getYySmsData().getContext()) {
            @Override
            public void onTrueMsg(ModifySequenceReq requestBean, ModifySequenceRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(ModifySequenceReq requestBean, ModifySequenceRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(ModifySequenceReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_MODIFY_SEQUENCE, req, true);
    }

    /**
     * 通知发送记录
     */
    public void smsList(Context context, SmsListReq.Request request, final YYSmsResultListener<SmsListRes.Response> listener) {
        // Posts the paging and filter Request under ACTION_SMS_LIST; the reply's records arrive as
        // SmsListRes.Response.
        SmsListReq req = new SmsListReq();
        req.setBody(request);
        new HttpTask<SmsListReq, SmsListRes>(context) {
            @Override
            public void onTrueMsg(SmsListReq requestBean, SmsListRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(SmsListReq requestBean, SmsListRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(SmsListReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_SMS_LIST, req, true);
    }

    /**
     * 客户回复列表
     */
    public void smsReplyList(Context context, SmsReplyListReq.Request request, final YYSmsResultListener<SmsReplyListRes.Response> listener) {
        // The Request shape comes from GetNoticeListReq, but this posts under ACTION_REPLY_LIST
        // and reads the reply as SmsReplyListRes, so only the action and reply type separate it
        // from getNoticeList.
        SmsReplyListReq req = new SmsReplyListReq();
        req.setBody(request);
        new HttpTask<SmsReplyListReq, SmsReplyListRes>(context) {
            @Override
            public void onTrueMsg(SmsReplyListReq requestBean, SmsReplyListRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(SmsReplyListReq requestBean, SmsReplyListRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(SmsReplyListReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_REPLY_LIST, req, true);
    }

    /**
     * 客户回复全部标为已读
     */
    public void replyAllRead(Context context, ReplyAllReadReq.Request request, final YYSmsResultListener<ReplyAllReadRes.Response> listener) {
        // Posts under ACTION_REPLY_ALL_READ; no local list is updated, so a caller showing replies
        // must refresh on its own.
        ReplyAllReadReq req = new ReplyAllReadReq();
        req.setBody(request);
        new HttpTask<ReplyAllReadReq, ReplyAllReadRes>(context) {
            @Override
            public void onTrueMsg(ReplyAllReadReq requestBean, ReplyAllReadRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(ReplyAllReadReq requestBean, ReplyAllReadRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(ReplyAllReadReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_REPLY_ALL_READ, req, true);
    }

    /**
     * 通知中心消息列表
     */
    public void getNoticeList(Context context, GetNoticeListReq.Request request, final YYSmsResultListener<GetNoticeListRes.Response> listener) {
        // Posts the same Request shape as smsReplyList but under ACTION_NOTICE_LIST, with the
        // reply read as GetNoticeListRes.
        GetNoticeListReq req = new GetNoticeListReq();
        req.setBody(request);
        new HttpTask<GetNoticeListReq, GetNoticeListRes>(context) {
            @Override
            public void onTrueMsg(GetNoticeListReq requestBean, GetNoticeListRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(GetNoticeListReq requestBean, GetNoticeListRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(GetNoticeListReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_NOTICE_LIST, req, true);
    }

    /**
     * 标记通知已读
     */
    public void readNotice(Context context, ReadNoticeReq.Request request, final YYSmsResultListener<ReadNoticeRes.Response> listener) {
        // Posts under ACTION_READ_NOTICE; the listener receives ReadNoticeRes.Response in either
        // outcome that carries a body.
        ReadNoticeReq req = new ReadNoticeReq();
        req.setBody(request);
        new HttpTask<ReadNoticeReq, ReadNoticeRes>(context) {
            @Override
            public void onTrueMsg(ReadNoticeReq requestBean, ReadNoticeRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(ReadNoticeReq requestBean, ReadNoticeRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(ReadNoticeReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_READ_NOTICE, req, true);
    }

    /**
     * 查询通知对应月份的账单
     */
    public void getMonthBill(Context context, GetMonthBillReq.Request request, final YYSmsResultListener<GetMonthBillRes.Response> listener) {
        // Posts under ACTION_MONTH_BILL, following the same three-way routing.
        GetMonthBillReq req = new GetMonthBillReq();
        req.setBody(request);
        new HttpTask<GetMonthBillReq, GetMonthBillRes>(context) {
            @Override
            public void onTrueMsg(GetMonthBillReq requestBean, GetMonthBillRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(GetMonthBillReq requestBean, GetMonthBillRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(GetMonthBillReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_MONTH_BILL, req, true);
    }

    /**
     * 充值套餐列表
     */
    public void getRechargeTc(Context context, GetRechargeTcReq.Request request, final YYSmsResultListener<GetRechargeTcRes.Response> listener) {
        // Posts under ACTION_RECHARGE_TC. The package ids it returns are what
        // WalletRechargeReq.Request's tcId field carries into walletRecharge or tcRecharge.
        GetRechargeTcReq req = new GetRechargeTcReq();
        req.setBody(request);
        new HttpTask<GetRechargeTcReq, GetRechargeTcRes>(context) {
            @Override
            public void onTrueMsg(GetRechargeTcReq requestBean, GetRechargeTcRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(GetRechargeTcReq requestBean, GetRechargeTcRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(GetRechargeTcReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_RECHARGE_TC, req, true);
    }

    /**
     * 余额充值下单
     */
    public void walletRecharge(Context context, WalletRechargeReq.Request request, final YYSmsResultListener<WalletRechargeRes.Response> listener) {
        // Posts under ACTION_WALLET_RECHARGE. deliverTrue checks only that the body exists, so the
        // body's data holding the order number and payment values may still be null.
        WalletRechargeReq req = new WalletRechargeReq();
        req.setBody(request);
        new HttpTask<WalletRechargeReq, WalletRechargeRes>(context) {
            @Override
            public void onTrueMsg(WalletRechargeReq requestBean, WalletRechargeRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(WalletRechargeReq requestBean, WalletRechargeRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(WalletRechargeReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_WALLET_RECHARGE, req, true);
    }

    /**
     * 套餐充值下单
     */
    public void tcRecharge(Context context, TcRechargeReq.Request request, final YYSmsResultListener<TcRechargeRes.Response> listener) {
        // TcRechargeReq.Request resolves to the inherited WalletRechargeReq.Request, so package
        // and balance orders send the same fields and differ only by ACTION_TC_RECHARGE.
        TcRechargeReq req = new TcRechargeReq();
        req.setBody(request);
        new HttpTask<TcRechargeReq, TcRechargeRes>(context) {
            @Override
            public void onTrueMsg(TcRechargeReq requestBean, TcRechargeRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(TcRechargeReq requestBean, TcRechargeRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(TcRechargeReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_TC_RECHARGE, req, true);
    }

    /**
     * 充值记录
     */
    public void getOrderRecord(Context context, GetOrderRecordReq.Request request, final YYSmsResultListener<GetOrderRecordRes.Response> listener) {
        // Posts under ACTION_ORDER_RECORD, following the same three-way routing.
        GetOrderRecordReq req = new GetOrderRecordReq();
        req.setBody(request);
        new HttpTask<GetOrderRecordReq, GetOrderRecordRes>(context) {
            @Override
            public void onTrueMsg(GetOrderRecordReq requestBean, GetOrderRecordRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(GetOrderRecordReq requestBean, GetOrderRecordRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(GetOrderRecordReq requestBean) {
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_ORDER_RECORD, req, true);
    }

    /**
     * 查询网点是否开启共享账户
     */
    public void querySharingOrg(Context context, QuerySharingOrgReq.Request request, final YYSmsResultListener<QuerySharingOrgRes.Response> listener) {
        // Posts under ACTION_SHARING_ORG; the answer is passed to the listener and not kept in
        // this object.
        QuerySharingOrgReq req = new QuerySharingOrgReq();
        req.setBody(request);
        new HttpTask<QuerySharingOrgReq, QuerySharingOrgRes>(context) {
            @Override
            public void onTrueMsg(QuerySharingOrgReq requestBean, QuerySharingOrgRes responseBean) {
                deliverTrue(responseBean, listener);
            }

            @Override
            public void onFalseMsg(QuerySharingOrgReq requestBean, QuerySharingOrgRes responseBean) {
                deliverFalse(responseBean, listener);
            }

            @Override
            public void onErrorMsg(QuerySharingOrgReq requestBean) {
                // As in every endpoint here, the base handling runs before the listener hears of
                // the failure.
                super.onErrorMsg(requestBean);
                listener.onError("网络异常");
            }
        }.sendPostJsonAsyncRequest(ACTION_SHARING_ORG, req, true);
    }
}
