/*
 * Runs a callback whenever MediaStore reports a change on the external images collection, tied to
 * a lifecycle. onCreate registers a ContentObserver whose onChange is delivered on the main thread
 * through a Handler. onDestroy unregisters it and drops any pending deliveries.
 */
package com.selravo.media.utils

import android.content.ContentResolver
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ContentObserverTrigger(
	private val contentResolver: ContentResolver,
	private val callback: () -> Unit
) : DefaultLifecycleObserver {

	private var observer: ContentObserver? = null
	private var handler: Handler? = null

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		if (handler == null) {
			handler = Handler(Looper.getMainLooper())
		}
		// A new observer is created on each onCreate, while the handler is reused if it already
		// exists.
		observer = object : ContentObserver(handler) {
			override fun onChange(selfChange: Boolean) {
				callback.invoke()
			}
		}
		// With notifyForDescendants set to false, only notifications on the collection URI itself
		// reach the observer, not those on a single image's URI.
		contentResolver.registerContentObserver(
			MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
			false,
			observer!!
		)
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		observer?.let {
			contentResolver.unregisterContentObserver(it)
			observer = null
		}
		// Passing null removes every queued callback and message, so a change notification that is
		// queued but not yet delivered never reaches the callback.
		handler?.removeCallbacksAndMessages(null)
		handler = null
	}
}
