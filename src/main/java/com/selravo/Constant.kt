/*
 * Shared constants for the Realm database, HTTP timeouts and match search bounds.
 */
package com.selravo

/**
 * <pre>
 *     @desc   : 常量类
 * </pre>
 */
object Constant {
    const val REALM_NAME = "wild.realm"
    /**
     * Used as the Realm schemaVersion. Because BusinessStartup sets deleteRealmIfMigrationNeeded,
     * raising it wipes the local database.
     */
    const val REALM_VERSION = 3L


    object Http {
        /**
         * 超时
         */
        const val DEFAULT_CONNECT_TIMEOUT = 15L

        /**
         * DNS超时
         */
        const val DEFAULT_DNS_TIMEOUT = 15L

        /**
         * 读取超时
         */
        const val DEFAULT_READ_TIMEOUT = 15L

        /**
         * 写入超时
         */
        const val DEFAULT_WRITE_TIMEOUT = 15L

    }
    object SearchParam {
        const val MIN_MATCH_DISTANCE = 5
        /**
         * The default equals the maximum, so searches start at the widest distance in the 5–200
         * range.
         */
        const val DEFAULT_MATCH_DISTANCE = 200
        const val MAX_MATCH_DISTANCE = 200
        const val MIN_MATCH_AGE = 18
        const val MAX_MATCH_AGE = 80
    }
}
