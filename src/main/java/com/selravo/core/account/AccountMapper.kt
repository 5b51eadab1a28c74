/*
 * Copies account fields from a server JSON object into AccountStore. The companion map lists the
 * accepted keys and the Kotlin type each value is read as. transform walks the object's keys,
 * converts each listed value to that type and stores it under the same key. Two keys get extra
 * handling: birthday also sets the derived age, and refresh_token goes to LoginCache. Once every
 * key has been written, the stored user id is passed to AndroidUtil.
 */
package com.selravo.core.account

import cn.vove7.smartkey.BaseConfig
import com.selravo.common.ext.getAge
import com.selravo.common.utils.AndroidUtil
import com.selravo.core.cache.LoginCache
import kotlin.reflect.KClass
import org.json.JSONObject

class AccountMapper {
    companion object {
        /**
         * Keys missing from this map are skipped by transform, so a new server field is only
         * stored once it is added here with its type.
         */
        val accountStoreKeyMap: Map<String, KClass<*>> = mapOf(
                "last_login" to String::class,
                "session_id" to String::class,
                "state" to String::class,
                "city" to String::class,
                "country" to String::class,
                "createDt" to String::class,

                "latitude" to String::class,
                "longitude" to String::class,

                "birthday" to String::class,
                "age" to Int::class,

                "sex_orient" to Int::class,

                "username" to String::class,
                "user_id" to String::class,
                "usr_id" to String::class,
                "about_me" to String::class,

                "match_gender" to Int::class,
                "match_min_age" to Int::class,
                "match_max_age" to Int::class,
                "max_distance" to Int::class,

                "gender" to Int::class,
                "membership" to Int::class,

                "email_verified" to Int::class,
                "photo_verified_status" to Int::class,

                "active" to Int::class,
                "email" to String::class,
                "new_email" to String::class,

                "account_type" to Int::class,
                "phone" to String::class,
                "spotify" to String::class,
                "agreed_p_p" to Int::class,

                "private_photos" to String::class,
                "public_photos" to String::class,

                "settings" to String::class,

                "coins_status" to String::class,

                "badge_count" to String::class,

                // user info
                "height_feet" to Int::class,
                "height_inches" to Int::class,
                "relationship" to Int::class,
                "ethnicity" to Int::class,
                "tags" to Long::class,
                "tags2" to Long::class,

                "body_type" to Int::class,
                "intention" to Int::class,

                "education" to Int::class,
                "income" to Int::class,

                "connect_em" to Int::class,
                "connect_fb" to Int::class,
                "connect_ph" to Int::class,
                "connect_gg" to Int::class,

                "login_method" to String::class,
                "reg_source" to Int::class,
                "boost_status" to String::class,
                "career_field" to Int::class,
                "career_role" to String::class,

                "vip_remaining_days" to Int::class
        )
    }

    fun transform(json: JSONObject) {
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            accountStoreKeyMap[key]?.let {
                when (it) {
                    // Uses the helper below rather than optString, so a missing or JSON null value
                    // is stored as an empty string.
                    String::class -> AccountStore[key] = json.optStringFixNull(key)
                    // optInt gives 0 for a missing or non-numeric value, and coerces a numeric
                    // string such as "25" to 25.
                    Int::class -> AccountStore[key] = json.optInt(key)
                    Boolean::class -> AccountStore[key] = json.optBoolean(key)
                    // A missing, null or non-numeric value is stored as 0, matching the Int case.
                    Long::class -> AccountStore[key] = json.optString(key).toLongOrNull() ?: 0L
                }
            }
            // If the payload also has an age key, whichever of the two keys is iterated later
            // decides the stored age.
            if (key == "birthday") {
                AccountStore.age = json.optString(key).getAge()
            }
            // refresh_token is not in the map, so this is the only place its value goes.
            if (key == "refresh_token") {
                LoginCache.refreshToken = json.optString(key)
            }
        }
        // Runs after the loop, once every listed key from this payload is already in AccountStore.
        AndroidUtil.setUserId(AccountStore.userId)
    }

    // Treats JSON null as missing and stringifies non-string values
    private fun JSONObject.optStringFixNull(name: String, fallback: String = ""): String {
        // opt returns Kotlin null for an absent key and JSONObject.NULL for an explicit null, and
        // both fall through to the fallback; a number such as 1234 comes back as "1234".
        val value = opt(name)
        if (value != JSONObject.NULL) {
            if (value is String) {
                return value
            } else if (value != null) {
                return value.toString()
            }
        }
        return fallback
    }
}
