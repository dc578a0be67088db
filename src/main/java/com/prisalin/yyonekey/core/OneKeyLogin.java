/*
 * Requests a platform token with one asynchronous POST and maps the three HttpTask outcomes onto
 * the caller's YYLoginCallback. getYYToken first makes sure the shared SPController has storage,
 * then fills a TokenReq and sends it through sendPostJsonAsyncRequest. A reply without a data
 * block and a network error are both reported as code -1. A business failure is reported as code
 * -2 with the server's remark.
 */
package com.prisalin.yyonekey.core;

import android.app.Activity;

import com.prisalin.yyonekey.constants.GlobeConstant;
import com.prisalin.yyonekey.event.YYLoginCallback;
import com.prisalin.yyonekey.okhttp.HttpTask;
import com.prisalin.yyonekey.okhttp.base.YYSmsRequestBean;
import com.prisalin.yyonekey.okhttp.base.YYSmsResponseBean;
import com.prisalin.yyonekey.utils.SPController;

/**
 * 一键登录第一步：用应用标识和密钥向昱耀平台换取 token，结果交给 onYYTokenSuccess / onFail。
 */
public class OneKeyLogin {

    public void getYYToken(Activity activity, String appId, String appSecret, final YYLoginCallback callback) {
        // Initialises storage before anything else, because SPController silently drops writes
        // until init has run. Repeated init calls are ignored.
        SPController.getInstance().init(activity);
        TokenReq request = new TokenReq();
        request.appId = appId;
        request.appSecret = appSecret;
        new HttpTask<TokenReq, TokenRes>(activity) {
            @Override
            public void onTrueMsg(TokenReq requestBean, TokenRes responseBean) {
                TokenRes.Data data = responseBean.getData();
                // A successful reply may still lack data. That case gets -1, the same code as a
                // network error, so the message is the only way to tell them apart.
                if (data == null) {
                    callback.onFail(-1, "未获取到token");
                } else {
                    callback.onYYTokenSuccess(data.yyToken, data.tpType);
                }
            }

            @Override
            public void onFalseMsg(TokenReq requestBean, TokenRes responseBean) {
                callback.onFail(-2, responseBean.getRemark());
            }

            @Override
            public void onErrorMsg(TokenReq requestBean) {
                super.onErrorMsg(requestBean);
                callback.onFail(-1, "网络异常");
            }
        }.sendPostJsonAsyncRequest(GlobeConstant.YY_TOKEN_URL, request, false);
    }

    static class TokenReq extends YYSmsRequestBean {
        String appId;
        String appSecret;
    }

    static class TokenRes extends YYSmsResponseBean<TokenRes.Data> {
        static class Data {
            String yyToken;
            String tpType;
        }
    }
}
