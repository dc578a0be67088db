// Stand-in for DCloud uni-MP SDK's handle of an opened mini-app (io.dcloud.feature.sdk.Interface.IUniMP).
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getCurrentPageUrl();

    boolean closeUniMP();

    boolean hideUniMP();

    boolean showUniMP();

    boolean isRuning();

    boolean isRunning();

    boolean sendUniMPEvent(String event, Object data);

    String getAppid();
}
