// Stand-in for bytedance Scene (not served by any registry): the Kotlin helpers the app imports from
// com.bytedance.scene.ktx, built on the Scene / NavigationScene stand-ins.
package com.bytedance.scene.ktx

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene

/** The NavigationScene this scene lives in; throws when there is none. */
fun Scene.requireNavigationScene(): NavigationScene =
    navigationScene ?: throw IllegalStateException("Scene $this is not in a NavigationScene")

/** The hosting activity as a FragmentActivity; throws when it is not one. */
fun Scene.requireFragmentActivity(): FragmentActivity =
    requireActivity() as? FragmentActivity
        ?: throw IllegalStateException("Scene $this is not hosted by a FragmentActivity")

/** True once the scene's view (and with it its lifecycle) has been destroyed. */
val Scene.isDestroyed: Boolean
    get() = lifecycle.currentState == Lifecycle.State.DESTROYED

/** Asks the activity for [permissions]; [callback] gets one grant result per permission, in order. */
fun Scene.requestPermissions(permissions: Array<String>, requestCode: Int, callback: (IntArray?) -> Unit) {
    requireNavigationScene().requestPermissions(permissions, requestCode) { grantResults -> callback(grantResults) }
}

/** A ViewModel kept in this scene's ViewModelStore, made on first use by [factoryProducer] or by its no-arg constructor. */
inline fun <reified VM : ViewModel> Scene.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val factory = factoryProducer?.invoke() ?: ViewModelProvider.NewInstanceFactory()
    ViewModelProvider(this, factory)[VM::class.java]
}
