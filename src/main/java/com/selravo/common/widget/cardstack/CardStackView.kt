/*
 * Shows adapter items as stacked cards in a FrameLayout and animates them as the adapter reports
 * changes through CardStackViewDataObserver, which setAdapter registers. A full change rebuilds
 * with one view for item 0; an insert slides a bound view in from the left, then detaches the
 * views beneath it; a removal binds the next item under the outgoing card, slides that card off
 * left and reports the remaining count. Detached views go to mScrapViews for reuse.
 */
package com.selravo.common.widget.cardstack

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class CardStackView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attrs, style) {

    open class AdapterDataObserver {
        open fun onChanged() {

        }

        open fun onItemRangeChanged(positionStart: Int) {}
        open fun onItemRangeInserted(positionStart: Int) {}
        open fun onItemRangeRemoved(positionStart: Int) {}
        open fun onItemRangeMoved(fromPosition: Int, toPosition: Int) {}

    }

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val mObserver: CardStackViewDataObserver = CardStackViewDataObserver()

    // 数据适配器
    // Data adapter
    private var mAdapter: CardStackAdapter<T>? = null

    // 监听当前控件的事件
    // Listen to events of the current control
    private var mListener: CardStackListener? = null

    // 当前正在显示的布局
    // The currently displayed layout
    private val mActiveViews = ArrayList<View>()

    // 滑出屏幕的布局，会被重复利用
    // Slide out of the screen of the layout, will be reused
    private val mScrapViews = ArrayList<View>()


    /**
     * 设置监听器
     * Set up a listener
     */
    fun setListener(listener: CardStackListener) {
        this.mListener = listener
    }

    /**
     * 设置适配器
     * Set up an adapter
     */
    fun setAdapter(adapter: CardStackAdapter<T>) {
        // 当前已经有adapter，为旧的adapter注销监听者
        mAdapter?.unregisterAdapterDataObserver(mObserver)
        // The old adapter is unregistered first so it stops driving this view; registering the new
        // one fires a full change at once, rebuilding the cards before onAttachedToCardStackView
        // runs.
        this.mAdapter = adapter
        // 通知适配器注册观察者
        mAdapter?.registerAdapterDataObserver(mObserver)
        // 通知适配器，view 绑定
        mAdapter?.onAttachedToCardStackView(this)
    }

    private inner class CardStackViewDataObserver: AdapterDataObserver() {
        override fun onChanged() {
            // Clearing both lists drops the scrapped views too, so nothing is reused after a full
            // change; an empty adapter leaves no children.
            removeAllViews()
            mActiveViews.clear()
            mScrapViews.clear()
            mAdapter?.let { adapter ->
                adapter.getItem(0)?.let {
                    // With a null root the layout's own root params are dropped, and addView
                    // applies this FrameLayout's default params.
                    val view = mLayoutInflater.inflate(adapter.getViewLayoutId(adapter.getItemType(0)), null)
                    adapter.bind(view, it)
                    addView(view)
                    // 添加到正在使用的集合里
                    // Add to the set that is being used
                    mActiveViews.add(view)
                }
            }
        }

        override fun onItemRangeInserted(positionStart: Int) {
            mAdapter?.let { adapter ->

                adapter.getItem(positionStart)?.let {
                    // 去回收集合里取
                    var view = mScrapViews.getOrNull(0)

                    if (view == null) {
                        view = mLayoutInflater.inflate(adapter.getViewLayoutId(adapter.getItemType(positionStart)), null)
                    } else {
                        mScrapViews.removeAt(0)
                    }

                    adapter.bind(view!!, it)
                    // addView appends, so the new card draws above every child; its mActiveViews
                    // index is clamped to the list size, so position 3 with one active view
                    // becomes index 1.
                    addView(view)
                    // 添加到正在使用的集合里
                    // Add to the set that is being used
                    mActiveViews.add(positionStart.coerceAtMost(mActiveViews.size), view)

                    rightSwipe(view) {
                        var aboveView = false
                        // After the swipe, children are scanned from the top index down; once the
                        // new card is reached, every child at a lower index is detached into
                        // scrap. Children A, B, new: new sets the flag, then B and A are removed.
                        // Descending removal keeps the indices still to visit valid.
                        for (i in (0 until childCount).reversed()) {
                            val child = getChildAt(i)
                            if (aboveView) {
                                mActiveViews.remove(child)
                                mScrapViews.add(child)
                                removeViewAt(i)
                            } else if (child == view) {
                                aboveView = true
                            }
                        }
                    }
                }
            }
        }

        override fun onItemRangeRemoved(positionStart: Int) {
            mAdapter?.let { adapter ->
                val activeView = mActiveViews.getOrNull(positionStart)

                // When no view is active at that position, nothing happens, not even binding the
                // next item.
                activeView?.let { view ->
                    // 从当前正在使用的集合里移除，并且放到已使用过的集合中
                    // Remove from the set that is currently in use
                    // and place it in the set that has been used
                    mActiveViews.removeAt(positionStart)

                    // The adapter already removed the item, so this position holds the one that
                    // slid into it.
                    adapter.getItem(positionStart)?.let { item ->
                        var newView = mScrapViews.getOrNull(0)
                        if (newView == null) {
                            newView = mLayoutInflater.inflate(adapter.getViewLayoutId(adapter.getItemType(positionStart)), null)
                        } else {
                            mScrapViews.removeAt(0)
                        }
                        newView?.let { nextView ->
                            adapter.bind(nextView, item)
                            // 放在最底层，位于当前卡片之下
                            // Placed at the bottom, below the current card
                            addView(nextView, 0)
                            mActiveViews.add(nextView)
                        }
                    }

                    leftSwipe(view) {
                        removeView(view)
                        // Clearing before adding leaves this card as the only scrapped view.
                        mScrapViews.clear()
                        mScrapViews.add(view)
                        if (null != mListener) {
                            // The count is read when the animation ends, 250 ms later, so it
                            // reflects any adapter changes made meanwhile.
                            mListener!!.onCardDismiss(adapter.getItemCount())
                        }
                    }
                }
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int) {

        }

        private fun leftSwipe(view: View, onEnd: () -> Unit) {
            // Cancelling first stops a running animation on this view; width is this
            // CardStackView's, so the card leaves fully to the left.
            view.animate().cancel()
            view.animate().translationX(-width.toFloat()).setDuration(250).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Resetting the offset lets the view, once taken back from scrap, show at its
                    // normal place.
                    view.translationX = 0f
                    onEnd.invoke()
                }
            }).start()
        }

        private fun rightSwipe(view: View, onEnd: () -> Unit) {
            // Starting at minus the width places the card fully off to the left before it slides
            // back to 0.
            view.translationX = -width.toFloat()
            view.animate().cancel()
            view.animate().translationX(0f).setDuration(250).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onEnd.invoke()
                }
            }).start()
        }

    }
}
