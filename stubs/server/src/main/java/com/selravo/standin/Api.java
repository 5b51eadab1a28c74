// Stand-in for the app's server (not reachable here): one handler per API path the app posts to (api.md §2),
// grouped as sign-in, profile, settings, match, lists, chat, feed, pay, contacts, spotify and misc. Every
// reply is computed from the Store; params are read under their live and alt names.
package com.selravo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selravo.standin.StandInServer.Req;
import com.selravo.standin.Store.Account;
import com.selravo.standin.Store.ApiErr;
import com.selravo.standin.Store.Photo;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.selravo.standin.Store.*;

final class Api {
    interface H { JsonObject h(Req r); }

    private final StandInServer srv;
    private final Store s;
    private final Map<String, H> open = new HashMap<>(), auth = new HashMap<>();

    Api(StandInServer srv) {
        this.srv = srv;
        this.s = srv.store;
        // sign-in (no session needed)
        open.put("send_sms", this::sendSms);
        open.put("email_code_request", this::emailCode);
        open.put("sms_reg", this::smsReg);
        open.put("email_login", this::emailLogin);
        open.put("user/login", this::passwordLogin);
        open.put("fb_login", r -> social(r, "fb"));
        open.put("google_login", r -> social(r, "google"));
        open.put("user/forget_password", this::forgetPassword);
        open.put("user/forget_password_em", this::forgetPassword);
        open.put("verify_email", this::verifyEmail);
        open.put("cur_ver", this::curVer);
        open.put("api/sync_time", r -> o("ts", System.currentTimeMillis()));
        open.put("api/batch_event", r -> { s.analyticsBatches++; return o("ret", 1); });
        // account and profile
        auth.put("user/refresh", this::refresh);
        auth.put("user/refresh_session_v2", this::refresh);
        auth.put("user/device_login", this::refresh);
        auth.put("user/logout", this::logout);
        auth.put("user/update", this::update);
        auth.put("user/profile_v3", this::profile);
        auth.put("upload_photo", r -> addPhoto(r, false));
        auth.put("upload_video", r -> addPhoto(r, false));
        auth.put("upload_private_photo", r -> addPhoto(r, true));
        auth.put("replace_video", this::replacePhoto);
        auth.put("replace_photo", this::replacePhoto);
        auth.put("remove_photo", this::removePhoto);
        auth.put("upload_verification_photo", this::verificationPhoto);
        auth.put("user/change_password", this::changePassword);
        auth.put("user/update_email_v2", this::updateEmail);
        auth.put("user/email_verify_request_v2", this::emailVerifyRequest);
        auth.put("user/email_verify_status_v2", r -> emailStatus(r.user));
        auth.put("user/update_phone", this::updatePhone);
        auth.put("user/update_location", this::updateLocation);
        auth.put("set_travel_search", this::setTravel);
        auth.put("cancel_travel_search", r -> { r.user.travel = false; return o(); });
        auth.put("user/delete", r -> { s.delete(r.user); return o(); });
        auth.put("user/disable", r -> { r.user.disabled = true; r.user.active = 5; return o(); });
        auth.put("user/report_channel", this::reportChannel);
        auth.put("user/device_token", r -> device(r, "device_token", r.get("token", "device_token"), "push_status", r.get("status", "push_authorized")));
        auth.put("reset_push_badge", r -> device(r, "push_badge", r.get("count", "msg_unread")));
        auth.put("account_link", this::accountLink);
        auth.put("account_link_remove", this::accountUnlink);
        auth.put("user/settings", this::settings);
        // match and likes
        auth.put("match_users_v4", this::matchUsers);
        auth.put("dislike_list_review", this::reviewPassed);
        auth.put("new_like_user_v3", this::like);
        auth.put("like_user", this::like);
        auth.put("note_like_user_v2", this::noteLike);
        auth.put("dislike_user_v2", this::dislike);
        auth.put("dislike_user", this::dislike);
        auth.put("reset_dislikes", r -> { s.dislikes.remove(r.user.id); return o("ret", 1); });
        auth.put("block_user", this::block);
        auth.put("unblock_user", r -> { rel(s.blocks, r.user.id).remove(r.get("prof_id", "user_id")); return o(); });
        auth.put("report_abuse", r -> report(r, "abuse", o("user_id", r.get("user_id", "prof_id"), "reason", r.get("reason"), "reason_id", r.i("reason_id"))));
        auth.put("report_photo_stay", r -> report(r, "photo_stay", o("prof_id", r.get("prof_id"), "action", r.get("action"), "data", r.get("data"))));
        auth.put("get_share_url_v3", this::shareUrl);
        auth.put("my_referring_code", this::referring);
        // connection lists
        auth.put("liked_me_list_v31", this::likedMe);
        auth.put("i_like_list_v3", r -> list(r, u -> s.liked(r.user.id, u.id) && !s.liked(u.id, r.user.id), u -> when(s.likes, r.user.id, u.id)));
        auth.put("matched_list_v3", this::matchedList);
        auth.put("dislike_list_v3", r -> list(r, u -> when(s.dislikes, r.user.id, u.id) != null, u -> when(s.dislikes, r.user.id, u.id)));
        auth.put("blocked_list_v3", this::blockedList);
        // chat
        auth.put("can_chat_with_v2", this::canChat);
        auth.put("chatted_list_v3", this::chattedList);
        auth.put("new_matches", this::newMatches);
        auth.put("upload_im_photo_v4", this::imPhoto);
        auth.put("upload_im_photo", this::imPhoto);
        auth.put("remove_chat_session", r -> { s.cleared.put(r.user.id + ">" + r.get("prof_id", "user_id"), System.currentTimeMillis()); return o(); });
        auth.put("report_messages", this::reportMessages);
        // feed
        auth.put("my_feed_v31", this::feed);
        auth.put("feed_detail", this::feedDetail);
        auth.put("vote_feed", this::vote);
        auth.put("comment_feed_v3", this::comment);
        auth.put("feed_notify_list", this::feedNotices);
        auth.put("reset_feed_notify", this::resetFeedNotices);
        // pay, boost, coins
        auth.put("gp_payment_notify_v2", this::paySubscription);
        auth.put("gp_purchase", this::payBoosts);
        auth.put("boost_status", r -> s.boost(r.user));
        auth.put("boost_user", this::boostUser);
        auth.put("coins_for_boost", this::coinsForBoost);
        auth.put("coins_for_free_VIP", this::coinsForVip);
        auth.put("user/eligible_sp", r -> o("ret", s.membership(r.user) == 0 && r.user.hadVip ? 1 : 0));
        // blocked contacts
        auth.put("upload_blocked_contacts", this::uploadContacts);
        auth.put("download_blocked_contacts", this::downloadContacts);
        auth.put("delete_blocked_contacts", r -> { r.user.contacts.remove(r.get("name", "username")); return o(); });
        auth.put("empty_blocked_contacts", r -> { r.user.contacts.clear(); return o(); });
        // spotify
        auth.put("spotify/sync", this::spotifySync);
        auth.put("update_spotify", this::spotifyUpdate);
        auth.put("remove_spotify", r -> { r.user.spotify = "[]"; r.user.settings.addProperty("spotify_status", 0); return o(); });
    }

