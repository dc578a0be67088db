// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

public class ConferenceParams {
    private boolean videoEnabled;

    public void setVideoEnabled(boolean enabled) { videoEnabled = enabled; }
    public boolean isVideoEnabled() { return videoEnabled; }
}
