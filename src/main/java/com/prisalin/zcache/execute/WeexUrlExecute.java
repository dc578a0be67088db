/*
 * Resolves the address a Weex page is loaded from by trying a local copy first, then an online
 * address, then a rebuilt local copy from the bundled package. getWeexMixUrl asks getWeexUrl for a
 * local address, and on failure getWeexOnlineUrl sends the app version, module name and file name
 * to the server. An empty or failed online answer leads startCopyConfig to run the bundled copy
 * again, after which getOnlineUrlError tries the local lookup once more. Callbacks pass isOnline
 * true for a server address and otherwise forward whatever the local lookup reports.
 */
package com.prisalin.zcache.execute;

import android.text.TextUtils;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.prisalin.log.LogUtils;
import com.prisalin.zcache.Zcache;
import com.prisalin.zcache.config.WeexConfigOperate;
import com.prisalin.zcache.data.ZcacheOnlineRes;
import com.prisalin.zcache.file.YdWeexException;
import com.prisalin.zcache.net.ZcacheNet;
import com.prisalin.zcache.util.AppUtil;
import com.prisalin.zcache.util.WxUrlUtil;

import java.util.HashMap;
import java.util.Map;

public class WeexUrlExecute {


    /**
     * Entry point for the mixed lookup. A local success is forwarded unchanged, while any local
     * failure is logged and falls through to the online request with the same jsSource.
     */
    public void getWeexMixUrl(final String jsSource, final Zcache.GetWeexUrlListener getWeexUrlListener) {
        getWeexUrl(jsSource, new Zcache.GetWeexUrlListener() {
            @Override
            public void getWeexUr(boolean isOnline, String url) {
                getWeexUrlListener.getWeexUr(isOnline, url);
            }

            @Override
            public void onFailure(YdWeexException e) {
                LogUtils.getInstance().i("getWeexMixUrl onFailure: " + e.toString());

                getWeexOnlineUrl(jsSource, getWeexUrlListener);
            }
        });

    }

    /**
     * Local-only lookup. Empty input, or a source from which WxUrlUtil cannot extract both a
     * module name and a file suffix, fails at once through getUrlError without touching the local
     * config.
     */
    public void getWeexUrl(String jsSource, final Zcache.GetWeexUrlListener getWeexUrlListener) {
        if (TextUtils.isEmpty(jsSource)) {
            getUrlError(getWeexUrlListener, new YdWeexException("Weex URL info cannot be empty!"));
            return;
        }

        String moduleName = WxUrlUtil.getModuleName(jsSource);
        String suffixInfo = WxUrlUtil.getSuffixRes(jsSource);
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(suffixInfo)) {
            getUrlError(getWeexUrlListener, new YdWeexException("Weex URL must be valid!"));
            return;
        }

        //获取本地地址
        WeexConfigOperate.getInstance(Zcache.getInstance().getmApplication()).getWeexLocalUrl(moduleName, suffixInfo, new Zcache.GetWeexUrlListener() {
            @Override
            public void getWeexUr(boolean isOnline, String url) {
                getWeexUrlListener.getWeexUr(isOnline, url);
            }

            @Override
            public void onFailure(YdWeexException e) {
                // Local failures are passed on as they are, so the mixed and retry paths decide
                // what happens next.
                getUrlError(getWeexUrlListener, e);
            }
        });

    }


    /**
     * Reached after any local failure, including one caused by input that failed validation, so
     * the module name and file name sent here are not checked again.
     */
    private void getWeexOnlineUrl(final String jsSource, final Zcache.GetWeexUrlListener getWeexUrlListener) {
        //未设置应用版本时使用安装包版本名
        String appVersion = Zcache.getInstance().getAppVersion();
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = AppUtil.getAppVersionName(Zcache.getInstance().getmApplication());
        }
        //1. definedVersion--应用版本
        //2. mark--模块名
        //3. fileName--文件名称
        String moduleName = WxUrlUtil.getModuleName(jsSource);
        String fileName = WxUrlUtil.getSuffixRes(jsSource);
        // Sized for the three keys put below.
        Map<String, Object> params = new HashMap<>(3);
        params.put("definedVersion", appVersion);
        params.put("mark", moduleName);
        params.put("fileName", fileName);

        LogUtils.getInstance().i("开始获取在线地址...");
        // Both a network failure and a reply without a usable address end in startCopyConfig, so
        // this path never sends the server a second request.
        Zcache.getInstance().getWeexOnlineUrl(params, new ZcacheNet.WeexNetHandlerInterface<ZcacheOnlineRes.OnlineRes>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                LogUtils.getInstance().d("WeexUrlExecute  errorCode: " + errorCode + "   errorMsg: " + errorMsg);
                startCopyConfig(jsSource, getWeexUrlListener);
            }

            @Override
            public void onSuccess(ZcacheOnlineRes.OnlineRes response) {
                LogUtils.getInstance().d("WeexUrlExecute onSuccess response: " + FastJsonInstrumentation.toJSONString(response));
                // A null response or missing data is handled the same way as a network failure.
                if (response == null || response.getData() == null) {
                    startCopyConfig(jsSource, getWeexUrlListener);
                    return;
                }
                final String onlineUrl = response.getData().getOnlineUrl();
                // An online URL is passed on with isOnline set to true.
                if (!TextUtils.isEmpty(onlineUrl)) {
                    getWeexUrlListener.getWeexUr(true, onlineUrl);
                } else {
                    startCopyConfig(jsSource, getWeexUrlListener);
                }
            }
        });
    }

    /**
     * Calls initCopy with true. When it reports success the local lookup is retried, and a copy
     * failure becomes a generic error for the caller.
     */
    private void startCopyConfig(final String jsSource, final Zcache.GetWeexUrlListener getWeexUrlListener) {
        Zcache.getInstance().initCopy(true, new ZcacheExcute.ExecuteCopyListener() {
            @Override
            public void onSuccess() {
                getOnlineUrlError(jsSource, getWeexUrlListener);
            }

            @Override
            public void onFailure(String errorMsg) {
                getWeexUrlListener.onFailure(new YdWeexException("未获取到加载地址"));
            }
        });
    }

    /**
     * Second and last local attempt. It calls getWeexUrl directly rather than getWeexMixUrl, so a
     * further failure cannot loop back online; it is logged and reported as a generic error.
     */
    private void getOnlineUrlError(String jsSource, final Zcache.GetWeexUrlListener getWeexUrlListener) {
        getWeexUrl(jsSource, new Zcache.GetWeexUrlListener() {
            @Override
            public void getWeexUr(boolean isOnline, String url) {
                getWeexUrlListener.getWeexUr(isOnline, url);
            }

            @Override
            public void onFailure(YdWeexException e) {
                LogUtils.getInstance().i(e.toString());
                getWeexUrlListener.onFailure(new YdWeexException("未获取到加载地址"));
            }
        });
    }

    /**
     * Failure dispatch that tolerates a null listener by dropping the error. Success callbacks in
     * this class call the listener directly.
     */
    private void getUrlError(Zcache.GetWeexUrlListener listener, YdWeexException e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
