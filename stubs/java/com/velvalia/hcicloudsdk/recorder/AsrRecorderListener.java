// Stand-in for the speech engine's recorder listener (outside speech SDK); the callbacks the app implements.
package com.velvalia.hcicloudsdk.recorder;

import com.velvalia.hcicloudsdk.common.asr.AsrResult;

/**
 * 录音机事件。Skeleton 给出空实现，调用方只覆盖关心的事件。
 */
public interface AsrRecorderListener {
    void onStart(AsrRecorder recorder);

    void onStopping(AsrRecorder recorder);

    /** @param reason 正常结束 0，主动取消 1，静音超时 2，语音输入结束 3，设备错误 4，识别错误 5，异常 6 */
    void onFinish(AsrRecorder recorder, int reason);

    void onDeviceError(AsrRecorder recorder, String scene, int errorCode);

    void onRecogError(AsrRecorder recorder, String scene, int errorCode);

    void onException(AsrRecorder recorder, Exception exception);

    void onRecogResult(AsrRecorder recorder, AsrResult result);

    void onAudioRecorded(byte[] audio, int level);

    /** @return true 继续检测 */
    boolean onNoVoiceInput(AsrRecorder recorder, int count);

    /** @return true 继续 */
    boolean onEndOfVoice(AsrRecorder recorder);

    void onVoiceBegin(AsrRecorder recorder);

    void onVoiceEnd(AsrRecorder recorder);

    class Skeleton implements AsrRecorderListener {
        @Override
        public void onStart(AsrRecorder recorder) {
        }

        @Override
        public void onStopping(AsrRecorder recorder) {
        }

        @Override
        public void onFinish(AsrRecorder recorder, int reason) {
        }

        @Override
        public void onDeviceError(AsrRecorder recorder, String scene, int errorCode) {
        }

        @Override
        public void onRecogError(AsrRecorder recorder, String scene, int errorCode) {
        }

        @Override
        public void onException(AsrRecorder recorder, Exception exception) {
        }

        @Override
        public void onRecogResult(AsrRecorder recorder, AsrResult result) {
        }

        @Override
        public void onAudioRecorded(byte[] audio, int level) {
        }

        @Override
        public boolean onNoVoiceInput(AsrRecorder recorder, int count) {
            return true;
        }

        @Override
        public boolean onEndOfVoice(AsrRecorder recorder) {
            return true;
        }

        @Override
        public void onVoiceBegin(AsrRecorder recorder) {
        }

        @Override
        public void onVoiceEnd(AsrRecorder recorder) {
        }
    }
}
