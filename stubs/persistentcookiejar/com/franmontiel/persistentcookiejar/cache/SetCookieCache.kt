// Stand-in for PersistentCookieJar (not served by any registry): a CookieCache holding at most one cookie
// per identity (name, domain, path, secure, hostOnly), as a browser does.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : CookieCache {
    private data class Identity(
        val name: String, val domain: String, val path: String, val secure: Boolean, val hostOnly: Boolean
    )

    private val cookies = LinkedHashMap<Identity, Cookie>()

    private fun Cookie.identity() = Identity(name, domain, path, secure, hostOnly)

    @Synchronized
    override fun addAll(cookies: Collection<Cookie>) {
        for (cookie in cookies) this.cookies[cookie.identity()] = cookie
    }

    @Synchronized
    override fun removeAll(cookies: Collection<Cookie>) {
        for (cookie in cookies) this.cookies.remove(cookie.identity())
    }

    /** Iterates over a snapshot, so the cache may change meanwhile. */
    @Synchronized
    override fun iterator(): Iterator<Cookie> = cookies.values.toList().iterator()
}
