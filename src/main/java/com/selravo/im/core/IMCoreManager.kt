/*
 * Runs a single instant-messaging session over one WebSocket: init wires a socket status listener
 * and a process lifecycle observer, login builds the socket URL and connects, and logout or unInit
 * tear the connection down. Incoming frames are parsed in onMessage, matched to a Command, stored
 * through RealmManager, and usually answered with a receipt frame sent back through sendMessage.
 * Outgoing frames that ask for a timer sit in mSendingMessages until a reply with the same
 * client_msg_id arrives or a one-second daemon timer finds them past their deadline. init must run
 * before login, because login refuses to connect while mConfig is null.
 */
package com.selravo.im.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.selravo.common.ext.postEvent
import com.selravo.im.PhotoDestroyedEvent
import com.selravo.im.common.IMCallback
import com.selravo.im.common.IMContext
import com.selravo.im.common.IMLog
import com.selravo.im.core.http.RemoteApiManager
import com.selravo.im.core.model.Command
import com.selravo.im.core.model.MessageStatus
import com.selravo.im.core.model.MessageType
import com.selravo.im.core.model.SocketMessage
import com.selravo.im.core.realm.RealmManager
import com.selravo.im.core.socket.OnSocketStatusListener
import com.selravo.im.core.socket.SocketStatus
import com.selravo.im.core.socket.WebSocketClient
import com.selravo.im.core.util.IdHelper
import com.selravo.im.manager.IMConfig
import com.selravo.im.manager.IMListener
import com.selravo.im.message.MessageCenter
import okhttp3.Request
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

object IMCoreManager {

    private const val TAG = "IMCoreManager"

    private const val IM_VERSION = "v2"

    //ws连接地址和通道id
    private var mConfig: IMConfig? = null
    /**
     * Holds the current login session; blank means logged out, and the lifecycle observer and
     * notifyNetworkChange only reconnect while it is non-blank.
     */
    private var mSession = ""
    /**
     * User id of the chat currently on screen; an incoming Message from this user is marked read
     * at once instead of only being acknowledged as received.
     */
    private var chatUserId: String? = null
    internal val webSocketClient = WebSocketClient()
    internal var mListener: IMListener? = null


    /**
     * Shared by startCheckSendingTimeOutTimer and the timer task itself; both touch it only while
     * holding the mSendingMessages lock.
     */
    internal var mCheckTimeoutTimer: Timer? = null
    /**
     * Pending timed sends mapped to their callbacks; the callbacks are weakly held, so a collected
     * callback gets no success, failure or timeout report.
     */
    internal val mSendingMessages = mutableMapOf<SocketMessage, WeakReference<IMCallback<Any>?>>()

