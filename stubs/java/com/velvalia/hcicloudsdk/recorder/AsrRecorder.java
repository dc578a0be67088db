// Stand-in for the speech engine's recorder interface (outside speech SDK); only the members the app calls.
package com.velvalia.hcicloudsdk.recorder;

/**
 * 录音识别机；getState：0 空闲，1 录音中，2 识别中
 */
public interface AsrRecorder {
    /** 开始录音并识别 */
    void start(String recogConfig, String initConfig, String grammarContent, String grammarId);

    /** @param needResult true 时停止后仍给出识别结果 */
    void stop(boolean needResult);

    void cancel();

    int getState();

    /** 音量上报方式 */
    void setAudioReportMethod(int method);
}
