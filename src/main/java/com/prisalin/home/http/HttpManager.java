/*
 * Sends JSON POST requests through the xUtils HTTP client and routes each result to a caller
 * callback. The request itself is built by HttpRequestParams. A successful body is parsed first,
 * and a response code of 301 or 502 opens a relogin dialog on the foreground activity instead of
 * calling the callback. Parse failures and network errors go to onFailure, while a cancelled
 * request only shows a toast. The dialog and the activity it belongs to are kept in two fields and
 * reused across triggers.
 */
package com.prisalin.home.http;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.R;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.view.CenterWindow;
import com.prisalin.yd_app_update.http.HttpCallback;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * @ProjectName: YD_APP
 * @Package: com.prisalin.home.http
 * @ClassName: HttpManager
 * @Description: Http入口管理器
 */

public class HttpManager
{
    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static HttpManager instance;

    private HttpManager()
    {
    }

    public static HttpManager getInstance()
    {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null)
        {
            synchronized (HttpManager.class)
            {
                if (instance == null)
                {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * post请求发送json数据
     *
     * @param jsonBody
     */
    public void postRequest(JSONObject jsonBody, final HttpCallback callback)
    {
        HttpRequestParams httpRequestParams = new HttpRequestParams(jsonBody);
        x.http().post(httpRequestParams, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                try
                {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // fastjson's getIntValue yields 0 when "code" is absent, so such a body takes
                    // the normal callback branch. A null or non-JSON body throws and ends up in
                    // the catch below.
                    int codeInt = jsonObject.getIntValue("code");
                    // For these two codes the caller's callback is never invoked; the user is
                    // pushed through the relogin dialog instead.
                    if (codeInt == 301 || codeInt == 502)
                    {
                        startReLogin();
                    } else
                    {
                        callback.onResponse(result);
                    }
                    KLog.json("zjj",result);
                    KLog.i("zjj", result);
                } catch (Exception e)
                {
                    e.printStackTrace();
                    // This also catches exceptions thrown by the caller's own onResponse, so a
                    // callback that throws is then given onFailure as well.
                    callback.onFailure(e.getMessage());
                    KLog.i("zjj", "e=========" + e.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // The throwable is dropped and the caller only gets a fixed message.
                callback.onFailure("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex)
            {
                // Neither callback method runs on cancellation.
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished()
            {
            }
        });
    }

    /**
     * Kept so that repeated 301/502 responses reuse a single dialog.
     */
    private CenterWindow popWindow;
    private Activity popActivity;//popWindow所属的activity

    private void startReLogin()
    {
        // With no foreground activity nothing is shown, and the response is neither delivered nor
        // reported.
        final Activity activity = BaseActivity.getForegroundActivity();
        if (activity == null)
            return;
        // The window is rebuilt whenever the foreground activity changed, since it was created
        // against the old activity.
        if (popWindow == null || popActivity != activity)
        {
            popWindow = new CenterWindow(activity, R.layout.common_dialog_need_relogin, new int[]{R.id.btn_ok});
            popActivity = activity;
        }
        // The isShowing check keeps several requests that fail at once from stacking dialogs.
        if (popWindow != null && !popWindow.isShowing())
        {
            popWindow.show();
        }
        // The listener is replaced on each call, so the click always acts on the activity captured
        // by this call.
        popWindow.setOnCenterItemClickListener(new CenterWindow.OnCenterItemClickListener()
        {
            @Override
            public void OnCenterItemClick(CenterWindow centerWindow, View v)
            {
                // Order on confirm: close the dialog, open the login route, clear the stored user,
                // then finish the activity that hosted the dialog.
                popWindow.dismiss();
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                SPController.getInstance().setCurrentUser(null);
                if (activity != null)
                    activity.finish();
            }
        });
    }


}
