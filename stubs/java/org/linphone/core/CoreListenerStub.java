// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

public class CoreListenerStub {
    public void onRegistrationStateChanged(Core core, ProxyConfig cfg, RegistrationState state, String message) {
    }

    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    public void onLastCallEnded(Core core) {
    }

    public void onDtmfReceived(Core core, Call call, int dtmf) {
    }

    public void onInfoReceived(Core core, Call call, InfoMessage message) {
    }

    public void onMessageReceived(Core core, ChatRoom chatRoom, ChatMessage message) {
    }

    public void onNetworkReachable(Core core, boolean reachable) {
    }
}
