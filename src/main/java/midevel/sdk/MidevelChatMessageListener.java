/*
 * Abstract base whose three callbacks all default to doing nothing, so a subclass overrides only
 * the chat-message events it needs.
 */
package midevel.sdk;

import org.linphone.core.ChatMessage;

public abstract class MidevelChatMessageListener {
    public void onFileTransferRecv(String messageId) {
    }

    public void onMsgStateChanged(ChatMessage message, MidevelChatMessageState state) {
    }

    public void onEphemeralMessageDeleted(String messageId) {
    }
}
