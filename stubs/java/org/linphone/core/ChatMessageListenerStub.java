// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

public class ChatMessageListenerStub {
    public void onMsgStateChanged(ChatMessage msg, ChatMessage.State state) {
    }

    public void onEphemeralMessageDeleted(ChatMessage msg) {
    }

    public void onFileTransferRecv(ChatMessage msg, Content content, Buffer buffer) {
    }
}
