/*
 * Receives popup callbacks from the Sensors Focus SDK and mostly just logs them. A click on an
 * OPEN_LINK action also starts WebViewTitleActivity through openLink. The stored context is used
 * only to build and start that intent. COPY and CUSTOMIZE clicks are logged with their value or
 * extra and nothing else happens.
 */
package com.prisalin.chqapp;

import android.content.Context;
import android.content.Intent;

import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.sensorsdata.sf.ui.listener.PopupListener;
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;
import com.socks.library.KLog;
import com.prisalin.chqapp.activity.WebViewTitleActivity;
import com.prisalin.log.LogUtils;

import org.json.JSONObject;

public class SensorPopupHelper implements PopupListener {

    public static final String INTENT_KEY_WEB_URL = "h5Url";
    /**
     * Only openLink uses this context. Because the intent gets FLAG_ACTIVITY_NEW_TASK, it may be
     * an application context rather than an Activity.
     */
    private Context mContext;

    public SensorPopupHelper(Context context) {
        mContext = context;
    }

    @Override
    public void onPopupLoadSuccess(String planId) {
        KLog.i("zjj", "弹窗配置加载成功 planId: " + planId);
        LogUtils.getInstance().i("CmsSDK", "弹窗配置加载成功 planId: " + planId);
    }

    @Override
    public void onPopupLoadFailed(String planId, int errorCode, String errMessage) {
        KLog.i("zjj", "appId");
        LogUtils.getInstance().e("CmsSDK", "弹窗配置加载失败 planId: " + planId + "  errorCode: " + errorCode + "  errMessage: " + errMessage);
    }

    @Override
    public void onPopupClick(String planId, SensorsFocusActionModel action) {
        LogUtils.getInstance().e("CmsSDK", "点击弹窗 planId: " + planId);
        // The action is matched against the SDK's constants by reference, so only those exact
        // instances reach a branch. Any other action is logged as a click and otherwise ignored.
        if (action == SensorsFocusActionModel.COPY) {
            String clipText = action.getValue();
            LogUtils.getInstance().e("CmsSDK", "点击弹窗处理 复制内容：" + clipText);
        } else if (action == SensorsFocusActionModel.OPEN_LINK) {
            String skipToUrl = action.getValue();
            LogUtils.getInstance().e("CmsSDK", "点击弹窗处理 跳转链接：" + skipToUrl);
            openLink(skipToUrl);
        } else if (action == SensorsFocusActionModel.CUSTOMIZE) {
            JSONObject extra = action.getExtra();
            LogUtils.getInstance().e("CmsSDK", "点击弹窗处理 自定义处理：" + (extra instanceof JSONObject ? JSONObjectInstrumentation.toString(extra) : extra.toString()));
        }
    }

    /**
     * The page address placed in "url" is fixed. The clicked link reaches the page only through
     * the "params" extra, beside a fixed "title".
     */
    public void openLink(String params) {
        Intent intent = new Intent(mContext, WebViewTitleActivity.class);
        intent.putExtra("url", "https://weex-dzg.company.example:33089/weex/dzg/download.html#/download/shareApp");
        intent.putExtra("title", "消息详情");
        intent.putExtra("params", params);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity. Without it, that call would throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void onPopupClose(String planId) {
        LogUtils.getInstance().i("CmsSDK", "onPopupClose planId: " + planId);
    }
}
