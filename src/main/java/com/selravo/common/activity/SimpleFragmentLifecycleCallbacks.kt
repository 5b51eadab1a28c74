/*
 * Open, empty base class so subclasses override only the fragment callbacks they need.
 */
package com.selravo.common.activity

import androidx.fragment.app.FragmentManager

@Suppress("EmptyMethod")
open class SimpleFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks()
