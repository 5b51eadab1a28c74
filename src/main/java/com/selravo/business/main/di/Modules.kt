/*
 * Registers the main screens' view models with Koin's dependency injection, so Koin creates each
 * one when a screen requests it.
 */
package com.selravo.business.main.di

import com.selravo.business.main.viewmodel.AccountViewModel
import com.selravo.business.main.viewmodel.ContactViewModel
import com.selravo.business.main.viewmodel.FeedViewModel
import com.selravo.business.main.viewmodel.MainViewModel
import com.selravo.business.main.viewmodel.MatchViewModel
import com.selravo.business.main.viewmodel.MessageViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() resolves its constructor parameter's type from loaded Koin modules when the view
 * model is created; a missing definition fails then, not at startup.
 */
val mainModule = module {
    // AccountViewModel takes no injected dependencies.
    viewModel { AccountViewModel()  }
    viewModel { MainViewModel(get()) }
    viewModel { MatchViewModel(get()) }
    viewModel { ContactViewModel(get())  }
    viewModel { FeedViewModel(get())}
    viewModel { MessageViewModel(get())}
}