    JsonObject call(Req r) {
        H h = open.get(r.path);
        if (h != null) return h.h(r);
        h = auth.get(r.path);
        if (h == null) {
            System.out.println("[stand-in server] unknown path " + r.path);
            throw new ApiErr(100, o("error_msg", "unknown path " + r.path));
        }
        if (r.user == null) throw new ApiErr(99);
        r.user.lastActive = System.currentTimeMillis();
        return h.h(r);
    }

    // ================================================================ sign-in
    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    static String phoneOf(JsonObject d, Req r) {
        String p = digits(d != null ? str(d, "phone") : r.get("phone"));
        if (p.isEmpty()) p = digits(d != null ? str(d, "country_code") + str(d, "raw_input") : r.get("country_code") + r.get("raw_input"));
        return p;
    }

    Account find(Predicate<Account> p) { for (Account a : s.accounts.values()) if (p.test(a)) return a; return null; }

    /** send_sms: a code for the phone in the (sealed) body; an unreadable body gets a code kept under "*". */
    private JsonObject sendSms(Req r) {
        JsonObject d = srv.readSealed(r);
        String phone = phoneOf(d, r);
        if (d == null && phone.isEmpty()) phone = "*";
        else if (phone.length() < 6) throw new ApiErr(119);
        if (s.issueCode(phone) == null) throw new ApiErr(124);
        return o();
    }

    private JsonObject emailCode(Req r) {
        JsonObject d = srv.readSealed(r);
        String email = (d != null ? str(d, "email") : r.get("email")).trim().toLowerCase(Locale.ROOT);
        if (d == null && email.isEmpty()) email = "*";
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiErr(101);
        if (s.issueCode(email) == null) throw new ApiErr(124);
        return o();
    }

    private JsonObject signIn(Req r, Account a, String method) {
        if (s.systemBlocked.contains(a.id)) throw new ApiErr(111, o("user_id", a.id));
        a.disabled = false;
        if (a.active == 5) a.active = 0;
        a.loginMethod = method;
        a.lastLogin = a.lastActive = System.currentTimeMillis();
        s.dailyLogin(a);
        r.newSession = s.newSession(a);
        return s.accountJson(a, r.newSession);
    }

    private JsonObject smsReg(Req r) {
        String phone = phoneOf(null, r);
        if (phone.length() < 6) throw new ApiErr(119);
        if (!s.useCode(phone, r.get("code"))) throw new ApiErr(1210);
        Account a = find(x -> x.phone.equals(phone));
        if (a == null) { a = s.create("2"); a.phone = phone; }
        return signIn(r, a, "2");
    }

    private JsonObject emailLogin(Req r) {
        String email = r.get("email").trim().toLowerCase(Locale.ROOT);
        if (email.isEmpty()) throw new ApiErr(101);
        if (!s.useCode(email, r.get("code"))) throw new ApiErr(1210);
        Account a = find(x -> x.email.equalsIgnoreCase(email));
        if (a == null) { a = s.create("6"); a.email = email; }
        a.emailVerified = 1;
        return signIn(r, a, "6");
    }

    /** user/login: username (email) and password (md5 hex, as the app sends it). */
    private JsonObject passwordLogin(Req r) {
        String email = r.get("username", "email").trim();
        String pw = r.get("password");
        if (email.isEmpty() || pw.isEmpty()) throw new ApiErr(107);
        Account a = find(x -> x.email.equalsIgnoreCase(email));
        if (a == null) throw new ApiErr(106);
        if (a.password.isEmpty() || !(a.password.equals(pw) || a.password.equals(md5(pw)))) throw new ApiErr(107);
        return signIn(r, a, "0");
    }

    /**
     * fb_login / google_login. A token "facebook-<id>" or "google-<id>" keys the account by that id (any other
     * token is the id itself). With phone+code (the app's phone step after a 201) the code is checked and the
     * phone joined to the account. 201 when the switch socialPhoneRequired is on and the account has no phone.
     */
    private JsonObject social(Req r, String endpoint) {
        String token = r.get("token", "access_token", "identity_token").trim();
        if (token.isEmpty()) throw new ApiErr(307);
        String prov = endpoint, id = token;
        if (token.startsWith("facebook-")) { prov = "fb"; id = token.substring(9); }
        else if (token.startsWith("google-")) { prov = "google"; id = token.substring(7); }
        final String fp = prov, fid = id;
        String method = prov.equals("fb") ? "1" : "5";
        Account a = find(x -> fid.equals(fp.equals("fb") ? x.fbId : x.googleId));
        String phone = digits(r.get("phone"));
        if (!phone.isEmpty()) {
            if (!s.useCode(phone, r.get("code"))) throw new ApiErr(1210);
            if (a == null) a = find(x -> x.phone.equals(phone));
            if (a == null) a = s.create(method);
            a.phone = phone;
        } else if (a == null || a.phone.isEmpty()) {
            if (s.socialPhoneRequired) throw new ApiErr(201);
            if (a == null) a = s.create(method);
        }
        String other = prov.equals("fb") ? a.fbId : a.googleId;
        if (!other.isEmpty() && !other.equals(id)) throw new ApiErr(306);
        if (prov.equals("fb")) a.fbId = id; else a.googleId = id;
        return signIn(r, a, method);
    }

    private JsonObject forgetPassword(Req r) {
        String email = r.get("email").trim();
        if (find(x -> x.email.equalsIgnoreCase(email)) == null) throw new ApiErr(106);
        if (s.issueCode(email.toLowerCase(Locale.ROOT)) == null) throw new ApiErr(124);
        return o();
    }

    /** The link of the verification mail: email + code (from /_admin/codes) marks the email verified. */
    private JsonObject verifyEmail(Req r) {
        String email = r.get("email").trim().toLowerCase(Locale.ROOT);
        Account a = find(x -> x.email.equalsIgnoreCase(email));
        if (a == null) throw new ApiErr(106);
        if (!s.useCode(email, r.get("code"))) throw new ApiErr(1210);
        a.emailVerified = 1;
        s.reward(a, "email", 9, 5);
        return o("ret", 1);
    }

