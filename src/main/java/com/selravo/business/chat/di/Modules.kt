/*
 * Koin module that supplies a new ChatViewModel, built with the RemoteRepository, for each
 * injection.
 */
package com.selravo.business.chat.di

import com.selravo.business.chat.viewmodel.ChatViewModel
import com.selravo.repository.RemoteRepository

import org.koin.dsl.module

val chatModule = module {
    factory { ChatViewModel(get<RemoteRepository>()) }
}
