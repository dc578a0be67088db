// Stand-in for the recording / speech-to-text SDK (com.lll.ydrecording): its result callback.
package com.lll.ydrecording;

public interface IRecordingCallBack {
    void recordfailed(String err);

    void changeToTextSuccess(String result);

    void changeToTextFailed(String err);
}
