// Stand-in for drake Net (not served by any registry): the global handler of request errors that a scope
// does not catch itself (set with OkHttpClient.Builder.setErrorHandler).
package com.drake.net.interfaces

import android.view.View

interface NetErrorHandler {
    /** An error of a scope that has no catch block. */
    fun onError(e: Throwable)

    /** An error of a request bound to a state view. */
    fun onStateError(e: Throwable, view: View)
}
