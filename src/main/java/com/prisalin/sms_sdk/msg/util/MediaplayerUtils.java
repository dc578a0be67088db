/*
 * Plays short raw-resource sounds through one static MediaPlayer. Each play releases the previous
 * player first, so at most one player exists at a time.
 */
package com.prisalin.sms_sdk.msg.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 扫描提示音（res/raw 下的 scanright、scanwrong 等）。同一时间只放一个，页面销毁时 release
 */
public class MediaplayerUtils {
    private static MediaPlayer sMediaPlayer;

    private MediaplayerUtils() {
    }

    /**
     * 播放一段 raw 资源；上一段还在放时先停掉
     */
    public static synchronized void play(Context context, int rawId) {
        // Releasing first frees the old player's resources even when the new sound fails to load.
        release();
        // MediaPlayer.create returns null when the resource can't be prepared. The field then
        // stays null, and nothing plays.
        sMediaPlayer = MediaPlayer.create(context, rawId);
        if (sMediaPlayer != null) {
            sMediaPlayer.start();
        }
    }

    public static synchronized void release() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }
}
