// Stand-in for the speech engine's recognition result (outside speech SDK); only the member the app reads.
package com.velvalia.hcicloudsdk.common.asr;

/**
 * 一次语音识别的结果
 */
public class AsrResult {
    /** 识别出的文字 */
    public String text;
}
