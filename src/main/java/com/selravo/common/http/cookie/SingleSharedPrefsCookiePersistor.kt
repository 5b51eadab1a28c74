/*
 * Stores OkHttp cookies for PersistentCookieJar in one SharedPreferences file, each as its own
 * entry keyed by a fixed prefix plus the cookie name. saveAll and removeAll batch their edits in
 * one editor and apply it asynchronously. loadAll reads back every prefixed entry, and clear wipes
 * the whole file, prefixed or not.
 */
package com.selravo.common.http.cookie

import android.content.Context
import android.content.SharedPreferences

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie

import okhttp3.Cookie

/**
 * 单SharedPrefs的持久化策略
 * 该策略遍历并保存所有的cookie到SharedPrefs
 */
class SingleSharedPrefsCookiePersistor(private val sharedPreferences: SharedPreferences) :
    CookiePersistor {

    companion object {
        private const val SingleCookieKey = "SingleSharedPrefsCookiePersistor"
        private const val SharedPreferencesName = "CookiePersistence"

        /**
         * expiresAt is in epoch milliseconds, so a cookie whose expiry equals the current instant
         * still counts as live.
         */
        fun isCookieExpired(cookie: Cookie) = cookie.expiresAt < System.currentTimeMillis()
    }

    constructor(context: Context) : this(
        context.getSharedPreferences(
            SharedPreferencesName,
            Context.MODE_PRIVATE
        )
    )

    /**
     * Entries that decode to null are skipped but still count as found; with no prefixed key at
     * all the result is an empty list.
     */
    override fun loadAll(): MutableList<Cookie> {
        val cookies = ArrayList<Cookie>(sharedPreferences.all.size)
        val defaultCookies = ArrayList<Cookie>(sharedPreferences.all.size)
        var hadDefaultCookie = false
        sharedPreferences.all.forEach { (key, value) ->
            if (key.contains(SingleCookieKey)) {
                SerializableCookie().decode(value as String)?.also {
                    cookies.add(it)
                    defaultCookies.add(it)
                }
                hadDefaultCookie = true
            }
        }
        if (hadDefaultCookie.not()) {
            return defaultCookies
        }
        return cookies
    }

    override fun saveAll(cookies: MutableCollection<Cookie>) {
        val editor = sharedPreferences.edit()
        cookies.forEach {
            editor.putString(createCookieKey(it), SerializableCookie().encode(it))
        }
        editor.apply()
    }

    override fun removeAll(cookies: MutableCollection<Cookie>) {
        val editor = sharedPreferences.edit()
        cookies.forEach {
            editor.remove(createCookieKey(it))
        }
        editor.apply()
    }

    override fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * The key holds only the name, so saving a cookie replaces any stored one of the same name,
     * whatever its domain or path.
     */
    private fun createCookieKey(cookie: Cookie) = "$SingleCookieKey|${cookie.name}"
}
