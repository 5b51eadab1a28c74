package com.selravo.im.core.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/*
 * 用户数据统计表
 */
 open class AnalyticsEvent(
        @PrimaryKey
        var id: Long = 0,
        var eventJson: String = ""
) : RealmObject()
