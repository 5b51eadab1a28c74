/*
 * Connects Scene objects to Koin: it picks the Koin container and scope a scene resolves from,
 * falling back to the global container and its root scope. It also resolves ViewModels owned by an
 * ancestor scene. parentSceneViewModel relies on getDefaultScope, which relies on getKoin, so a
 * scene that implements a Koin component interface changes where all three look.
 */
package com.selravo.common.base.scene

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.bytedance.scene.Scene
import kotlin.LazyThreadSafetyMode
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.LifecycleScopeDelegate
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun Scene.getKoin(): Koin = if (this is KoinComponent) getKoin() else GlobalContext.get()

/**
 * AndroidScopeComponent is checked before KoinScopeComponent, so a scene that implements both uses
 * the Android scope.
 */
fun Scene.getDefaultScope(): Scope {
    return when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        else -> getKoin().scopeRegistry.rootScope
    }
}

inline fun Scene.sceneScope() = LifecycleScopeDelegate(this as LifecycleOwner)

@OptIn(KoinInternalApi::class)
inline fun <reified T : ViewModel> Scene.parentSceneViewModel(
    stackIndex: Int = 1,
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> {
    return lazy(mode) {
        // This check runs on first access of the lazy, not when the delegate is created. A
        // stackIndex of 1 means the direct parent and 2 the grandparent.
        if (stackIndex < 1) throw RuntimeException("stackIndex must more than 1!")
        var tag: Scene = this
        repeat(stackIndex) {
            tag = tag.requireParentScene()
        }
        // The ViewModel is stored on the ancestor scene, so scenes that reach the same ancestor
        // and ask for the same type share one instance. Its definition is still looked up in this
        // scene's own default scope.
        getDefaultScope().getViewModel(
            qualifier, null, { ViewModelOwner.from(tag) },
            T::class, parameters
        )
    }
}
