package midevel.sdk;

/**
 * 聊天消息的状态（与 linphone ChatMessage.State 的取值相同），供 MidevelChatMessageListener 回调使用。
 */
public enum MidevelChatMessageState {
    Idle,
    InProgress,
    Delivered,
    NotDelivered,
    FileTransferError,
    FileTransferDone,
    DeliveredToUser,
    Displayed,
    FileTransferInProgress
}
