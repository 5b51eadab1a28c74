// Stand-in for the app's IM websocket (not reachable here): ws://127.0.0.1:PORT/ws/<session>_v2, the session
// being the only auth. Takes the app's wrapped frames {"message":"<inner json>","apikey":...} (inner fields
// also accepted under "data"), keeps the chat history in the Store and answers with the frames the app
// parses (api.md §4): receipt, message, message_copy, unread, last_messages, recipient_read, recall_receipt,
// photo_expire, ping.
package com.selravo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selravo.standin.Store.Account;
import com.selravo.standin.Store.Msg;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.selravo.standin.Store.*;

final class ImServer extends WebSocketServer {
    private static final Pattern PATH = Pattern.compile("^/ws/([^/?]+)_v2/?(\\?.*)?$");
    private final StandInServer srv;
    private final Store s;
    private final CountDownLatch started = new CountDownLatch(1);
    private final Map<String, Set<WebSocket>> sockets = new HashMap<>(); // user id -> open sockets

    ImServer(StandInServer srv, int port) {
        super(new InetSocketAddress(StandInServer.HOST, port));
        this.srv = srv;
        this.s = srv.store;
        setReuseAddr(true);
        setDaemon(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("IM socket did not start");
        long every = Long.getLong("standin.imPingSeconds", 50);
        srv.timer.scheduleAtFixedRate(() -> { synchronized (s) { sockets.keySet().forEach(u -> sendTo(u, o("command", "ping"))); } }, every, every, TimeUnit.SECONDS);
    }

    @Override public void onStart() { started.countDown(); }

    @Override public void onOpen(WebSocket conn, ClientHandshake hs) {
        Matcher m = PATH.matcher(hs.getResourceDescriptor());
        synchronized (s) {
            Account a = m.matches() ? s.live(s.sessions.get(m.group(1))) : null;
            if (a == null) { conn.close(4001, "unknown session"); return; }
            conn.setAttachment(a.id);
            sockets.computeIfAbsent(a.id, k -> new LinkedHashSet<>()).add(conn);
            a.lastActive = System.currentTimeMillis();
        }
    }

    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (s) {
            String uid = conn.getAttachment();
            Set<WebSocket> set = uid == null ? null : sockets.get(uid);
            if (set != null) { set.remove(conn); if (set.isEmpty()) sockets.remove(uid); }
        }
    }

    @Override public void onError(WebSocket conn, Exception e) { System.out.println("[stand-in server] IM: " + e); }

    void sendTo(String uid, JsonObject frame) { for (WebSocket c : sockets.getOrDefault(uid, Set.of())) send(c, frame); }

    private static void send(WebSocket c, JsonObject frame) { if (c.isOpen()) c.send(frame.toString()); }

    @Override public void onMessage(WebSocket conn, String text) {
        JsonObject outer = parseObj(text);
        if (outer == null) return;
        JsonObject in = outer;
        if (!outer.has("command")) {
            JsonElement inner = outer.get("message");
            in = inner == null ? null : inner.isJsonObject() ? inner.getAsJsonObject() : parseObj(inner.getAsString());
            if (in == null) return;
        }
        String cmd = str(in, "command");
        if (cmd.isEmpty() && !str(in, "type").matches("-?\\d*")) cmd = str(in, "type");
        if (in.has("data") && in.get("data").isJsonObject()) { // call sites that pass data= instead of extras=
            JsonObject merged = in.deepCopy();
            for (Map.Entry<String, JsonElement> e : in.getAsJsonObject("data").entrySet()) merged.add(e.getKey(), e.getValue());
            in = merged;
        }
        synchronized (s) {
            Account me = s.live(conn.getAttachment());
            if (me == null) { conn.close(4001, "session ended"); return; }
            me.lastActive = System.currentTimeMillis();
            switch (cmd) {
                case "ping": send(conn, o("command", "pong")); break;
                case "pong": break;
                case "unread": unread(conn, me); break;
                case "message": chat(conn, me, in); break;
                case "recv_receipts_v2":
                    for (String id : strings(in.get("messages"))) for (Msg m : s.msgs) if (m.id.equals(id) && m.to.equals(me.id)) m.delivered = true;
                    break;
                case "read_receipt": read(me, str(in, "ud"), str(in, "last_sd")); break;
                case "last_messages": history(conn, me, str(in, "prof_id")); break;
                case "recall": recall(me, in); break;
                case "sys_msg_receipts": for (String id : strings(in.get("ids"))) s.sysFrames.remove(me.id + "|" + id); break;
                default: System.out.println("[stand-in server] IM: ignored command '" + cmd + "'");
            }
        }
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        else if (e != null && e.isJsonPrimitive()) { JsonObject w = parseObj("{\"a\":" + e.getAsString() + "}"); if (w != null) return strings(w.get("a")); }
        return out;
    }