    /**
     * Calls made after a later init replace the listener and config, and each init adds
     * lifecycleObserver to the process lifecycle again.
     */
    fun init(config: IMConfig, listener: IMListener) {
        this.mConfig = config
        this.mListener = listener

        webSocketClient.setStatusListener(object : OnSocketStatusListener {
            override fun onConnecting() {
                callListenerOnMainThread(mListener) { it.onConnecting() }
            }

            override fun onConnectSuccess() {
                //连接成功,清空已请求过资料的用户id
                MessageCenter.instance.clearSentProfileIds()

                //连接成功：轮询处理
                //1.向以发送的消息，如果超过5分钟没有收到ack，则判定为发送失败；否则重新发送
                val now = System.currentTimeMillis()
                // Messages still marked Sending from before the reconnect; for example, one sent
                // 400000 ms ago is older than 300000 ms (5 minutes), so it becomes Failure, while
                // one sent 60000 ms ago is resent.
                val messageArray = RealmManager.getMessageList(MessageStatus.Sending)
                for (message in messageArray) {
                    if (now - message.sendDate.time > 300000) {
                        RealmManager.updateStatus(message, MessageStatus.Failure)
                    } else {
                        MessageCenter.instance.sendFailMessage(message, null)
                    }
                }
                // Asks the server for unread messages; the reply is handled by the Unread branch
                // of onMessage.
                sendMessage(SocketMessage(command = Command.Unread))
                callListenerOnMainThread(mListener) { it.onConnectSuccess() }
            }

            override fun onMessage(msg: String) {
                val json = JSONObject(msg)
                // Frames whose command string matches no Command value are dropped before any
                // callback or storage work.
                val command = Command.values().firstOrNull {
                    json.optString("command") == it.value
                } ?: return
                // Uses "id" when present and falls back to "message_id"; error_code defaults to 0
                // when missing, which notifyMessageCallback treats as success.
                val messageId = json.optString("id", json.optString("message_id"))
                val clientMsgId = json.optString("client_msg_id")
                val errorCode = json.optInt("error_code")
                // Settles any timed send first, whatever the command, so a reply to an outgoing
                // request reaches its callback before the command is handled.
                if (clientMsgId.isNotBlank()) {
                    notifyMessageCallback(clientMsgId, json, errorCode)
                }
                when (command) {
                    Command.PING -> sendMessage(SocketMessage(command = Command.PONG))
                    Command.MessageCopy -> {
                        // Copies of messages are stored as Read; the peer's profile is fetched
                        // only when it is not already in the local store.
                        RealmManager.insertOrUpdateMessage(json, MessageStatus.Read) {
                            if (it.conversation?.user?.userId?.isNotEmpty() == true) {
                                val userId = it.conversation!!.user!!.userId
                                if (!RealmManager.checkUserIsExists(userId)) {
                                    RemoteApiManager.getProfileInfo(userId)
                                }
                                RealmManager.refreshLastMessage(it.conversation!!.conversationId)
                            }
                        }
                    }

                    Command.Message -> {
                        RealmManager.insertOrUpdateMessage(json, MessageStatus.Unread) {
                            //追加处理方式
                            if (it.conversation?.user?.userId?.isNotEmpty() == true) {
                                val userId = it.conversation!!.user!!.userId
                                if (!RealmManager.checkUserIsExists(userId)) {
                                    RemoteApiManager.getProfileInfo(userId)
                                }
                                RealmManager.refreshLastMessage(it.conversation!!.conversationId)
                            }
                            // 发送ack
                            if (it.conversation?.user == null || it.serverMsgId == null) return@insertOrUpdateMessage
                            // Example: with chatUserId equal to the sender, the whole conversation
                            // is marked read and a ReadReceipt carrying this message's server id
                            // is sent; otherwise only a RecvReceiptsV2 ack for that one id goes
                            // out.
                            val message = if (chatUserId != it.conversation!!.user!!.userId) {
                                //未读信息
                                SocketMessage(
                                    command = Command.RecvReceiptsV2,
                                    data = mapOf(
                                        "messages" to listOf(it.serverMsgId!!),
                                    )
                                )
                            } else {
                                //已读信息
                                val uId = it.conversation!!.user!!.userId
                                RealmManager.readMessagesByCid(
                                    IdHelper.getC2CId(uId)
                                )
                                SocketMessage(
                                    command = Command.ReadReceipt,
                                    data = mapOf(
                                        "last_sd" to it.serverMsgId!!,
                                        "ud" to uId
                                    )
                                )
                            }
                            sendMessage(message)
                        }
                    }

                    Command.RecipientRead -> {
                        val array = json.optJSONArray("sids")
                        array?.apply {
                            for (i in 0 until length()) {
                                val sid = get(i).toString()
                                // Each server id in "sids" is marked Read; the client id is passed
                                // as empty because only server ids are given here.
                                RealmManager.updateStatus(sid, "", MessageStatus.Read)
                            }
                        }
                    }

                    Command.Receipt -> {
                        // Receipt and Error both look the message up by server id and client id;
                        // Receipt sets Sent and Error sets Failure.
                        RealmManager.updateStatus(messageId, clientMsgId, MessageStatus.Sent)
                    }

                    Command.Error -> {
                        RealmManager.updateStatus(messageId, clientMsgId, MessageStatus.Failure)
                    }


                    // The "params" field carries a JSON string whose "mid" names the stored photo
                    // message to mark as expired; the acknowledgement uses the push's own "id",
                    // not "mid".
                    Command.PhotoExpire -> {//照片消息已过期，根据返回的消息id发送SysMsgReceipts，告知服务器接收到请求
                        val messageId = json.optString("id")
                        val params = json.optString("params")
                        val paramsJson = JSONObject(params)
                        val messageId2 = paramsJson.optString("mid")

                        RealmManager.updateMessage(messageId2) {
                            it.messageType = MessageType.ExpiresSnapImage.value
                        }
                        val message = SocketMessage(
                            command = Command.SysMsgReceipts,
                            data = mapOf(
                                "ids" to listOf(messageId),
                            )
                        )
                        sendMessage(message)
                    }

                    Command.PhotoDestroyed -> {//照片被销毁
                        val messageId = json.optString("id")
                        // Destruction only posts an event and acknowledges; no stored message is
                        // changed here.
                        postEvent(PhotoDestroyedEvent())
                        val message = SocketMessage(
                            command = Command.SysMsgReceipts,
                            data = mapOf(
                                "ids" to listOf(messageId),
                            )
                        )
                        sendMessage(message)
                    }

                    Command.RecallReceipt -> {
                        RealmManager.recallMessage(json)
                    }

                    //connect success时会请求最新的未读消息
                    Command.Unread, Command.ResendMessages -> {
                        // Sets remove duplicates, so each user's profile is checked and each
                        // conversation refreshed once even when that user sent many messages.
                        val user = HashSet<String>()
                        val ids = HashSet<String>()
                        val array = json.optJSONArray("messages")
                        array?.apply {
                            for (i in 0 until length()) {
                                val jo = get(i) as JSONObject
                                RealmManager.insertOrUpdateMessage(jo, MessageStatus.Unread) {
                                    // A stored message lacking a conversation, user or server id
                                    // throws on the non-null assertions; the catch skips just that
                                    // message so the rest of the batch is still counted.
                                    try {
                                        val uId = it.conversation!!.user!!.userId
                                        val id = it.serverMsgId!!
                                        ids.add(id)
                                        user.add(uId)
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        //只存最后的
                        val array2 = json.optJSONArray("last_messages")
                        array2?.apply {
                            for (i in 0 until length()) {
                                val jo = get(i) as JSONObject
                                RealmManager.insertOrUpdateMessage(jo, MessageStatus.Read) {
                                    try {
                                        val uId = it.conversation!!.user!!.userId
                                        user.add(uId)
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        //发送ack
                        if (ids.isNotEmpty()) {
                            val message = SocketMessage(
                                command = Command.RecvReceiptsV2,
                                data = mapOf(
                                    "messages" to ids.toList(),
                                )
                            )
                            sendMessage(message)
                        }
                        user.forEach {
                            //没有profile情况下，先拉取用户资料：
                            if (!RealmManager.checkUserIsExists(it)) {
                                RemoteApiManager.getProfileInfo(it)
                            }
                            //更新会话的最后一条消息
                            RealmManager.refreshLastMessage(IdHelper.getC2CId(it))
                        }
                    }

                    Command.LastMessages -> {
                        val array = json.optJSONArray("messages")
                        // cId and uId end up holding the values from the last array element, so
                        // only that conversation gets a read receipt; with an empty array uId
                        // stays empty and no receipt is sent.
                        var cId = ""
                        var uId = ""
                        array?.apply {
                            for (i in 0 until length()) {
                                val jo = get(i) as JSONObject
                                uId = jo.optString("prof_id")
                                RealmManager.insertOrUpdateMessage(jo, MessageStatus.Read) {
                                    //记录会话id
                                    cId = it.conversation!!.conversationId
                                }
                            }
                        }
                        //已读
                        val lastMessage = RealmManager.getLastMessage(cId, true)
                        if (lastMessage != null && uId.isNotEmpty()) {
                            //已读回执
                            val message = SocketMessage(
                                command = Command.ReadReceipt,
                                data = mapOf(
                                    "last_sd" to lastMessage.serverMsgId!!,
                                    "ud" to uId
                                )
                            )
                            sendMessage(message)
                        }
                    }

                    else -> {}
                }
            }

            override fun onReconnect() {
                IMLog.d(TAG, "onReconnect")
            }

            override fun onClosing(code: Int, reason: String) {
                // Closing, closed and failed connections all go to onConnectFailed with distinct
                // codes (20003, 20004, 20002).
                callListenerOnMainThread(mListener) { it.onConnectFailed(20003, reason) }
            }

            override fun onClosed(code: Int, reason: String) {
                callListenerOnMainThread(mListener) { it.onConnectFailed(20004, reason) }
            }

            override fun onConnectFailed(t: Throwable) {
                callListenerOnMainThread(mListener) { it.onConnectFailed(20002, t.message) }
            }
        })
        // Observer registration is posted to the main thread because the process lifecycle is
        // observed from there.
        IMContext.instance.runOnMainThread {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this.lifecycleObserver)
        }
    }

    fun setChatUserId(userId: String?) {
        this.chatUserId = userId
    }

    /**
     * Clears the session before disconnecting so that later ON_START or network-up events do not
     * reconnect.
     */
    fun unInit() {
        //置空登录参数，防止无用逻辑会继续
        mSession = ""
        webSocketClient.disConnect()
        //销毁后，不接收其他回调了
        IMContext.instance.runOnMainThread {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        }
    }

    fun login(
        userId: String,
        session: String,
        callback: IMCallback<SocketStatus>?
    ) {
        //设置当前用户id
        IdHelper.init(userId)

        this.mSession = session

        if (mConfig == null) {
            callback?.fail(10000, "sdk not init")
            return
        }

        if (session.isBlank()) {
            callback?.fail(10001, "parameter error")
            return
        }

        // When already connected, the callback gets CONNECTED and no new request is built.
        if (webSocketClient.getCurrentStatus() == SocketStatus.CONNECTED) {
            webSocketClient.getCurrentStatus().apply {
                callback?.success(this)
            }
            return
        }

        try {
            //链接拼接
            val url = mConfig?.let {
                // Example: imHost "host/" with session "abc" gives "host/abc_v2"; imHost "host"
                // gives the same string because the slash is added only when missing.
                val imHost =
                    if (it.imHost.endsWith("/")) "${it.imHost}${session}_$IM_VERSION" else "${it.imHost}/${session}_$IM_VERSION"
                return@let imHost
            } ?: ""
            val request = Request.Builder().url(url).build()
            webSocketClient.setRequest(request)
            webSocketClient.connect()
            // The reported status is read right after connect() is called, so it is not
            // necessarily CONNECTED.
            webSocketClient.getCurrentStatus().apply {
                callback?.success(this)
            }
        } catch (e: Exception) {
            IMLog.e(TAG, "nativeLogin error :${e.message}")
            callback?.fail(20000, e.message, webSocketClient.getCurrentStatus())
        }
    }

    fun logout(callback: IMCallback<SocketStatus>?) {
        try {
            mSession = ""
            webSocketClient.disConnect()
            webSocketClient.getCurrentStatus().apply {
                callback?.success(this)
            }
        } catch (e: Exception) {
            IMLog.e(TAG, "nativeLogout error :${e.message}")
            callback?.fail(20001, e.message, webSocketClient.getCurrentStatus())
        }
    }

    /**
     * Only the connected flag is used; on network loss the socket is closed, and on recovery it
     * reconnects only while a session exists.
     */
    fun notifyNetworkChange(connected: Boolean, networkType: Int, ipType: Int, networkID: String?) {
        if (connected) {
            if (!webSocketClient.isConnected() && mSession.isNotBlank()) {//ws主动重连
                webSocketClient.connect()
            }
        } else {
            webSocketClient.disConnect()
        }
    }

    /**
     * Only sends with startTimer set are tracked, so only those can get a reply callback from
     * notifyMessageCallback or a timeout failure.
     */
    fun sendMessage(
        message: SocketMessage,
        callback: IMCallback<Any>? = null,
        startTimer: Boolean = false
    ) {
        //缺省时才自动生成
        if (message.id.isBlank()) {
            message.id = IdHelper.nextId()
        }

        // The frame is the message's string form; a false result fails the callback at once with
        // 30000.
        val success = this.webSocketClient.sendMessage(message.toString())
        if (success) {
            if (startTimer) {
                //添加到发送中消息列表
                message.timeoutMs = (System.currentTimeMillis() + 10000)
                synchronized(mSendingMessages) {
                    mSendingMessages[message] = WeakReference(callback)
                    startCheckSendingTimeOutTimer()
                }
            }
        } else {
            callback?.fail(30000, "messageId: $message")
        }
    }

    private fun startCheckSendingTimeOutTimer() {
        // Only one timer runs at a time; the caller holds the mSendingMessages lock, which keeps
        // this check and the timer's own reset from interleaving.
        if (mCheckTimeoutTimer != null) return
        // A daemon timer does not keep the process alive; it first runs at once and then every
        // 1000 ms.
        mCheckTimeoutTimer = Timer(true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // runCatching keeps an exception in one tick from escaping the task, so later
                    // ticks still run.
                    runCatching { synchronized(mSendingMessages) {
                        if (mSendingMessages.isEmpty()) {
                            // The timer stops itself once nothing is pending. Clearing the field
                            // lets the next timed send schedule a new one.
                            mCheckTimeoutTimer?.cancel()
                            mCheckTimeoutTimer = null
                        } else {
                            val currentTime = System.currentTimeMillis()
                            with(mSendingMessages.iterator()) {
                                while (hasNext()) {
                                    val next = next()
                                    // Example: sent at t=0 gives timeoutMs 10000; the first tick
                                    // after t=10000 posts fail(30001) on the main thread, forces a
                                    // reconnect if the socket still reports connected, and removes
                                    // the entry.
                                    if (currentTime > next.key.timeoutMs) {
                                        next.value?.get()?.apply {
                                            IMContext.instance.runOnMainThread {
                                                fail(30001, "send messages time out")
                                            }
                                            //检查socket连接情况
                                            if (webSocketClient.isConnected()) {
                                                webSocketClient.forceReConnect()
                                            }
                                        }
                                        // The entry is removed even when its callback was already
                                        // collected; then no failure is reported and no reconnect
                                        // is forced.
                                        remove()
                                    }
                                }
                            }
                        }
                    } }
                }
            }, 0, 1000)
        }
    }

    /**
     * Connects when the app process comes to the foreground, but only with a session and config,
     * and disconnects whenever it goes to the background.
     */
    internal val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
            if (mSession.isNotBlank() && mConfig != null) {
                webSocketClient.connect()
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            webSocketClient.disConnect()
        }
    }

    /**
     * Finds the first pending send whose id equals the reply's client_msg_id and removes it under
     * the lock; the callback runs after the lock is released.
     */
    internal fun notifyMessageCallback(cmId: String, json: JSONObject, errorCode: Int) {
        var currentMsgCallback: WeakReference<IMCallback<Any>?>? = null
        synchronized(mSendingMessages) { with(mSendingMessages.iterator()) {
            while (hasNext()) {
                val next = next()
                if (next.key.id == cmId) {
                    remove()
                    currentMsgCallback = next.value
                    break
                }
            }
        } }
        // An error code of 0 passes the whole reply JSON to success; any other code calls fail
        // with 30000 and the server's code.
        if (errorCode == 0) {
            currentMsgCallback?.get()?.apply {
                success(json)
            }
        } else {
            currentMsgCallback?.get()?.apply {
                fail(30000, "message error", errorCode)
            }
        }
    }

    /**
     * Does nothing when listener is null; otherwise func runs at once on the calling thread.
     */
    internal fun callListenerOnMainThread(listener: IMListener?, func: (IMListener) -> Unit) {
        if (listener == null) return
        func(listener)
    }

}
