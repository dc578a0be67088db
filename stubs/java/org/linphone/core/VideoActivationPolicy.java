// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

public class VideoActivationPolicy {
    private boolean automaticallyAccept;
    private boolean automaticallyInitiate;

    public void setAutomaticallyAccept(boolean value) { automaticallyAccept = value; }
    public void setAutomaticallyInitiate(boolean value) { automaticallyInitiate = value; }
    public boolean getAutomaticallyAccept() { return automaticallyAccept; }
    public boolean getAutomaticallyInitiate() { return automaticallyInitiate; }
}
