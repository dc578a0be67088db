// Stand-in for the recording / speech-to-text SDK (com.lll.ydrecording): no speech recognition
// service here, so a recording (start, then stop) ends with changeToTextFailed; stop or start
// without init reports recordfailed.
package com.lll.ydrecording;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class YDRecord {
    public static Activity mActivity;
    private static IRecordingCallBack sCallBack;
    private static boolean sRecording;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private YDRecord() {
    }

    public static void initYDRecord(Activity activity, Context context, IRecordingCallBack callBack, String appCode,
                                    String companyCode, String empCode, String type, boolean debug) {
        mActivity = activity;
        sCallBack = callBack;
        sRecording = false;
    }

    public static void startRecordAudio() {
        final IRecordingCallBack callBack = sCallBack;
        if (mActivity == null || callBack == null) {
            if (callBack != null) {
                HANDLER.post(() -> callBack.recordfailed("未初始化"));
            }
            return;
        }
        sRecording = true;
    }

    public static void stopRecordAudio() {
        final IRecordingCallBack callBack = sCallBack;
        if (callBack == null) {
            return;
        }
        if (!sRecording) {
            HANDLER.post(() -> callBack.recordfailed("未开始录音"));
            return;
        }
        sRecording = false;
        HANDLER.post(() -> callBack.changeToTextFailed("语音识别服务不可用"));
    }
}
