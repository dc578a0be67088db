/*
 * Bridges the app's request and response types to the YYSmsSdk and YYPhoneSdk calls: each public
 * operation converts its request, calls the SDK asynchronously, and maps the SDK's reply back
 * before handing it to the caller's callback. callPhone runs a multi-step flow. It looks up the
 * mobile by waybill number when none is given, asks the server for a call channel, and then either
 * opens RhCustomerServiceActivity with that channel or places a double call directly. The
 * singleton keeps one loading dialog in mDialog, shared by the asynchronous steps of that flow,
 * and every end of the flow calls dismissDialog. startCustomerService opens the same page without
 * a number, first clearing the mobile that derectTask stores in SPController.
 */
package com.prisalin.sms_sdk.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.call.activity.RhCustomerServiceActivity;
import com.prisalin.sms_sdk.msg.base.SPController;
import com.prisalin.sms_sdk.msg.base.view.MaterialDialog;
import com.prisalin.sms_sdk.msg.net.AIRecordReq;
import com.prisalin.sms_sdk.msg.net.AIRecordRes;
import com.prisalin.sms_sdk.msg.net.AiBatchReq;
import com.prisalin.sms_sdk.msg.net.AiBatchRes;
import com.prisalin.sms_sdk.msg.net.DoubleCallReq;
import com.prisalin.sms_sdk.msg.net.DoubleCallRes;
import com.prisalin.sms_sdk.msg.net.QueryMobileNumberRes;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.DialogUtils;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.AICallRecordReq;
import com.prisalin.yysmsnewsdk.bean.AICallRecordRes;
import com.prisalin.yysmsnewsdk.bean.GetCallChannelReq;
import com.prisalin.yysmsnewsdk.bean.GetCallChannelRes;
import com.prisalin.yysmsnewsdk.bean.QueryMobileReq;
import com.prisalin.yysmsnewsdk.bean.QueryMobileRes;
import com.prisalin.yysmsnewsdk.bean.SendDoubleCallReq;
import com.prisalin.yysmsnewsdk.bean.SendDoubleCallRes;
import com.prisalin.yysmsnewsdk.bean.SendSmsReq;
import com.prisalin.yysmsnewsdk.bean.SendSmsRes;
import com.prisalin.yysmsnewsdk.core.YYPhoneSdk;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 充话关于AI和双呼的网络请求的管理类
 */

public class RhAiCallManager {
    /**
     * Lazily created single instance; volatile so the double-checked locking in getInstance
     * publishes a fully constructed object to other threads.
     */
    private static volatile RhAiCallManager INSTANCE;
    /**
     * Loading dialog shared by the asynchronous steps of callPhone; only one flow's dialog is
     * tracked at a time, since each waybill lookup replaces it.
     */
    private MaterialDialog mDialog;

    private RhAiCallManager() {
    }

