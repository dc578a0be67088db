// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

import java.util.HashMap;
import java.util.Map;

public class CallParams {
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean lowBandwidthEnabled;
    private final Map<String, String> customHeaders = new HashMap<>();
    PayloadType usedAudioPayloadType;

    CallParams() {
    }

    CallParams(CallParams other) {
        videoEnabled = other.videoEnabled;
        audioEnabled = other.audioEnabled;
        lowBandwidthEnabled = other.lowBandwidthEnabled;
        customHeaders.putAll(other.customHeaders);
        usedAudioPayloadType = other.usedAudioPayloadType;
    }

    public void setVideoEnabled(boolean enabled) { videoEnabled = enabled; }
    public boolean isVideoEnabled() { return videoEnabled; }
    public boolean isAudioEnabled() { return audioEnabled; }
    public void setLowBandwidthEnabled(boolean enabled) { lowBandwidthEnabled = enabled; }
    public boolean isLowBandwidthEnabled() { return lowBandwidthEnabled; }
    public void addCustomHeader(String name, String value) { customHeaders.put(name, value); }
    public String getCustomHeader(String name) { return customHeaders.get(name); }
    /** The audio codec chosen for the call: the first enabled one (null before media runs). */
    public PayloadType getUsedAudioPayloadType() { return usedAudioPayloadType; }
    /** No video stream is ever set up by the stand-in. */
    public PayloadType getUsedVideoPayloadType() { return null; }
    public VideoDefinition getSentVideoDefinition() { return null; }
    public VideoDefinition getReceivedVideoDefinition() { return null; }
    public float getSentFramerate() { return 0f; }
    public float getReceivedFramerate() { return 0f; }
}
