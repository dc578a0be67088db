/*
 * Singleton entry point for phone calls. initCnCall builds one AlicomRTC and asks YYSmsSdk for an
 * RTC id; when the id arrives, it starts the RTC service with a TokenUpdater that fetches tokens
 * through YYSmsSdk on demand. doDirectTask asks CallType for the call's channel, builds the
 * matching CallPhoneDelegate and keeps it. hangUp, loudspeakerSwitch, muteSwitch, sendDtmf and
 * callTaskOnDestroy then act on that latest delegate and do nothing before one exists. Double
 * calls, daily counts, call records and statistics go straight to a new PhoneInfoGetter.
 */
package com.prisalin.yysmsnewsdk.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alicom.rtc.AlicomRTC;
import com.alicom.rtc.Call;
import com.alicom.rtc.ServiceListener;
import com.alicom.rtc.Token;
import com.alicom.rtc.TokenUpdater;
import com.alicom.rtc.VideoCall;
import com.prisalin.yysmsnewsdk.bean.CallInfoBean;
import com.prisalin.yysmsnewsdk.bean.CallRecordsReq;
import com.prisalin.yysmsnewsdk.bean.CallRecordsRes;
import com.prisalin.yysmsnewsdk.bean.CnRtcIdReq;
import com.prisalin.yysmsnewsdk.bean.CnRtcIdRes;
import com.prisalin.yysmsnewsdk.bean.CnTokenReq;
import com.prisalin.yysmsnewsdk.bean.CnTokenRes;
import com.prisalin.yysmsnewsdk.bean.DayCallCountReq;
import com.prisalin.yysmsnewsdk.bean.DayCallCountRes;
import com.prisalin.yysmsnewsdk.bean.GetStatisticsReq;
import com.prisalin.yysmsnewsdk.bean.GetStatisticsRes;
import com.prisalin.yysmsnewsdk.bean.SendDirectCallReq;
import com.prisalin.yysmsnewsdk.bean.SendDoubleCallReq;
import com.prisalin.yysmsnewsdk.bean.SendDoubleCallRes;
import com.prisalin.yysmsnewsdk.function.CallType;
import com.prisalin.yysmsnewsdk.function.PhoneInfoGetter;
import com.prisalin.yysmsnewsdk.imp.CnPhoneCallDelegate;
import com.prisalin.yysmsnewsdk.imp.SipPhoneCallDelegate;
import com.prisalin.yysmsnewsdk.imp.WHPhoneCallDelegate;
import com.prisalin.yysmsnewsdk.interfaze.CallPhoneDelegate;
import com.prisalin.yysmsnewsdk.interfaze.YYCallStateCallback;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;
import com.prisalin.yysmsnewsdk.utils.JsonUtils;

public class YYPhoneSdk {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile YYPhoneSdk INSTANCE = null;
    /**
     * Created by the first initCnCall and reused by every later one. It is handed to
     * CnPhoneCallDelegate for channel "6".
     */
    private AlicomRTC alicomRTC;
    /**
     * Delegate of the most recent direct call; each doDirectTask replaces it.
     */
    private CallPhoneDelegate mCallPhoneDelegate;
    public static boolean mHasLogin;
    public static boolean SIP_REGISTER;
    private Application application;
    /**
     * Empty until an RTC id request succeeds. While it is empty, initCnCall sends another request.
     */
    private String RTCID = "";
    /**
     * True while an RTC id request is in flight, so initCnCall does not send another one.
     */
    private boolean rtcIdRequesting;

    /**
     * 实例化SDK单例
     */
    public static YYPhoneSdk getInstance() {

        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // stops two threads that both saw null from creating two instances.
        if (INSTANCE == null) {
            synchronized (YYPhoneSdk.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YYPhoneSdk();
                }
            }
        }

