/*
 * Base class with one empty callback that receives a call's codec, bandwidth, loss, video size and
 * frame-rate figures as strings.
 */
package midevel.sdk;

/**
 * Deprecated. 通话信息回调（编码、上下行带宽、丢包率、视频尺寸和帧率），由 Midevel.setCallInfoCallBack 设置；
 * 新代码请用 MidevelCoreListenerStub.onCallInfoListener。方法为空实现，子类只覆盖需要的回调。
 */
@Deprecated public abstract class MidevelCallInfoListener {

    public void onCallInfo(String codec, String uploadBandwidth, String downloadBandwidth, String senderLossRate, String receiverLossRate, String sentVideoSize, String receivedVideoSize, String sentFramerate, String receivedFramerate) {

    }
}
