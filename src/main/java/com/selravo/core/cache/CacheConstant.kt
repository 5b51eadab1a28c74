/*
 * Shared compile-time names for caches, so every caller spells each one identically.
 */
package com.selravo.core.cache

object CacheConstant {
    const val CACHE_LOGIN_CACHE = "login_cache"
    const val CACHE_APP_CACHE = "app_cache"
    const val CACHE_ACCOUNT_STORE = "account_store"
}
