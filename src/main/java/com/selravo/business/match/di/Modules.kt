/*
 * Registers the match feature's four view models with Koin, each built with a RemoteRepository
 * resolved from the container.
 */
package com.selravo.business.match.di

import com.selravo.business.match.viewmodel.ReportViewModel
import com.selravo.business.match.viewmodel.SendSuperLikeViewModel
import com.selravo.business.match.viewmodel.UserProfileViewModel
import com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel
import com.selravo.repository.RemoteRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * RemoteRepository must be defined in another loaded module, or these get calls fail when a view
 * model is created.
 */
val matchModule = module {
    viewModel { UserProfileViewModel(get<RemoteRepository>()) }
    viewModel { SendSuperLikeViewModel(get<RemoteRepository>()) }
    viewModel { ViewSuperLikeNoteViewModel(get<RemoteRepository>()) }
    viewModel { ReportViewModel(get<RemoteRepository>()) }
}
