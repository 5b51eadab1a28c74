// Stand-in for PersistentCookieJar (not served by any registry): where PersistentCookieJar keeps the
// persistent cookies between runs. Java, so that Kotlin implementations may take mutable collections.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {
    /** Every cookie stored, expired ones included. */
    List<Cookie> loadAll();

    /** Stores the cookies, replacing stored ones with the same identity. */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
