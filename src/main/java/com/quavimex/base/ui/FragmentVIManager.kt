package com.quavimex.base.ui

/**
 * The older code's hook for fragment visibility: [BaseFragment] reports each change to the
 * [listener] that one part of the app may set (e.g. for screen analytics).
 */
class FragmentVIManager private constructor() {

    interface Listener {
        fun onSupportVisible(fragment: BaseFragment)
    }

    var listener: Listener? = null

    companion object {
        private val instance = FragmentVIManager()

        @JvmStatic
        fun getInstance(): FragmentVIManager = instance
    }
}
