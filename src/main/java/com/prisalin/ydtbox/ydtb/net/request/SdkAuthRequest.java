/*
 * Sends the SDK authorisation request. The caller's data string is put into the inherited
 * envelope, encrypted, and posted with the configured app id as a header. The network call runs on
 * the RxJava io scheduler, and its outcome is delivered on the Android main thread. There a reply
 * goes through the inherited success() handler, while a transport or conversion error goes
 * straight to the listener's onfail.
 */
package com.prisalin.ydtbox.ydtb.net.request;

import com.prisalin.ydtbox.ydtb.config.YdtbConfig;
import com.prisalin.ydtbox.ydtb.net.HttpApp;
import com.prisalin.ydtbox.ydtb.net.HttpResult;
import com.prisalin.ydtbox.ydtb.net.bean.CommRequest;
import com.prisalin.ydtbox.ydtb.net.listener.ApiAppNetListener;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SdkAuthRequest extends BaseNetHolder {

    public SdkAuthRequest(ApiAppNetListener listener) {
        super(listener);
    }

    public void getDate(String data) {
        putJSONObject(data);
        CommRequest bean = getCommRequest();
        HttpApp.instance().api().authorization(YdtbConfig.getConfig("APP_ID"), bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(HttpResult<Object> bean) {
                        try {
                            // success() already reports its own failures, and this catch adds one
                            // more guard around the whole handling.
                            success(bean);
                        } catch (Exception e) {
                            listener.onfail(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, HTTP-status and Gson conversion errors all arrive here, and
                        // only the exception message reaches the listener.
                        listener.onfail(e.getMessage());
                    }
                });
    }

}
