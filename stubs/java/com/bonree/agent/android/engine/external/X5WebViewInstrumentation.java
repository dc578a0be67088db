// Stand-in for the Bonree APM X5 (Tencent) WebView hooks (com.bonree.agent.android.engine.external.X5WebViewInstrumentation): setsetWebViewClient delegates to the web view's setWebViewClient by reflection; the other hooks are trace-only no-ops. Parameters are Object so this stand-in does not depend on the X5 classes.
package com.bonree.agent.android.engine.external;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class X5WebViewInstrumentation {
    private X5WebViewInstrumentation() {
    }

    /** Calls {@code webView.setWebViewClient(client)} on the real web view type. */
    public static void setsetWebViewClient(Object webView, Object client) {
        Method target = null;
        for (Method m : webView.getClass().getMethods()) {
            if (m.getName().equals("setWebViewClient") && m.getParameterTypes().length == 1
                    && (client == null ? !m.getParameterTypes()[0].isPrimitive()
                    : m.getParameterTypes()[0].isInstance(client))) {
                target = m;
                break;
            }
        }
        if (target == null) {
            throw new IllegalArgumentException("no setWebViewClient on " + webView.getClass().getName()
                    + " accepting " + (client == null ? "null" : client.getClass().getName()));
        }
        try {
            target.invoke(webView, client);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static void webViewPageFinished(Object webView, String url) {
    }

    public static void onReceivedError(Object webView, int errorCode, String description, String failingUrl) {
    }

    public static void onReceivedError(Object webView, Object request, Object error) {
    }

    public static void onReceivedHttpError(Object webView, Object request, Object errorResponse) {
    }

    public static void onReceivedSslError(Object webView, Object handler, Object error) {
    }

    public static void setProgressChanged(Object webView, int newProgress) {
    }
}
