/*
 * Broadcasts MessagerModel objects to observers on the main thread: pushMessage wraps the model in
 * a Message and posts it to a static main-looper Handler, whose dispatchMessage hands it to each
 * observer returned by MessageObserverManager.getList().
 */
package com.prisalin.h5zcache.messager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;

/**
 *  消息推送
 */
public class Messager {


    /**
     * Bound to the main looper, so observer callbacks always run on the main thread, whichever
     * thread calls pushMessage.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            // Assumes every message reaching this handler carries a MessagerModel in obj; anything
            // else fails this cast.
            MessagerModel model = (MessagerModel) msg.obj;

            for (MessageObserver observer : MessageObserverManager.getList()) {
                observer.onMessage(model);
            }
        }
    };

    public static void  pushMessage(MessagerModel model){
        Message msg = Message.obtain();
        // The what code is not checked during dispatch; every message is fanned out.
        msg.what = 100;
        msg.obj = model;

        if(handler instanceof Handler){
            // Sends through an instrumentation helper that wraps Handler.sendMessage.
            AsynchronousInstrumentation.sendMessage(handler, msg);
        }else {
            handler.sendMessage(msg);
        }

    }


}
