// Stand-in for DCloud uni-app's callback to page script (io.dcloud.feature.uniapp.bridge.UniJSCallback).
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
