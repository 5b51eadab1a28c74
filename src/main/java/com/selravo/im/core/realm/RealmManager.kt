/*
 * Keeps the local Realm store of the signed-in account's one-to-one conversations, messages and
 * user profiles in step with server JSON and local sends. A single lazily opened Realm instance
 * backs every read, and writes run inside transactionManaged blocks; most queries filter on
 * IdHelper.userId as owner. Server lists flow from updateChattedList or updateNewMatchedList into
 * updateConversation, which first calls updateUser, and removeExpiredConversations then drops
 * conversations missing from the list. Message sync goes through insertOrUpdateMessage, which
 * matches on client or server ID and nudges sendDate by one millisecond when another message has
 * the same time. A recall adds 100 to messageType, and the last-message and paged-list reads skip
 * types of 100 or more.
 */
package com.selravo.im.core.realm

import android.os.Looper
import com.selravo.common.Constant
import com.selravo.common.ext.dateFormat
import com.selravo.common.ext.getAge
import com.selravo.common.ext.parseDate
import com.selravo.common.ext.toJSONObject
import com.selravo.im.common.IMLog
import com.selravo.im.core.model.ConversationType
import com.selravo.im.core.model.MessageStatus
import com.selravo.im.core.model.MessageType
import com.selravo.im.core.realm.table.Conversation
import com.selravo.im.core.realm.table.Message
import com.selravo.im.core.realm.table.User
import com.selravo.im.core.util.IdHelper
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object RealmManager {

    private const val TAG = "RealmManager"

    /**
     * Cached instance, opened on the first read of realm and not closed here. A Realm instance is
     * bound to the thread that opened it.
     */
    private var uiRealm: Realm? = null

    /**
     * Opens the default Realm on first use and then returns the same cached instance.
     */
    private val realm: Realm
        get() {
            if (uiRealm == null) {
                uiRealm = Realm.getDefaultInstance()
            }
            return uiRealm!!
        }

    /**
     * Does nothing when the current owner has no conversation with userId.
     */
    fun viewedConversationByUserId(userId: String) {
        realm.transactionManaged {
            val conversation = it.queryConversationByUserId(userId)
            conversation?.apply {
                hasViewed = true
            }
        }
    }

    /**
     * A deleted or invalidated Realm object cannot be written, so the flag is only set while the
     * object is still valid.
     */
    fun viewedConversation(conversation: Conversation) {
        realm.transactionManaged {
            if (conversation.isValid) {
                conversation.hasViewed = true
            }
        }
    }

    /**
     * Does nothing when no conversation has this ID; otherwise it defers to readMessages.
     */
    fun readMessagesByCid(id: String) {
        realm.queryConversation(id)?.let { readMessages(it) }
    }

    /**
     * Resets the counter and flips every Unread message in the conversation to Read with one bulk
     * setInt, so the counter and the rows stay consistent.
     */
    fun readMessages(conversation: Conversation) {
        realm.transactionManaged {
            if (conversation.isValid) {
                conversation.unreadMessageCount = 0L
                it.where(Message::class.java)
                    .equalTo("conversation.conversationId", conversation.conversationId)
                    .equalTo("messageStatus", MessageStatus.Unread.value)
                    .findAll()
                    .setInt("messageStatus", MessageStatus.Read.value)

            }
        }
    }

    /**
     * @return 未读聊天数量
     */
    fun getUnReadMessageCount(): Int {
        // Sums the counters of chatted conversations only, so new matches are left out. For
        // example, counters 2, 0 and 5 give 7.
        return realm.where(Conversation::class.java)
            .equalTo("owner", IdHelper.userId)
            .equalTo("isNewMatch", false)
            .sum("unreadMessageCount").toInt()
    }

    /**
     * @return 新匹配数量
     */
    fun getNewMatchCount(): Int {
        // Counts this owner's new-match conversations that are not yet viewed. This is a row
        // count, not a message count.
        return realm.where(Conversation::class.java)
            .equalTo("owner", IdHelper.userId)
            .equalTo("isNewMatch", true)
            .equalTo("hasViewed", false)
            .count().toInt()
    }

    /**
     * 添加新匹配用户
     */
    fun addNewMatch(json: JSONObject) {
        // Stamping the current time as match_date makes updateConversation treat the entry as a
        // match. It is flagged as new only while the conversation has no visible message.
        json.put("match_date", Date().dateFormat("yyyy-MM-dd HH:mm:ss", Constant.utcTimeZone))
        updateConversation(json)
    }

    /**
     * 移除异常的会话列表
     */
    fun removeExpiredConversations(isNewMatch: Boolean, cIds: List<String>) {
        // Deletes, together with their messages, this owner's conversations of the given kind
        // whose conversationId is not in cIds.
        realm.transactionManaged {
            it.where(Conversation::class.java)
                .equalTo("owner", IdHelper.userId)
                .equalTo("isNewMatch", isNewMatch)
                .beginGroup()
                .not()
                .`in`("conversationId", cIds.toTypedArray())
                .endGroup()
                .findAll()
                .forEach { con ->
                    deleteConversation(con, true)
                }
        }
    }

    /**
     * 更新会话列表
     */
    fun updateConversation(json: JSONObject, block: (conversation: Conversation) -> Unit = {}) {
        // updateUser creates or refreshes the user first; its callback then finds or creates the
        // conversation for that user and sets the match fields and hasViewed. A has_viewed value
        // that is missing or not 1 leaves hasViewed false.
        realm.transactionManaged { realm ->
            updateUser(json) { user ->
                var conversation = realm.queryConversationByUserId(user.userId)
                // A new conversation gets its ID from IdHelper.getC2CId(user.userId).
                // copyToRealmOrUpdate returns the managed copy, so the field writes below are
                // stored.
                if (conversation == null) {
                    val id = IdHelper.getC2CId(user.userId)
                    val con = Conversation(id, IdHelper.userId, ConversationType.Single.type, user)
                    conversation = realm.copyToRealmOrUpdate(con)
                }
                conversation?.apply {
                    val matchDateStr = json.optString("match_date")
                    // With a parseable match_date, isNewMatch is true only while getLastMessage
                    // finds no message of type below 100. A date that fails to parse leaves both
                    // match fields unchanged.
                    if (matchDateStr.isNotBlank()) {
                        val matchDate = matchDateStr.parseDate("yyyy-MM-dd HH:mm:ss")
                        matchDate?.let {
                            this.isNewMatch = getLastMessage(conversationId) == null
                            this.matchDate = it.time
                        }
                    } else {
                        // An entry without match_date belongs to the chatted list.
                        this.isNewMatch = false
                    }

                    //是否查看过新匹配用户
                    this.hasViewed = (json.optInt("has_viewed") == 1)
                    // block gets the managed conversation while still inside the write; the list
                    // updaters use it to collect kept IDs.
                    block(this)
                }
            }
        }
    }
    /**
     * 清空会话消息
     */
    fun deleteMessages(conversation: Conversation) {
        // Removes every message linked to the conversation. unreadMessageCount and lastMessage are
        // not touched here.
        realm.transactionManaged {
            it.where(Message::class.java)
                .equalTo("conversation.conversationId", conversation.conversationId)
                .findAll()
                .deleteAllFromRealm()
        }
    }

    /**
     * 清理会话
     */
    fun deleteConversation(conversation: Conversation, clearMessages: Boolean) {
        // With clearMessages, the messages go first, matched through the conversation link by ID.
        realm.transactionManaged {
            if (clearMessages) {
                deleteMessages(conversation)
            }
            // An unmanaged copy cannot be deleted itself, so the stored row is looked up by
            // conversationId instead.
            if (conversation.isManaged) {
                conversation.deleteFromRealm()
            } else {
                it.queryConversation(conversation.conversationId)?.deleteFromRealm()
            }
        }
    }

    /**
     * 删除会话
     */
    fun deleteConversationByUserId(userId: String) {
        // Messages are deleted before the conversation, because a deleted Realm object becomes
        // invalid and its conversationId could no longer be read for the query.
        realm.transactionManaged {
            val conversation = it.queryConversationByUserId(userId)
            if (conversation != null) {
                it.where(Message::class.java)
                    .equalTo("conversation.conversationId", conversation.conversationId)
                    .findAll()
                    .deleteAllFromRealm()

                conversation.deleteFromRealm()
            }
        }
    }

    /**
     * 聊天记录同步
     */
    fun insertOrUpdateMessage(json: JSONObject, status: MessageStatus, action: (message: Message) -> Unit = {}) {

        logWithThread("insertOrUpdateMessage")

        // Missing keys fall back to optInt/optString defaults: 0 for numbers and empty text.
        val messageType = json.optInt("type")
        // The server ID is read from "id", falling back to "message_id".
        val id = json.optString("id", json.optString("message_id"))
        val clientMsgId = json.optString("client_msg_id")
        val message = json.optString("message")
        val userID = json.optString("user_id")
        // ts is in seconds and becomes milliseconds; for example, ts 5 gives 5000. A missing or
        // zero ts uses the current time.
        val sendTime = json.optLong("ts").let { if (it == 0L) System.currentTimeMillis() else it * 1000 }
        val sendDate = Date(sendTime)

        val fromMe = json.optInt("from_me", 0)
        val args = json.optString("args")
        val sendId: String
        val receiverId: String
        // from_me 1 means the local account sent the message to userID; otherwise userID sent it
        // to the local account.
        if (fromMe == 1) {
            sendId = IdHelper.userId
            receiverId = userID
        } else {
            sendId = userID
            receiverId = IdHelper.userId
        }

        realm.transactionManaged {
            //会话ID
            val cId = IdHelper.getC2CId(userID)

            // Finds an existing row to update. Without a clientMsgId it matches on serverMsgId
            // only, or gives null if id is blank. With a clientMsgId it matches clientMsgId, or
            // either ID when id is present. A null result leads to an insert.
            var msg = it.where(Message::class.java)
                .let { builder ->
                    if (clientMsgId.isEmpty()) {
                        if (id.isNotBlank()) builder.equalTo("serverMsgId", id).findFirst() else null
                    } else {
                        builder.equalTo("clientMsgId", clientMsgId)
                        if (id.isNotBlank()) builder.or().equalTo("serverMsgId", id).findFirst()
                        else builder.findFirst()
                    }
                }

            /**
             * 处理消息排序
             */
            it.where(Message::class.java)
                .equalTo("conversation.conversationId", cId)
                .equalTo("sendDate", sendDate)
                .findFirst()
                ?.takeIf {
                    // Looks for another message in the same conversation with exactly this
                    // sendDate, ignoring the matched row itself (same clientMsgId), so that two
                    // messages never share a sort key.
                    msg == null || msg!!.clientMsgId != it.clientMsgId
                }?.let { cMsg ->
                    if (cMsg.serverMsgId.isNullOrEmpty()) {
                        //自动增加时间
                        sendDate.time += 1L
                        // The clashing message has no server ID, so this one moves 1 ms later.
                        log("1—消息Id(${cMsg.clientMsgId})时间修正自动增加(${sendDate.time})")
                    } else if (cMsg.serverMsgId!! > id) {
                        //自动减小时间
                        sendDate.time -= 1L
                        // Server IDs compare as strings. For example, a clash with "b2" against
                        // incoming "a9" moves this message 1 ms earlier, so the lower ID sorts
                        // first.
                        log("消息Id(${cMsg.clientMsgId})时间修正自动减小(${sendDate.time})")
                    } else {
                        //自动增加时间
                        sendDate.time += 1L
                        // The clashing server ID is equal to or lower than this one, so this
                        // message moves 1 ms later.
                        log("2-消息Id(${cMsg.clientMsgId})时间修正自动增加(${sendDate.time})")
                    }
                }
            // Looks up this owner's single conversation with userID. If there is none, it creates
            // one, inserting a bare User(userID) first when no user row exists.
            val conversation = (it.where(Conversation::class.java)
                .equalTo("owner", IdHelper.userId)
                .equalTo("type", ConversationType.Single.type)
                .equalTo("user.userId", userID)
                .findFirst()
                ?: kotlin.run {
                    val user = it.where(User::class.java)
                        .equalTo("userId", userID)
                        .findFirst()
                        ?: run { User(userID).apply { it.insertOrUpdate(this) } }

                    // copyToRealmOrUpdate returns the managed conversation, so the flag and
                    // counter writes below are stored.
                    it.copyToRealmOrUpdate(Conversation(cId, IdHelper.userId, ConversationType.Single.type, user))
                })

            //有消息后取消新匹配标记
            if (conversation.isNewMatch) {
                // Any synced message turns a new match into a chatted conversation.
                conversation.isNewMatch = false
            }

            if (msg == null) {
                //插入消息
                msg = Message(
                    conversation,
                    messageType,
                    clientMsgId,
                    id,
                    sendDate,
                    sendId,
                    receiverId,
                    status.value,
                    message,
                    args
                )
                // insertOrUpdate stores a copy; msg itself stays unmanaged, so action receives an
                // unmanaged object.
                it.insertOrUpdate(msg)
                // The unread counter is recounted from the stored rows rather than incremented, so
                // it always equals the number of Unread rows.
                if (status == MessageStatus.Unread) {
                    //更新未读消息数
                    conversation.unreadMessageCount =
                        it.where(Message::class.java)
                            .equalTo("conversation.conversationId", cId)
                            .equalTo("messageStatus", MessageStatus.Unread.value)
                            .count()
                }
                action(msg)
            } else {
                // The existing row is overwritten with the incoming fields, including the adjusted
                // sendDate. messageStatus keeps its stored value.
                msg.apply {
                    this.conversation = conversation
                    this.message = message
                    this.sendDate = sendDate
                    this.args = args
                    this.clientMsgId = clientMsgId
                    this.serverMsgId = id
                    this.senderUserID = sendId
                    this.receiverUserID = receiverId
                    this.messageType = messageType
                }
                action(msg)
            }
        }
    }

    /**
     * 刷新最后一条消息
     */
    fun refreshLastMessage(conversationId: String, block: (conversation: Conversation) -> Unit = {}) {

        // block runs before lastMessage is recomputed, so changes it makes to messages are
        // reflected in the result.
        logWithThread("refreshLastMessage")

        realm.transactionManaged {
            it.queryConversation(conversationId)?.apply {
                block(this)
                lastMessage = getLastMessage(conversationId)
            }
        }
    }

    /**
     * 查询最后一条消息
     */
    fun getLastMessage(conversationId: String, hasServiceId: Boolean = false): Message? {
        // Types of 100 or more are recalled messages and are skipped. With hasServiceId, only
        // messages that carry a serverMsgId count. The newest sendDate wins.
        val result = realm.where(Message::class.java)
            .equalTo("conversation.conversationId", conversationId)
            .lessThan("messageType", 100)
        if (hasServiceId) {
            result.isNotNull("serverMsgId")
        }
        return result
            .sort("sendDate", Sort.DESCENDING)
            .findFirst()
    }

    /**
     * 撤回消息更新数据
     */
    fun recallMessage(json: JSONObject) {

        logWithThread("recallMessage")

        realm.transactionManaged {
            // message_id is compared with both clientMsgId and serverMsgId, so a recall works
            // whichever ID the sender knew.
            val messageId = json.optString("message_id")
            val msg = it.where(Message::class.java)
                .equalTo("clientMsgId", messageId).or()
                .equalTo("serverMsgId", messageId)
                .findFirst()
            msg?.apply {
                // Adding 100 hides the message from getLastMessage and getMessageList; for
                // example, type 1 becomes 101. refreshLastMessage then picks the new latest
                // visible message.
                messageType += 100
                conversation?.conversationId?.let { id -> refreshLastMessage(id) }
            }
        }
    }

    /**
     * 撤回消息更新数据
     */
    fun recallMessage(message: Message) {

        logWithThread("recallMessage")

        realm.transactionManaged {
            // A valid object is changed in place; otherwise the stored row is found by ID and
            // given the same +100 and refresh.
            if (message.isValid) {
                message.messageType += 100
                message.conversation?.conversationId?.let { id -> refreshLastMessage(id) }
            } else {
                // serverMsgId is preferred over clientMsgId when it is set.
                val messageId = message.serverMsgId ?: message.clientMsgId
                it.where(Message::class.java)
                    .equalTo("clientMsgId", messageId).or()
                    .equalTo("serverMsgId", messageId)
                    .findFirst()
                    ?.apply {
                        messageType += 100
                        conversation?.conversationId?.let { id -> refreshLastMessage(id) }
                    }
            }
        }
    }

    /**
     * 更新消息状态
     */
    fun updateStatus(message: Message, status: MessageStatus) {

        logWithThread("updateStatus")
        realm.transactionManaged {
            // A managed, valid message is written directly. Anything else is resolved to its
            // stored row first.
            if (message.isManaged && message.isValid) {
                message.apply {
                    this.messageStatus = status.value
                }
            } else {

                // Matches on clientMsgId, and also on serverMsgId when the message has one.
                it.where(Message::class.java)
                    .equalTo("clientMsgId", message.clientMsgId)
                    .let { w -> if (message.serverMsgId.isNullOrBlank()) w else w.or().equalTo("serverMsgId", message.serverMsgId) }
                    .findFirst()
                    ?.apply {
                        this.messageStatus = status.value
                    }
            }
        }
    }

    /**
     * 更新消息状态
     */
    fun updateStatus(serverId: String, clientId: String, status: MessageStatus) {

        logWithThread("updateStatus")

        // Matching follows insertOrUpdateMessage: serverId alone, clientId or serverId, or
        // clientId alone. Both IDs empty or blank match nothing.
        realm.transactionManaged {
            (it.where(Message::class.java)
                .let { w ->
                    if (clientId.isEmpty()) {
                        if (serverId.isNotBlank()) w.equalTo("serverMsgId", serverId).findFirst() else null
                    } else if (serverId.isNotBlank()) {
                        w.equalTo("clientMsgId", clientId).or().equalTo("serverMsgId", serverId).findFirst()
                    } else w.equalTo("clientMsgId", clientId)
                        .findFirst()
                })?.apply {
                messageStatus = status.value
                //没有服务ID时补上服务ID
                if (serverId.isNotBlank() && (this.serverMsgId.isNullOrBlank())) {
                    this.serverMsgId = serverId
                }

                //如果消息已读,将该会话内小于该消息的所有消息置为已读
                this.conversation?.conversationId?.let { conId ->
                    if (status.value == MessageStatus.Read.value) {
                        // A Read status cascades: every earlier message in the conversation whose
                        // status value is numerically below Read becomes Read.
                        it.where(Message::class.java)
                            .equalTo("conversation.conversationId", conId)
                            .lessThan("messageStatus", MessageStatus.Read.value)
                            .lessThan("sendDate", sendDate)
                            .findAll()
                            .setInt("messageStatus", MessageStatus.Read.value)
                    }
                }
            }
        }
    }

    /**
     * Matches on serverMsgId only. action runs inside the write, so its changes are stored; an
     * unknown ID does nothing.
     */
    fun updateMessage(messageId: String, action: (Message) -> Unit) {
        realm.transactionManaged {
            val message = it.where(Message::class.java)
                .equalTo("serverMsgId", messageId)
                .findFirst()

            message?.let { msg -> action(msg) }
        }
    }

    /**
     * 获取聊天消息
     * @param status 消息状态
     * @return 用户级别的消息列表
     */
    fun getMessageList(status: MessageStatus): RealmResults<Message> {
        logWithThread("getMessageList")
        // Returns this owner's messages with the given status across all conversations, oldest
        // first.
        val result = realm.where(Message::class.java)
            .equalTo("conversation.owner", IdHelper.userId) //处于当前账号环境
            .equalTo("messageStatus", status.value)
            .sort("sendDate")
            .findAll()
        return result
    }

    fun getMessageListByUserId(userId: String, page: Int, offset: Int = 50): RealmResults<Message> {
        // Converts the user ID into the one-to-one conversation ID and delegates.
        return getMessageList(IdHelper.getC2CId(userId), page, offset)
    }

    /**
     * 获取聊天消息
     * @param conversationId 会话ID
     * @return 用户级别的消息列表
     */
    fun getMessageList(conversationId: String, page: Int, offset: Int = 50): RealmResults<Message> {

        logWithThread("getMessageList")

        // Returns up to page × offset of the newest visible messages, newest first, so each page
        // includes the earlier ones. For example, page 2 with offset 50 gives up to 100 messages.
        val result = realm.where(Message::class.java)
            .equalTo("conversation.conversationId", conversationId)
            .lessThan("messageType", 100)
            .sort("sendDate", Sort.DESCENDING)
            .limit(page * offset.toLong())
            .findAll()

        return result
    }

    /**
     * @param greaterThanTime 最早发出消息时间
     * @return 已发送的文本消息
     */
    fun getSentMessages(greaterThanTime: Date): RealmResults<Message> {
        // Keeps the owner's own text messages sent after the given time whose status value is at
        // least Sent, newest first.
        val result = realm.where(Message::class.java)
            .equalTo("conversation.owner", IdHelper.userId) //处于当前账号环境
            .greaterThan("sendDate", greaterThanTime)
            .equalTo("senderUserID", IdHelper.userId)
            .equalTo("messageType", MessageType.Text.value)
            .greaterThanOrEqualTo("messageStatus", MessageStatus.Sent.value)
            .sort("sendDate", Sort.DESCENDING)
            .findAll()

        return result
    }

    fun getConversationByUserId(userId: String): Conversation? {
        logWithThread("getConversationByUserId")
        return realm.queryConversationByUserId(userId)
    }


    /**
     * 获取会话列表
     */
    fun getConversations(): RealmResults<Conversation> {

        logWithThread("getConversationList")

        // The chat list needs both a user and a lastMessage, so a conversation appears only after
        // refreshLastMessage has set one. Rows sort by pinned and then by newest last message.
        return realm.where(Conversation::class.java)
            .equalTo("owner", IdHelper.userId)
            .equalTo("isNewMatch", false)
            .isNotNull("user")
            .isNotNull("lastMessage")
            .sort("pinned", Sort.ASCENDING, "lastMessage.sendDate", Sort.DESCENDING)
            .findAll()
    }

    /**
     * 获取新匹配列表
     */
    fun getNewMatchesConversations(): RealmResults<Conversation> {

        logWithThread("getNewMatchesConversationList")

        // New matches need no lastMessage and sort by pinned and then by newest matchDate.
        return realm.where(Conversation::class.java)
            .equalTo("owner", IdHelper.userId)
            .equalTo("isNewMatch", true)
            .isNotNull("user")
            .sort("pinned", Sort.ASCENDING, "matchDate", Sort.DESCENDING)
            .findAll()
    }

    /**
     * 检查用户信息是否已存在
     */
    fun checkUserIsExists(userId: String): Boolean {

        logWithThread("checkUserIsExists")

        // Only rows whose updateDate is set count; updateUser sets it on every refresh.
        return realm.where(User::class.java)
            .equalTo("userId", userId)
            .isNotNull("updateDate")
            .findFirst() != null
    }

    @Throws(JSONException::class)
    fun updateChattedList(array: JSONArray) {

        logWithThread("updateChattedList")

        // Each entry goes through updateConversation, and its conversationId is kept. A non-object
        // entry throws ClassCastException before any removal.
        val cIds = ArrayList<String>()
        for (i in 0 until array.length()) {
            val json = array.get(i) as JSONObject
            updateConversation(json) {
                cIds.add(it.conversationId)
            }
        }

        // Chatted conversations not in this response are deleted along with their messages.
        removeExpiredConversations(false, cIds)
    }

    @Throws(JSONException::class)
    fun updateNewMatchedList(array: JSONArray) {

        logWithThread("updateNewMatchedList")

        // Collects conversationId values in spite of the name, and removeExpiredConversations
        // compares them with conversationId.
        val userIds = ArrayList<String>()

        var index = 0
        while (index < array.length()) {
            val json = array.get(index) as JSONObject
            updateConversation(json) {
                userIds.add(it.conversationId)
            }
            ++index
        }
        // New-match conversations missing from this response are deleted along with their
        // messages.
        removeExpiredConversations(true, userIds)
    }

    /**
     * With create false and an unknown user_id the call returns without writing, and block is not
     * called.
     */
    fun updateUser(json: JSONObject, create: Boolean = true, block: (User) -> Unit = {}) {

        logWithThread("updateUser")

        realm.transactionManaged { realm ->
            val uId = json.optString("user_id")
            var userInfo = realm.where(User::class.java)
                .equalTo("userId", uId).findFirst()
            if (userInfo == null) {
                //不允许创建时直接返回
                if (!create) return@transactionManaged
                // createObject takes uId as the primary key value.
                userInfo = realm.createObject(User::class.java, uId)
            }
            userInfo?.apply {
                // The first entry of public_photos is used when present; otherwise the "photo"
                // object. If neither exists, icon and photo keep their values.
                val photo = json.optJSONArray("public_photos")?.optJSONObject(0)
                    ?: json.optJSONObject("photo")
                photo?.let {
                    val icon = photo.optString("icon")
                    val picture = photo.optString("photo")
                    this.icon = icon
                    this.photo = picture
                }
                val age = json.optInt("age")
                // A missing or zero age falls back to an age computed from birthday.
                if (age != 0) {
                    this.age = age
                } else {
                    val birthday = json.optString("birthday")
                    this.age = birthday.getAge()
                }
                // These keys are always written, so missing ones overwrite stored values with 0 or
                // empty text.
                this.photoVerifiedStatus = json.optInt("photo_verified_status")
                this.gender = json.optInt("gender")
                this.username = json.optString("username")
                this.updateDate = Date()
                // block runs inside the write with the managed user; updateConversation relies on
                // this.
                block(this)
            }
        }
    }

    fun updateMessagePhoto(message: Message, photo: JSONObject) {
        // Returns early for an invalid message, so nothing is written.
        if (!message.isValid) return
        realm.transactionManaged {
            message.apply {
                // The message text becomes the base URL plus the icon path. The stored args JSON
                // gains the picture, photo_id and inappropriate values under their own keys.
                this.message = Constant.photoBaseUrl + photo.optString("icon")
                val args = args.toJSONObject()
                args.put("max_photo_url", photo.optString("picture"))
                args.put("photo_id", photo.optString("photo_id"))
                args.put("inap", photo.optString("inappropriate"))
                this.args = args.toString()
            }
            // For an unmanaged message, the edit is also copied onto the stored row with the same
            // clientMsgId so that it is saved.
            if (!message.isManaged && message.clientMsgId.isNotEmpty()) {
                it.where(Message::class.java).equalTo("clientMsgId", message.clientMsgId).findFirst()
                    ?.let { stored -> stored.message = message.message; stored.args = message.args }
            }
        }
    }

    /**
     * Matches on conversationId alone, without the owner filter.
     */
    internal fun Realm.queryConversation(id: String): Conversation? {
        return where(Conversation::class.java)
            .equalTo("conversationId", id)
            .findFirst()
    }

    /**
     * Limited to the current owner, so another account's conversation with the same user is never
     * returned.
     */
    internal fun Realm.queryConversationByUserId(userId: String): Conversation? {
        return where(Conversation::class.java)
            .equalTo("owner", IdHelper.userId)
            .equalTo("user.userId", userId)
            .findFirst()
    }

    internal fun log(message: String) {
        IMLog.i(TAG, message)
    }

    private fun logWithThread(message: String) {
        // Logs whether the caller is on the main thread, by comparing the current looper with the
        // main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            log("当前处于主线程环境操作:($message)")
        } else {
            log("当前处于子线程环境操作:($message)")
        }
    }
}
