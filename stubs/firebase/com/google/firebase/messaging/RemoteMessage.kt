// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging): a pushed
// message read from the extras of its intent: `from` is the sender, every other string extra is a data pair.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {
    val from: String? = bundle.getString(KEY_FROM)

    val data: Map<String, String> = bundle.keySet()
        .filter { it != KEY_FROM }
        .mapNotNull { key -> (bundle.get(key) as? String)?.let { key to it } }
        .toMap()

    override fun toString() = "RemoteMessage(from=$from, data=$data)"

    private companion object {
        const val KEY_FROM = "from"
    }
}