    public static RhAiCallManager getInstance() {
        // The first check skips the lock once the instance exists; the second check, under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (INSTANCE == null) {
            synchronized (RhAiCallManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RhAiCallManager();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * 启动通话流程
     */
    public void callPhone(final Context context, final String receiveName, final String receiveMobile, final String orderType, final String orderId, final String mailno, final String businessType, final String receiveType, final int source, final String fromList) {
        // Empty mobile and empty waybill number abort with a toast; an empty mobile with a waybill
        // number triggers a lookup first; a non-empty mobile goes straight to channel selection.
        // TextUtils.isEmpty already treats null as empty, so the extra null tests change nothing.
        if (receiveMobile == null || TextUtils.isEmpty(receiveMobile)) {
            if (mailno == null || TextUtils.isEmpty(mailno)) {
                UIUtils.showToastSafe("手机号或运单号不能为空");
                return;
            } else {
                //如果手机号为空则通过运单号去查询
                //显示拨打中的dialog
                mDialog = DialogUtils.loaddingDialog(context, context.getResources().getString(R.string.rh_toast_dialing));
                // Kept in mDialog so the later SDK callbacks can close it through dismissDialog.
                if (mDialog != null) {
                    mDialog.show();
                }
                //展示加载框
                DialogUtils.loaddingDialog(context,"");
                // The lookup request carries only the waybill number.
                QueryMobileReq.Request request = new QueryMobileReq.Request();
                request.setMailNo(mailno);
                YYSmsSdk.getInstance().queryMobileByMailno(context, request, new YYSmsResultListener<QueryMobileRes.Response>() {
                    @Override
                    public void onSuccess(QueryMobileRes.Response t) {
                        // A false result means the service answered but returned no usable number;
                        // its remark is shown and the flow stops here.
                        if (t.isResult()) {
                            //查询到手机号
                            String data = t.getData();
                            // The looked-up number replaces the empty receiveMobile for the rest
                            // of the flow, and the dialog stays open until getChannel reaches an
                            // end.
                            getChannel(context, receiveName, data, orderType, orderId, mailno, businessType, receiveType, source, fromList);
                        } else {
                            UIUtils.showToastSafe(t.getRemark());
                            dismissDialog();
                        }
                    }

                    // onFalse and onError both end the flow with the same toast and close the
                    // dialog.
                    @Override
                    public void onFalse(QueryMobileRes.Response t) {
                        UIUtils.showToastSafe("运单号查询手机号失败");
                        dismissDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        UIUtils.showToastSafe("运单号查询手机号失败");
                        dismissDialog();
                    }
                });
            }
        } else {
            //手机号不为空的情况
            getChannel(context, receiveName, receiveMobile, orderType, orderId, mailno, businessType, receiveType, source, fromList);
        }
    }


    /**
     * 开启客服通话：进入拨号页面，不带预设号码，由用户输入要拨打的号码后按 serviceId 标识的客服业务呼出
     *
     * @param context   上下文
     * @param serviceId 客服业务编号
     */
    public void startCustomerService(Context context, String serviceId) {
        // 清掉上次按运单拨号留下的号码，拨号页面据此等待用户输入
        SPController.getInstance().setValue("InternetPhoneActivity", "");
        // Opened with only serviceId, without the fromList, orderId, channel and other extras that
        // derectTask sets.
        Intent intent = new Intent(context, RhCustomerServiceActivity.class);
        intent.putExtra("serviceId", serviceId);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the page in the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 关闭弹窗
     */
    private void dismissDialog() {
        // The null check makes repeated calls harmless, for example on the path where a mobile was
        // given and no dialog was shown; clearing the field drops the dismissed dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 查询需要拔打的通道
     */
    private void getChannel(final Context context, final String receiveName, final String receiveMobile, final String orderType, final String orderId, final String mailno, final String businessType, final String receiveType, final int source, final String fromList) {
        // The channel request is keyed by waybill number, order id and receiver mobile, and the
        // data string in the reply selects the branch below.
        GetCallChannelReq.Request request = new GetCallChannelReq.Request();
        request.setMailNo(mailno);
        request.setOrderId(orderId);
        request.setReceiverMobile(receiveMobile);
        YYSmsSdk.getInstance().getCallChannel(context, request, new YYSmsResultListener<GetCallChannelRes.Response>() {
            @Override
            public void onSuccess(GetCallChannelRes.Response t) {
                if (t.isResult()) {
                    //获取通道成功
                    String data = t.getData();
                    // Channel decision: "1" and "3" open the dialer page with that channel, and
                    // "4" places a double call here. Any other value, a false result, onFalse or
                    // onError all fall back to channel "1". For example, data "3" gives
                    // derectTask(..., "3"), while data "7" gives derectTask(..., "1").
                    if (TextUtils.equals(data, "1")) {
                        //直连的拨号
                        derectTask(context, receiveMobile, fromList, receiveType, orderId, mailno, businessType, orderType, "1");

                    } else if (TextUtils.equals(data, "3")) {
                        //AI的拔号
                        derectTask(context, receiveMobile, fromList, receiveType, orderId, mailno, businessType, orderType, "3");
                    } else if (TextUtils.equals(data, "4")) {
                        //双呼的拔号
                        DoubleCallReq.Request request = new DoubleCallReq.Request();
                        // The double-call request is rebuilt from the flow's arguments with a
                        // fixed device type and service id and empty complaint and call ids;
                        // transformReq later sets the channel to "4".
                        request.setSource(source);
                        request.setDeviceType(0);
                        request.setReceiveMobile(receiveMobile);
                        request.setReceiveName(receiveName);
                        request.setOrderId(orderId);
                        request.setOrderType(orderType);
                        request.setBusinessType(businessType);
                        request.setComplaintId("");
                        request.setReceiveType(receiveType);
                        request.setCallUcid("");
                        request.setServiceId("2");
                        request.setMailNo(mailno);
                        //拔打电话
                        doubleCall(context, request, new DoubleCallCallBack() {
                            @Override
                            public void onTrueMsg(DoubleCallRes.Response doubleCallResponse) {
                                // Each double-call outcome closes the dialog first, because this
                                // branch ends the flow without opening the dialer page.
                                dismissDialog();
                                // A null response is reported as a network problem instead of
                                // being read.
                                if(CommonUtil.notNull(doubleCallResponse)){
                                    if (doubleCallResponse.isResult()) {
                                        //双呼拨打成功
                                        UIUtils.showToastSafe("双呼拨打成功，请接听来电。");
                                    } else {
                                        // The server rejected the call, and its remark is shown
                                        // unchanged.
                                        UIUtils.showToastSafe(doubleCallResponse.getRemark());
                                    }
                                }else {
                                    UIUtils.showToastSafe("网络异常");
                                }

                            }

                            @Override
                            public void onFalseMsg(DoubleCallRes.Response doubleCallResponse) {
                                dismissDialog();
                                UIUtils.showToastSafe("双呼拨打失败");
                            }

                            @Override
                            public void onErrorMsg(String msg) {
                                dismissDialog();
                                UIUtils.showToastSafe("双呼拨打失败");
                            }
                        });
                    } else {
                        // Channel codes other than 1, 3 and 4 fall back to channel "1".
                        derectTask(context, receiveMobile, fromList, receiveType, orderId, mailno, businessType, orderType, "1");
                    }

                } else {
                    //获取通道失败
                    derectTask(context, receiveMobile, fromList, receiveType, orderId, mailno, businessType, orderType, "1");
                }
            }

            // A failed channel lookup does not abort the call; it falls back to channel "1", like
            // a false result.
            @Override
            public void onFalse(GetCallChannelRes.Response t) {
                derectTask(context, receiveMobile, fromList, receiveType, orderId, mailno, businessType, orderType, "1");
            }

            @Override
            public void onError(String msg) {
                derectTask(context, receiveMobile, fromList, receiveType, orderId, mailno, businessType, orderType, "1");
            }
        });
    }

    /**
     * 跳转到拨号页面
     *
     * @param context
     * @param receiveMobile
     */
    private void derectTask(Context context, String receiveMobile, String fromList, String receiveType, String orderId, String mailId, String businessType, String orderType, String channel) {
        //保存手机号
        SPController.getInstance().setValue("InternetPhoneActivity", receiveMobile);
        //关闭dialog
        dismissDialog();
        //跳转到聊天页面
        Intent intent = new Intent(context, RhCustomerServiceActivity.class);
        // Extras passed to the dialer page. The mobile itself is not an extra: it goes through
        // SPController under the key InternetPhoneActivity, which startCustomerService clears.
        intent.putExtra("fromList", fromList);
        intent.putExtra("type", receiveType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("mailId", mailId);
        intent.putExtra("businessType", businessType);
        intent.putExtra("orderType", orderType);
        intent.putExtra("channel", channel);
        // Unlike startCustomerService, no FLAG_ACTIVITY_NEW_TASK is added, so the context passed
        // down from callPhone is used as given.
        context.startActivity(intent);
    }

    /**
     * AI批量外呼
     *
     * @param context  上下文
     * @param request  请求参数
     * @param callBack 回调
     */
    public void aIBatchCall(Context context, AiBatchReq.Request request, final AiCallCallBack callBack) {
        // AI batch calls go through the SDK's sendSms. The request is mapped by transformReq and
        // each reply is mapped back, while onError passes only the message.
        YYSmsSdk.getInstance().sendSms(context, transformReq(request), new YYSmsResultListener<SendSmsRes.Response>() {
            @Override
            public void onSuccess(SendSmsRes.Response t) {
                callBack.onTrueMsg(transformRes(t));
            }

            @Override
            public void onFalse(SendSmsRes.Response t) {
                callBack.onFalseMsg(transformRes(t));
            }

            @Override
            public void onError(String msg) {
                callBack.onErrorMsg(msg);
            }
        });

    }

    /**
     * 查询ai通话记录
     *
     * @param context  上下文
     * @param request  请求参数
     * @param callBack 回调
     */
    public void aiCallRecord(Context context, AIRecordReq.Request request, final AiRecordCallBack callBack) {
        // Same pattern for AI call records: convert, call, convert back. The page and row values
        // are set inside transformReq, not taken from the caller.
        YYSmsSdk.getInstance().aiCallRecord(context, transformReq(request), new YYSmsResultListener<AICallRecordRes.Response>() {
            @Override
            public void onSuccess(AICallRecordRes.Response t) {
                callBack.onTrueMsg(transformRes(t));
            }

            @Override
            public void onFalse(AICallRecordRes.Response t) {
                callBack.onFalseMsg(transformRes(t));
            }

            @Override
            public void onError(String msg) {
                callBack.onErrorMsg(msg);
            }
        });
    }

    /**
     * 根据运单号查询电话号码
     *
     * @param context  上下文
     * @param mailno   运单号
     * @param callBack 回调
     */
    public void queryMobile(Context context, String mailno, final QueryMobileCallBack callBack) {
        // Unlike callPhone, this lookup shows no dialog or toast, so a false result arrives at
        // callBack.onTrueMsg whenever the SDK reports success.
        QueryMobileReq.Request request = new QueryMobileReq.Request();
        request.setMailNo(mailno);
        YYSmsSdk.getInstance().queryMobileByMailno(context, request, new YYSmsResultListener<QueryMobileRes.Response>() {
            @Override
            public void onSuccess(QueryMobileRes.Response t) {
                callBack.onTrueMsg(transformRes(t));
            }

            @Override
            public void onFalse(QueryMobileRes.Response t) {
                callBack.onFalseMsg(transformRes(t));
            }

            @Override
            public void onError(String msg) {
                callBack.onErrorMsg(msg);
            }
        });
    }


    /**
     * 双呼拨号，手机号为空时先根据运单号查询
     *
     * @param context  上下文
     * @param request  请求参数
     * @param callBack 回调
     */
    public void doDoubleCallTask(final Context context, final DoubleCallReq.Request request, final DoubleCallCallBack callBack) {
        //1、如果接收会带有电话号码，则直接使用电话号码进行拨号
        if (TextUtils.isEmpty(request.getReceiveMobile())) {
            //2、如果接收电话里是空的情况，则以单号查询电话号码
            QueryMobileReq.Request mobileQuery = new QueryMobileReq.Request();
            // Only source 6 is copied into the lookup request; other sources leave it unset.
            if (request.getSource() == 6) {
                mobileQuery.setSource(6);
            }
            mobileQuery.setMailNo(request.getMailNo());
            YYSmsSdk.getInstance().queryMobileByMailno(context, mobileQuery, new YYSmsResultListener<QueryMobileRes.Response>() {
                @Override
                public void onSuccess(QueryMobileRes.Response queryMobileResponse) {
                    // A found number is written into the caller's own request object, which is
                    // then dialed, so the caller sees the filled mobile afterwards.
                    if (queryMobileResponse.isResult()) {
                        //拿到电话号码
                        String data = queryMobileResponse.getData();
                        request.setReceiveMobile(data);
                        doubleCall(context, request, callBack);
                    } else {
                        //拿不到电话号码
                        UIUtils.showToastSafe(TextUtils.isEmpty(queryMobileResponse.getRemark()) ? "未根据单号查询到相关手机号" : queryMobileResponse.getRemark());
                        // A false result is reported through onErrorMsg, not onFalseMsg. It
                        // carries the server remark, or a default text when the remark is empty,
                        // and the toast shows the same text.
                        callBack.onErrorMsg(TextUtils.isEmpty(queryMobileResponse.getRemark()) ? "未根据单号查询到相关手机号" : queryMobileResponse.getRemark());
                    }
                }

                // onFalse also ends in onErrorMsg, while onError passes the SDK message on without
                // a toast.
                @Override
                public void onFalse(QueryMobileRes.Response queryMobileResponse) {
                    //拿不到电话号码
                    UIUtils.showToastSafe("未根据单号查询到相关手机号");
                    callBack.onErrorMsg("未根据单号查询到相关手机号");
                }

                @Override
                public void onError(String msg) {
                    callBack.onErrorMsg(msg);
                }
            });
        } else {
            // A non-empty mobile is dialed directly, with no lookup.
            doubleCall(context, request, callBack);
        }

    }

    /**
     * SDK内部拔打电话
     */
    private void doubleCall(Context context, DoubleCallReq.Request request, final DoubleCallCallBack callBack) {
        // Shared by the double-call branch of getChannel and by doDoubleCallTask. It converts the
        // request, calls YYPhoneSdk, and maps each reply to DoubleCallRes before the callback.
        YYPhoneSdk.getInstance().doDoubleCallTask(context, transformReq(request), new YYSmsResultListener<SendDoubleCallRes.Response>() {
            @Override
            public void onSuccess(SendDoubleCallRes.Response t) {
                callBack.onTrueMsg(transformRes(t));
            }

            @Override
            public void onFalse(SendDoubleCallRes.Response t) {
                callBack.onFalseMsg(transformRes(t));
            }

            @Override
            public void onError(String msg) {
                callBack.onErrorMsg(msg);
            }
        });
    }

    //数据结构之间的转化
    private SendDoubleCallReq.Request transformReq(DoubleCallReq.Request request) {
        // Field-by-field copy from the app's request type to the SDK's request type.
        SendDoubleCallReq.Request sdkRequest = new SendDoubleCallReq.Request();
        sdkRequest.setCallType(request.getCallType());
        sdkRequest.setReceiveName(request.getReceiveName());
        sdkRequest.setMailNo(request.getMailNo());
        sdkRequest.setOrderId(request.getOrderId());
        sdkRequest.setOrderType(request.getOrderType());
        sdkRequest.setBusinessType(request.getBusinessType());
        sdkRequest.setCallUcid(request.getCallUcid());
        sdkRequest.setComplaintId(request.getComplaintId());
        sdkRequest.setReceiveMobile(request.getReceiveMobile());
        // The channel is always "4" here, whatever the caller set, matching the double-call branch
        // of getChannel.
        sdkRequest.setChannel("4");//双呼通道
        sdkRequest.setReceiveType(request.getReceiveType());
        sdkRequest.setServiceId(request.getServiceId());
        sdkRequest.setSource(request.getSource());
        return sdkRequest;
    }

    private DoubleCallRes.Response transformRes(SendDoubleCallRes.Response res) {
        // Only code, remark and result are copied into the app-facing response.
        DoubleCallRes.Response converted = new DoubleCallRes.Response();
        converted.setCode(res.getCode());
        converted.setRemark(res.getRemark());
        converted.setResult(res.isResult());
        return converted;
    }

    private QueryMobileNumberRes.Response transformRes(QueryMobileRes.Response response) {
        // Unlike the double-call mapping, data is copied too, since it carries the number found
        // for the waybill.
        QueryMobileNumberRes.Response converted = new QueryMobileNumberRes.Response();
        converted.setRemark(response.getRemark());
        converted.setCode(response.getCode());
        converted.setResult(response.isResult());
        converted.setData(response.getData());
        return converted;
    }


    private SendSmsReq.Request transformReq(AiBatchReq.Request request) {
        SendSmsReq.Request sdkRequest = new SendSmsReq.Request();
        sdkRequest.setSource(request.getSource());
        // sendMode is copied into a new list, so the SDK request does not hold the caller's list;
        // a null sendMode or req list throws a NullPointerException in these loops.
        List<String> list = new ArrayList<>();
        for (String s : request.getSendMode()) {
            list.add(s);
        }
        sdkRequest.setSendMode(list);
        sdkRequest.setSendStatus(request.getSendStatus());
        sdkRequest.setSendType(request.getSendType());
        List<SendSmsReq.Request.ReqBean> reqBeanList = new ArrayList<>();
        // Each recipient becomes one SDK bean with mobile, waybill number and content, in the same
        // order; for example, three entries give three beans.
        for (AiBatchReq.Request.ReqBean reqBean : request.getReq()) {
            SendSmsReq.Request.ReqBean bean = new SendSmsReq.Request.ReqBean();
            bean.setReceiverMobile(reqBean.getReceiverMobile());
            bean.setMailNo(reqBean.getMailNo());
            bean.setContent(reqBean.getContent());
            reqBeanList.add(bean);
        }
        sdkRequest.setReq(reqBeanList);
        return sdkRequest;
    }

    private AICallRecordReq.Request transformReq(AIRecordReq.Request request) {
        AICallRecordReq.Request req = new AICallRecordReq.Request();
        // Page and rows are always 1; only the mailNo and receiverMobile of each entry come from
        // the caller.
        req.setPage(1);
        req.setRows(1);
        List<AICallRecordReq.Request.ReqBean> reqBeanList = new ArrayList<>();
        for (AIRecordReq.Request.ReqBean reqBean : request.getReq()) {
            AICallRecordReq.Request.ReqBean bean = new AICallRecordReq.Request.ReqBean();
            bean.setMailNo(reqBean.getMailNo());
            bean.setReceiverMobile(reqBean.getReceiverMobile());
            reqBeanList.add(bean);
        }
        req.setReq(reqBeanList);
        return req;
    }


    private AiBatchRes.Response transformRes(SendSmsRes.Response response) {
        // The batch result keeps only code, remark and result.
        AiBatchRes.Response converted = new AiBatchRes.Response();
        converted.setCode(response.getCode());
        converted.setRemark(response.getRemark());
        converted.setResult(response.isResult());
        return converted;
    }

    private AIRecordRes.Response transformRes(AICallRecordRes.Response response) {
        AIRecordRes.Response converted = new AIRecordRes.Response();
        converted.setCode(response.getCode());
        converted.setRemark(response.getRemark());
        converted.setResult(response.isResult());
        List<AIRecordRes.Response.DataBean> data = new ArrayList<>();
        // Each SDK record is copied field by field into the app's record type, keeping its order;
        // a null data list throws a NullPointerException in this loop.
        for (AICallRecordRes.Response.DataBean dataBean : response.getData()) {
            AIRecordRes.Response.DataBean record = new AIRecordRes.Response.DataBean();
            record.setAnswerContent(dataBean.getAnswerContent());
            record.setAnswerTime(dataBean.getAnswerTime());
            record.setCallType(dataBean.getCallType());
            record.setMailNo(dataBean.getMailNo());
            record.setOrderId(dataBean.getOrderId());
            record.setReceiverMobile(dataBean.getReceiverMobile());
            record.setSecretMobile(dataBean.getSecretMobile());
            record.setSendTime(dataBean.getSendTime());
            record.setStatus(dataBean.getStatus());
            data.add(record);
        }
        converted.setData(data);
        return converted;
    }

}
