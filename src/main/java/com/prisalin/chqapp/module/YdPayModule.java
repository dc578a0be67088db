/*
 * Payment and authorization bridge for H5 pages. aliAuth and payOrder read parameters from a
 * JSONObject, store the page's completion handler in a field, and run the blocking Alipay SDK call
 * on a background thread. That thread posts the result map to mHandler, which completes the stored
 * handler. wxPay sends a request through the WeChat API created in onActivityCreate.
 * onMessageEvent forwards any non-empty String posted on the EventBus to mCallBack, and only
 * between registration in onActivityCreate and unregistration in onActivityDestroy. One pending
 * payment handler and one pending auth handler are held at a time.
 */
package com.prisalin.chqapp.module;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.hutool.core.thread.GlobalThreadPool;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.dianping.logan.Logan;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class YdPayModule extends BaseH5Module {

    /**
     * Shared by aliPay, wxPay and onMessageEvent; each new payment replaces the previous handler,
     * so only the latest caller is answered.
     */
    YdCompletionHandler<String> mCallBack;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (!StringUtils.isEmpty(event)) {
            mCallBack.complete(event);
        }
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        // Lets onMessageEvent receive String events on the main thread; it pairs with the
        // unregister in onActivityDestroy.
        EventBus.getDefault().register(this);
        // wxPay sends through msgApi, so it depends on this having run first.
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    IWXAPI msgApi;
    /**
     * Message codes that tell mHandler whether a result map comes from payment or from
     * authorization.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    @JavascriptInterface
    public void aliAuth(Object obj, YdCompletionHandler<String> ydCompletionHandler) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The SDK tasks take an Activity; the cast throws ClassCastException for any other
        // Context.
        Activity activity = (Activity) context;

        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            String authInfo = jsonObject.optString("authInfo");

            auth(activity, authInfo, ydCompletionHandler);
        }

    }

    /**
     * Completed by mHandler on SDK_AUTH_FLAG; each new auth call replaces it.
     */
    private YdCompletionHandler<String> aliAuthCallback;

    public void auth(Activity context, String authInfo, YdCompletionHandler<String> aliAuthCallback) {
        this.aliAuthCallback = aliAuthCallback;
        // 拉起授权流程
        GlobalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(context);
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                if (mHandler instanceof Handler) {
                    AsynchronousInstrumentation.sendMessage(mHandler, msg);
                } else {
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    @JavascriptInterface
    public void payOrder(Object obj, YdCompletionHandler<String> ydCompletionHandler) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        Activity activity = (Activity) context;

        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            String orderInfo = jsonObject.optString("orderInfo");
            String type = jsonObject.optString("type");

            // Only type "0" starts a payment; any other value returns without completing the
            // handler.
            if ("0".equals(type)) {
                aliPay(activity, orderInfo, ydCompletionHandler);
            }
        }

    }

    public void aliPay(Activity context, String orderInfo, YdCompletionHandler<String> mCallBack) {
        this.mCallBack = mCallBack;
        // payV2 blocks until the user finishes paying, so it runs on a new thread, and its result
        // map goes to mHandler tagged SDK_PAY_FLAG.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(context);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            if (mHandler instanceof Handler) {
                AsynchronousInstrumentation.sendMessage(mHandler, msg);
            } else {
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        if ((payThread instanceof Thread)) {
            AsynchronousInstrumentation.threadStart(payThread);
        } else {
            payThread.start();
        }
    }

    /**
     * Copies the given fields unchanged into a PayReq and sends it through msgApi; no result is
     * read here, and mCallBack is set so a later event can complete it.
     */
    private void wxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue, YdCompletionHandler<String> mCallBack) {
        this.mCallBack = mCallBack;
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        msgApi.sendReq(request);
    }

    /**
     * A Handler built without a Looper argument binds to the Looper of the thread that creates
     * this module, so results from worker threads are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only the result status string reaches the page; resultInfo is not passed on.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    mCallBack.complete(resultStatus);
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        aliAuthCallback.complete(FastJsonInstrumentation.toJSONString(authResult));
                    } else {
                        // 其他状态值则为授权失败
                        Logan.w("alipay auth result:" + FastJsonInstrumentation.toJSONString(authResult), 2);
                        Toast.makeText(getContext(), "授权失败", Toast.LENGTH_SHORT).show();
                        aliAuthCallback.complete(FastJsonInstrumentation.toJSONString(authResult));
                    }
                    break;
                }
                default:
                    break;
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };


    @Override
    public void onActivityDestroy() {
        // Unregisters from EventBus after the base teardown, ending the event delivery begun in
        // onActivityCreate.
        super.onActivityDestroy();
        //主页面销毁
        EventBus.getDefault().unregister(this);
    }
}
