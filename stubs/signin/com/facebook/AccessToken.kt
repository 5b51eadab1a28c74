// Stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-core): the token of the last
// Facebook login of this process ("facebook-<account>", see FacebookActivity), valid for 60 days or until
// LoginManager.logOut(). It is kept in memory only.
package com.facebook

import java.util.concurrent.TimeUnit

class AccessToken internal constructor(val token: String) {
    private val expires = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)

    internal val isExpired: Boolean
        get() = System.currentTimeMillis() >= expires

    companion object {
        @Volatile
        internal var current: AccessToken? = null

        @JvmStatic
        fun isCurrentAccessTokenActive(): Boolean = current?.isExpired == false
    }
}
