// Stand-in for PersistentCookieJar (not served by any registry): the in-memory cookies of a
// PersistentCookieJar.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

interface CookieCache : Iterable<Cookie> {
    /** Adds the cookies; one with the identity of a cached cookie replaces it. */
    fun addAll(cookies: Collection<Cookie>)

    fun removeAll(cookies: Collection<Cookie>)
}
