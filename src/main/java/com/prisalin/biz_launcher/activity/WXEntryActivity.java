/*
 * Entry point for results from the WeChat SDK. onCreate and onNewIntent pass the intent to
 * handleIntent, which calls onReq or onResp. A successful login hands its authorization code to
 * two chained GET requests made with xUtils: one exchanges the code for an access token and
 * openid, and the other asks for user info. Cancel, denial, share results and errors show a toast
 * where needed and finish. Each lifecycle override wraps its super call in ActivityInfo calls, and
 * finish reports the close after super.finish.
 */
package com.prisalin.biz_launcher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bonree.agent.android.engine.external.ActivityInfo;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.biz_launcher.wxapi.AccessRes;
import com.prisalin.biz_launcher.wxapi.WXUserMgsRes;
import com.prisalin.common.utils.StringUtils;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 微信登录界面，跳转机制
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Any exception from handleIntent is only printed, and the activity stays open.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Results are handled by error code first, then by request type. Auth success does not
        // finish here; it goes on to the token exchange.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The SendAuth response carries a one-time authorization code that is exchanged
                // below.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    getAccessToken(((SendAuth.Resp) resp).code);
                } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    String extraData = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                    this.finish();
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//分享返回
                    Toast.makeText(this, "微信分享成功", Toast.LENGTH_SHORT).show();
                    this.finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "微信请求取消", Toast.LENGTH_SHORT).show();
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "微信请求失败", Toast.LENGTH_SHORT).show();
                this.finish();
                break;
            // Any other error code closes the activity without a message.
            default:
                this.finish();
                break;
        }
    }

    /**
     * 用授权 code 换取 accessToken 和 openId
     */
    private void getAccessToken(String code) {
        // Token exchange request with grant_type=authorization_code; the code and the app
        // credentials are joined into the query string.
        String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + "WX_APP_ID_PLACEHOLDER" +
                "&secret=" + "WX_APP_SECRET_PLACEHOLDER" +
                "&code=" + code + "&grant_type=authorization_code";
        RequestParams params = new RequestParams(accessTokenUrl);
        // 30 second connect timeout; the same value is used for the user info request.
        params.setConnectTimeout(30000);
        params.setMethod(HttpMethod.GET);
        // Logs only the endpoint, without the query string that holds the credentials.
        KLog.i("getAccessToken", "url-" + "https://api.weixin.qq.com/sns/oauth2/access_token");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AccessRes accessRes = JSON.parseObject(result, AccessRes.class);
                // An empty errmsg counts as success, and only then does the flow go on with the
                // returned token and openid.
                if (StringUtils.isEmpty(accessRes.getErrmsg())) {
                    // 继续获取用户信息
                    getUserMgs(accessRes.getAccess_token(), accessRes.getOpenid());
                } else {
                    Toast.makeText(WXEntryActivity.this, "微信请求失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(WXEntryActivity.this, "微信请求失败", Toast.LENGTH_SHORT).show();
                finish();
            }

            // Errors and cancellation close the activity; finish callbacks leave it open.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                finish();
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 获取微信用户信息
     */
    public void getUserMgs(String accessToken, String openId) {
        RequestParams params;
        // Second step of the login chain, called only from the token exchange's success path.
        String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + accessToken + "&openid=" + openId;
        params = new RequestParams(userInfoUrl);
        params.setConnectTimeout(30000);
        params.setMethod(HttpMethod.GET);
        KLog.i("getUserMgs", "url-" + "https://api.weixin.qq.com/sns/userinfo");
        x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        WXUserMgsRes accessRes = JSON.parseObject(result, WXUserMgsRes.class);
                        StringUtils.isEmpty(accessRes.getErrmsg());
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Errors and cancellation close the activity, as in the token request.
                        Toast.makeText(WXEntryActivity.this, "微信请求失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        finish();
                    }

                    @Override
                    public void onFinished() {

                    }
                }
        );

    }

    @Override
    public void finish() {
        super.finish();
        // Every exit path above calls finish, so each close is reported to ActivityInfo after the
        // framework finish.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Each lifecycle override brackets its super call with matching ActivityInfo start and end
        // calls.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
