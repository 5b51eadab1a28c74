/*
 * Defines a Koin module that supplies a shared RemoteRepository and builds the login-related view
 * models, resolving their constructor arguments from the container.
 */
package com.selravo.business.login.di

import com.selravo.business.login.viewmodel.CountryCoeViewModel
import com.selravo.business.login.viewmodel.EmailLoginViewModel
import com.selravo.business.login.viewmodel.ForgotPasswordViewModel
import com.selravo.business.login.viewmodel.LoginViewModel
import com.selravo.business.login.viewmodel.PhoneLoginViewModel
import com.selravo.repository.RemoteRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModule = module {
    // single keeps one instance, reused by every consumer of this type.
    single { RemoteRepository() }
    viewModel { LoginViewModel(get()) }
    viewModel { ForgotPasswordViewModel(get()) }
    viewModel { PhoneLoginViewModel(get()) }
    viewModel { CountryCoeViewModel() }
    viewModel { EmailLoginViewModel(get()) }
}
