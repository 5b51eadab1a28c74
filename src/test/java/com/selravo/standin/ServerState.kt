package com.selravo.standin

import com.selravo.core.account.AccountStore

/**
 * What the stand-in server keeps that no call of the app reads back (device token, push badge,
 * channel report, analytics batches), for the background jobs' tests.
 */
object ServerState {
    /** A value of the signed-in account's device record on the server, or null. */
    fun device(server: StandInServer, key: String): String? = synchronized(server.store) {
        server.store.accounts[AccountStore.userId]?.device?.get(key)?.asString
    }

    /** The signed-in account's position on the server ("lat,lon"). */
    fun position(server: StandInServer): String = synchronized(server.store) {
        server.store.accounts[AccountStore.userId]!!.let { "${it.lat},${it.lon}" }
    }

    fun analyticsBatches(server: StandInServer): Int = synchronized(server.store) { server.store.analyticsBatches }
}
