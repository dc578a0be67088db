/*
 * Base for one request/reply exchange. A subclass fixes the request type T and the response type
 * M, sends with sendPostJsonAsyncRequest, and gets onTrueMsg or onFalseMsg once the reply is
 * parsed. The constructor takes a request object from HttpCaller and reads the two type arguments;
 * the reply text is later parsed into the second one. The shared mCallback field receives the
 * reply, screens its error code, decrypts it when the request package asks for security, and fills
 * responsePackage. The isProcessing flag allows one request in flight per task, and only onError
 * and onResponse clear it.
 */
package com.prisalin.yysmsnewsdk.okhttp;

import android.content.Context;
import android.util.Log;

import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.prisalin.yysmsnewsdk.config.NewPlafromConfiguration;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;
import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;
import com.prisalin.yysmsnewsdk.utils.ClassUtils;
import com.prisalin.yysmsnewsdk.utils.EncryptUtil;
import com.prisalin.yysmsnewsdk.utils.JsonUtils;
import com.prisalin.yysmsnewsdk.utils.LogUtils;
import com.prisalin.yysmsnewsdk.utils.StringUtils;

import okhttp3.Request;

import org.json.JSONObject;

public abstract class HttpTask<T, M> {
    //错误消息
    private static final String TOKEN_EXPIRED = "TOKEN_EXPIRED";
    /**
     * Request object from HttpCaller. The callback reads the sent request bean and the request
     * package back from it, so it must describe the latest call.
     */
    private HttpCaller.HttpRequest mHttpRequest;
    private ResponsePackage responsePackage;
    private Context mContext;
    /**
     * Set by sendPostJsonAsyncRequest and cleared only in onError and onResponse, so a second send
     * made before the reply arrives is dropped.
     */
    private boolean isProcessing = false;
    private Class<?> reqClass;
    private Class<?> resClass;

    /**
     * Index 0 selects T and index 1 selects M. The reply JSON is parsed into resClass in
     * onResponse and the result is then cast to YYSmsResponseBean, so M must be that type or a
     * subclass of it.
     */
    public HttpTask(Context context) {
        //确定上下文环境
        mContext = context;
        //初始化http请求类
        mHttpRequest = HttpCaller.getCaller().newRequest();
        //通过泛型获取请求Bean Class
        reqClass = ClassUtils.getSuperClassGenricType(getClass(), 0);
        //通过泛型获取响应Bean Class
        resClass = ClassUtils.getSuperClassGenricType(getClass(), 1);
    }

    /**
     * this(context) runs first, and with it the field initializer that builds the default
     * mCallback, so the assignment below replaces that default.
     */
    private HttpTask(Context context, OkHttpClient.ResultCallback callback) {
        this(context);
        //确定请求回调
        mCallback = callback;
    }

    /**
     * 成功回调（子类需要去实现的）
     *
     * @param requestBean
     * @param responseBean
     */
    public abstract void onTrueMsg(T requestBean, M responseBean);

    /**
     * 失败回调（子类可根据需要去实现的）
     *
     * @param requestBean
     * @param responseBean
     */
    public void onFalseMsg(T requestBean, M responseBean) {

    }

    /**
     * Replaces responsePackage with a failed bean whose message means a network error and whose
     * code is CONNECTION_ERROR. The base version calls no subclass hook, so a subclass that must
     * react overrides this method. It is reached on transport failure, an empty or unparseable
     * reply, token-related codes and a null parsed bean.
     */
    public void onErrorMsg(T requestBean) {
        responsePackage = new ResponsePackage();
        YYSmsResponseBean errorResponseBean = new YYSmsResponseBean();
        errorResponseBean.setSuccess(false);//不成功
        errorResponseBean.setMsg("网络异常");//Msg
        errorResponseBean.setErrorcode("CONNECTION_ERROR");//错误码
        responsePackage.setParam(errorResponseBean);
    }

    public void sendPostJsonAsyncRequest(String action, YYSmsRequestBean requestBean, boolean needEncry) {
        // While a request is pending this returns without sending and does not queue the call.
        if (isProcessing) return;
        isProcessing = true;
        mHttpRequest.postJsonAsync(action, requestBean, needEncry, mCallback);
    }

