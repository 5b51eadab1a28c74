/*
 * Stores analytics events in Realm as a queue keyed by increasing ids, read oldest-first in
 * limited batches and deleted once handled. It uses one Realm instance taken on first access, and
 * Realm ties instances to their thread, so calls must come from that thread.
 */
package com.selravo.analytics.cache

import com.selravo.im.core.realm.table.AnalyticsEvent
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

object AnalyticsCache {

    private val realmInstance: Realm = Realm.getDefaultInstance()

    fun add(event: AnalyticsEvent) {
        // Reading the max id and inserting happen in one transaction. An empty table gives null
        // and id 1, and a max of 41 gives 42.
        realmInstance.executeTransaction {
            it.where(AnalyticsEvent::class.java)
                ?.max("id").let { max ->
                    if (max == null) {
                        event.id = 1
                    } else {
                        event.id = max.toLong() + 1
                    }
                }
            it.insertOrUpdate(event)
        }
    }

    /**
     * Returns at most limit events sorted by ascending id, so the earliest added come first.
     */
    fun getAll(limit: Long): RealmResults<AnalyticsEvent> {
        return realmInstance.where(AnalyticsEvent::class.java)
            .limit(limit)
            .sort("id", Sort.ASCENDING)
            .findAll()
    }

    fun delete(results: RealmResults<AnalyticsEvent>) {
        realmInstance.executeTransaction {
            results.deleteAllFromRealm()
        }
    }

    fun size(): Long {
        return realmInstance.where(AnalyticsEvent::class.java)
            .count()
    }

}
