/*
 * Realm-stored chat message that links to its Conversation and keeps type and status as Int codes,
 * client and server ids, send time, sender and receiver ids, text, and a raw args string. Two
 * derived read-only views sit on top of those fields: args parsed as JSON, and a short preview
 * text. toSocketMessage turns the row into a SocketMessage with Command.Message, using the
 * conversation's user id as prof_id.
 */
package com.selravo.im.core.realm.table

import com.selravo.common.ext.toJSONObject
import com.selravo.im.core.model.Command
import com.selravo.im.core.model.MessageStatus
import com.selravo.im.core.model.MessageType
import com.selravo.im.core.model.SocketMessage
import io.realm.RealmObject
import org.json.JSONObject
import java.util.Date

open class Message(
    conversation: Conversation? = null,
    messageType: Int = MessageType.Text.value,
    clientMsgId: String = "",
    serverMsgId: String? = null,
    sendDate: Date = Date(),
    senderUserID: String = "",
    receiverUserID: String = "",
    messageStatus: Int = MessageStatus.Sent.value,
    message: String = "",
    args: String = ""
) :
    RealmObject() {
    var conversation: Conversation? = conversation
    var messageType: Int = messageType
    var clientMsgId: String = clientMsgId
    var serverMsgId: String? = serverMsgId
    var sendDate: Date = sendDate
    var senderUserID: String = senderUserID
    var receiverUserID: String = receiverUserID
    var messageStatus: Int = messageStatus
    var message: String = message
    var args: String = args

    /**
     * Parses args again on each read and yields null instead of throwing when args is not valid
     * JSON.
     */
    val argsJson: JSONObject?
        get() {
            return runCatching {
                JSONObject(args)
            }.getOrNull()
        }

    /**
     * GIF and the three image types map to fixed placeholders; any other type shows the raw text.
     */
    val simpleMessage: String
        get() {
            return if (messageType == MessageType.Gif.value) {
                "[GIF]"
            } else if (messageType == MessageType.Image.value || messageType == MessageType.SnapImage.value || messageType == MessageType.ExpiresSnapImage.value) {
                "[Image]"
            } else {
                message
            }
        }

    fun toSocketMessage(): SocketMessage {
        // A parse failure yields null, so photo_id is then left out of the map.
        val photoId = runCatching { args.toJSONObject().optString("photo_id") }.getOrNull()

        return SocketMessage(
            id = clientMsgId,
            command = Command.Message,
            data = buildMap {
                // Needs a conversation with a user attached, else !! throws NullPointerException.
                val user = conversation?.user!!
                put("prof_id", user.userId)
                put("type", messageType)
                put("message", message)
                // Milliseconds to whole seconds by integer division, e.g. 1234567 becomes 1234.
                put("ts", sendDate.time / 1000)
                put("args", args)
                if (!photoId.isNullOrBlank()) {
                    put("photo_id", photoId)
                }
            }
        )
    }
}