    private JsonObject refresh(Req r) {
        String session = r.session;
        if (!r.user.id.equals(s.sessions.get(session))) session = r.newSession = s.newSession(r.user); // came in by the UA SID
        s.dailyLogin(r.user);
        return s.accountJson(r.user, session);
    }

    private JsonObject logout(Req r) {
        s.sessions.remove(r.session);
        String token = r.get("token", "remember_device");
        if (!token.isEmpty()) r.user.device.addProperty("device_key", token);
        return o("device_key", token);
    }

    // ================================================================ profile
    private JsonObject update(Req r) {
        Account a = r.user;
        for (String k : PROFILE_KEYS) {
            if (!r.params.containsKey(k)) continue;
            String v = r.params.get(k).trim();
            if (k.equals("username") && v.isEmpty()) throw new ApiErr(102);
            if (k.equals("gender") && num(v, 0) != 1 && num(v, 0) != 2) throw new ApiErr(103);
            if (k.equals("birthday")) {
                try { if (java.time.Period.between(LocalDate.parse(v), LocalDate.now(ZoneOffset.UTC)).getYears() < 18) throw new ApiErr(104); }
                catch (java.time.format.DateTimeParseException e) { throw new ApiErr(104); }
            }
            if (TEXT_KEYS.contains(k)) a.p.addProperty(k, v);
            else a.p.addProperty(k, lng(v));
        }
        if (r.has("new_email")) {
            a.newEmail = r.get("new_email").trim();
            if (r.i("send_email") == 1) s.issueCode(a.newEmail.toLowerCase(Locale.ROOT));
        }
        if (!a.s("about_me").isBlank() && List.of("tags", "intention", "height_feet", "body_type", "ethnicity").stream().allMatch(k -> a.n(k) != 0))
            s.reward(a, "profile", 10, 5); // the fields TaskScene's "complete your profile" task asks for
        return o("coins_status", s.coins(a));
    }

    Account target(Req r) {
        Account u = s.live(r.get("prof_id", "user_id", "receiver_id"));
        if (u == null) throw new ApiErr(106);
        return u;
    }

    private JsonObject profile(Req r) {
        Account u = target(r);
        if (u != r.user && (when(s.blocks, u.id, r.user.id) != null)) throw new ApiErr(121);
        return s.profileJson(r.user, u);
    }

    /** The uploaded file (multipart `file`, or the alt name `photo`), or a placeholder when the app sent only a path. */
    private Photo upload(Req r, String... names) {
        if (s.uploadRefusal != 0) throw new ApiErr(s.uploadRefusal);
        Photo p = s.addPhoto(r.user, r.file(names), r.fileType(names));
        byte[] video = r.file("video");
        if (video != null || r.has("video")) p.videoId = s.addPhoto(r.user, video, video == null ? null : r.fileType("video")).id;
        return p;
    }

    private JsonObject photoReply(Account a, Photo p) {
        return o("picture", s.photoJson(p.id), "photo_verified_status", a.photoVerified, "coins_status", s.coins(a));
    }

    private JsonObject addPhoto(Req r, boolean priv) {
        Account a = r.user;
        List<String> list = priv ? a.priv : a.pub;
        if (list.size() >= 4) throw new ApiErr(priv ? 116 : 115);
        Photo p = upload(r, "file", "photo");
        list.add(p.id);
        if (priv) s.reward(a, "private_photo", 7, 5); else s.reward(a, "public_photo", 6, 5);
        return photoReply(a, p);
    }

    private JsonObject replacePhoto(Req r) {
        Account a = r.user;
        String old = r.get("old_photo_id", "photo_id");
        List<String> list = a.pub.contains(old) ? a.pub : a.priv.contains(old) ? a.priv : null;
        if (list == null) throw new ApiErr(100, o("error_msg", "no photo " + old));
        Photo p = upload(r, "file", "photo");
        list.set(list.indexOf(old), p.id);
        s.votes.remove(feedKey(a.id, old, 0));
        return photoReply(a, p);
    }

    private JsonObject removePhoto(Req r) {
        Account a = r.user;
        String id = r.get("photo_id");
        if (!a.pub.remove(id) && !a.priv.remove(id)) throw new ApiErr(100, o("error_msg", "no photo " + id));
        s.votes.remove(feedKey(a.id, id, 0));
        return o("photo_verified_status", a.photoVerified);
    }

    /** Verification photos wait for a reviewer: status 2 (pending) until /_admin/verify_photo decides. */
    private JsonObject verificationPhoto(Req r) {
        Account a = r.user;
        if (s.uploadRefusal != 0) throw new ApiErr(s.uploadRefusal);
        a.verifyPhoto = s.addPhoto(a, r.file("file", "photo"), r.fileType("file", "photo")).id;
        int method = r.i("type", "verify_method");
        if (method > 0) a.settings.addProperty("verify_method", method);
        a.photoVerified = 2;
        return o("photo_verified_status", a.photoVerified);
    }

    private JsonObject changePassword(Req r) {
        Account a = r.user;
        String nw, old;
        if (r.has("new_password")) { nw = r.get("new_password"); old = r.get("password"); } // alt: both md5 already
        else { nw = r.has("password") ? md5(r.get("password")) : ""; old = r.has("old_password") ? md5(r.get("old_password")) : ""; }
        if (nw.isEmpty()) throw new ApiErr(100, o("error_msg", "no new password"));
        if (!a.password.isEmpty() && !a.password.equals(old)) throw new ApiErr(108);
        a.password = nw;
        return o();
    }

    private JsonObject updateEmail(Req r) {
        Account a = r.user;
        String email = r.get("email").trim().toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiErr(101);
        if (find(x -> x != a && x.email.equalsIgnoreCase(email)) != null) throw new ApiErr(105);
        if (!email.equalsIgnoreCase(a.email)) { a.email = email; a.emailVerified = 0; }
        a.newEmail = "";
        if (r.i("send_email") == 1) sendVerifyMail(a);
        return o();
    }

    private void sendVerifyMail(Account a) {
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        if (a.emailSentAt / DAY != today) a.emailsToday = 0;
        if (a.emailsToday >= 3) throw new ApiErr(300);
        s.codes.remove(a.email);
        s.issueCode(a.email);
        a.emailsToday++;
        a.emailSentAt = System.currentTimeMillis();
    }

