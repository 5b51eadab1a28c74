/*
 * Forwards debug, info and error messages to Timber, tagging each call with the given tag.
 */
package com.selravo.im.common

import timber.log.Timber

/**
 * IM模块日志
 */
object IMLog {
    fun d(tag: String, message: String) = Timber.tag(tag).d(message)

    fun i(tag: String, message: String) = Timber.tag(tag).i(message)

    fun e(tag: String, message: String) = Timber.tag(tag).e(message)
}
