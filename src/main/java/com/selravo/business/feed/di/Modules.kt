/*
 * Registers both feed view models as Koin factories, so each request builds a new instance from
 * the RemoteRepository.
 */
package com.selravo.business.feed.di

import com.selravo.business.feed.FeedDetailsViewModel
import com.selravo.business.feed.FeedNotificationViewModel
import com.selravo.repository.RemoteRepository
import org.koin.dsl.module

val feedModule = module {
	factory { FeedNotificationViewModel(get<RemoteRepository>()) }
	factory { FeedDetailsViewModel(get<RemoteRepository>()) }
}