    /** A chat message: stored once per client id, acked to the sender, delivered to the peer and the sender's other sockets. */
    private void chat(WebSocket conn, Account me, JsonObject in) {
        String cid = "";
        for (String k : new String[]{"message_id", "client_msg_id", "id", "eventId"}) if (cid.isEmpty()) cid = str(in, k);
        if (cid.isEmpty()) cid = s.newMsgId();
        for (Msg old : s.msgs)
            if (old.from.equals(me.id) && old.clientId.equals(cid)) { send(conn, o("command", "receipt", "id", old.id, "client_msg_id", cid, "error_code", 0)); return; }
        Account peer = s.live(str(in, "prof_id"));
        int error = peer == null || peer == me ? 106 : s.apart(me, peer) ? 121 : 0;
        if (error != 0) { send(conn, o("command", "error", "message_id", cid, "client_msg_id", cid, "error_code", error)); return; }
        Msg m = new Msg();
        m.id = s.newMsgId(); m.clientId = cid; m.from = me.id; m.to = peer.id;
        m.type = num(str(in, "type"), 0); m.text = str(in, "message"); m.args = str(in, "args");
        m.at = System.currentTimeMillis(); m.ts = m.at / 1000;
        s.msgs.add(m);
        send(conn, o("command", "receipt", "id", m.id, "client_msg_id", cid, "error_code", 0));
        JsonObject copy = s.msgJson(m, me.id);
        copy.addProperty("command", "message_copy");
        for (WebSocket c : sockets.getOrDefault(me.id, Set.of())) if (c != conn) send(c, copy);
        JsonObject out = s.msgJson(m, peer.id);
        out.addProperty("command", "message");
        sendTo(peer.id, out);
    }

    /** After each connect: messages not yet acked, the last message of each conversation, and pending system frames. */
    private void unread(WebSocket conn, Account me) {
        JsonArray unread = new JsonArray(), last = new JsonArray();
        for (Account peer : s.accounts.values()) {
            if (peer == me || s.apart(me, peer)) continue;
            List<Msg> h = s.history(me, peer);
            if (h.isEmpty()) continue;
            for (Msg m : h) if (m.to.equals(me.id) && !m.delivered) unread.add(s.msgJson(m, me.id));
            last.add(s.msgJson(h.get(h.size() - 1), me.id));
        }
        send(conn, o("command", "unread", "messages", unread, "last_messages", last));
        for (Map.Entry<String, JsonObject> f : s.sysFrames.entrySet()) if (f.getKey().startsWith(me.id + "|")) send(conn, f.getValue());
    }

    /** read_receipt {last_sd, ud}: the peer's messages up to last_sd are read; the peer hears recipient_read. */
    private void read(Account me, String peerId, String lastSd) {
        JsonArray sids = new JsonArray();
        for (Msg m : s.msgs) {
            if (!m.from.equals(peerId) || !m.to.equals(me.id) || m.read || m.id.compareTo(lastSd) > 0) continue;
            m.read = m.delivered = true;
            sids.add(m.id);
        }
        if (sids.size() > 0) sendTo(peerId, o("command", "recipient_read", "sids", sids, "user_id", me.id));
    }

    /** last_messages {prof_id}: the conversation's history (last 100) for a chat being opened. */
    private void history(WebSocket conn, Account me, String peerId) {
        Account peer = s.accounts.get(peerId);
        JsonArray out = new JsonArray();
        if (peer != null) {
            List<Msg> h = s.history(me, peer);
            for (Msg m : h.subList(Math.max(0, h.size() - 100), h.size())) {
                JsonObject j = s.msgJson(m, me.id);
                j.addProperty("prof_id", peer.id);
                out.add(j);
            }
        }
        send(conn, o("command", "last_messages", "prof_id", peerId, "messages", out));
    }

    /** recall {message_id: server id}: only the sender may recall; both sides get recall_receipt. */
    private void recall(Account me, JsonObject in) {
        String id = str(in, "message_id");
        for (Msg m : s.msgs) {
            if (!(m.id.equals(id) || m.clientId.equals(id)) || !m.from.equals(me.id)) continue;
            m.recalled = true;
            JsonObject f = o("command", "recall_receipt", "message_id", m.id, "cmid", str(in, "cmid"));
            sendTo(me.id, f);
            sendTo(m.to, f);
            return;
        }
        System.out.println("[stand-in server] IM: recall of unknown message " + id);
    }

    /**
     * A snap photo expires its `duration` seconds after the receiver opened it (see StandInServer.image): its image
     * then answers 403, its message becomes type 17 and both sides get photo_expire.
     */
    void expireLater(Store.Photo p) {
        p.expireAt = System.currentTimeMillis() + p.snapSec * 1000L;
        srv.timer.schedule(() -> {
            synchronized (s) {
                p.expired = true;
                for (Msg m : s.msgs) {
                    if (m.type != 16 || !p.id.equals(str(parseObj(m.args), "photo_id"))) continue;
                    m.type = 17;
                    for (String uid : new String[]{m.from, m.to}) {
                        String id = s.newMsgId();
                        JsonObject f = o("command", "photo_expire", "id", id, "params", o("mid", m.id).toString());
                        s.sysFrames.put(uid + "|" + id, f);
                        sendTo(uid, f);
                    }
                }
            }
        }, p.snapSec, TimeUnit.SECONDS);
    }
}
