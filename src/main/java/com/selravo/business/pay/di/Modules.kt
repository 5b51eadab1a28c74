/*
 * Koin module creating three payment view models, each from one dependency resolved by the
 * container.
 */
package com.selravo.business.pay.di

import com.selravo.business.pay.viewmodel.PayBoostStatusViewModel
import com.selravo.business.pay.viewmodel.PayBoostViewModel
import com.selravo.business.pay.viewmodel.PayVipViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val payModule = module {
    // get() looks up the parameter's type, and creation fails if no definition provides it.
    viewModel { PayBoostViewModel(get()) }
    viewModel { PayBoostStatusViewModel(get()) }
    viewModel { PayVipViewModel(get()) }
}
