/*
 * Glide Key whose identity is the possibly shortened URL string. equals, hashCode and the disk
 * digest all use that same value, so the memory and disk caches agree on which loads match.
 */
package com.selravo.common.imageloader.glide

import com.bumptech.glide.load.Key
import java.security.MessageDigest

class SafeGlideKey(cacheKey: String) : Key {

    private var cacheKey: String = cacheKey
    @Volatile
    private var cacheKeyBytes: ByteArray? = null

    init {
        // Drop the query string of S3 URLs so signed links share one cache entry
        if (cacheKey.contains("amazonaws.com")) {
            this.cacheKey = this.cacheKey.split("?")[0]
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(getCacheKeyBytes())
    }

    private fun getCacheKeyBytes(): ByteArray {
        if (cacheKeyBytes == null) {
            cacheKeyBytes = cacheKey.toByteArray(Key.CHARSET)
        }
        return cacheKeyBytes!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SafeGlideKey) return false
        return cacheKey == other.cacheKey
    }

    override fun hashCode(): Int = cacheKey.hashCode()
}
