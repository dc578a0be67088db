/*
 * Sends POST requests through the xUtils HTTP client and unwraps each reply. The gateway's outer
 * object is reduced to its "body" when there is one, then the body's "code" is read. Codes 301 and
 * 502 open the re-login dialog; any other code goes to the caller's onResponse. postJson parses a
 * JSON string first, and postRequest takes an object that is already parsed; after that both run
 * the same success and error handling. startReLogin keeps one CenterWindow per foreground activity
 * in popWindow and popActivity, so repeated expired-token replies reuse one dialog instead of
 * stacking new ones.
 */
package com.prisalin.chqapp.http;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.view.CenterWindow;
import com.prisalin.yd_app_update.http.HttpCallback;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * desc:单例网络请求管理类
 */
public class HttpManager {
    /**
     * Created lazily by getInstance. popWindow and popActivity below are shared by every caller
     * through this one object.
     */
    private static HttpManager instance;
    /**
     * Dialog shown by startReLogin. It is rebuilt only when the foreground activity is not
     * popActivity.
     */
    private CenterWindow popWindow;
    private Activity popActivity;//popWindow所属的activity

    /**
     * 单例设计模式
     */
    private HttpManager() {
    }

    /**
     * 调用getInstance
     *
     * @return HttpManager
     */
    public static HttpManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public void postJson(String params, HttpCallback httpCallback) {
        // An exception thrown while parsing is not caught here. It reaches the caller, no request
        // is sent, and httpCallback is never called.
        JSONObject jo = JSONObject.parseObject(params);
        HttpRequestParams httpRequestParams = new HttpRequestParams(jo);
        x.http().post(httpRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The try also wraps httpCallback.onResponse, so an exception thrown inside the
                // caller's onResponse is passed back to the same callback's onFailure.
                try {
                    JSONObject netResult = JSONObject.parseObject(result);
                    //正常返回结果：网关外层的 body；直接地址的接口没有外层，结果本身就是 body
                    String body = netResult.containsKey("body") ? netResult.getString("body") : result;
                    JSONObject jsonObject = JSON.parseObject(body);
                    // getIntValue gives 0 when "code" is missing, so a body without a code is
                    // passed to onResponse.
                    int code = jsonObject.getIntValue("code");
                    //301和502 需要重新登录
                    if (code == 301 || code == 502) {
                        // For a re-login code the callback gets neither onResponse nor onFailure
                        // for this request.
                        startReLogin();//需要重新登录
                    } else {
                        //不需要重新登录
                        httpCallback.onResponse(body);
                    }
                    // Logging runs after the callback, so it is skipped whenever the callback or
                    // the parsing throws.
                    KLog.json("zjj", body);
                    KLog.i("zjj", body);
                } catch (Exception e) {
                    e.printStackTrace();
                    // getMessage() can be null, so onFailure may receive null instead of text.
                    httpCallback.onFailure(e.getMessage());
                }
            }

            // The Throwable is dropped, so callers only ever see the fixed message.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //网络请求失败：自己拼装返回结果
                httpCallback.onFailure("网络请求失败");

            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request only shows a toast; httpCallback is told nothing about it.
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 用户token过期的情况下，退出到登录界面
     */
    public void startReLogin() {
        // With no foreground activity, no dialog is shown and no redirect happens.
        Activity activity = BaseActivity.getForegroundActivity();//当前显示的activity
        if (activity == null) {
            return;
        }
        // A dialog is tied to the activity it was built with, so a new one is made when the
        // foreground activity has changed.
        if (popWindow == null || popActivity != activity) {//使用单例设计模式
            popWindow = new CenterWindow(activity, R.layout.common_dialog_need_relogin, new int[]{R.id.btn_ok});
            popActivity = activity;
        }
        // The isShowing check prevents a second show when several requests return a re-login code
        // at once.
        if (popWindow != null && !popWindow.isShowing()) {
            popWindow.show();
        }
        // The listener is set again on every call, so the activity it captures is the current one.
        popWindow.setOnCenterItemClickListener(new CenterWindow.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterWindow centerWindow, View view) {
                // Order on OK: dismiss, open the login route, clear the stored user, then finish
                // the activity that showed the dialog.
                popWindow.dismiss();
                ARouter.getInstance().build("/chqapp/LoginActivity").navigation();
                SPController.getInstance().setCurrentUser(null);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * @param params       传入的json
     * @param httpCallback HttpCallback实现类
     */
    public void postRequest(JSONObject params, HttpCallback httpCallback) {
        // Same reply handling as postJson; the only difference is that the parameters arrive
        // already parsed.
        HttpRequestParams httpRequestParams = new HttpRequestParams(params);
        x.http().post(httpRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject netResult = JSONObject.parseObject(result);
                    //正常返回结果：网关外层的 body；直接地址的接口没有外层，结果本身就是 body
                    String body = netResult.containsKey("body") ? netResult.getString("body") : result;
                    JSONObject jsonObject = JSON.parseObject(body);
                    int code = jsonObject.getIntValue("code");
                    //301和502 需要重新登录
                    if (code == 301 || code == 502) {
                        startReLogin();//需要重新登录
                    } else {
                        //不需要重新登录
                        httpCallback.onResponse(body);
                    }
                    KLog.json("zjj", body);
                    KLog.i("zjj", body);
                } catch (Exception e) {
                    e.printStackTrace();
                    httpCallback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //网络请求失败：自己拼装返回结果
                httpCallback.onFailure("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public interface TokenCallback {
        void onSuccess(User user);
    }

    /**
     * 当前登录用户（含 token）；未登录时为 null
     */
    public void getToken(TokenCallback callback) {
        // The callback runs on the calling thread before getToken returns. It gets null whenever
        // isLogin() is false, even if a user is stored.
        callback.onSuccess(SPController.getInstance().isLogin() ? SPController.getInstance().getCurrentUser() : null);
    }
}
