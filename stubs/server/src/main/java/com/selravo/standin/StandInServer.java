// Stand-in for the app's server (its HTTP API and IM websocket can't be reached here): starts the HTTP API
// (JDK com.sun.net.httpserver) and the IM websocket (Java-WebSocket) on 127.0.0.1, reads each request the
// way the app sends it (form, multipart or JSON body; session_id cookie, UA SID fallback) and hands it to
// Api. Test-only paths under /_admin/ expose the verification codes it sent and a few switches. It also
// serves the GIF stand-in's pictures (media/..., see stubs/giphy) and BigDataCloud's reverse geocoding (Places).
package com.selravo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    static final String HOST = "127.0.0.1";
    static final long COOKIE_AGE = 365L * 24 * 3600;
    private static final Pattern SID = Pattern.compile("sid/(\\d+)");

    final Store store = new Store();
    final ScheduledExecutorService timer;
    private final ExecutorService pool;
    private final HttpServer http;
    final ImServer im;
    final Api api;
    /** Keys for the encrypted send_sms / email_code_request bodies (api.md §5): the app holds the public half. */
    private final PrivateKey rsaPrivate;
    private final String rsaPublic, apiIv;
    private final AtomicInteger answering = new AtomicInteger();

    private StandInServer(int port, int imPort) throws Exception {
        ThreadFactoryDaemon daemons = new ThreadFactoryDaemon();
        timer = Executors.newSingleThreadScheduledExecutor(daemons);
        pool = Executors.newFixedThreadPool(8, daemons);
        String pk = System.getProperty("standin.rsaPrivateKey", "");
        if (pk.isEmpty()) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair kp = g.generateKeyPair();
            rsaPrivate = kp.getPrivate();
            rsaPublic = Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
        } else {
            rsaPrivate = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pk)));
            rsaPublic = System.getProperty("standin.rsaPublicKey", "");
        }
        apiIv = System.getProperty("standin.apiIv", "standin-api-iv16");
        store.loadMembers();
        http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        http.createContext("/", ex -> { answering.incrementAndGet(); try { serve(ex); } finally { answering.decrementAndGet(); } });
        http.setExecutor(pool);
        http.start();
        store.base = "http://" + HOST + ":" + http.getAddress().getPort() + "/";
        api = new Api(this);
        im = new ImServer(this, imPort);
        im.startAndWait();
    }

    // ---------------------------------------------------------------- public API for tests and main
    /** Starts the server on 127.0.0.1; port 0 takes free ports. The IM socket gets port+1 (or a free one for 0). */
    public static StandInServer start(int port) { return start(port, port == 0 ? 0 : port + 1); }

    public static StandInServer start(int port, int imPort) {
        try { return new StandInServer(port, imPort); } catch (Exception e) { throw new IllegalStateException("stand-in server: " + e, e); }
    }

    /** API base, e.g. http://127.0.0.1:PORT/ (also the analytics base: api/sync_time, api/batch_event). */
    public String apiUrl() { return store.base; }

    /** IM base, e.g. ws://127.0.0.1:PORT/ws/ ; the app appends "<session>_v2". */
    public String imUrl() { return "ws://" + HOST + ":" + im.getPort() + "/ws/"; }

    public int port() { return http.getAddress().getPort(); }

    public int imPort() { return im.getPort(); }

    /** For tests: an HTTP request is being answered (the app waits for its reply). */
    public boolean answering() { return answering.get() > 0; }

    /** The last verification code sent to a phone (country code + number) or an email, or null. */
    public String codeFor(String phoneOrEmail) {
        synchronized (store) { Store.Code c = store.codes.get(phoneOrEmail); return c == null ? null : c.code; }
    }

    /**
     * For tests: an account that a Google sign-in as {@code googleAccount} finds, with the profile of the member
     * {@code likeMemberId} (named {@code googleAccount}), its place, one photo and a verified selfie, so that no
     * onboarding page is due. Returns its user id.
     */
    public String readyAccount(String googleAccount, String likeMemberId) {
        synchronized (store) {
            Store.Account m = store.accounts.get(likeMemberId), a = store.create("5");
            a.googleId = googleAccount;
            a.p.entrySet().clear();
            m.p.entrySet().forEach(e -> a.p.add(e.getKey(), e.getValue()));
            a.p.addProperty("username", googleAccount);
            a.lat = m.lat; a.lon = m.lon; a.city = m.city; a.state = m.state; a.country = m.country;
            a.photoVerified = 1;
            a.pub.add(store.addPhoto(a, null, null).id);
            return a.id;
        }
    }

    /** For tests: the VIP of the account that Google account {@code googleAccount} signs in to has run out (it had one), as after its 30 days. */
    public void lapseVip(String googleAccount) {
        synchronized (store) {
            for (Store.Account a : store.accounts.values()) {
                if (googleAccount.equals(a.googleId)) { a.hadVip = true; a.vipUntil = System.currentTimeMillis() - 1; }
            }
        }
    }

    /** For tests: the member {@code voterId} likes the first public photo of the account {@code ownerId} in the feed. */
    public void feedVote(String voterId, String ownerId) {
        synchronized (store) {
            Store.Account owner = store.accounts.get(ownerId);
            store.votes.computeIfAbsent(Store.feedKey(ownerId, owner.pub.get(0), 0), k -> new HashMap<>()).put(voterId, System.currentTimeMillis());
        }
    }

    /** When set, a Facebook/Google sign-in of an account with no phone answers 201 until the phone step is done. */
    public void setSocialPhoneRequired(boolean required) { synchronized (store) { store.socialPhoneRequired = required; } }

    /** For tests: the account is blocked by the system, so its sign-ins answer 111 with its user_id. */
    public void blockAccount(String userId) { synchronized (store) { store.systemBlocked.add(userId); } }

    /** For tests: while {@code code} is not 0, every photo upload (profile, replace, verification) is refused with that error code. */
    public void refuseUploads(int code) { synchronized (store) { store.uploadRefusal = code; } }

    /** For tests: the account's sessions end (the UA SID fallback too, until it signs in again), so its next call answers 99. */
    public void expireSessions(String userId) {
        synchronized (store) { store.sessions.values().removeIf(userId::equals); store.sessionEnded.add(userId); }
    }

    /** The public RSA key (Base64 X.509) and the 16-char IV that the app's encrypted bodies must use to be readable here. */
    public String apiRsaPublicKey() { return rsaPublic; }

    public String apiIv() { return apiIv; }

    public void stop() {
        try { im.stop(500); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        http.stop(0);
        timer.shutdownNow();
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 0);
        int imPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("standin.imPort", port == 0 ? 0 : port + 1);
        StandInServer s = start(port, imPort);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("API base: " + s.apiUrl());
        System.out.println("IM base:  " + s.imUrl());
        System.out.println("GIFs:     " + s.apiUrl() + "media/<id>/<rendition>.<ext>");
        System.out.println("codes:    " + s.apiUrl() + "_admin/codes?phone=<cc+number> or ?email=<address>");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- requests
    /** One API request as the app sends it. */
    static final class Req {
        final String path; final Map<String, String> params = new LinkedHashMap<>(); final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>(); String session = "", sid = "", keyHeader = "", contentType = ""; byte[] body = new byte[0];
        Store.Account user; String newSession;
        Req(String path) { this.path = path; }

        /** The first non-blank value under any of the names (live name first, then the alt names). */
        String get(String... names) {
            for (String n : names) { String v = params.get(n); if (v != null && !v.isEmpty()) return v; }
            return "";
        }
        int i(String... names) { return Store.num(get(names), 0); }
        boolean has(String... names) { return !get(names).isEmpty(); }
        byte[] file(String... names) { for (String n : names) if (files.containsKey(n)) return files.get(n); return null; }
        String fileType(String... names) { for (String n : names) if (fileTypes.containsKey(n)) return fileTypes.get(n); return null; }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
        try {
            if (Places.isPath(path)) { place(ex); return; }
            // GIF renditions (media/<id>/<rendition>.<ext>, the URLs of the GIF stand-in): a plain picture per GIF.
            if (path.startsWith("media/")) { send(ex, 200, "image/png", Store.placeholderPng(path.split("/")[1])); return; }
            Req r = read(ex, path);
            if (path.startsWith("photos/") || path.equals("get_im_photo")) { image(ex, r); return; }
            JsonObject out;
            try {
                synchronized (store) { out = path.startsWith("_admin/") ? admin(r) : api.call(r); }
                if (!out.has("error_code")) out.addProperty("error_code", 0);
            } catch (Store.ApiErr e) {
                out = e.extra == null ? new JsonObject() : e.extra;
                out.addProperty("error_code", e.code);
            }
            if (r.newSession != null) {
                String expires = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(COOKIE_AGE));
                ex.getResponseHeaders().add("Set-Cookie", "session_id=" + r.newSession + "; Max-Age=" + COOKIE_AGE + "; Expires=" + expires + "; Path=/");
            }
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", Store.o("error_code", 100, "error_msg", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /**
     * Photo bytes: /photos/<id> for profile photos, get_im_photo?id=<id> for chat photos (403 JSON once a snap expired).
     * The chat list shows a chat photo by its icon (s=1); the receiver's fetch of the whole picture is the viewer
     * opening it, which starts a snap's countdown.
     */
    private void image(HttpExchange ex, Req r) throws IOException {
        byte[] bytes; String type; boolean expired;
        synchronized (store) {
            Store.Photo p = store.photos.get(r.path.startsWith("photos/") ? r.path.substring(7) : r.get("id"));
            if (p != null && p.snapSec > 0 && p.expireAt == 0 && !r.has("s") && r.user != null && r.user.id.equals(p.to)) im.expireLater(p);
            expired = p != null && p.expired;
            bytes = p == null || expired ? null : store.image(p);
            type = p == null ? "" : p.mime;
        }
        if (expired) send(ex, 200, "application/json", "{\"error_code\":403}".getBytes(StandardCharsets.UTF_8));
        else if (bytes == null) send(ex, 404, "text/plain", "no such photo".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, bytes);
    }

    /** Reverse geocoding (see Places): the nearest place, or 400 without a position. */
    private void place(HttpExchange ex) throws IOException {
        JsonObject p = Places.nearest(query(ex.getRequestURI().getRawQuery()));
        if (p == null) send(ex, 400, "application/json", Store.o("description", "latitude and longitude are required").toString().getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "application/json; charset=utf-8", p.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Req read(HttpExchange ex, String path) throws IOException {
        Req r = new Req(path);
        r.params.putAll(query(ex.getRequestURI().getRawQuery()));
        r.body = ex.getRequestBody().readAllBytes();
        r.contentType = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        String ct = r.contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) multipart(r, ct);
        else if (ct.contains("json") || (r.body.length > 0 && r.body[0] == '{')) {
            JsonObject j = Store.parseObj(new String(r.body, StandardCharsets.UTF_8));
            if (j != null) for (Map.Entry<String, JsonElement> e : j.entrySet()) r.params.put(e.getKey(), Store.str(j, e.getKey()));
        } else if (!ct.contains("octet-stream")) r.params.putAll(query(new String(r.body, StandardCharsets.UTF_8)));
        String cookies = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of()));
        for (String c : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("session_id")) r.session = kv[1].trim();
        }
        Matcher m = SID.matcher(Optional.ofNullable(ex.getRequestHeaders().getFirst("User-Agent")).orElse("").toLowerCase(Locale.ROOT));
        if (m.find() && m.group(1).length() > 6) r.sid = m.group(1).substring(3, m.group(1).length() - 3);
        r.keyHeader = Optional.ofNullable(ex.getRequestHeaders().getFirst("key")).orElse("");
        synchronized (store) {
            String uid = store.sessions.get(r.session);
            if (uid == null && !r.sid.isEmpty() && !store.sessionEnded.contains(r.sid)) uid = r.sid; // api.md §6.3: the UA SID is the fallback
            r.user = store.live(uid);
        }
        return r;
    }

    static Map<String, String> query(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void multipart(Req r, String ct) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), b = r.body;
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (name.find()) {
                if (file.find()) { r.files.put(name.group(1), content); r.fileTypes.put(name.group(1), type.find() ? type.group(1).trim() : "application/octet-stream"); }
                else r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Reads the body of send_sms / email_code_request: plain JSON in `data`/`body`, or Base64 of it, or the app's
     * encrypted form (AES-CBC with the key carried RSA-encrypted in the `key` header) when the app uses this
     * server's public key and IV. Returns null when it can't be read.
     */
    JsonObject readSealed(Req r) {
        String data = r.get("data", "body");
        JsonObject j = Store.parseObj(data);
        if (j != null) return j;
        try { j = Store.parseObj(new String(Base64.getDecoder().decode(data.trim()), StandardCharsets.UTF_8)); } catch (RuntimeException ignored) { }
        if (j != null) return j;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, rsaPrivate);
            byte[] k = rsa.doFinal(Base64.getDecoder().decode(r.keyHeader.trim()));
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(apiIv.getBytes(StandardCharsets.US_ASCII)));
            return Store.parseObj(new String(aes.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- test-only paths
    private JsonObject admin(Req r) {
        switch (r.path) {
            case "_admin/codes": {
                String target = r.get("phone", "email", "target");
                if (target.isEmpty()) {
                    JsonObject all = new JsonObject();
                    store.codes.forEach((k, c) -> all.addProperty(k, c.code));
                    return Store.o("codes", all);
                }
                Store.Code c = store.codes.get(target);
                if (c == null) throw new Store.ApiErr(106);
                return Store.o("target", target, "code", c.code);
            }
            case "_admin/config":
                if (r.has("social_phone_required")) store.socialPhoneRequired = r.i("social_phone_required") == 1;
                return Store.o("social_phone_required", store.socialPhoneRequired, "rsa_public_key", rsaPublic, "api_iv", apiIv);
            case "_admin/verify_photo": {
                Store.Account a = store.accounts.get(r.get("user_id"));
                if (a == null) throw new Store.ApiErr(106);
                a.photoVerified = r.i("status");
                if (a.photoVerified == 1) store.grant(a, 8, 50); // TaskScene: "Verify your photo" +50
                return Store.o("photo_verified_status", a.photoVerified);
            }
            case "_admin/user": {
                Store.Account a = store.accounts.get(r.get("user_id"));
                if (a == null) throw new Store.ApiErr(106);
                return store.accountJson(a, "");
            }
            default:
                throw new Store.ApiErr(100, Store.o("error_msg", "unknown admin path " + r.path));
        }
    }

    private static final class ThreadFactoryDaemon implements java.util.concurrent.ThreadFactory {
        public Thread newThread(Runnable r) { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; }
    }
}
