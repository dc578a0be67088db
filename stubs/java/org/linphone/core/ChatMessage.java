// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core;

public class ChatMessage {
    public enum State { Idle, InProgress, Delivered, NotDelivered, FileTransferError, FileTransferDone, DeliveredToUser, Displayed, FileTransferInProgress }

    private final String text;

    ChatMessage(String text) {
        this.text = text;
    }

    public String getUtf8Text() {
        return text;
    }
}
