// Stand-in for DCloud uni-MP SDK's wgt release callback (io.dcloud.feature.unimp.config.IUniMPReleaseCallBack).
package io.dcloud.feature.unimp.config;

public interface IUniMPReleaseCallBack {
    /** code 1: released; otherwise pArgs tells why not */
    void onCallBack(int code, Object pArgs);
}
