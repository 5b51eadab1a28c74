// Stand-in for drake Net (not served by any registry), which declares scopeNetLife in this package: a
// NetCoroutineScope that is a child of the ViewModel's viewModelScope, so clearing the ViewModel cancels it.
package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope = NetCoroutineScope(viewModelScope.coroutineContext[Job], dispatcher).launch(block)
