/*
 * True when the collection is null or has no elements.
 */
package com.free.hookup.dating.apps.wild.utils

object CollectionUtil {
    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
