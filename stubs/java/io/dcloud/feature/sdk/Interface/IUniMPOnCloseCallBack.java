// Stand-in for DCloud uni-MP SDK's mini-app closed callback (io.dcloud.feature.sdk.Interface).
package io.dcloud.feature.sdk.Interface;

public interface IUniMPOnCloseCallBack {
    void onClose(String appId);
}
