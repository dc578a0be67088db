// Stand-in for the Linphone SDK (org.linphone.mediastream): the media streamer helpers the code calls.
package org.linphone.mediastream;

public class MediastreamerAndroidContext {
    /** The stand-in runs no audio stream: the route is what the caller sets on AudioManager and on the call. */
    public static void enableSpeaker() {
        android.util.Log.i("Mediastreamer", "enableSpeaker");
    }
}
