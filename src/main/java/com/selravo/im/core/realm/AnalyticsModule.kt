package com.selravo.im.core.realm

import com.selravo.im.core.realm.table.AnalyticsEvent

import io.realm.annotations.RealmModule

/*
 * 统计module
 */
@RealmModule(classes = [AnalyticsEvent::class])
class AnalyticsModule
