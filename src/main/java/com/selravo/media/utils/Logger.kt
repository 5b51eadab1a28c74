/*
 * Forwards debug, error and warning messages to Timber under one fixed tag. It skips null
 * messages, and skips every message while logging is turned off.
 */
package com.selravo.media.utils

import timber.log.Timber

internal object Logger {

	private const val TAG = "ImagePicker"

	/**
	 * A single process-wide switch, on by default.
	 */
	private var isEnable = true


	fun setEnable(enable: Boolean) {
		isEnable = enable
	}

	fun d(message: String?) {
		message?.let {
			if (isEnable) {
				Timber.tag(TAG).d(message)
			}
		}
	}

	fun e(message: String?) {
		message?.let {
			if (isEnable) {
				Timber.tag(TAG).e(message)
			}
		}
	}

	fun w(message: String?) {
		message?.let {
			if (isEnable) {
				Timber.tag(TAG).w(message)
			}
		}
	}
}
