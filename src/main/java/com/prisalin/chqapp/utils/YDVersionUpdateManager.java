/*
 * Checks a server for a newer app version and starts the update flow. updateInfo builds an
 * UpdateParam from config values, the device id, the app version and the current user's tags, and
 * posts it as JSON through HttpManager. A response whose errorcode is SUCCESS goes to dealUpdate
 * on the main thread; any other errorcode sends its message to the listener. dealUpdate turns the
 * returned package URL and force flag into an AppUpdate for UpdateApp. Only the one-argument
 * updateInfo stores the listener, and setForceUpadate must run before the response arrives to have
 * any effect.
 */
package com.prisalin.chqapp.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.chqapp.CommonApplication;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.AppUpdate;
import com.prisalin.chqapp.bean.UpdataInfo;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.listener.VersionCheckListener;
import com.prisalin.yd_app_update.bean.UpdateParam;
import com.prisalin.yd_app_update.http.HttpCallback;
import com.prisalin.yd_app_update.http.HttpManager;

import java.util.HashMap;

public class YDVersionUpdateManager {

    private FragmentActivity mActivity;
    private VersionCheckListener listener;
    /**
     * A value of 1 forces the update whatever the server says; any other value leaves the decision
     * to the server's forceUpdate flag.
     */
    private int isForceUpdate;

    public YDVersionUpdateManager(FragmentActivity activity) {
        this.mActivity = activity;

    }

    public void setForceUpadate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;

    }


    // convenient method to update info
    public void updateInfo(VersionCheckListener listener) {
        this.listener = listener;
        String currentVersion = UIUtils.getVersion();
        String deviceId = DeviceIdUtil.getDeviceId(mActivity);
        String url = ConfigReader.getConfig("HttpServerUrl");
        String appid = ConfigReader.getConfig("appid");
        String appkey = ConfigReader.getConfig("appkey");
        HashMap<String, Object> tagMap = new HashMap<>();
        User user = SPController.getInstance().getCurrentUser();
        tagMap.put("companyCode", user.getCpCode());
        tagMap.put("name", user.getRealName());
        tagMap.put("userCode", user.getEmpCode());
        updateInfo(url, deviceId, appid, "", appkey, currentVersion, tagMap);
    }


    // update
    public void updateInfo(String url, String deviceId, String appid, String uid, String appkey, String version
            , HashMap<String, Object> tagMap) {

        UpdateParam updateParam = new UpdateParam();
        updateParam.setAppid(appid);
        updateParam.setAppkey(appkey);
        updateParam.setDeviceId(deviceId);
        updateParam.setUid(uid);
        updateParam.setVersion(version);
        updateParam.setTagMap(tagMap);

        KLog.json("zjj", updateParam.toString()); //请求信息

        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onResponse(String response) {
                KLog.json("zjj", response);     //返回信息
                // Parse errors and other exceptions, such as a null errorcode, are only logged and
                // never reach the listener; onFailure likewise only logs.
                try {
                    UpdataInfo updataInfo = JSONObject.parseObject(response, UpdataInfo.class);
                    if (updataInfo.getErrorcode().equalsIgnoreCase("SUCCESS")) {
                        // Posting to the main thread handler makes dealUpdate and startUpdate run
                        // there, whatever thread delivers this callback.
                        CommonApplication.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                dealUpdate(updataInfo);
                            }
                        });
                    } else {
                        if (listener != null) {
                            String msg = updataInfo.getMsg();
                            listener.check(msg);
                        }
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "e: " + e.toString());
                }
            }

            @Override
            public void onFailure(String e) {
                KLog.i("zjj", e);
            }
        };
        HttpManager.getInstance().postJson(url, updateParam, httpCallback);
    }

    // deal update
    private void dealUpdate(UpdataInfo updataInfo) {
        if (updataInfo == null) {
            return;
        }
        UpdataInfo.BodyBean.DataBean dataBean = updataInfo.getBody().getData();
        // A body without data means there is no update to offer, so the server's message is passed
        // to the listener.
        if (dataBean == null) {
            if (listener != null) {
                listener.check(updataInfo.getMsg());
            }
            return;
        }
        String newVersionNo = dataBean.getVersionName();
        String url = dataBean.getPackageUrl();
        // An empty package URL means nothing newer exists, and the listener receives the fixed
        // up-to-date message.
        if (TextUtils.isEmpty(url)) {
            String msg = "当前已经是最新版本";
            if (listener != null) {
                listener.check(msg);
            }
            return;
        }
        int isForce = 0;
        // With setForceUpadate(1), isForce is 1 even if the server sends 0; otherwise it is 1 only
        // when the server's flag is exactly 1.
        if (this.isForceUpdate == 1) {
            isForce = 1;
        } else if (dataBean.getForceUpdate() == 1) {
            isForce = 1;
        } else {
            isForce = 0;
        }
        String content = dataBean.getVersionComment();
        try {
            AppUpdate build = new AppUpdate.Builder()
                    .newVersionUrl(url)
                    .newVersionCode(newVersionNo)
                    .updateTitle(R.string.update_title)
                    .updateContentTitle(R.string.update_content_lb)
                    .updateInfo(content)
                    .isSilentMode(false)
                    .forceUpdate(isForce)
                    .build();
            // Failures in the builder or in startUpdate are caught and only print a stack trace.
            UpdateApp.getInstance().startUpdate(mActivity, build);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