    //初始化回调接口
    private OkHttpClient.ResultCallback mCallback = new OkHttpClient.ResultCallback<String>() {
        // Transport failure: clears the busy flag so the task can send again, then reports through
        // onErrorMsg with the request bean read back from mHttpRequest.
        @Override
        public void onError(Request request, Exception e) {
            isProcessing = false;
            Log.e("YY_TAG", mHttpRequest.getRequestBean().getAction() + ".3..." + e.toString());
            onErrorMsg((T) mHttpRequest.getRequestBean());
        }

        // Synchronized, so replies arriving on this callback are handled one at a time.
        // responsePackage is replaced on entry and rebuilt on every path below.
        @Override
        public synchronized void onResponse(String response) {
            isProcessing = false;
            responsePackage = new ResponsePackage();
            // Decremented once per reply, before any check, so empty replies are counted too.
            mHttpRequest.reqID--;
            if (StringUtils.isEmpty(response)) {
                onErrorMsg((T) mHttpRequest.getRequestBean());
                return;
            }
            responsePackage.setParamStr(response);
            try {
                // A JSON error here, a failure in decryption, or a failure while parsing into
                // resClass all land in the catch below and report through onErrorMsg.
                JSONObject jsonObject = new JSONObject(response);
                String errorcode = jsonObject.optString("errorcode");
                // For NO_EXIST_API, putting null removes the body key in org.json and the text is
                // re-serialized, so the bean is parsed without a body. When security is on,
                // decryption below starts from jsonObject, which already lacks it.
                if ("NO_EXIST_API".equals(errorcode)) {
                    jsonObject.put("body", null);
                    response = jsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString();
                }
                // 令牌相关的错误码按网络错误处理
                if (!StringUtils.isEmpty(errorcode) && (errorcode.equals("GET_ORIGIN_WORDS_FAIL")
                        || errorcode.equals("NO_3DEX_4_TOKEN")
                        || errorcode.equals("NO_PRIVATE_KEY_4_TOKEN")
                        || errorcode.equals("ACTION_NEED_TOKEN")
                        || errorcode.equals(TOKEN_EXPIRED)
                        || errorcode.equals("NO_DATA"))) {
                    // For example, a reply {"errorcode":"TOKEN_EXPIRED"} stops here: onErrorMsg
                    // runs and neither onTrueMsg nor onFalseMsg is called.
                    onErrorMsg((T) mHttpRequest.getRequestBean());
                    return;
                }
                // Decryption works on the serialized jsonObject rather than on response, and its
                // output replaces response before parsing.
                if (mHttpRequest.getRequestPackage().isNeedSecurity()) {
                    response = EncryptUtil.decrypt(YYSmsSdk.getInstance().getYySmsData().getContext(),
                            jsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString(),
                            NewPlafromConfiguration.getNewPlaFromAppId());
                }
                LogUtils.i("YY_TAG", "action：" + mHttpRequest.getRequestBean().getAction() + "\ndata：" + response);
                responsePackage.setParam(JsonUtils.parseJson(response, resClass));
            } catch (Exception e) {
                onErrorMsg((T) mHttpRequest.getRequestBean());
                LogUtils.e("YY_TAG", "parse responseBean error", e);
                return;
            }
            //响应时间
            responsePackage.setResponseTime(System.currentTimeMillis());
            // The cast is outside the try, so a resClass that is not a YYSmsResponseBean type
            // throws here instead of reaching onErrorMsg.
            YYSmsResponseBean responseBean = (YYSmsResponseBean) responsePackage.getParam();
            // A bean whose isSuccess() is true goes to onTrueMsg and any other bean goes to
            // onFalseMsg. A null bean, which Gson returns for the JSON text null, goes to
            // onErrorMsg.
            if (responseBean != null) {
                if (responseBean.isSuccess()) {
                    onTrueMsg((T) mHttpRequest.getRequestBean(), (M) responseBean);
                } else {
                    String errorcode = responseBean.getErrorcode();
                    onFalseMsg((T) mHttpRequest.getRequestBean(), (M) responseBean);

                }
            } else {
                onErrorMsg((T) mHttpRequest.getRequestBean());
            }
        }

        // Does nothing, and isProcessing is not cleared on this path.
        @Override
        public void onFailure() {

        }
    };

}
