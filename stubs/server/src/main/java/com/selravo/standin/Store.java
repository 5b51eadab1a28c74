// Stand-in for the app's server (not reachable here): the state it keeps in memory (accounts, sessions,
// codes, likes/blocks, photos, feed votes, chat history) and the JSON views of it that the app reads
// (Account, UserProfile, Photo, Feed and IM message objects, see /work/shared/api.md §1.7 and §4.3).
package com.selravo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Store {
    static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    static final int FREE_LIKES_PER_DAY = Integer.getInteger("standin.freeLikesPerDay", 50);
    static final int BOOST_MINUTES = 180, BOOST_COINS = 30, FREE_VIP_COINS = 60;
    /** Profile keys that user/update may change, and which of them are numbers. */
    static final List<String> PROFILE_KEYS = List.of("username", "gender", "birthday", "about_me", "sex_orient",
            "match_gender", "match_min_age", "match_max_age", "max_distance", "intention", "relationship",
            "body_type", "ethnicity", "income", "education", "career_field", "career_role", "tags", "tags2",
            "height_feet", "height_inches");
    static final Set<String> TEXT_KEYS = Set.of("username", "birthday", "about_me", "career_role");
    static final List<String> SETTING_KEYS = List.of("viewed_me_notification", "hide_except_like",
            "message_notification", "liked_me_notification", "match_notification", "show_distance",
            "email_notification", "feed_notification", "show_online_status", "hide_from_all", "agreed_p_p",
            "spotify_status", "instagram_status", "feed_about_me", "feed_private_photo", "feed_public_photo",
            "disable_send_msg", "exact_age_search", "exact_dist_search", "verify_method", "free_vip_days");

    final SecureRandom random = new SecureRandom();
    String base = "http://127.0.0.1/"; // set once the HTTP port is known
    final long started = System.currentTimeMillis();
    long nextUserId = 300001, seq;
    boolean socialPhoneRequired = Boolean.getBoolean("standin.socialPhoneRequired");
    int uploadRefusal;                                             // error code photo uploads answer, or 0

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();          // session id -> user id
    final Set<String> systemBlocked = new HashSet<>();             // user ids whose sign-in answers 111
    final Set<String> sessionEnded = new HashSet<>();              // user ids whose UA SID no longer stands for a session
    final Map<String, Code> codes = new LinkedHashMap<>();         // phone or email -> last code sent
    final Map<String, Photo> photos = new HashMap<>();
    final Map<String, Map<String, Long>> likes = new HashMap<>(), dislikes = new HashMap<>(), blocks = new HashMap<>();
    final Map<String, JsonObject> notes = new HashMap<>();         // "from>to" -> like note
    final Map<String, Long> matchViewed = new HashMap<>();         // "viewer>peer" -> when the new match was seen
    final Map<String, Map<String, Long>> votes = new HashMap<>();  // feed key -> voter -> time
    final Set<String> votesSeen = new HashSet<>();                 // "feedKey|voter" read by the owner
    final Map<String, String> comments = new HashMap<>();          // "feedKey|commenter" -> last comment
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, Long> cleared = new HashMap<>();             // "user>peer" -> chat removed at
    final Map<String, JsonObject> sysFrames = new LinkedHashMap<>(); // "user|id" -> IM system frame not yet acked
    final Map<String, String> purchases = new HashMap<>();         // purchase token -> user id
    final Map<String, Search> searches = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    int analyticsBatches;

    // ---------------------------------------------------------------- records
    static final class Account {
        final String id;
        boolean member, disabled, likesNewUsers;
        final JsonObject p = new JsonObject();          // the PROFILE_KEYS values
        final JsonObject settings = new JsonObject();
        final List<String> pub = new ArrayList<>(), priv = new ArrayList<>(); // photo ids
        String phone = "", email = "", newEmail = "", password = "", fbId = "", googleId = "", loginMethod = "0";
        String lat = "", lon = "", city = "", state = "", country = "";
        String tLat = "", tLon = "", tCity = "", tState = "", tCountry = ""; boolean travel;
        String spotify = "[]", spotifyDt = "", verifyPhoto = "";
        int emailVerified, photoVerified, active, regSource, vipLevel, coins, coinsType, coinsEarned, boostCnt;
        long vipUntil, boostUntil, created, lastActive, lastLogin, likedMeSeen, likesDay, emailSentAt, loginDay;
        int likesToday, emailsToday, loginStreak; boolean hadVip, rateAsked;
        final JsonObject device = new JsonObject();     // device token, channel report, badge, logout key
        final Map<String, JsonObject> contacts = new LinkedHashMap<>(); // blocked contacts by username
        final Set<String> rewards = new HashSet<>();    // one-off coin rewards already given

        Account(String id) {
            this.id = id;
            for (String k : SETTING_KEYS) settings.addProperty(k, 0);
            for (String k : List.of("message_notification", "liked_me_notification", "match_notification",
                    "viewed_me_notification", "email_notification", "feed_notification", "show_distance",
                    "show_online_status", "feed_about_me", "feed_public_photo")) settings.addProperty(k, 1);
            settings.addProperty("disable_send_dt", "");
            created = lastActive = System.currentTimeMillis();
        }

        String s(String k) { JsonElement e = p.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
        long n(String k) { try { return Long.parseLong(s(k).trim()); } catch (NumberFormatException e) { return 0; } }
        int set(String k) { JsonElement e = settings.get(k); try { return e == null ? 0 : e.getAsInt(); } catch (RuntimeException x) { return 0; } }
    }

    static final class Code { final String target, code; final long at; int tries; Code(String t, String c) { target = t; code = c; at = System.currentTimeMillis(); } }

    static final class Photo {
        final String id, owner; byte[] bytes; String mime = "image/png", desc = "", videoId = "", to = "";
        long uploaded = System.currentTimeMillis(); int snapSec; long expireAt; boolean expired;
        Photo(String id, String owner) { this.id = id; this.owner = owner; }
    }

    static final class Msg {
        String id, clientId, from, to, text, args; int type; long ts, at; boolean delivered, read, recalled;
    }

    static final class Search { final String owner; final List<String> ids; int pos; final long at = System.currentTimeMillis(); Search(String o, List<String> i) { owner = o; ids = i; } }

    static final class ApiErr extends RuntimeException {
        final int code; final JsonObject extra;
        ApiErr(int code) { this(code, null); }
        ApiErr(int code, JsonObject extra) { super("error " + code, null, false, false); this.code = code; this.extra = extra; }
    }

    // ---------------------------------------------------------------- ids, dates, json helpers
    String newId(String prefix) { return prefix + Long.toString(++seq, 36) + Integer.toHexString(random.nextInt(0x1000)); }

    /** Server message ids: 24 hex chars that sort as strings in the order they were made (api.md §4.3). */
    String newMsgId() { return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++seq); }

    String newSession(Account a) {
        byte[] b = new byte[16]; random.nextBytes(b);
        StringBuilder sb = new StringBuilder(); for (byte x : b) sb.append(String.format("%02x", x));
        sessions.put(sb.toString(), a.id);
        sessionEnded.remove(a.id);
        return sb.toString();
    }

    static String date(long ms) {
        if (ms <= 0) return "";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Builds a JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v ? 1 : 0);
        else o.addProperty(k, v.toString());
    }

    static JsonObject parseObj(String s) {
        try { JsonElement e = JsonParser.parseString(s); return e.isJsonObject() ? e.getAsJsonObject() : null; } catch (RuntimeException e) { return null; }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String s, int def) { try { return (int) Double.parseDouble(s.trim()); } catch (RuntimeException e) { return def; } }
    static long lng(String s) { try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return num(s, 0); } }
    static double dbl(String s) { try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return Double.NaN; } }

    // ---------------------------------------------------------------- accounts
    Account live(String id) { Account a = accounts.get(id == null ? "" : id); return a == null || a.disabled ? null : a; }

    Account create(String loginMethod) {
        Account a = new Account(String.valueOf(nextUserId++));
        a.loginMethod = loginMethod;
        a.regSource = 6;
        accounts.put(a.id, a);
        grant(a, 1, 20); // register bonus
        long now = System.currentTimeMillis();
        for (Account m : accounts.values()) if (m.likesNewUsers) rel(likes, m.id).put(a.id, now);
        return a;
    }

    void delete(Account a) {
        accounts.remove(a.id);
        sessions.values().removeIf(a.id::equals);
        for (Map<String, Map<String, Long>> r : List.of(likes, dislikes, blocks)) { r.remove(a.id); r.values().forEach(m -> m.remove(a.id)); }
    }

    int membership(Account a) { return a.vipUntil > System.currentTimeMillis() ? a.vipLevel : 0; }

    void grant(Account a, int type, int count) { a.coins += count; a.coinsType = type; a.coinsEarned += count; }

    /** A coin reward given once per account (first photo, verified email, ...). */
    void reward(Account a, String what, int type, int count) { if (a.rewards.add(what)) grant(a, type, count); }

    /** TaskScene's "Log in every day" (+8), once a UTC day; the coins type (2-5) counts the days in a row. */
    void dailyLogin(Account a) {
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        if (a.loginDay == today) return;
        a.loginStreak = a.loginDay == today - 1 ? a.loginStreak + 1 : 1;
        a.loginDay = today;
        grant(a, 1 + Math.min(a.loginStreak, 4), 8);
    }

    /** Free VIP days (coins_for_free_VIP, invites), from now or from the end of the VIP running. */
    void freeVip(Account a, int days) {
        a.vipUntil = Math.max(System.currentTimeMillis(), a.vipUntil) + days * DAY;
        a.vipLevel = Math.max(1, membership(a));
        a.settings.addProperty("free_vip_days", a.set("free_vip_days") + days);
    }

    /** Coins object; what was earned since the last reply is reported once (coins_count). */
    JsonObject coins(Account a) {
        JsonObject c = o("coins_type", a.coinsType, "coins_count", a.coinsEarned, "all_coins", a.coins);
        a.coinsEarned = 0;
        return c;
    }

    JsonObject boost(Account a) {
        long left = Math.max(0, (a.boostUntil - System.currentTimeMillis()) / 1000);
        return o("boost", left > 0 ? 1 : 0, "boost_cnt", a.boostCnt, "boost_hours", BOOST_MINUTES / 60, "time_to_go", left);
    }

    int age(Account a) {
        try { return Period.between(LocalDate.parse(a.s("birthday").trim()), LocalDate.now()).getYears(); } catch (RuntimeException e) { return 0; }
    }

    /** Miles between two accounts, or -1 when either has no position. */
    static double miles(String lat1, String lon1, String lat2, String lon2) {
        double a = dbl(lat1), b = dbl(lon1), c = dbl(lat2), d = dbl(lon2);
        if (Double.isNaN(a + b + c + d)) return -1;
        double dl = Math.toRadians(c - a), dn = Math.toRadians(d - b);
        double h = Math.pow(Math.sin(dl / 2), 2) + Math.cos(Math.toRadians(a)) * Math.cos(Math.toRadians(c)) * Math.pow(Math.sin(dn / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    double miles(Account a, Account b) { return miles(a.lat, a.lon, b.lat, b.lon); }

    // ---------------------------------------------------------------- relations
    static Map<String, Long> rel(Map<String, Map<String, Long>> r, String id) { return r.computeIfAbsent(id, k -> new HashMap<>()); }
    static Long when(Map<String, Map<String, Long>> r, String a, String b) { Map<String, Long> m = r.get(a); return m == null ? null : m.get(b); }
    boolean liked(String a, String b) { return when(likes, a, b) != null; }
    boolean matched(String a, String b) { return liked(a, b) && liked(b, a); }
    long matchDate(String a, String b) { return matched(a, b) ? Math.max(when(likes, a, b), when(likes, b, a)) : 0; }

    /** Either side blocked the other, or one is in the other's blocked contacts. */
    boolean apart(Account a, Account b) {
        return when(blocks, a.id, b.id) != null || when(blocks, b.id, a.id) != null || inContacts(a, b) || inContacts(b, a);
    }

    static boolean inContacts(Account owner, Account other) {
        String phone = other.phone.replaceAll("\\D", "");
        for (JsonObject c : owner.contacts.values()) {
            for (JsonElement e : c.getAsJsonArray("emails"))
                if (!other.email.isEmpty() && e.getAsString().trim().equalsIgnoreCase(other.email)) return true;
            for (JsonElement e : c.getAsJsonArray("phones")) {
                String d = e.getAsString().replaceAll("\\D", "");
                if (d.length() >= 6 && !phone.isEmpty() && (phone.endsWith(d) || d.endsWith(phone))) return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- photos
    Photo addPhoto(Account owner, byte[] bytes, String mime) {
        // Numeric, as the app reads photo ids as numbers (EditProfilePhotoAdapter.getItemId).
        Photo p = new Photo(String.valueOf(1_000_000 + ++seq), owner == null ? "" : owner.id);
        p.bytes = bytes; if (mime != null) p.mime = mime;
        photos.put(p.id, p);
        return p;
    }

    JsonObject photoJson(String id) {
        Photo p = photos.get(id);
        if (p == null) return null;
        JsonElement video = p.videoId.isEmpty() ? JsonNull.INSTANCE : o("video", base + "photos/" + p.videoId, "video_id", p.videoId);
        return o("photo_id", p.id, "icon", base + "photos/" + p.id + "?s=1", "photo", base + "photos/" + p.id,
                "px", "0", "py", "0", "desc", p.desc, "type", p.videoId.isEmpty() ? 0 : 1, "video", video);
    }

    JsonArray photosJson(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) { JsonObject p = photoJson(id); if (p != null) a.add(p); }
        return a;
    }

    /** Image bytes: the uploaded ones, or a placeholder drawn for this id. */
    byte[] image(Photo p) {
        if (p.bytes == null || p.bytes.length == 0) p.bytes = placeholderPng(p.id);
        return p.bytes;
    }

    /** A small PNG in a colour taken from the id (a light face on a coloured ground), written by hand. */
    static byte[] placeholderPng(String seed) {
        int w = 120, h = 160, rgb = seed.hashCode();
        int r = 60 + (rgb & 0x7f), g = 60 + (rgb >> 8 & 0x7f), b = 60 + (rgb >> 16 & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int dx = x - w / 2, dy = y - h / 3;
                boolean face = dx * dx + dy * dy < 30 * 30 || (y > h * 2 / 3 && Math.abs(dx) < 45);
                raw.write(face ? 235 : r); raw.write(face ? 225 : g); raw.write(face ? 215 : b);
            }
        }
        Deflater d = new Deflater(); d.setInput(raw.toByteArray()); d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream(); byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32(); crc.update(t); crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t); out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- JSON views
    JsonObject settingsJson(Account a) { return a.settings.deepCopy(); }

    JsonObject badge(Account a) {
        long now = System.currentTimeMillis();
        int newLikes = 0, allLikes = 0, newMatches = 0, unreadVotes = 0;
        for (Account u : accounts.values()) {
            if (u == a || u.disabled || apart(a, u)) continue;
            Long l = when(likes, u.id, a.id);
            if (l == null) continue;
            allLikes++;
            if (matched(a.id, u.id)) { if (!matchViewed.containsKey(a.id + ">" + u.id) && !chatted(a, u)) newMatches++; }
            else if (l > a.likedMeSeen) newLikes++;
        }
        for (Map.Entry<String, Map<String, Long>> v : votes.entrySet())
            if (v.getKey().startsWith(a.id + ":"))
                for (String voter : v.getValue().keySet()) if (!votesSeen.contains(v.getKey() + "|" + voter)) unreadVotes++;
        return o("new_viewed_me_cnt", 0, "new_match_cnt", newMatches, "new_liked_me_cnt", newLikes,
                "unread_vote_cnt", unreadVotes, "all_liked_me_cnt", allLikes, "new_feed_cnt", 0);
    }

    /** The Account object of the login and refresh replies (api.md §1.7). */
    JsonObject accountJson(Account a, String session) {
        JsonObject j = o("user_id", a.id, "session_id", session, "last_login", date(a.lastLogin), "createDt", date(a.created),
                "email", a.email, "new_email", a.newEmail, "phone", a.phone,
                "state", a.state, "city", a.city, "country", a.country, "latitude", a.lat, "longitude", a.lon,
                "membership", membership(a), "email_verified", a.emailVerified, "photo_verified_status", a.photoVerified,
                "active", a.active, "account_type", a.loginMethod, "login_method", a.loginMethod, "reg_source", a.regSource,
                "connect_em", !a.email.isEmpty(), "connect_fb", !a.fbId.isEmpty(),
                "connect_ph", !a.phone.isEmpty(), "connect_gg", !a.googleId.isEmpty(),
                "spotify", a.spotify, "agreed_p_p", a.set("agreed_p_p"),
                "private_photos", photosJson(a.priv), "public_photos", photosJson(a.pub), "settings", settingsJson(a),
                "coins_status", coins(a), "badge_count", badge(a), "boost_status", boost(a),
                "vip_remaining_days", Math.max(0, (a.vipUntil - System.currentTimeMillis() + DAY - 1) / DAY));
        for (String k : PROFILE_KEYS) j.add(k, a.p.has(k) ? a.p.get(k) : TEXT_KEYS.contains(k) ? new com.google.gson.JsonPrimitive("") : new com.google.gson.JsonPrimitive(0));
        j.addProperty("age", age(a));
        return j;
    }

    boolean online(Account u) { return System.currentTimeMillis() - u.lastActive < 10 * MIN; }

    /** Another user's profile as `viewer` sees it (UserProfile, api.md §1.7). */
    JsonObject profileJson(Account viewer, Account u) {
        boolean matched = matched(viewer.id, u.id);
        double d = miles(viewer, u);
        JsonObject j = o("user_id", u.id, "last_login", date(u.lastLogin > 0 ? u.lastLogin : u.lastActive),
                "last_online", (System.currentTimeMillis() - u.lastActive) / (float) DAY, "online", online(u) ? 1 : 0,
                "country", u.country, "state", u.state, "city", u.city, "latitude", u.lat, "longitude", u.lon,
                "distance", d < 0 ? 0 : (float) d, "membership", membership(u), "photo_verified_status", u.photoVerified,
                "email_verified", u.emailVerified, "liked_me", liked(u.id, viewer.id), "i_liked", liked(viewer.id, u.id),
                "blocked_by_me", when(blocks, viewer.id, u.id) != null, "has_viewed", matchViewed.containsKey(viewer.id + ">" + u.id),
                "settings", settingsJson(u), "public_photos", photosJson(u.pub), "private_photos_cnt", u.priv.size(),
                "private_photos", matched || viewer == u ? photosJson(u.priv) : new JsonArray(),
                "photo", u.pub.isEmpty() ? JsonNull.INSTANCE : photoJson(u.pub.get(0)),
                "create_dt", date(u.created), "like_date", date(orZero(when(likes, viewer.id, u.id))),
                "disliked_dt", date(orZero(when(dislikes, viewer.id, u.id))), "blocked_dt", date(orZero(when(blocks, viewer.id, u.id))),
                "active", u.active, "spotify", u.spotify, "age", age(u));
        for (String k : PROFILE_KEYS) if (u.p.has(k)) j.add(k, u.p.get(k));
        for (String k : List.of("create_dt", "like_date", "disliked_dt", "blocked_dt")) if (str(j, k).isEmpty()) j.remove(k);
        JsonObject note = noteFor(viewer, u);
        if (note != null) j.add("like_comment", note);
        return j;
    }

    static long orZero(Long l) { return l == null ? 0 : l; }

    /** The like note between two users as `viewer` sees it: the one sent to the viewer first, else the viewer's own. */
    JsonObject noteFor(Account viewer, Account u) {
        JsonObject in = notes.get(u.id + ">" + viewer.id), out = notes.get(viewer.id + ">" + u.id);
        JsonObject n = in != null ? in : out;
        if (n == null) return null;
        JsonObject c = n.deepCopy();
        c.addProperty("from_me", n == out ? 1 : 0);
        return c;
    }

    /** A conversation user of chatted_list_v3 / new_matches (api.md §2.6). */
    JsonObject convUser(Account viewer, Account u) {
        long md = matchDate(viewer.id, u.id);
        return o("user_id", u.id, "username", u.s("username"), "gender", u.n("gender"), "age", age(u), "birthday", u.s("birthday"),
                "photo_verified_status", u.photoVerified, "photo", u.pub.isEmpty() ? o("icon", "", "photo", "") : photoJson(u.pub.get(0)),
                "public_photos", photosJson(u.pub), "match_date", md > 0 ? date(md) : null,
                "has_viewed", matchViewed.containsKey(viewer.id + ">" + u.id));
    }

    // ---------------------------------------------------------------- chat history
    /** Messages between a and b that a still sees (not recalled, not before a removed the chat). */
    List<Msg> history(Account a, Account b) {
        long since = orZero(cleared.get(a.id + ">" + b.id));
        List<Msg> out = new ArrayList<>();
        for (Msg m : msgs)
            if (!m.recalled && m.at > since && (m.from.equals(a.id) && m.to.equals(b.id) || m.from.equals(b.id) && m.to.equals(a.id))) out.add(m);
        return out;
    }

    boolean chatted(Account a, Account b) { return !history(a, b).isEmpty(); }

    /** A message object as `me` sees it (api.md §4.3): user_id is the peer. */
    JsonObject msgJson(Msg m, String me) {
        boolean mine = m.from.equals(me);
        return o("id", m.id, "client_msg_id", m.clientId, "type", m.type, "message", m.text, "user_id", mine ? m.to : m.from,
                "from_me", mine ? 1 : 0, "ts", m.ts, "args", m.args);
    }

    // ---------------------------------------------------------------- feed
    /** Feed keys: "<owner>:<photo id>" for photos, "<owner>:about" for the about-me text. */
    static String feedKey(String owner, String photoId, int type) { return owner + ":" + (type == 2 || photoId == null || photoId.isEmpty() ? "about" : photoId); }

    /** The feed items a user shares, honouring the owner's feed_* settings. */
    List<JsonObject> feedOf(Account viewer, Account u) {
        List<JsonObject> out = new ArrayList<>();
        if (u.set("feed_public_photo") == 1) for (String id : u.pub) out.add(feedItem(viewer, u, id, 0));
        if (u.set("feed_private_photo") == 1) for (String id : u.priv) out.add(feedItem(viewer, u, id, 1));
        if (u.set("feed_about_me") == 1 && !u.s("about_me").isBlank()) out.add(feedItem(viewer, u, null, 2));
        return out;
    }

    JsonObject feedItem(Account viewer, Account u, String photoId, int type) {
        String key = feedKey(u.id, photoId, type);
        Map<String, Long> v = votes.getOrDefault(key, Map.of());
        Photo p = photoId == null ? null : photos.get(photoId);
        long uploaded = p != null ? p.uploaded : u.created;
        long action = v.values().stream().mapToLong(Long::longValue).max().orElse(uploaded);
        double d = miles(viewer, u);
        return o("user_id", u.id, "username", u.s("username"), "gender", u.n("gender"), "i_voted", v.containsKey(viewer.id),
                "vote_cnt", v.size(), "photo", u.pub.isEmpty() ? null : photoJson(u.pub.get(0)),
                "feed_photo", p == null ? null : photoJson(p.id), "feed_text", type == 2 ? u.s("about_me") : p == null ? "" : p.desc,
                "distance", d < 0 ? 0 : (int) d, "settings", settingsJson(u), "comments", comments.getOrDefault(key + "|" + viewer.id, ""),
                "action_dt", date(action), "upload_dt", date(uploaded), "feed_type", type);
    }

    boolean feedExists(Account owner, String photoId, int type) {
        if (owner == null) return false;
        if (type == 2 || photoId == null || photoId.isEmpty()) return !owner.s("about_me").isBlank();
        return owner.pub.contains(photoId) || owner.priv.contains(photoId);
    }

    // ---------------------------------------------------------------- codes
    /** A fresh 6-digit code for a phone or email; a second request within a minute keeps the first (error 124). */
    Code issueCode(String target) {
        Code old = codes.get(target);
        if (old != null && System.currentTimeMillis() - old.at < MIN) return null;
        Code c = new Code(target, String.format("%06d", random.nextInt(1_000_000)));
        codes.put(target, c);
        System.out.println("[stand-in server] code for " + target + ": " + c.code);
        return c;
    }

    /** Checks a code sent to `target`; a code sent to an unreadable request ("*") is taken by its first use. */
    boolean useCode(String target, String code) {
        for (String t : new String[]{target, "*"}) {
            Code c = codes.get(t);
            if (c != null && System.currentTimeMillis() - c.at < 30 * MIN && c.code.equals(code == null ? "" : code.trim())) {
                codes.remove(t);
                return true;
            }
            if (c != null && ++c.tries >= 10) codes.remove(t);
        }
        return false;
    }

    // ---------------------------------------------------------------- members
    /** Loads the members the server starts with (members.json beside this class). */
    void loadMembers() {
        try (InputStream in = Store.class.getResourceAsStream("/members.json")) {
            JsonArray arr = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("members");
            long now = System.currentTimeMillis();
            for (JsonElement e : arr) {
                JsonObject m = e.getAsJsonObject();
                Account a = new Account(str(m, "user_id"));
                a.member = true;
                for (String k : PROFILE_KEYS) if (m.has(k)) a.p.add(k, m.get(k));
                a.city = str(m, "city"); a.state = str(m, "state"); a.country = str(m, "country");
                a.lat = str(m, "latitude"); a.lon = str(m, "longitude");
                a.email = str(m, "email"); a.phone = str(m, "phone");
                if (m.has("password")) { a.password = md5(str(m, "password")); a.loginMethod = "0"; }
                a.photoVerified = num(str(m, "photo_verified_status"), 0);
                a.emailVerified = a.email.isEmpty() ? 0 : 1;
                a.vipLevel = num(str(m, "membership"), 0);
                a.vipUntil = a.vipLevel > 0 ? Long.MAX_VALUE / 2 : 0;
                a.likesNewUsers = m.has("likes_new_users") && m.get("likes_new_users").getAsBoolean();
                a.lastActive = a.lastLogin = now - (long) (dbl(str(m, "last_online_hours")) * HOUR);
                a.created = now - 30 * DAY;
                if (m.has("settings")) for (Map.Entry<String, JsonElement> s : m.getAsJsonObject("settings").entrySet()) a.settings.add(s.getKey(), s.getValue());
                int n = num(str(m, "photos"), 1);
                for (int i = 0; i < n; i++) {
                    Photo p = addPhoto(a, null, null);
                    p.uploaded = now - (long) (dbl(str(m, "last_online_hours")) * HOUR) - i * DAY;
                    a.pub.add(p.id);
                }
                for (int i = 0; i < num(str(m, "private_photos"), 0); i++) a.priv.add(addPhoto(a, null, null).id);
                accounts.put(a.id, a);
                nextUserId = Math.max(nextUserId, Long.parseLong(a.id) + 1);
            }
        } catch (Exception e) {
            throw new IllegalStateException("members.json: " + e, e);
        }
    }
}