    private JsonObject emailVerifyRequest(Req r) {
        Account a = r.user;
        if (a.email.isEmpty()) throw new ApiErr(101);
        if (a.emailVerified == 0) sendVerifyMail(a);
        return o("ret", a.emailVerified);
    }

    private JsonObject emailStatus(Account a) {
        boolean today = a.emailSentAt / DAY == LocalDate.now(ZoneOffset.UTC).toEpochDay();
        return o("email", a.email, "new_email", a.newEmail, "is_send", today && a.emailsToday > 0,
                "today_can_send", !today || a.emailsToday < 3, "email_verified", a.emailVerified, "connect_em", !a.email.isEmpty());
    }

    private JsonObject updatePhone(Req r) {
        String phone = phoneOf(null, r);
        if (phone.length() < 6) throw new ApiErr(119);
        if (find(x -> x != r.user && x.phone.equals(phone)) != null) throw new ApiErr(1190);
        if (!s.useCode(phone, r.get("code"))) throw new ApiErr(1210);
        r.user.phone = phone;
        return o();
    }

    private JsonObject updateLocation(Req r) {
        Account a = r.user;
        if (Double.isNaN(dbl(r.get("latitude"))) || Double.isNaN(dbl(r.get("longitude")))) throw new ApiErr(100, o("error_msg", "bad position"));
        a.lat = r.get("latitude"); a.lon = r.get("longitude");
        a.city = r.get("city"); a.state = r.get("state"); a.country = r.get("country");
        return o();
    }

    private JsonObject setTravel(Req r) {
        Account a = r.user;
        if (Double.isNaN(dbl(r.get("latitude"))) || Double.isNaN(dbl(r.get("longitude")))) throw new ApiErr(100, o("error_msg", "bad position"));
        a.travel = true;
        a.tLat = r.get("latitude"); a.tLon = r.get("longitude");
        a.tCity = r.get("city"); a.tState = r.get("state"); a.tCountry = r.get("country");
        return o();
    }

    private static final Pattern REFERRER = Pattern.compile("(?:invite/|ref=)(\\d+)");

    /** user/report_channel: keeps the install-referrer payload; an invite link in it credits the inviter, 7 days of VIP for every 2 friends. */
    private JsonObject reportChannel(Req r) {
        Account a = r.user;
        a.device.addProperty("channel", r.get("payload"));
        a.device.addProperty("appsflyer_id", r.get("appsflyer_id"));
        Matcher m = REFERRER.matcher(r.get("payload"));
        Account inviter = m.find() ? s.live(m.group(1)) : null;
        if (inviter != null && inviter != a && !a.device.has("referred_by")) {
            a.device.addProperty("referred_by", inviter.id);
            if (count(u -> inviter.id.equals(str(u.device, "referred_by"))) % 2 == 0) s.freeVip(inviter, 7);
        }
        return o();
    }

