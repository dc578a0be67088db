/*
 * Receives the results that the WeChat SDK sends back to the app. onCreate registers the API and
 * passes the launch intent to handleIntent, and onNewIntent does the same for later intents, so
 * both routes end in onResp. onResp sorts the result by error code and type: a share shows a toast
 * and closes, and a mini program reply is forwarded on EventBus and closes. An auth response
 * starts two GET requests in a row: the code is exchanged for an access token, then the token and
 * openid fetch user info. The lifecycle overrides wrap their super calls in ActivityInfo trace
 * calls.
 */
package com.prisalin.chqapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.chqapp.module.MessageEvent;
import com.prisalin.chqapp.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate; onNewIntent relies on it already existing.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // A failure while dispatching the launch intent is printed, and the activity still goes on
        // to set its title.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setTitle("分享");
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent before it is dispatched.
        this.setIntent(intent);
        api.handleIntent(intent, this);
        this.setTitle("分享");
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            //发送成功
            case BaseResp.ErrCode.ERR_OK:
                // The type is compared as a plain number. Type 1 is cast to SendAuth.Resp and type
                // 19 to WXLaunchMiniProgram.Resp, so each cast depends on that pairing.
                if (resp.getType() == 2) {
                    Toast.makeText(this, "微信分享成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (resp.getType() == 1) {
                    // The auth branch does not finish here. Closing is left to the failure and
                    // cancel paths of the HTTP callbacks that follow.
                    String code = ((SendAuth.Resp) resp).code;
                    getAccessToken(code);
                } else if (resp.getType() == 19) {
                    String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                    // Posts the mini program's extMsg under the "H5openWxMiniProgram" key for any
                    // EventBus subscriber, then closes.
                    EventBus.getDefault().post(new MessageEvent<String>("H5openWxMiniProgram", extMsg));
                    finish();
                }
                break;
            //发送取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "微信请求取消", Toast.LENGTH_SHORT).show();

                finish();
                break;
            //发送被拒绝
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "微信请求失败", Toast.LENGTH_SHORT).show();

                finish();
                break;
            //发送返回
            default:
                // Any other error code closes without a toast.
                finish();
                break;
        }
    }

    private void getAccessToken(String code) {
        // The one-time code from the auth response goes into the query. The request is a GET with
        // a 30 second connect timeout.
        String urlpath = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        RequestParams params = new RequestParams(urlpath);
        params.setConnectTimeout(30000);
        params.setMethod(HttpMethod.GET);
        // the query carries the app secret, so only the endpoint is logged
        KLog.i("getAccessToken", "url-https://api.weixin.qq.com/sns/oauth2/access_token");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String obj) {
                AccessRes res = FastJsonInstrumentation.parseObject(obj, AccessRes.class);
                // An empty errmsg counts as success, and the token and openid are then passed to
                // getUserMgs.
                if (StringUtils.isEmpty(res.getErrmsg())) {
                    getUserMgs(res.getAccess_token(), res.getOpenid());
                } else {
                    Toast.makeText(WXEntryActivity.this, "微信请求失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A request error shows the generic failure toast and closes; a cancel closes
                // without a toast.
                Toast.makeText(WXEntryActivity.this, "微信请求失败", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                finish();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void getUserMgs(String access_token, String openid) {
        // The second step of the login chain, called from getAccessToken with the token and openid
        // it received.
        String urlpath = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        RequestParams params = new RequestParams(urlpath);
        params.setConnectTimeout(30000);
        params.setMethod(HttpMethod.GET);
        // the query carries the access token, so only the endpoint is logged
        KLog.i("getUserMgs", "url-https://api.weixin.qq.com/sns/userinfo");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String obj) {
                FastJsonInstrumentation.parseObject(obj, WXUserMgsRes.class).getErrmsg();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(WXEntryActivity.this, "微信请求失败", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                finish();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Every finish in this class passes through here and is reported to ActivityInfo after the
     * super call.
     */
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    /**
     * Each of these lifecycle hooks brackets its super call between a start and an end trace call,
     * except onStop, which reports only after super.
     */
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
