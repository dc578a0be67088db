// Stand-in for DCloud uni-MP SDK's init callback (io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback).
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
