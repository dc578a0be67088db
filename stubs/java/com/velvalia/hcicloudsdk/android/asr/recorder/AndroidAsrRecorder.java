// Stand-in for the speech engine's Android recorder (outside speech SDK). The engine's native library is not
// part of this build, so start() reports the engine's load failure through the listener, as the real recorder
// reports an engine error.
package com.velvalia.hcicloudsdk.android.asr.recorder;

import com.velvalia.hcicloudsdk.recorder.AsrRecorder;
import com.velvalia.hcicloudsdk.recorder.AsrRecorderListener;

/**
 * Android 录音识别机：录音交给识别引擎。引擎的本地库加载不了时，start 通过监听报识别错误并以
 * "识别错误"（5）结束，状态回到空闲。
 */
public class AndroidAsrRecorder implements AsrRecorder {
    /** 引擎未能加载的错误码 */
    public static final int ERROR_ENGINE_NOT_LOADED = 1;
    /** 结束原因：识别错误 */
    private static final int FINISH_RECOG_ERROR = 5;

    /** 状态：空闲 */
    private static final int STATE_IDLE = 0;

    private final AsrRecorderListener mListener;
    private volatile int mState = STATE_IDLE;
    private int mAudioReportMethod;

    public AndroidAsrRecorder(AsrRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public synchronized void start(String recogConfig, String initConfig, String grammarContent, String grammarId) {
        if (mState != STATE_IDLE) {
            return;
        }
        // 识别引擎是本地库，这里没有它：按引擎出错的路径报给调用方
        mState = STATE_IDLE;
        if (mListener != null) {
            mListener.onRecogError(this, "start", ERROR_ENGINE_NOT_LOADED);
            mListener.onFinish(this, FINISH_RECOG_ERROR);
        }
    }

    @Override
    public synchronized void stop(boolean needResult) {
        if (mState == STATE_IDLE) {
            return;
        }
        mState = STATE_IDLE;
        if (mListener != null) {
            mListener.onFinish(this, 0);
        }
    }

    @Override
    public synchronized void cancel() {
        if (mState == STATE_IDLE) {
            return;
        }
        mState = STATE_IDLE;
        if (mListener != null) {
            mListener.onFinish(this, 1);
        }
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public void setAudioReportMethod(int method) {
        mAudioReportMethod = method;
    }
}
