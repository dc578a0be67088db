// Stand-in for the Bonree APM thread/Handler hooks (com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation): wrapped calls are delegated, trace markers are no-ops.
package com.bonree.sdk.agent.engine.external;

import android.os.Handler;
import android.os.Message;

public final class AsynchronousInstrumentation {
    private AsynchronousInstrumentation() {
    }

    /** Delegates to {@link Thread#start()}. */
    public static void threadStart(Thread thread) {
        thread.start();
    }

    /** Delegates to {@link Handler#sendMessage(Message)}. */
    public static boolean sendMessage(Handler handler, Message msg) {
        return handler.sendMessage(msg);
    }

    /** Trace marker at the start of handleMessage; no-op. */
    public static void handlerMessageBegin(Object handler, Message msg) {
    }

    /** Trace marker at the end of handleMessage; no-op. */
    public static void handlerMessageEnd() {
    }
}
