package com.selravo.common.base.scene

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityCompat
import com.bytedance.scene.Scene
import com.bytedance.scene.animation.animatorexecutor.DialogSceneAnimatorExecutor
import com.bytedance.scene.interfaces.PopOptions
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireFragmentActivity
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.NavigationScene
import com.selravo.common.R
import kotlin.reflect.KClass

fun BaseScene<*>.push(
    scene: Scene, block: (PushOptions.Builder.() -> Unit)? = null
): Result<Unit> {
    // Any exception from the navigation lookup or the push is returned as a failed Result instead
    // of being thrown, so callers must check the Result.
    return runCatching {
        requireNavigationScene().push(scene, block)
    }
}

fun BaseScene<*>.push(
    sceneClass: KClass<out Scene>,
    argument: Bundle? = null,
    block: (PushOptions.Builder.() -> Unit)? = null,
): Result<Unit> {
    return runCatching {
        requireNavigationScene().push(sceneClass, argument, block)
    }
}

fun BaseScene<*>.pushDialog(sceneClass: KClass<out Scene>, argument: Bundle? = null): Result<Unit> {
    return runCatching {
        requireNavigationScene().showDialogScene(sceneClass, argument)
    }
}

fun BaseScene<*>.pop(options: PopOptions? = null): Result<Unit> {
    return runCatching {
        options?.let { requireNavigationScene().pop(it) } ?: requireNavigationScene().pop()
    }
}

fun BaseScene<*>.setResult(result: Any): Result<Unit> {
    return runCatching {
        requireNavigationScene().setResult(this as Scene, result)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Scene> NavigationScene.findScene(scene: KClass<T>): T? {
    // Matches the exact class only, not subclasses, and returns the first match in sceneList
    // order.
    sceneList.forEach { s ->
        if (s.javaClass == scene.java) return s as T
    }
    return null
}

private fun NavigationScene.push(
    scene: Scene, block: (PushOptions.Builder.() -> Unit)? = null
) {
    // The slide-left default is set before the block runs, so the block can replace it with
    // another animation.
    val builder = PushOptions.Builder()
    builder.setSlideLeftAnimation(requireActivity())
    block?.invoke(builder)
    push(scene, builder.build())
}

private fun NavigationScene.push(
    sceneClass: KClass<out Scene>,
    argument: Bundle? = null,
    block: (PushOptions.Builder.() -> Unit)? = null,
) {
    val builder = PushOptions.Builder()
    builder.setSlideLeftAnimation(requireActivity())
    block?.invoke(builder)
    push(sceneClass.java, argument, builder.build())
}

private fun NavigationScene.showDialogScene(
    sceneClass: KClass<out Scene>,
    argument: Bundle?,
) {
    // This goes through the class push, so the dialog animator set here overrides the slide-left
    // default.
    push(sceneClass, argument) {
        setAnimation(DialogSceneAnimatorExecutor())
    }
}

fun PushOptions.Builder.setFadeInAnimation(activity: Activity) {
    setAnimation(
        activity,
        R.anim.fade_in,
        R.anim.fade_out
    )
}

fun PushOptions.Builder.setSlideTopAnimation(activity: Activity) {
    setAnimation(
        activity,
        R.anim.slide_top_in,
        R.anim.slide_scale_out
    )
}

fun PushOptions.Builder.setSlideLeftAnimation(activity: Activity) {
    setAnimation(
        activity,
        R.anim.slide_right_in,
        R.anim.slide_left_out
    )
}

@Suppress("UNCHECKED_CAST")
fun <T> PushOptions.Builder.setPushResultCallback(block: T.(T) -> Unit) {
    // A null result never reaches block. The result is both the receiver and the parameter, as
    // callers read it either way (this / it).
    setPushResultCallback { o ->
        (o as? T)?.let { block(it, it) }
    }
}

/**
 * Register activity result API
 *
 * @param contract contract defining the inputs and outputs of a result Activity
 * @param callback callback to handle the result when it is delivered
 * @return the launcher that can be used to start an activity for result
 * @see androidx.activity.result.contract.ActivityResultContracts
 */
private val resultKeyCount = java.util.concurrent.atomic.AtomicInteger()

fun <I, O> Scene.registerForActivityResult(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> {
    // The class name plus uptime keeps keys apart across scenes, and the count keeps apart two
    // registrations of one scene in the same millisecond (LaunchScene's Facebook and Google), which
    // would otherwise share one key, the second replacing the first. Passing this scene as the
    // LifecycleOwner ties the registration to its lifecycle, so it has to be called before the
    // scene is started.
    return requireFragmentActivity().activityResultRegistry.register(
        "Scene_" + this::class.java.name + "_rq#" + SystemClock.uptimeMillis() + "#" + resultKeyCount.incrementAndGet(),
        this, contract, callback)
}

fun Scene.checkPermissionGranted(vararg permissions: String): Boolean {
    // Stops at the first permission not granted. An empty list returns true.
    for (permission in permissions) {
        if (ActivityCompat.checkSelfPermission(
                requireSceneContext(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

/**
 * Read once, on first access. A missing key, a null value or absent arguments all yield
 * defaultValue. The cast is unchecked, so a wrong stored type only fails where the value is used.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Scene.smartArgument(name: String, defaultValue: T): Lazy<T> = lazy {
    (arguments?.get(name) ?: defaultValue) as T
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T, R> Scene.smartArgument(name: String, defaultValue: T, mapper: (T) -> R): Lazy<R> = lazy {
    // The mapper sees the same value the plain variant would return, defaults included.
    mapper((arguments?.get(name) ?: defaultValue) as T)
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Scene.smartArgumentNullable(name: String): Lazy<T> = lazy {
    // Yields null when arguments or the key are absent.
    arguments?.get(name) as T
}

fun Scene.copyText(data: String) {
    (requireSceneContext().getSystemService(
        Context.CLIPBOARD_SERVICE
    ) as ClipboardManager).let {
        it.setPrimaryClip(ClipData.newPlainText(null, data))
    }
}
