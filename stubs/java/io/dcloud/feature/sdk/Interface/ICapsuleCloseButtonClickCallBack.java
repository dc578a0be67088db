// Stand-in for DCloud uni-MP SDK's capsule close button callback (io.dcloud.feature.sdk.Interface).
package io.dcloud.feature.sdk.Interface;

public interface ICapsuleCloseButtonClickCallBack {
    void onClick(String appId);
}