        return INSTANCE;
    }

    private YYPhoneSdk() {

    }

    public void setApplication(Application application) {

        this.application = application;
    }


    //使用已保存的Application重新初始化菜鸟电话
    public void restartCn() {

        // Passes on the Application stored by setApplication or by the last initCnCall, so one of
        // them must have run first.
        initCnCall(application);
    }


    /**
     * 初始化菜鸟电话：获取RTCID后用其初始化AlicomRTC，并在需要时获取token
     */
    public void initCnCall(Application context) {
        application = context;
        // Once an RTCID is held, later calls only update the stored Application. While the
        // asynchronous RTC id request is pending, calls do nothing else; after it fails, the next
        // call sends another request with the same AlicomRTC.
        if ((alicomRTC == null || TextUtils.isEmpty(RTCID)) && !rtcIdRequesting) {
            // The existing AlicomRTC is reused on a retry, so its listener is added only once.
            if (alicomRTC == null) {
            alicomRTC = new AlicomRTC(context);
            // The listener only logs service and incoming-call events; nothing here answers an
            // incoming call.
            alicomRTC.addListener(new ServiceListener() {
                @Override
                public void onServiceAvailable() {
                    Log.d("CnCaller-RTCID", "ServiceAvailable");
                }

                @Override
                public void onServiceUnavailable(int i, String s) {
                    Log.d("CnCaller-RTCID", "ServiceUnavailable");
                }

                @Override
                public void onServiceIdle() {
                    Log.d("CnCaller-RTCID", "ServiceIdle");
                }

                @Override
                public void onReceivingAudioCall(Call call) {
                    Log.d("CnCaller-RTCID", "ReceivingAudioCall");
                }

                @Override
                public void onReceivingVideoCall(VideoCall videoCall) {
                    Log.d("CnCaller-RTCID", "ReceivingVideoCall");
                }
            });
            }

            // Set before the request goes out and cleared in onSuccess, onFalse and onError, so at
            // most one id request is pending from here.
            rtcIdRequesting = true;


            YYSmsSdk.getInstance().initRtcId(context, new CnRtcIdReq.Request(), new YYSmsResultListener<CnRtcIdRes.Response>() {
                @Override
                public void onSuccess(CnRtcIdRes.Response response) {
                    rtcIdRequesting = false;

                    // When the result flag is false, RTCID stays empty, so the next initCnCall
                    // requests a new id.
                    if (response.isResult()) {

                        RTCID = response.getData().getRtcId();

                        // The updater reads the RTCID field each time the RTC service asks for a
                        // token, so it always sends the id current at that moment.
                        TokenUpdater updater = new TokenUpdater() {
                            @Override
                            public void updateToken(TokenHandler tokenHandler) {
                                CnTokenReq.Request request = new CnTokenReq.Request();
                                request.setRtcId(RTCID);
                                YYSmsSdk.getInstance().initCnToken(context, request, new YYSmsResultListener<CnTokenRes.Response>() {
                                    @Override
                                    public void onSuccess(CnTokenRes.Response response) {
                                        if (response.isResult()) {

                                            // The token object is written to JSON and parsed back
                                            // with Token.fromJsonString to turn it into the RTC
                                            // library's Token type.
                                            String json = JsonUtils.objectToJson(response.getData().getCaiNiaoToken());
                                            Log.d("CnCaller-RTCID", "token updated");
                                            Token token = Token.fromJsonString(json);

                                            // The handler receives a token only on a successful
                                            // result; the false and error callbacks leave it
                                            // without one.
                                            tokenHandler.setToken(token);
                                        }
                                    }

                                    @Override
                                    public void onFalse(CnTokenRes.Response response) {


                                    }

                                    @Override
                                    public void onError(String errMsg) {


                                    }
                                });


                            }
                        };

                        // Runs after RTCID is assigned, because the token updater reads that
                        // field.
                        alicomRTC.initWithRtcId(RTCID, updater);

                    }


                }

                @Override
                public void onFalse(CnRtcIdRes.Response response) {
                    rtcIdRequesting = false;

                    // Only the remark is logged. RTCID stays empty, so a later initCnCall can
                    // retry.
                    if (!TextUtils.isEmpty(response.getRemark())) {

                        Log.d("CnCaller-RTCID", response.getRemark());
                    }


                }

                @Override
                public void onError(String errMsg) {
                    rtcIdRequesting = false;
                    Log.d("CnCaller-RTCID", "error");


                }
            });

        }

    }


    //按运单发起外呼
    public void doDirectTask(final Context mContext, SendDirectCallReq.Request request, final YYCallStateCallback listener) {

        // The delegate is chosen inside the CallType callback, and all results reach the caller
        // through listener.
        new CallType().getCallType(mContext, request, new CallType.CallTypeCallback() {
            @Override
            public void callType(CallInfoBean callInfoBean) {
                // A null callInfoBean ends the task without any callback to listener.
                if (callInfoBean != null) {
                    String type = callInfoBean.getChannelId();

                    // Channels "1" and "3" dial the receiver's mobile through the WH or SIP
                    // delegate. Channel "6" dials by mail number over the RTC service, so
                    // initCnCall must already have produced alicomRTC and RTCID. Any other channel
                    // reports failure with code 0.
                    switch (type) {


                        case "1":
                            mCallPhoneDelegate = new WHPhoneCallDelegate(mContext, callInfoBean);
                            mCallPhoneDelegate.doDirectTask(mContext, request.getReceiveMobile(), listener);

                            break;
                        case "3":
                            mCallPhoneDelegate = new SipPhoneCallDelegate(mContext, callInfoBean);
                            mCallPhoneDelegate.doDirectTask(mContext, request.getReceiveMobile(), listener);

                            break;
                        case "6":
                            mCallPhoneDelegate = new CnPhoneCallDelegate(alicomRTC, RTCID, callInfoBean);
                            mCallPhoneDelegate.doDirectTask(mContext, request.getMailNo(), listener);


                            break;
                        default:
                            listener.callFail(0, "拨打通道获取失败");
                            Log.d("directTask", "");

                            break;

                    }



                }
            }

            @Override
            public void callError(String errMsg) {
                // Channel lookup errors reach the caller as code -1, which keeps them apart from
                // code 0 for an unknown channel.
                listener.callFail(-1, errMsg);

            }
        });

    }

    //双呼拨打电话接口
    public void doDoubleCallTask(Context mContext, SendDoubleCallReq.Request request,
                                 YYSmsResultListener<SendDoubleCallRes.Response> listener) {
        // No state is kept here. Each request uses a new PhoneInfoGetter, and its result goes
        // straight to listener.
        PhoneInfoGetter phoneInfoGetter = new PhoneInfoGetter();
        phoneInfoGetter.doubleCallReq(mContext, request, listener);

    }

    //挂电话
    public void hangUp() {
        if (mCallPhoneDelegate != null) {
            mCallPhoneDelegate.hangUp();
        }
    }

    //免提开关切换方法
    public void loudspeakerSwitch() {
        if (mCallPhoneDelegate != null) {
            mCallPhoneDelegate.loadSpeakerSwitch();
        }

    }

    //静音开关切换方法
    public boolean muteSwitch() {
        // Returns false when no call has been started.
        if (mCallPhoneDelegate != null) {
            return mCallPhoneDelegate.muteSwitch();
        }
        return false;
    }

    /**
     * Forwards to the current delegate's onDestroy. The reference stays set afterwards, so later
     * hangUp or sendDtmf calls still reach that delegate.
     */
    public void callTaskOnDestroy() {
        if (mCallPhoneDelegate != null) {
            mCallPhoneDelegate.onDestroy();
        }

    }

    /**
     * The index is passed unchanged to the current delegate.
     */
    public void sendDtmf(int index) {
        if (mCallPhoneDelegate != null) {
            mCallPhoneDelegate.sendDtmf(index);
        }
    }

    /**
     * 获取日呼叫量统计
     *
     * @param mContext
     * @param listener
     */
    public void getDayCallCount(Context mContext, final YYSmsResultListener<DayCallCountRes.Response> listener) {
        PhoneInfoGetter phoneInfoGetter = new PhoneInfoGetter();
        // Always sends an empty DayCallCountReq.Request, so the caller gives no query fields.
        phoneInfoGetter.getDayCallCount(mContext, new DayCallCountReq.Request(), listener);

    }

    /**
     * 获取呼叫记录
     *
     * @param mContext
     * @param callRecordsRequest
     * @param listener
     */
    public void getCallRecords(Context mContext, CallRecordsReq.Request callRecordsRequest
            , final YYSmsResultListener<CallRecordsRes.Response> listener) {
        PhoneInfoGetter phoneInfoGetter = new PhoneInfoGetter();
        phoneInfoGetter.getCallRecords(mContext, callRecordsRequest, listener);


    }

    /**
     * 获取呼叫话费统计
     *
     * @param mContext
     * @param getStatisticsRequest
     * @param listener
     */
    public void getCallStatistics(Context mContext, GetStatisticsReq.Request getStatisticsRequest
            , final YYSmsResultListener<GetStatisticsRes.Response> listener) {
        PhoneInfoGetter phoneInfoGetter = new PhoneInfoGetter();
        phoneInfoGetter.getCallStatistics(mContext, getStatisticsRequest, listener);

    }

}
