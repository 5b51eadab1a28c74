// Stand-in for PersistentCookieJar (not served by any registry): an OkHttp CookieJar that keeps the
// cookies in a CookieCache and the persistent ones (those with an expiry) in a CookiePersistor too. It
// loads the persisted cookies on creation and drops expired cookies from both when it meets them.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(
    private val cache: CookieCache,
    private val persistor: CookiePersistor
) : CookieJar {

    init {
        val (expired, valid) = persistor.loadAll().partition { it.isExpired() }
        cache.addAll(valid)
        if (expired.isNotEmpty()) persistor.removeAll(expired)
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        // A cookie that came already expired deletes the stored one of the same identity.
        val (expired, valid) = cookies.partition { it.isExpired() }
        if (expired.isNotEmpty()) {
            cache.removeAll(expired)
            persistor.removeAll(expired)
        }
        persistor.saveAll(valid.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = ArrayList<Cookie>()
        val matching = ArrayList<Cookie>()
        for (cookie in cache) {
            when {
                cookie.isExpired() -> expired.add(cookie)
                cookie.matches(url) -> matching.add(cookie)
            }
        }
        if (expired.isNotEmpty()) {
            cache.removeAll(expired)
            persistor.removeAll(expired)
        }
        return matching
    }

    private fun Cookie.isExpired() = expiresAt < System.currentTimeMillis()
}
