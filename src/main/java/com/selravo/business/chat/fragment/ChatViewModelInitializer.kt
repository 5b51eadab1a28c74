/*
 * Provides the chat view model on demand by asking Koin for a ChatViewModel held in the owner's
 * view-model store, using the stored qualifier and parameter factory.
 */
package com.selravo.business.chat.fragment

import androidx.lifecycle.ViewModelStoreOwner
import com.selravo.business.chat.viewmodel.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatViewModelInitializer(private val owner: ViewModelStoreOwner,
                               private val qualifier: Qualifier?,
                               private val parameters: (() -> ParametersHolder)?) : () -> ChatViewModel {

    override fun invoke() = owner.getViewModel(qualifier, ChatViewModel::class, parameters)

}
