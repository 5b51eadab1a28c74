// Stand-in for drake Net (not served by any registry): how much LogRecordInterceptor records.
package com.drake.net.log

enum class Level {
    /** Nothing. */
    NONE,
    /** Method, URL, reply code and time. */
    BASIC,
    /** BASIC plus the request and reply bodies. */
    BODY
}
