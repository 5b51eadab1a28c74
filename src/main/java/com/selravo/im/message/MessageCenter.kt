/*
 * Sends chat messages and socket commands through one lazily created instance. An outgoing message
 * is stored in Realm as Sending first. An image not yet on an https URL is uploaded before the
 * socket send. Opening a chat marks its conversation viewed and read and may send a read receipt.
 */
package com.selravo.im.message

import com.selravo.common.http.ApiResponse
import com.selravo.im.IMManager
import com.selravo.im.common.IMCallback
import com.selravo.im.core.IMCoreManager
import com.selravo.im.core.http.RemoteApiManager
import com.selravo.im.core.model.Command
import com.selravo.im.core.model.MessageStatus
import com.selravo.im.core.model.MessageType
import com.selravo.im.core.model.SocketMessage
import com.selravo.im.core.realm.RealmManager
import com.selravo.im.core.realm.table.Message
import com.selravo.im.core.util.IdHelper
import org.json.JSONObject

/**
 * 消息中心
 *
 */
class MessageCenter private constructor() {

    companion object {
        /**
         * A synchronized lazy init yields one shared instance, so every caller shares the
         * sent-profile list.
         */
        val instance: MessageCenter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageCenter()
        }
    }

    /** 已请求过最后消息的 profile id */
    private val sentLastMessageProfileIds = ArrayList<String>()

    /**
     * 清空 profile id
     */
    internal fun clearSentProfileIds() {
        sentLastMessageProfileIds.clear()
    }

    /**
     * 设置当前正在聊天的userId
     */
    fun setChatUserId(userId: String?) {
        IMCoreManager.setChatUserId(userId)
        // Only a non-empty id triggers the conversation lookup; null or empty is only passed to
        // IMCoreManager.
        if (!userId.isNullOrEmpty()) {
            RealmManager.getConversationByUserId(userId)?.also { conv ->
                RealmManager.viewedConversation(conv)
                RealmManager.readMessages(conv)
                conv.lastMessage?.serverMsgId?.let {
                    // The receipt names the last message's server id, and is sent only when that
                    // id is non-empty.
                    if(it.isNotEmpty()) {
                        sendCommand(
                            Command.ReadReceipt, mapOf("last_sd" to it, "ud" to userId)
                        )
                    }
                }
            }
        }
    }

    /**
     * 重发
     *
     * @param message 待重发的消息
     */
    fun sendFailMessage(message: Message, callback: IMCallback<Any>?) {
        // Keeps the original client message id rather than a new one; the conversation and its
        // user must be non-null, or !! throws.
        sendMessage(message.conversation!!.user!!.userId, message.message, message.messageType, message.args, message.clientMsgId, callback)
    }

    fun sendMessage(
        chatUserId: String,
        message: String,
        type: Int = MessageType.Text.value,
        args: String = "",
        clientId: String = IdHelper.nextId(),
        callback: IMCallback<Any>? = null
    ) {
        // Fails with code 10000 before anything is stored.
        if (!IMManager.instance.isInit()) {
            callback?.fail(10000, "sdk not init")
            return
        }
        val data = JSONObject()
        data.put("type", type)
        data.put("client_msg_id", clientId)
        data.put("message", message)
        data.put("user_id", chatUserId)
        data.put("args", args)
        data.put("ts", 0)
        data.put("from_me", 1)

        RealmManager.insertOrUpdateMessage(data, MessageStatus.Sending) {
            it.also { message ->
                message.messageStatus = MessageStatus.Sending.value

                // Image text not starting with https is uploaded first, e.g. a local file path; an
                // https URL goes straight to the socket.
                if ((message.messageType == MessageType.Image.value || message.messageType == MessageType.SnapImage.value) && !message.message.startsWith(
                        "https"
                    )
                ) {
                    RemoteApiManager.uploadImPhoto(message) {
                        if (it is ApiResponse.Success) {
                            IMCoreManager.sendMessage(message.toSocketMessage(), callback, true)
                        } else {
                            // A failed upload marks the message Failure and sends nothing over the
                            // socket.
                            RealmManager.updateStatus(message, MessageStatus.Failure)
                        }
                    }
                } else {
                    IMCoreManager.sendMessage(message.toSocketMessage(), callback, true)
                }
            }
        }

        //刷新会话
        RealmManager.refreshLastMessage(IdHelper.getC2CId(chatUserId)) {
            // Sending in a conversation clears its new-match flag.
            if (it.isNewMatch) {
                it.isNewMatch = false
            }
        }
    }


    /**
     * 单聊最后消息
     */
    fun sendLastMessages(profId: String) {
        // Calling twice with the same profile id sends one LastMessages command, until
        // clearSentProfileIds empties the list.
        if (!sentLastMessageProfileIds.contains(profId)) {
            this.sendCommand(
                Command.LastMessages, mapOf("prof_id" to profId)
            )
            sentLastMessageProfileIds.add(profId)
        }
    }


    /**
     * socket发送【命令】消息
     */
    fun sendCommand(command: Command, extras: Map<String, Any>? = null) {
        val message = SocketMessage(
            command = command, data = extras
        )
        IMCoreManager.sendMessage(message)
    }

    /**
     * 撤回【消息】
     */
    fun recallMessage(message: Message) {
        // The local recall always runs; the Recall command is sent only when a server id exists,
        // with a fresh id as cmid.
        RealmManager.recallMessage(message)
        message.serverMsgId?.let {
            sendCommand(Command.Recall, mapOf("cmid" to IdHelper.nextId(), "message_id" to it))
        }
    }
}
