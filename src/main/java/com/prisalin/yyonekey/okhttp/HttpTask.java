/*
 * Wraps one asynchronous JSON POST per task and routes its reply to subclass hooks. The
 * constructor reads the subclass's two generic arguments so the response class is known at run
 * time. sendPostJsonAsyncRequest hands the shared mCallback to the request object, and that
 * callback parses the reply with JsonUtils into a bean kept in responsePackage. A bean whose
 * isResult() is true goes to onTrueMsg and a false one goes to onFalseMsg. An empty reply, a parse
 * failure, a null bean or a transport error goes to onErrorMsg.
 */
package com.prisalin.yyonekey.okhttp;

import android.content.Context;
import android.util.Log;

import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.prisalin.yyonekey.okhttp.base.YYSmsRequestBean;
import com.prisalin.yyonekey.okhttp.base.YYSmsResponseBean;
import com.prisalin.yyonekey.utils.ClassUtils;
import com.prisalin.yyonekey.utils.JsonUtils;
import com.prisalin.yyonekey.utils.LogUtils;
import com.prisalin.yyonekey.utils.StringUtils;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 网络请求回调处理
 * 
 * */

/**
 * 实现步骤 继承 HttpTask 定义自己的Request跟Response类分别继承 YYSmsRequestBean, YYSmsResponseBean
 * onTrueMsg(T requestBean, M responseBean) 跟 onFalseMsg(T requestBean, M responseBean)则是isResult()为true与false 时的处理<br/>
 * onErrorMsg(T requestBean)则是接口请求失败异常的处理
 * 
 * 
 * */
public abstract class HttpTask<T, M> {
    private static final String TOKEN_EXPIRED = "TOKEN_EXPIRED";
    private Context mContext;
    private HttpCaller.HttpRequest mHttpRequest;
    private Class<?> reqClass;
    private Class<?> resClass;
    private ResponsePackage responsePackage;
    private boolean isProcessing = false;

    public HttpTask(Context context) {
        this.mContext = context;
        mHttpRequest = HttpCaller.getCaller().newRequest();
        // Index 0 and 1 are the type arguments a subclass gives in extends HttpTask<Req, Res>;
        // resClass is the type the reply is parsed into, so a subclass must name concrete classes
        // there.
        reqClass = ClassUtils.getSuperClassGenricType(getClass(), 0);
        resClass = ClassUtils.getSuperClassGenricType(getClass(), 1);
    }

    /**
     * 使用自定义回调的构造函数
     */
    private HttpTask(Context context, OkHttpClient.ResultCallback callback) {
        this(context);
        this.mCallback = callback;
    }

    private OkHttpClient.ResultCallback mCallback = new OkHttpClient.ResultCallback<String>() {
        @Override
        public synchronized void onResponse(String response) {
            LogUtils.i("YY_ONE_KEY", "response：" + response);
            // Cleared first, so every return path below, including the filtered error codes,
            // leaves the task free for another send.
            isProcessing = false;
            responsePackage = new ResponsePackage();
            mHttpRequest.reqID--;
            if (StringUtils.isEmpty(response)) {
                onErrorMsg((T) mHttpRequest.getRequestBean());
                return;
            }
            responsePackage.setParamStr(response);
            YYSmsResponseBean resp;
            String errorCode;
            try {
                JSONObject jsonObject = new JSONObject(response);
                errorCode = jsonObject.optString("errorcode");
                if ("NO_EXIST_API".equals(errorCode)) {
                    // With org.json, putting null removes the body key, so the re-serialized reply
                    // is parsed without a body.
                    jsonObject.put("body", null);
                    response = JSONObjectInstrumentation.toString(jsonObject);
                }
                // 过滤不想处理的错误
                if (!StringUtils.isEmpty(errorCode)
                        && (errorCode.equals("NO_3DEX_4_TOKEN") || errorCode.equals("GET_ORIGIN_WORDS_FAIL") || errorCode.equals("NO_PRIVATE_KEY_4_TOKEN") || errorCode.equals(TOKEN_EXPIRED) || errorCode.equals("NO_DATA") || errorCode.equals("ACTION_NEED_TOKEN"))) {
                    // For these error codes no hook is called at all: neither onTrueMsg,
                    // onFalseMsg nor onErrorMsg runs.
                    return;
                }
                Object parseJson = JsonUtils.parseJson(response, resClass);
                responsePackage.setParam((YYSmsResponseBean) parseJson);
            } catch (Exception e) {
                onErrorMsg((T) mHttpRequest.getRequestBean());
                LogUtils.e("YY_ONE_KEY", "parse responseBean error", e);
                return;
            }
            // 以系统时间为时间戳
            responsePackage.setResponseTime(System.currentTimeMillis());
            resp = responsePackage.getParam();
            // A null bean from the parser is reported through onErrorMsg, the same as a failed
            // request.
            if (resp != null) {
                if (resp.isResult()) {
                    onTrueMsg((T) mHttpRequest.getRequestBean(), (M) resp);
                } else {
                    onFalseMsg((T) mHttpRequest.getRequestBean(), (M) resp);
                }
            } else {
                onErrorMsg((T) mHttpRequest.getRequestBean());
            }
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void onError(Request request, Exception e) {
            isProcessing = false;
            Log.e("YY_ONE_KEY", ".3..." + e.toString());
            onErrorMsg((T) mHttpRequest.getRequestBean());
        }
    };

    public abstract void onTrueMsg(T requestBean, M responseBean);

    public void onFalseMsg(T requestBean, M responseBean) {
    }

    /**
     * Default error handling only replaces responsePackage with one holding an empty response
     * bean; subclasses override it to react to failures.
     */
    public void onErrorMsg(T requestBean) {
        responsePackage = new ResponsePackage();
        YYSmsResponseBean responseBean = new YYSmsResponseBean<M>();
        responsePackage.setParam(responseBean);
    }

    public void sendPostJsonAsyncRequest(String url, YYSmsRequestBean requestBean, boolean rsa) {
        // While a request is outstanding, a second call returns without sending anything or
        // calling any hook.
        if (isProcessing) {
            return;
        }
        isProcessing = true;
        mHttpRequest.postJsonAsync(url, requestBean, rsa, mCallback);
    }
}
