/*
 * Keeps a mutable item list and reports each change to observers through AdapterDataObservable;
 * CardStackView registers its observer and attaches itself when handed this adapter. Mutators
 * change mData before notifying, so observers calling getItem already see the new contents.
 * setList sends a full change, while remove, removeAt and insert send single-position events.
 */
package com.selravo.common.widget.cardstack

import android.database.Observable
import android.view.View

abstract class CardStackAdapter<T>(data: ArrayList<T>?){
    /**
     * A null argument gives a fresh empty list; a non-null one is kept by reference, so the
     * caller's later edits to it bypass notification.
     */
    private val mData: ArrayList<T> = data?: ArrayList()
    private val mObservable: AdapterDataObservable = AdapterDataObservable()

    private var mCardStackView: CardStackView<T>? = null

    fun getData(): List<T> {
        return mData
    }

    /**
     * 注销观察者
     * @param observer
     */
    fun unregisterAdapterDataObserver(observer: CardStackView.AdapterDataObserver) {
        mObservable.unregisterObserver(observer)
    }

    fun registerAdapterDataObserver(observer: CardStackView.AdapterDataObserver) {
        mObservable.registerObserver(observer)
        // Every registered observer, the new one included, gets a full change right away, which
        // makes an attached CardStackView rebuild at once.
        mObservable.notifyChanged()
    }

    fun onAttachedToCardStackView(view: CardStackView<T>) {
        this.mCardStackView = view
    }

    fun getTopView(): View? {
        return mCardStackView?.getChildAt(0)
    }

    fun setList(list: List<T>?) {
        if (list !== mData) {
            // Clear the data source
            mData.clear()
            if (list != null && list.isNotEmpty()) {
                mData.addAll(list)
            }
        } else {
            // If they are the same data source object,
            // we need to create a new list and then pass in to avoid the problem
            if (!list.isNullOrEmpty()) {
                // Clearing mData would also empty this same list, hence the copy: with 3 items,
                // the copy keeps 3, the clear runs, and 3 are added back.
                val newList = ArrayList(list)
                mData.clear()
                mData.addAll(newList)
            } else {
                mData.clear()
            }
        }
        // 通知观察者数据更新
        // Notify observers that data has been updated
        mObservable.notifyChanged()
    }

    // 以下的 add remove 等操作， 都会通知观察者有更新
    // 具体是否需要做动画，需要在观察者模式中
    /** 单个 **/
    fun remove(data: T) {
        val indexOf = mData.indexOf(data)
        // Matching is by equals and takes the first hit; an absent item changes nothing and sends
        // no event.
        if (indexOf == -1) {
            return
        }
        removeAt(indexOf)
    }

    /** 单个 **/
    fun removeAt(index: Int) {
        mData.removeAt(index)
        mObservable.notifyItemRangeRemoved(index)
    }

    /** 单个 **/
    /**
     * @param index 插入位置
     * @param data  数据
     */
    fun insert(index: Int, data: T) {
        mData.add(index, data)
        mObservable.notifyItemRangeInserted(index)
    }

    fun notifyDataSetChanged() {
        mObservable.notifyChanged()
    }

    protected fun compatibilityDataSizeChanged(size: Int) {
        if (mData.size == size) {
            mObservable.notifyChanged()
        }
    }

    abstract fun bind(view: View, data: T)

    open fun getItemCount(): Int {
        return mData.size
    }

    open fun getItem(position: Int): T? {
        // An empty list makes the range 0..-1, so every position, negative ones too, yields null.
        return if (position in 0..mData.size - 1) mData[position] else null
    }

    /**
     * @param position the position of view
     * @return it's view type, default value -1
     */
    fun getItemType(position: Int): Int {
        // Not open, so every caller, CardStackView included, always passes -1 to getViewLayoutId.
        return -1
    }

    abstract fun getViewLayoutId(itemType: Int): Int

    class AdapterDataObservable : Observable<CardStackView.AdapterDataObserver>() {
        fun hasObservers(): Boolean {
            return !mObservers.isEmpty()
        }

        fun notifyChanged() {
            // Walking from the last index lets an observer unregister itself mid-callback without
            // the loop skipping the others.
            for (i in mObservers.indices.reversed()) {
                mObservers[i].onChanged()
            }
        }

        fun notifyItemRangeInserted(positionStart: Int) {
            for (i in mObservers.indices.reversed()) {
                mObservers[i].onItemRangeInserted(positionStart)
            }
        }

        fun notifyItemRangeRemoved(positionStart: Int) {
            for (i in mObservers.indices.reversed()) {
                mObservers[i].onItemRangeRemoved(positionStart)
            }
        }

        fun notifyItemMoved(fromPosition: Int, toPosition: Int) {
            for (i in mObservers.indices.reversed()) {
                mObservers[i].onItemRangeMoved(fromPosition, toPosition)
            }
        }
    }
}
