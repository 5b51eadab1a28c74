package com.selravo.im.core.model

/**
 * The string value is what travels on the socket, so it must match the peer. Constant names can
 * change, but changing a value breaks the protocol.
 */
enum class Command(val value: String) {

    /**
     * socket
     */

    Message("message"),// 单聊消息(收发)
    PING("ping"), // 心跳包(发送)
    PONG("pong"), // 心跳包(接收)
    MessageCopy("message_copy"), // 单聊消息（自己的消息)
    Unread("unread"), // 未读消息数量(接收)
    Receipt("receipt"), // 消息回执
    RecipientRead("recipient_read"), // 消息已读(接收)
    ResendMessages("resend_messages"),
    ReplyReceiptMessage("reply_receipt_message"), // 回复单信息
    ReplyReceiptMessages("reply_receipt_messages"), // 回复多信息
    RecvReceiptsV2("recv_receipts_v2"), // 回复消息状态
    ReadReceipt("read_receipt"), // 已读回执
    LastMessages("last_messages"), // 获取最后的消息
    Recall("recall"), // 单聊撤回消息(发送)
    RecallReceipt("recall_receipt"), // 单聊撤回消息反馈(接收)
    Error("error"), // 错误
    /**
     * group chat
     */
    GroupChatMessage("gchat_msg"), //群聊（发送）
    GroupMessage("g_msg"), // 群聊消息(接收)
    GroupChatMessageCopy("g_msg_copy"), //群聊消息（自己的消息）(接收)
    GroupReceipt("g_receipt"), // 群聊（接收方）
    ReplyReceiptGroupMessages("g_cl_receipts"), // 群聊（回复消息）
    CreateGroup("create_gchat"), // 创建群聊
    GroupChatInfo("gchat_info"), // 群聊信息
    NewJoinGroupChat("new_join_gchat"), // 新成员加入群聊(接收)
    AddToGroupChat("add_to_gchat"), // 添加到群聊(发送)
    ExitGroupChat("exit_gchat"), // 退出群聊(发送)
    UserExitGroupChat("uid_exit_gchat"), // 其他用户退出群聊(接收)
    ChangeGroupChatName("chg_gchat_name"), // 修改自己的群聊昵称
    GroupChatName("gchat_name"), // 群聊名称
    GetGroupChatInfo("get_gchat_info"), // 获取群聊信息

    PhotoExpire("photo_expire"), // 即阅即毁图片过期
    PhotoDestroyed("photo_destroyed"), // 即阅即毁图片销毁
    SysMsgReceipts("sys_msg_receipts"), // 系统消息接收回执(发送)
    ReplySysMessage("reply_sys_message"); // 系统消息(接收)


}
