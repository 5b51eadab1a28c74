/*
 * Registers the account screens' view models with Koin so that screens can obtain them by type.
 * Each entry is a factory lambda that Koin runs when a view model is requested, with constructor
 * arguments pulled from the dependency graph through get().
 */
package com.selravo.business.account.di

import com.selravo.business.account.viewmodel.AccountEditViewModel
import com.selravo.business.account.viewmodel.AccountFillPageViewModel
import com.selravo.business.account.viewmodel.AccountFillViewModel
import com.selravo.business.account.viewmodel.BlockContactsViewModel
import com.selravo.business.account.viewmodel.BlockedListViewModel
import com.selravo.business.account.viewmodel.ChooseLocationViewModel
import com.selravo.business.account.viewmodel.DeleteViewModel
import com.selravo.business.account.viewmodel.EditEmailViewModel
import com.selravo.business.account.viewmodel.EditViewModel
import com.selravo.business.account.viewmodel.InviteViewModel
import com.selravo.business.account.viewmodel.LinkedViewModel
import com.selravo.business.account.viewmodel.PhotoVerificationDialogViewModel
import com.selravo.business.account.viewmodel.PhotoVerificationViewModel
import com.selravo.business.account.viewmodel.SettingsViewModel
import com.selravo.business.account.viewmodel.SpotifyViewModel
import com.selravo.business.account.viewmodel.TaskViewModel
import com.selravo.business.match.viewmodel.PreferencesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * This module has to be loaded together with the modules that provide the arguments; get()
 * resolves a definition only when the view model is first created, so a missing binding fails at
 * that moment, not at startup.
 */
val accountModule = module {
    viewModel {
        AccountFillViewModel(repository = get())
    }
    viewModel {
        // No arguments are needed here, so this view model takes nothing from the graph.
        AccountFillPageViewModel()
    }
    viewModel { AccountEditViewModel(get()) }
    viewModel { PhotoVerificationViewModel(repository = get()) }
    viewModel { SettingsViewModel(repository = get()) }
    viewModel { DeleteViewModel(get()) }
    viewModel { TaskViewModel(get()) }

    viewModel { InviteViewModel(get()) }
    // This one comes from the match package but is still registered here, so it is available only
    // when this module is loaded.
    viewModel { PreferencesViewModel() }
    viewModel { BlockedListViewModel(get()) }
    viewModel { BlockContactsViewModel(get()) }
    viewModel { LinkedViewModel(get()) }
    viewModel { EditEmailViewModel(get()) }
    viewModel { EditViewModel(get()) }
    viewModel { ChooseLocationViewModel(get()) }
    viewModel { SpotifyViewModel(get()) }
    viewModel { PhotoVerificationDialogViewModel(get()) }



}