    private JsonObject device(Req r, String... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) r.user.device.addProperty(kv[i], kv[i + 1]);
        return o();
    }

    private JsonObject accountLink(Req r) {
        Account a = r.user;
        int type = r.i("type", "account_type");
        String token = r.get(type == 1 ? "access_token" : "identity_token", "token");
        if ((type != 1 && type != 5) || token.isEmpty()) throw new ApiErr(307);
        String id = token.replaceFirst("^(facebook|google)-", "");
        if (find(x -> x != a && id.equals(type == 1 ? x.fbId : x.googleId)) != null) throw new ApiErr(306);
        if (type == 1) a.fbId = id; else a.googleId = id;
        return o();
    }

    private JsonObject accountUnlink(Req r) {
        int type = r.i("type", "account_type");
        if (type == 1) r.user.fbId = ""; else if (type == 5) r.user.googleId = ""; else throw new ApiErr(307);
        return o();
    }

    /** user/settings: `<key>=<0|1>` for the settings keys, `unhide=<v>` (hide_from_all) or `verify_method=<1|2>`. */
    private JsonObject settings(Req r) {
        int changed = 0;
        for (String k : SETTING_KEYS) if (r.params.containsKey(k)) { r.user.settings.addProperty(k, r.i(k)); changed++; }
        if (r.params.containsKey("unhide")) { r.user.settings.addProperty("hide_from_all", r.i("unhide")); changed++; }
        if (changed == 0) throw new ApiErr(100, o("error_msg", "no setting given"));
        return o("settings", s.settingsJson(r.user));
    }

    // ================================================================ match and likes
    /** Likes left today for a free account (VIPs are not limited). */
    private int likesLeft(Account a) {
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        if (a.likesDay != today) { a.likesDay = today; a.likesToday = 0; }
        return s.membership(a) > 0 ? 9999 : Math.max(0, FREE_LIKES_PER_DAY - a.likesToday);
    }

    private static long secondsToMidnight() {
        return java.time.Duration.between(java.time.ZonedDateTime.now(ZoneOffset.UTC),
                LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC)).getSeconds();
    }

    private JsonObject slideInfo(Account a, JsonObject o) {
        int left = likesLeft(a);
        o.addProperty("max_browse_profile_per_day", s.membership(a) > 0 ? 9999 : FREE_LIKES_PER_DAY);
        o.addProperty("can_slide_count", left);
        o.addProperty("can_slide_next_time", left > 0 ? 0 : secondsToMidnight());
        return o;
    }

    private static Set<Integer> csv(String v) {
        Set<Integer> out = new HashSet<>();
        for (String p : v.split(",")) if (!p.isBlank()) out.add(num(p, -1));
        out.remove(0);
        return out;
    }

    /** Whether `u` passes the viewer's search filters (request params first, then what the account holds). */
    private boolean fits(Req r, Account me, Account u) {
        if (u == me || u.disabled || s.apart(me, u)) return false;
        if (u.s("username").isEmpty() || u.n("gender") == 0 || u.pub.isEmpty()) return false;
        if (u.set("hide_from_all") == 1 || (u.set("hide_except_like") == 1 && !s.liked(u.id, me.id))) return false;
        if (s.liked(me.id, u.id) || when(s.dislikes, me.id, u.id) != null) return false;
        long mg = r.has("match_gender") ? r.i("match_gender") : me.n("match_gender");
        if (mg != 0 && (mg & u.n("gender")) == 0) return false;
        int min = r.has("match_min_age") ? r.i("match_min_age") : (int) me.n("match_min_age");
        int max = r.has("match_max_age") ? r.i("match_max_age") : (int) me.n("match_max_age");
        int age = s.age(u);
        if (min > 0 && age < min || max > 0 && age > max) return false;
        String lat = r.get("latitude"), lon = r.get("longitude");
        if (lat.isEmpty() || lon.isEmpty()) { lat = me.travel ? me.tLat : me.lat; lon = me.travel ? me.tLon : me.lon; }
        double radius = r.has("search_distance") ? r.i("search_distance") : me.n("max_distance") > 0 ? me.n("max_distance") : 200;
        double d = miles(lat, lon, u.lat, u.lon);
        if (d >= 0 && d > radius) return false;
        if (d < 0 && r.i("exact_dist_search") == 1 && !lat.isEmpty()) return false;
        if (r.i("photo_verified") == 1 && u.photoVerified != 1) return false;
        if (s.membership(me) > 0) { // the VIP filters
            for (String[] f : new String[][]{{"match_intention", "intention"}, {"match_ethnicity", "ethnicity"}, {"match_body_type", "body_type"}}) {
                Set<Integer> want = csv(r.get(f[0]));
                if (!want.isEmpty() && !want.contains((int) u.n(f[1]))) return false;
            }
            int height = (int) (u.n("height_feet") * 12 + u.n("height_inches"));
            for (String k : new String[]{"match_min_height", "match_max_height"}) {
                if (!r.has(k)) continue;
                double limit = dbl(r.get(k)), h = limit > 96 ? height * 2.54 : height; // cm or inches
                if (height == 0 || (k.contains("min") ? h < limit : h > limit)) return false;
            }
            if (r.i("match_last_online") > 0 && System.currentTimeMillis() - u.lastActive > r.i("match_last_online") * DAY) return false;
            if (r.has("match_interests")) {
                long tags = u.n("tags"), tags2 = u.n("tags2");
                String mi = r.get("match_interests").trim();
                boolean any = false;
                if (mi.matches("\\d+") && !mi.contains(",")) any = (tags & Long.parseLong(mi)) != 0;
                else for (int v : csv(mi)) any |= ((v / 63 == 0 ? tags : tags2) & (1L << (v % 63))) != 0;
                if (!any) return false;
            }
        }
        return true;
    }

    /** match_users_v4: a new search (boosted members first, then those who like you, then nearest), or the next page of hst_id. */
    private JsonObject matchUsers(Req r) {
        Account me = r.user;
        int page = r.i("offset") > 0 ? r.i("offset") : 20;
        Search search = s.searches.get(r.get("hst_id"));
        if (search == null || !search.owner.equals(me.id) || System.currentTimeMillis() - search.at > 30 * MIN) {
            if (r.i("match_gender") > 0) me.p.addProperty("match_gender", r.i("match_gender"));
            if (r.i("match_min_age") > 0) me.p.addProperty("match_min_age", r.i("match_min_age"));
            if (r.i("match_max_age") > 0) me.p.addProperty("match_max_age", r.i("match_max_age"));
            if (r.i("search_distance") > 0) me.p.addProperty("max_distance", r.i("search_distance"));
            long now = System.currentTimeMillis();
            List<Account> found = new ArrayList<>();
            for (Account u : s.accounts.values()) if (fits(r, me, u)) found.add(u);
            found.sort(Comparator.<Account>comparingInt(u -> u.boostUntil > now ? 0 : 1)
                    .thenComparingInt(u -> s.liked(u.id, me.id) ? 0 : 1)
                    .thenComparingDouble(u -> { double d = s.miles(me, u); return d < 0 ? 1e9 : d; })
                    .thenComparingLong(u -> -u.lastActive));
            List<String> ids = new ArrayList<>();
            for (Account u : found) ids.add(u.id);
            search = new Search(me.id, ids);
        } else s.searches.remove(r.get("hst_id"));
        JsonArray data = new JsonArray();
        while (search.pos < search.ids.size() && data.size() < page) {
            Account u = s.live(search.ids.get(search.pos++));
            if (u != null && !s.apart(me, u)) data.add(s.profileJson(me, u));
        }
        String hst = "";
        if (search.pos < search.ids.size()) { hst = s.newId("h"); s.searches.put(hst, search); }
        boolean rate = !me.rateAsked && count(u -> s.matched(me.id, u.id)) >= 3;
        if (rate) me.rateAsked = true;
        return slideInfo(me, o("data", data, "hst_id", hst, "review_ts", 0, "show_rate_us", rate));
    }

    /** dislike_list_review: the passed users, newest first, paged by review_ts (ms of the last one shown; 0 = no more). */
    private JsonObject reviewPassed(Req r) {
        Account me = r.user;
        long ts = (long) dbl(r.get("review_ts").isEmpty() ? "0" : r.get("review_ts"));
        long before = ts > 0 ? ts : Long.MAX_VALUE;
        int page = r.i("offset") > 0 ? r.i("offset") : 20;
        List<Map.Entry<String, Long>> passed = new ArrayList<>(rel(s.dislikes, me.id).entrySet());
        passed.removeIf(e -> e.getValue() >= before || s.live(e.getKey()) == null || s.apart(me, s.live(e.getKey())));
        passed.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        JsonArray data = new JsonArray();
        long last = 0;
        for (Map.Entry<String, Long> e : passed.subList(0, Math.min(page, passed.size()))) { data.add(s.profileJson(me, s.live(e.getKey()))); last = e.getValue(); }
        return slideInfo(me, o("data", data, "hst_id", "", "review_ts", passed.size() > page ? last : 0, "show_rate_us", 0));
    }

    private int count(Predicate<Account> p) { int n = 0; for (Account a : s.accounts.values()) if (!a.disabled && p.test(a)) n++; return n; }

    private JsonObject likeCore(Req r, Account me, Account u, boolean limited) {
        if (u == me) throw new ApiErr(100, o("error_msg", "can't like yourself"));
        if (s.apart(me, u)) throw new ApiErr(121);
        if (limited && !s.liked(u.id, me.id) && !s.liked(me.id, u.id) && likesLeft(me) == 0)
            return slideInfo(me, o("matched", 0, "out_of_likes", 1));
        if (!s.liked(me.id, u.id)) {
            rel(s.likes, me.id).put(u.id, System.currentTimeMillis());
            if (limited && !s.liked(u.id, me.id)) me.likesToday++;
        }
        rel(s.dislikes, me.id).remove(u.id);
        if (r.get("priority_like").equals("true") || r.get("priority_like").equals("1")) rel(s.likes, me.id).put(u.id, System.currentTimeMillis());
        JsonObject out = slideInfo(me, o("matched", s.matched(me.id, u.id), "out_of_likes", 0));
        out.addProperty("can_slide_next_time", 0);
        return out;
    }

    private JsonObject like(Req r) {
        boolean limited = r.has("skip_like_limit") ? r.i("skip_like_limit") == 0 : !r.get("limit").equals("false");
        return likeCore(r, r.user, target(r), limited);
    }

    private JsonObject noteLike(Req r) {
        Account me = r.user, u = target(r);
        JsonObject out = likeCore(r, me, u, false);
        int type = r.i("note_type");
        String photo = "";
        if (type == 1 && u.pub.contains(r.get("photo_id"))) photo = str(s.photoJson(r.get("photo_id")), "photo");
        else if (type == 0 && !u.pub.isEmpty()) photo = str(s.photoJson(u.pub.get(0)), "photo");
        s.notes.put(me.id + ">" + u.id, o("note", r.get("note"), "note_type", type, "note_dt", date(System.currentTimeMillis()),
                "about_me", type == 2 ? u.s("about_me") : "", "photo", photo));
        return out;
    }

    private JsonObject dislike(Req r) {
        Account u = target(r);
        rel(s.likes, r.user.id).remove(u.id);
        rel(s.dislikes, r.user.id).put(u.id, System.currentTimeMillis());
        return o();
    }

    private JsonObject block(Req r) {
        Account u = s.accounts.get(r.get("prof_id", "user_id"));
        if (u == null) throw new ApiErr(106);
        rel(s.blocks, r.user.id).put(u.id, System.currentTimeMillis());
        rel(s.likes, r.user.id).remove(u.id);
        return o();
    }

    private JsonObject report(Req r, String kind, JsonObject what) {
        what.addProperty("kind", kind);
        what.addProperty("from", r.user.id);
        what.addProperty("at", date(System.currentTimeMillis()));
        s.reports.add(what);
        return o();
    }

    static String shareKey(String id) { return md5("share:" + id).substring(0, 12); }

    private JsonObject shareUrl(Req r) {
        String prof = r.get("prof_id");
        if (prof.isEmpty()) return o("url", s.base + "invite/" + r.user.id);
        if (s.live(prof) == null) throw new ApiErr(106);
        return o("url", s.base + "share/" + prof + "?prof_key=" + shareKey(prof));
    }

    private JsonObject referring(Req r) {
        return o("all_coins", r.user.coins, "all_referred_cnt", count(u -> r.user.id.equals(str(u.device, "referred_by"))));
    }

    // ================================================================ connection lists
    /** A page (`from`, `offset`) of profiles, sorted by `sort`: 0 recent, 1 last login, 2 distance, 3 name. */
    private JsonObject list(Req r, Predicate<Account> keep, Function<Account, Long> since) {
        Account me = r.user;
        List<Account> l = new ArrayList<>();
        for (Account u : s.accounts.values())
            if (u != me && !u.disabled && (r.path.startsWith("blocked") || !s.apart(me, u)) && keep.test(u)) l.add(u);
        Comparator<Account> c;
        switch (r.i("sort")) {
            case 1: c = Comparator.comparingLong(u -> -u.lastActive); break;
            case 2: c = Comparator.comparingDouble(u -> { double d = s.miles(me, u); return d < 0 ? 1e9 : d; }); break;
            case 3: c = Comparator.comparing(u -> u.s("username").toLowerCase(Locale.ROOT)); break;
            default: c = Comparator.comparingLong(u -> -orZero(since.apply(u)));
        }
        l.sort(c);
        int from = Math.max(0, r.i("from")), n = r.i("offset") > 0 ? r.i("offset") : 20;
        JsonArray out = new JsonArray();
        for (Account u : l.subList(Math.min(from, l.size()), Math.min(from + n, l.size()))) out.add(s.profileJson(me, u));
        return o("list", out, "total", l.size());
    }

    private JsonObject likedMe(Req r) {
        Account me = r.user;
        Predicate<Account> keep = u -> s.liked(u.id, me.id) && !s.liked(me.id, u.id) && when(s.dislikes, me.id, u.id) == null;
        long seen = me.likedMeSeen;
        JsonObject out = list(r, keep, u -> when(s.likes, u.id, me.id));
        out.addProperty("unread_cnt", count(u -> u != me && keep.test(u) && !s.apart(me, u) && when(s.likes, u.id, me.id) > seen));
        if (r.i("from") == 0) me.likedMeSeen = System.currentTimeMillis();
        return out;
    }

    private JsonObject matchedList(Req r) {
        Account me = r.user;
        JsonObject out = list(r, u -> s.matched(me.id, u.id), u -> s.matchDate(me.id, u.id));
        out.addProperty("unread_cnt", count(u -> u != me && s.matched(me.id, u.id) && !s.apart(me, u) && !s.matchViewed.containsKey(me.id + ">" + u.id)));
        return out;
    }

    private JsonObject blockedList(Req r) {
        Account me = r.user;
        return list(r, u -> when(s.blocks, me.id, u.id) != null, u -> when(s.blocks, me.id, u.id));
    }

    // ================================================================ chat
    private JsonObject canChat(Req r) {
        Account me = r.user, u = target(r);
        s.matchViewed.putIfAbsent(me.id + ">" + u.id, System.currentTimeMillis()); // the chat was opened
        boolean sent = false;
        for (Store.Msg m : s.msgs) if (m.from.equals(me.id) && m.to.equals(u.id)) { sent = true; break; }
        JsonObject note = s.noteFor(me, u);
        return o("country", u.country, "i_liked", s.liked(me.id, u.id), "liked_me", s.liked(u.id, me.id), "sent_before", sent,
                "membership", s.membership(me), "blocked", s.apart(me, u), "like_note", note == null ? new JsonObject() : note);
    }

    private JsonObject chattedList(Req r) {
        JsonArray l = new JsonArray();
        for (Account u : s.accounts.values())
            if (u != r.user && !u.disabled && !s.apart(r.user, u) && s.chatted(r.user, u)) l.add(s.convUser(r.user, u));
        return o("list", l);
    }

    private JsonObject newMatches(Req r) {
        JsonArray l = new JsonArray();
        for (Account u : s.accounts.values())
            if (u != r.user && !u.disabled && s.matched(r.user.id, u.id) && !s.apart(r.user, u) && !s.chatted(r.user, u)) l.add(s.convUser(r.user, u));
        return o("list", l);
    }

    /** upload_im_photo_v4: keeps the chat photo for the receiver; `duration` makes it a snap that expires once read. */
    private JsonObject imPhoto(Req r) {
        Photo p = s.addPhoto(r.user, r.file("file"), r.fileType("file"));
        p.to = r.get("receiver_id");
        p.snapSec = r.i("duration");
        return o("picture", o("icon", "id=" + p.id + "&s=1", "picture", s.base + "get_im_photo?id=" + p.id, "photo_id", p.id, "inappropriate", 0));
    }

    private JsonObject reportMessages(Req r) {
        r.user.settings.addProperty("disable_send_msg", 1);
        r.user.settings.addProperty("disable_send_dt", r.get("disable_dt", "disableDt"));
        return report(r, "messages", o("reason", r.get("reason"), "messages", r.get("messages"), "disable_dt", r.get("disable_dt", "disableDt")));
    }

    // ================================================================ feed
    private JsonObject feed(Req r) {
        Account me = r.user;
        List<JsonObject> items = new ArrayList<>();
        for (Account u : s.accounts.values())
            if (u != me && !u.disabled && u.set("hide_from_all") == 0 && !s.apart(me, u)) items.addAll(s.feedOf(me, u));
        items.sort(Comparator.comparing((JsonObject j) -> str(j, "upload_dt")).reversed());
        int from = Math.max(0, r.i("from")), n = r.i("offset") > 0 ? r.i("offset") : 20;
        JsonArray out = new JsonArray();
        items.subList(Math.min(from, items.size()), Math.min(from + n, items.size())).forEach(out::add);
        return o("list", out);
    }

    private JsonObject feedDetail(Req r) {
        Account owner = s.live(r.get("owner_id", "user_id"));
        String photo = r.get("photo_id");
        int type = photo.isEmpty() ? 2 : r.i("feed_type");
        if (!s.feedExists(owner, photo, type)) throw new ApiErr(145);
        return s.feedItem(r.user, owner, photo.isEmpty() ? null : photo, type);
    }

    /** vote_feed: `feed` = the app's Feed JSON after its toggle (i_voted = new state); alt photo_id/owner_id/feed_type/cancel. */
    private JsonObject vote(Req r) {
        String owner, photo; int type; boolean on;
        JsonObject f = parseObj(r.get("feed"));
        if (f != null) {
            owner = str(f, "user_id");
            photo = f.has("feed_photo") && f.get("feed_photo").isJsonObject() ? str(f.getAsJsonObject("feed_photo"), "photo_id") : "";
            type = num(str(f, "feed_type"), 0);
            on = num(str(f, "i_voted"), 0) == 1;
        } else {
            owner = r.get("owner_id"); photo = r.get("photo_id"); type = r.i("feed_type"); on = r.i("cancel") != 1;
        }
        if (photo.isEmpty()) type = 2;
        if (!s.feedExists(s.live(owner), photo, type)) throw new ApiErr(145);
        String key = feedKey(owner, photo, type);
        if (on) s.votes.computeIfAbsent(key, k -> new HashMap<>()).put(r.user.id, System.currentTimeMillis());
        else { s.votes.getOrDefault(key, new HashMap<>()).remove(r.user.id); s.votesSeen.remove(key + "|" + r.user.id); }
        return o("vote_cnt", s.votes.getOrDefault(key, Map.of()).size());
    }

    private JsonObject comment(Req r) {
        Account owner = s.live(r.get("owner_id"));
        String photo = r.get("photo_id");
        int type = photo.isEmpty() ? 2 : 0;
        if (!s.feedExists(owner, photo, type)) throw new ApiErr(145);
        if (r.get("comment").isBlank()) throw new ApiErr(100, o("error_msg", "empty comment"));
        s.comments.put(feedKey(owner.id, photo, type) + "|" + r.user.id, r.get("comment"));
        return type == 2 ? o() : o("picture", o("picture", str(s.photoJson(photo), "photo"), "photo_id", photo));
    }

    /** Votes others gave to my feed items, newest first. */
    private JsonObject feedNotices(Req r) {
        Account me = r.user;
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, Map<String, Long>> v : s.votes.entrySet()) {
            if (!v.getKey().startsWith(me.id + ":")) continue;
            String photo = v.getKey().substring(me.id.length() + 1);
            for (Map.Entry<String, Long> voter : v.getValue().entrySet()) {
                Account u = s.live(voter.getKey());
                if (u == null || u == me || s.apart(me, u)) continue;
                boolean about = photo.equals("about");
                l.add(o("user_id", u.id, "username", u.s("username"), "gender", u.n("gender"),
                        "photo", u.pub.isEmpty() ? null : s.photoJson(u.pub.get(0)), "feed_photo", about ? null : s.photoJson(photo),
                        "about_me", about ? me.s("about_me") : "", "feed_type", about ? 2 : me.priv.contains(photo) ? 1 : 0,
                        "is_read", s.votesSeen.contains(v.getKey() + "|" + u.id) ? 1 : 0, "vote_dt", date(voter.getValue())));
            }
        }
        l.sort(Comparator.comparing((JsonObject j) -> str(j, "vote_dt")).reversed());
        int from = Math.max(0, r.i("from")), n = r.i("offset") > 0 ? r.i("offset") : 20;
        JsonArray out = new JsonArray();
        l.subList(Math.min(from, l.size()), Math.min(from + n, l.size())).forEach(out::add);
        return o("list", out);
    }

    private JsonObject resetFeedNotices(Req r) {
        for (Map.Entry<String, Map<String, Long>> v : s.votes.entrySet())
            if (v.getKey().startsWith(r.user.id + ":")) for (String voter : v.getValue().keySet()) s.votesSeen.add(v.getKey() + "|" + voter);
        return o();
    }

    // ================================================================ pay, boost, coins
    /** The purchase fields from purchase_data (Play's originalJson) or the alt/old names. */
    private static String[] purchase(Req r) {
        JsonObject pd = parseObj(r.get("purchase_data"));
        String product = pd != null ? str(pd, "productId") : r.get("product_id", "sku");
        String token = pd != null ? str(pd, "purchaseToken") : r.get("token");
        if (token.isEmpty() && pd != null) token = str(pd, "orderId");
        return new String[]{product, token};
    }

    /** gp_payment_notify_v2: a subscription (android.vip* = VIP, android.svip* = SVIP) for 30 days from this server's records. */
    private JsonObject paySubscription(Req r) {
        Account a = r.user;
        String[] p = purchase(r);
        if (p[0].isEmpty() || p[1].isEmpty()) throw new ApiErr(112);
        int level = p[0].contains("svip") ? 2 : p[0].contains("vip") ? 1 : 0;
        if (level == 0) throw new ApiErr(118);
        String owner = s.purchases.get(p[1]);
        if (owner != null && !owner.equals(a.id)) throw new ApiErr(112);
        if (owner == null) {
            s.purchases.put(p[1], a.id);
            a.vipUntil = Math.max(System.currentTimeMillis(), a.vipUntil) + 30 * DAY;
            a.vipLevel = Math.max(level, s.membership(a));
            a.hadVip = true;
        }
        return o("membership", s.membership(a));
    }

    /** gp_purchase: a boost pack (productId liteNboost gives N boosts); a purchase already handled answers 112. */
    private JsonObject payBoosts(Req r) {
        String[] p = purchase(r);
        Matcher m = Pattern.compile("(\\d+)").matcher(p[0]);
        if (p[1].isEmpty() || !p[0].contains("boost") || !m.find()) throw new ApiErr(118);
        if (s.purchases.containsKey(p[1])) throw new ApiErr(112);
        s.purchases.put(p[1], r.user.id);
        r.user.boostCnt += Integer.parseInt(m.group(1));
        return o("boost_cnt", r.user.boostCnt);
    }

    private JsonObject boostUser(Req r) {
        Account a = r.user;
        if (a.boostUntil <= System.currentTimeMillis()) {
            if (a.boostCnt <= 0) throw new ApiErr(120);
            a.boostCnt--;
            a.boostUntil = System.currentTimeMillis() + BOOST_MINUTES * MIN;
        }
        return s.boost(a);
    }

    private JsonObject coinsForBoost(Req r) {
        Account a = r.user;
        if (a.coins < BOOST_COINS) throw new ApiErr(120);
        a.coins -= BOOST_COINS;
        a.boostCnt++;
        return o("boost_status", s.boost(a), "coins_status", s.coins(a));
    }

    private JsonObject coinsForVip(Req r) {
        Account a = r.user;
        if (a.coins < FREE_VIP_COINS) throw new ApiErr(120);
        a.coins -= FREE_VIP_COINS;
        s.freeVip(a, 1);
        return o("membership", s.membership(a), "coins_status", s.coins(a));
    }

    // ================================================================ blocked contacts
    private JsonObject uploadContacts(Req r) {
        JsonArray arr;
        try { arr = JsonParser.parseString(r.get("contacts")).getAsJsonArray(); } catch (RuntimeException e) { throw new ApiErr(100, o("error_msg", "contacts is not a JSON array")); }
        String dial = digits(r.get("code"));
        for (JsonElement e : arr) {
            JsonObject c = e.getAsJsonObject();
            String name = str(c, "username");
            JsonObject kept = r.user.contacts.computeIfAbsent(name, k -> o("username", k, "phones", new JsonArray(), "emails", new JsonArray()));
            for (String kind : new String[]{"phones", "emails"}) {
                if (!c.has(kind) || !c.get(kind).isJsonArray()) continue;
                for (JsonElement v : c.getAsJsonArray(kind)) {
                    String val = v.getAsString().trim();
                    if (kind.equals("phones") && !val.startsWith("+") && !dial.isEmpty() && !digits(val).startsWith(dial)) val = dial + digits(val);
                    if (!val.isEmpty() && !kept.getAsJsonArray(kind).contains(new com.google.gson.JsonPrimitive(val))) kept.getAsJsonArray(kind).add(val);
                }
            }
        }
        return o();
    }

    private JsonObject downloadContacts(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : r.user.contacts.values()) {
            for (JsonElement p : c.getAsJsonArray("phones")) rows.add(o("username", str(c, "username"), "phone", p.getAsString(), "email", ""));
            for (JsonElement m : c.getAsJsonArray("emails")) rows.add(o("username", str(c, "username"), "phone", "", "email", m.getAsString()));
        }
        return o("contacts", rows);
    }

    // ================================================================ spotify
    /** Spotify (a host) as this stand-in has it: the artists whose top five an auth code picks. */
    private static final List<String> ARTISTS = List.of("Nova Harbor", "The Lantern Set", "Mira Vale", "Echo Parade",
            "Juniper Lane", "Static Bloom", "Ruby Tides", "Paper Comets", "Low Orchard", "Silver Atlas");

    /**
     * spotify/sync: the top artists of the Spotify account that the code connects, {uri,image,name,hide}, keeping
     * the hide flags the app last sent (update_spotify) for artists still there; no code = 311.
     */
    private JsonObject spotifySync(Req r) {
        String code = r.get("code", "auth_code");
        if (code.isEmpty()) throw new ApiErr(311);
        List<String> names = new ArrayList<>(ARTISTS);
        Collections.shuffle(names, new Random(code.hashCode()));
        JsonArray before = JsonParser.parseString(r.user.spotify).getAsJsonArray(), top = new JsonArray();
        for (String name : names.subList(0, 5)) {
            String uri = "spotify:artist:" + ARTISTS.indexOf(name), image = "artist" + ARTISTS.indexOf(name);
            s.photos.computeIfAbsent(image, k -> new Photo(k, "")); // a placeholder picture
            int hide = 0;
            for (JsonElement e : before) if (uri.equals(str(e.getAsJsonObject(), "uri"))) hide = num(str(e.getAsJsonObject(), "hide"), 0);
            top.add(o("uri", uri, "image", s.base + "photos/" + image, "name", name, "hide", hide));
        }
        r.user.spotify = top.toString();
        r.user.spotifyDt = date(System.currentTimeMillis());
        r.user.settings.addProperty("spotify_status", 1);
        return o("ret", o("spotify", r.user.spotify, "spotify_updated_dt", r.user.spotifyDt));
    }

    /** update_spotify: the connected account's artists with the app's hide flags; with no connection nothing is kept. */
    private JsonObject spotifyUpdate(Req r) {
        if (r.user.set("spotify_status") != 1) return o();
        try { JsonParser.parseString(r.get("spotify")).getAsJsonArray(); } catch (RuntimeException e) { throw new ApiErr(100, o("error_msg", "spotify is not a JSON array")); }
        r.user.spotify = r.get("spotify");
        r.user.spotifyDt = date(System.currentTimeMillis());
        return o();
    }

    // ================================================================ misc
    /** cur_ver: the versions this server is configured with (standin.curVer / standin.lowestVer). */
    private JsonObject curVer(Req r) {
        return o("cur_ver", System.getProperty("standin.curVer", "0.0.0"), "lowest_ver", System.getProperty("standin.lowestVer", "0.0.0"),
                "descr", System.getProperty("standin.verDescr", ""), "download_url", s.base + "download");
    }
}
