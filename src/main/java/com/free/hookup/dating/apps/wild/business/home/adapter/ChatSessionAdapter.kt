package com.free.hookup.dating.apps.wild.business.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.realm.adapter.RealmMultiltemTypeAadapter
import com.free.hookup.dating.apps.wild.realm.adapter.onRealmDataChangeListener
import com.free.hookup.dating.apps.wild.realm.model.ChatSessionModel
import com.quavimex.base.ui.adapter.base.ItemViewDelegate
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.swipemenu.SwipeHorizontalMenuLayout

import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection
import io.realm.Sort

/**
 * Base for swipeable chat session rows. Each row is the shared swipe layout, with the subclass
 * content view and right menu view inflated into it. Subclasses fill in rows through swipeConvert.
 */
abstract class ChatSessionAdapter (val activity: MainActivity,
                                   protected var mLayoutId: Int,
                                   protected var mSwipMenuId: Int,
                                   data: OrderedRealmCollection<ChatSessionModel>)
    : RealmMultiltemTypeAadapter<ChatSessionModel>(activity as Context, data, true) {

    protected var mInflater: LayoutInflater = LayoutInflater.from(context)

    private var mOnSwipeListener: OnMenuItemClickListener? = null


    init {
        addItemViewDelegate(object : ItemViewDelegate<ChatSessionModel> {
            // There is only one view type, so every session uses the same swipe layout.
            override fun isForViewType(item: ChatSessionModel, position: Int): Boolean {
                return true
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.layout_swiplayout
            }

            override fun convert(holder: ViewHolder, t: ChatSessionModel, position: Int) {
                this@ChatSessionAdapter.convert(holder, t, position)
            }

        })
        setHasStableIds(true)

        // Any Realm change sorts again and redraws the whole list by lastmessage_ts, newest first.
        setOnRealmDataChangeListener(object: onRealmDataChangeListener {
            override fun onChange(realmCollection: Any?, changeset: OrderedCollectionChangeSet?) {
                sortChatSession()
            }
        })
    }

    fun sortChatSession() {
        if(null != getData()) {
            super.updateData(getData().sort("lastmessage_ts", Sort.DESCENDING))
        }
        notifyDataSetChanged()
    }

    override fun onViewHolderCreated(holder: ViewHolder, parent: ViewGroup, itemView: View) {
        super.onViewHolderCreated(holder, parent, itemView)
        val smContentView = (itemView as SwipeHorizontalMenuLayout).findViewById<View>(R.id.smContentView) as ViewGroup
        val smMenuViewRight = itemView.findViewById<View>(R.id.smMenuViewRight) as ViewGroup

        // Inflated with attachToRoot false and then added by hand. This runs once per holder, not
        // on every bind.
        val contentView = mInflater.inflate(mLayoutId, smContentView, false)
        contentView?.let {
            smContentView.addView(contentView)
        }

        val rightMenuView = mInflater.inflate(mSwipMenuId, smMenuViewRight, false)
        rightMenuView?.let {
            smMenuViewRight.addView(rightMenuView)
        }
    }

    var isSwipMenuEable = true


    fun setSwipeMenuEnabled( enable: Boolean) {
        isSwipMenuEable = enable
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener) {
        this.mOnSwipeListener = listener
    }

    /**
     * item点击菜单接口
     */
    interface OnMenuItemClickListener {
        fun onMenuItemClick(position: Int, view: View, index: Int): Boolean
    }

    protected fun convert(holder: ViewHolder, t: ChatSessionModel, position: Int) {
        val sml = holder.getView(R.id.sml) as SwipeHorizontalMenuLayout
        // Applied on every bind, so setSwipeMenuEnabled takes effect on rows as they are bound
        // again.
        sml.setSwipeEnable(isSwipMenuEable)

        var smMenuViewRight = holder.getView(R.id.smMenuViewRight) as ViewGroup
        // When the menu root is a group, each child's id is set to its index, and that id is
        // passed as the index to onMenuItemClick. A single menu view gets index 0.
        val childAt = smMenuViewRight.getChildAt(0)
        if (childAt is ViewGroup) {
            val group = childAt as ViewGroup
            val count = group.childCount
            for (j in 0 until count) {
                val child = group.getChildAt(j)
                child.id = j
                child.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (mOnSwipeListener != null) {
                            // If the listener returns false, the menu closes. If it returns true,
                            // the menu stays open. The position passed is the one captured at bind
                            // time.
                            if (!mOnSwipeListener!!.onMenuItemClick(position, sml, v.getId())) {
                                sml.smoothCloseMenu()
                            }
                        }
                    }

                })
            }

        } else {
            childAt.id = 0
            childAt.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    if (mOnSwipeListener != null) {
                        if (!mOnSwipeListener!!.onMenuItemClick(position, sml, v.getId())) {
                            sml.smoothCloseMenu()
                        }
                    }
                }

            })
        }
        swipeConvert(holder, t, position)
    }

    override fun updateData(data: OrderedRealmCollection<ChatSessionModel>?) {
        super.updateData(data)
        // New data is sorted right away instead of waiting for a change notification.
        sortChatSession()
    }

    protected abstract fun swipeConvert(holder: ViewHolder, t: ChatSessionModel, position: Int)
}
