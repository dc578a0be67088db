/*
 * Gives Weex pages three JS-callable methods: a short toast, a log line prefixed with "weex: ",
 * and the current environment name from YdWxSdkManager returned through a callback. Each method
 * catches and prints its own exceptions, so a failure does not propagate back into the Weex
 * bridge.
 */
package com.prisalin.ydweex.module;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.prisalin.log.LogUtils;
import com.prisalin.ydweex.YdWxSdkManager;
import com.prisalin.ydweex.common.IEnv;

public class CommonWxModule extends WXModule {


    @JSMethod
    public void toast(String msg){
        try{
            // The toast is shown only when the instance runs in an Activity; otherwise the call
            // does nothing.
            if(mWXSDKInstance.getContext() instanceof Activity){
                Toast.makeText(mWXSDKInstance.getContext(), "" + msg, Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JSMethod
    public void log(String content){
        try{
            LogUtils.getInstance().i("weex: "+content);
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @JSMethod
    public void getCurrentEnv(JSCallback callback){
        try{
            IEnv env=YdWxSdkManager.getInstance().getEnv();
            if(env==null){
                LogUtils.getInstance().i("weex: IEnv为null");
            }else {
                if(TextUtils.isEmpty(env.getCurrentEnv())){
                    LogUtils.getInstance().i("weex: mIEnv为null,setIEnv请设置值，如UAT或者PRO");
                }else{
                    // invokeAndKeepAlive keeps the callback usable for later calls. When IEnv or
                    // its value is missing, the callback is never invoked and the problem is only
                    // logged.
                    callback.invokeAndKeepAlive(env.getCurrentEnv());
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
