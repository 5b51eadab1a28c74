package com.selravo.chat

import com.selravo.business.main.fragment.MainScene
import com.selravo.standin.StandInServer
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The other side of a chat: an account on the stand-in server signed in over plain HTTP, with an IM
 * socket that speaks the frames of api.md §4 (as another phone would).
 */
class Peer(private val server: StandInServer, account: String, member: String? = null, socket: Boolean = true) {
    private val http = OkHttpClient()
    private val readied: String? = member?.let { server.readyAccount(account, it) }
    private val login = post("google_login", "token" to account)
    val userId: String = readied ?: login.getString("user_id")
    val session: String = login.getString("session_id")
    val frames = LinkedBlockingQueue<JSONObject>()
    private val ws: WebSocket? = if (!socket) null else http.newWebSocket(
        Request.Builder().url(server.imUrl() + session + "_v2").build(),
        object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                frames.add(JSONObject(text))
            }
        })

    /** An API call as this account (session cookie), returning the reply. */
    fun post(path: String, vararg params: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.apiUrl() + path).post(body)
        if (path != "google_login") request.header("Cookie", "session_id=$session")
        return http.newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** A multipart call with one file part named `file` (as upload_im_photo_v4 takes it). */
    fun upload(path: String, file: ByteArray, vararg params: Pair<String, String>): JSONObject {
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).apply {
            params.forEach { addFormDataPart(it.first, it.second) }
            addFormDataPart("file", "photo.png", file.toRequestBody("image/png".toMediaType()))
        }.build()
        val request = Request.Builder().url(server.apiUrl() + path).post(body).header("Cookie", "session_id=$session").build()
        return http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    fun like(userId: String) = post("new_like_user_v3", "prof_id" to userId, "limit" to "false")

    /** Sends a frame as the app's client would (inner JSON with command and message_id). */
    fun send(vararg fields: Pair<String, Any>) {
        ws!!.send(JSONObject(fields.toMap()).toString())
    }

    /** The next frame with this command (others are skipped), waiting up to 30 s (a loaded machine is slow). */
    fun await(command: String): JSONObject {
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end) {
            val f = frames.poll(100, TimeUnit.MILLISECONDS) ?: continue
            if (f.optString("command") == command) return f
        }
        throw AssertionError("no '$command' frame")
    }
}

/** Shows a bottom tab of MainScene (as tapping it does) and returns the tab's scene. */
inline fun <reified T> MainScene.tab(index: Int, id: Int): T {
    binding.mainBottomTab.selectTabAt(index, false)
    return findSceneByTag(id.toString()) as T
}

/** Idles the app until [done] holds (the IM socket answers on its own threads), at most 30 s. */
fun com.selravo.AppTest.idleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
        idle(4)
    }
}

/** The first view under this one whose text is [text] (e.g. a top bar's text button). */
fun android.view.View.withText(text: String): android.view.View? {
    if (this is android.widget.TextView && this.text.toString() == text) return this
    if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}

/** Signs in as [account] and makes [peer], a second account with its IM socket, matched with it. */
fun com.selravo.AppTest.signInMatchedWith(account: String, peer: String): Pair<androidx.test.core.app.ActivityScenario<com.selravo.activities.MainActivity>, Peer> {
    val app = signIn(account, like = "200002")
    val other = Peer(com.selravo.AppTest.server, peer, "200004")
    other.like(com.selravo.core.account.AccountStore.userId)
    Peer(com.selravo.AppTest.server, account, socket = false).like(other.userId)
    return app to other
}

/** Messages tab ([listed] runs once it shows) -> the new match in its header -> the chat, once the chat's input is enabled. */
fun com.selravo.AppTest.openNewMatch(activity: com.selravo.activities.MainActivity, waitForInput: Boolean = true,
                                     listed: (com.selravo.business.main.fragment.MessageScene) -> Unit = {}): com.selravo.business.chat.fragment.ChatScene {
    val messages = (activity.requireNavigationScene().sceneList.last() as MainScene)
        .tab<com.selravo.business.main.fragment.MessageScene>(2, com.selravo.R.id.messageFragment)
    idle()
    listed(messages)
    // The new matches are a header of the conversation list, there once there is one.
    fun newMatches() = messages.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.selravo.R.id.rv_new_matches)
    idleUntil("new match listed") { newMatches()?.findViewHolderForAdapterPosition(0) != null }
    newMatches()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    idle()
    val chat = activity.requireNavigationScene().sceneList.last() as com.selravo.business.chat.fragment.ChatScene
    val input = chat.requireView().findViewById<android.widget.EditText>(com.selravo.R.id.chat_input_edit)
    if (waitForInput) idleUntil("input enabled") { !input.isClickable }
    return chat
}

/** The chat's messages as its list shows them. */
val com.selravo.business.chat.fragment.ChatScene.shown: List<com.selravo.im.core.realm.table.Message>
    get() = (requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.selravo.R.id.chat_message_list_rv).adapter
            as com.selravo.business.chat.adapter.message.MessageListAdapter).data

/** The views of type [T] under this one, in layout order. */
inline fun <reified T : android.view.View> android.view.View.all(): List<T> {
    val out = mutableListOf<T>()
    val todo = ArrayDeque(listOf(this))
    while (todo.isNotEmpty()) {
        val v = todo.removeFirst()
        if (v is T) out.add(v)
        if (v is android.view.ViewGroup) for (i in v.childCount - 1 downTo 0) todo.addFirst(v.getChildAt(i))
    }
    return out
}
