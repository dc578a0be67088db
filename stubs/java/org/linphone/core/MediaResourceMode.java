// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

public enum MediaResourceMode {
    ExclusiveMediaResources(0), SharedMediaResources(1);

    private final int value;

    MediaResourceMode(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
