/*
 * Binds a Realm ordered collection to a multi-provider adapter and, when autoUpdate is on, keeps
 * the list in sync with it. A Realm change listener is built in init, added when the adapter
 * attaches to a RecyclerView and removed when it detaches. Each change set goes first to
 * onDataChange and the optional dataChangeListener. It is then turned into ranged notify calls
 * shifted past the header views. While the collection is invalid, the adapter reports no items.
 */
package com.selravo.im.common

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmList
import io.realm.RealmResults

abstract class BaseProviderMultiRealmAdapter<T>(
    data: OrderedRealmCollection<T>,
    private val updateOnModification: Boolean = true,
    private val autoUpdate: Boolean = true,
) : BaseProviderMultiAdapter<T>(
    data
) {

    private var listener: OrderedRealmCollectionChangeListener<OrderedRealmCollection<T>>? = null

    // Listen to changes to the underlying data set and notify all views that needs to be updated
    private fun createListener(): OrderedRealmCollectionChangeListener<OrderedRealmCollection<T>> {
        return OrderedRealmCollectionChangeListener { collection, changeSet ->

            onDataChange(changeSet)
            // Returning true from the hook suppresses all of the default notifications below;
            // onDataChange has already run either way.
            if (dataChangeListener?.invoke(collection, changeSet) == true) {
                return@OrderedRealmCollectionChangeListener
            }
            // Realm indices exclude headers, so each is shifted: with one header, a deletion at
            // index 0 of length 2 becomes notifyItemRangeRemoved(1, 2).
            val headerViewCount: Int = headerLayoutCount
            // Handle deletions (in reverse order)
            for (range in changeSet.deletionRanges.reversed()) {
                notifyItemRangeRemoved(range.startIndex + headerViewCount, range.length)
            }

            // Handle insertions
            for (range in changeSet.insertionRanges) {
                notifyItemRangeInserted(range.startIndex + headerViewCount, range.length)
            }
            // With updateOnModification false, changed rows are not rebound; only insertions and
            // removals are notified.
            if (updateOnModification) {
                for (range in changeSet.changeRanges) {
                    notifyItemRangeChanged(range.startIndex + headerViewCount, range.length)
                }
            }
        }
    }

    /**
     * Optional hook set through setOnRealmDataChangeListener; the collection reaches it untyped,
     * as Any.
     */
    private var dataChangeListener: ((collection: Any, changeSet: OrderedCollectionChangeSet) -> Boolean)? =
        null

    fun setOnRealmDataChangeListener(dataChangeListener: (collection: Any, changeSet: OrderedCollectionChangeSet) -> Boolean) {
        this.dataChangeListener = dataChangeListener
    }

    open fun onDataChange(changeSet: OrderedCollectionChangeSet) {}

    init {
        // With autoUpdate off, the listener stays null and the attach and detach paths never touch
        // it.
        if (autoUpdate) {
            listener = createListener()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        if (autoUpdate && isDataValid) {
            addListener(realmData)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removal mirrors registration, so the same listener instance is taken off the collection.
        if (autoUpdate && isDataValid) {
            removeListener(realmData)
        }
    }

    /**
     * Only RealmResults and RealmList take change listeners here; any other OrderedRealmCollection
     * throws IllegalArgumentException.
     */
    private fun addListener(data: OrderedRealmCollection<T>) {
        if (data is RealmResults<*>) {
            val results = data as RealmResults<T>
            results.addChangeListener(listener as OrderedRealmCollectionChangeListener<RealmResults<T>>)
        } else if (data is RealmList<*>) {
            val list = data as RealmList<T>
            list.addChangeListener(listener as OrderedRealmCollectionChangeListener<RealmList<T>>)
        } else {
            throw IllegalArgumentException(
                "RealmCollection not supported: " + data.javaClass
            )
        }
    }

    private fun removeListener(data: OrderedRealmCollection<T>) {
        if (data is RealmResults<*>) {
            val results = data as RealmResults<T>
            results.removeChangeListener(listener as OrderedRealmCollectionChangeListener<RealmResults<T>>)
        } else if (data is RealmList<*>) {
            val list = data as RealmList<T>
            list.removeChangeListener(listener as OrderedRealmCollectionChangeListener<RealmList<T>>)
        } else {
            throw IllegalArgumentException(
                "RealmCollection not supported: " + data.javaClass
            )
        }
    }

    override fun getItemCount(): Int {
        // An invalid collection must not be read, so it is shown as empty.
        return if (isDataValid) super.getItemCount() else 0
    }

    override fun getItemOrNull(position: Int): T? {
        return super.getItemOrNull(position)
    }

    /**
     * Returns true if the data is no longer valid or has no items.
     */
    val isNullOrEmpty: Boolean
        get() = if (!isDataValid) {
            true
        } else realmData.isEmpty()

    val realmData: OrderedRealmCollection<T>
        get() = data as OrderedRealmCollection<T>

    private val isDataValid: Boolean
        get() {
            return realmData.isValid
        }
}
