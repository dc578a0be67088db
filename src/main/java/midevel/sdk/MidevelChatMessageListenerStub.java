/*
 * Holds three nested callback interfaces whose signatures match the same-named methods of
 * MidevelChatMessageListener one for one; the outer class has no state or behavior.
 */
package midevel.sdk;

import org.linphone.core.ChatMessage;

/**
 * One single-method interface per callback in MidevelChatMessageListener, usable as lambdas.
 */
public class MidevelChatMessageListenerStub {

    public interface onFileTransferRecvListener {
        void onFileTransferRecv(String messageId);
    }

    /**
     * Unlike the other two, it receives the library ChatMessage object and the SDK state rather
     * than only a message id string.
     */
    public interface onMsgStateChangedListener {
        void onMsgStateChanged(ChatMessage message, MidevelChatMessageState state);
    }

    public interface onEphemeralMessageDeletedListener {
        void onEphemeralMessageDeleted(String messageId);
    }
}
