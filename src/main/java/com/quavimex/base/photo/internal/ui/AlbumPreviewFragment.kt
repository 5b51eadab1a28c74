/*
 * Shows the media of one album in a swipeable full-screen pager, opened on a chosen item, and
 * passes the confirmed item's file to the hosting PhotoActivity for compression. init restores the
 * selection and the original flag, builds the top bar and pager, and covers the root with a
 * touch-blocking view before it starts the album load. Each load turns cursor rows into Items for
 * the adapter, moves to the requested item on the first load, and makes the blocking view
 * non-clickable. Tapping a page toggles the header and full-screen flag, and zooming hides them.
 */
package com.quavimex.base.photo.internal.ui

import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.quavimex.android.R
import com.quavimex.base.ext.offsetStatusBar
import com.quavimex.base.ext.tintStatusBar
import com.quavimex.base.photo.internal.entity.Album
import com.quavimex.base.photo.internal.entity.IncapableCause
import com.quavimex.base.photo.internal.entity.Item
import com.quavimex.base.photo.internal.model.AlbumMediaCollection
import com.quavimex.base.photo.internal.model.SelectedItemCollection
import com.quavimex.base.photo.internal.ui.adapter.PreviewPagerAdapter
import com.quavimex.base.photo.ui.PhotoActivity
import com.quavimex.base.photo.utils.PathUtils
import com.quavimex.base.ui.BaseFragment
import com.qmuiteam.qmui.util.QMUIViewHelper

import kotlinx.android.synthetic.main.fragment_album_preview.*

import java.io.File

class AlbumPreviewFragment : BaseFragment(), AlbumMediaCollection.AlbumMediaCallbacks {

    /**
     * Set on the first non-empty load, so the pager jumps to the requested item only once and
     * later reloads keep the user's current page.
     */
    private var mIsAlreadySetPosition = false

    private val mSelectedCollection by lazy {
        SelectedItemCollection(mActivity)
    }
    private var mAdapter: PreviewPagerAdapter? = null
    private val mCollection = AlbumMediaCollection()

    private var mOriginalEnable = false

    /**
     * A full-size view kept on top of the root; while clickable it takes the touches, so nothing
     * can be pressed before data arrives or while compression runs.
     */
    private var mBlockingView: View? = null

    /**
     * 相册媒体加载完成的回调
     */
    override fun onAlbumMediaLoad(cursor: Cursor?) {

        if (cursor == null) {
            return
        }

        // Rows are read from the cursor's current position to its end, one Item per row.
        val items = arrayListOf<Item>()
        while (cursor.moveToNext()) {
            items.add(Item.valueOf(cursor))
        }

        // An empty result keeps the adapter's earlier data and leaves the blocking view clickable.
        if (items.isEmpty()) {
            return
        }
        mAdapter?.setNewData(items)

        if (!mIsAlreadySetPosition) {
            //onAlbumMediaLoad is called many times..
            mIsAlreadySetPosition = true
            // indexOf depends on Item equality with the item passed to newInstance, and gives -1
            // when that item is not in the list.
            val selected = items.indexOf(arguments!!.getParcelable<Item>(EXTRA_ITEM))
            pager.setCurrentItem(selected, false)
        }

        mBlockingView!!.isClickable = false

    }

    override fun onAlbumMediaReset() {
    }

    override fun getLayoutId() = R.layout.fragment_album_preview

    override fun init(savedInstanceState: Bundle?) {

        // With no saved state this is a fresh start, so the selection comes from the default
        // bundle and the flag from the arguments; after recreation both come from what
        // onSaveInstanceState stored.
        val checkedList = if (savedInstanceState == null) {
            mSelectedCollection.onCreate(arguments!!.getBundle(EXTRA_DEFAULT_BUNDLE))
            arguments!!.getBoolean(EXTRA_RESULT_ORIGINAL_ENABLE, false)
        } else {
            mSelectedCollection.onCreate(savedInstanceState)
            savedInstanceState.getBoolean("checkState")
        }

        mOriginalEnable = checkedList

        // initView runs before the load starts, because onAlbumMediaLoad uses mAdapter and
        // dereferences mBlockingView with !!.
        initView()

        mCollection.onCreate(this, this)
        mCollection.load(arguments!!.getParcelable(EXTRA_ALBUM))
    }

    private fun initView() {
        //沉浸式
        offsetStatusBar()

        topbar.addLeftBackImageButton().apply {
            setColorFilter(-0x1, PorterDuff.Mode.SRC_IN)
            setOnClickListener {
                sendBackResult(false)
            }
        }

        // The done button first checks the current page's item with assertAddSelection, then
        // replaces the whole selection with that item alone and sends it back.
        topbar.addRightImageButton(R.drawable.ucrop_ic_done, QMUIViewHelper.generateViewId()).apply {
            setColorFilter(-0x1, PorterDuff.Mode.SRC_IN)
            setOnClickListener {
                mAdapter?.apply {
                    val item = getItem(pager.currentItem)
                    if (item == null) {
                        return@setOnClickListener
                    } else if (assertAddSelection(item)) {
                        //清除之前的
                        mSelectedCollection.clear()
                        mSelectedCollection.add(item)
                        sendBackResult(true)
                    }
                }
            }
        }

        topbar.setBackgroundDividerEnabled(false)
        topbar.setTitle(R.string.preview).apply {
            setTextColor(-0x1)
            typeface = Typeface.DEFAULT_BOLD
        }

        mAdapter =
            PreviewPagerAdapter(mActivity, object : PreviewPagerAdapter.OnImageBrowserViewListener {
                override fun onTapClick(v: View, position: Int, photo: Any) {
                    toggleAnim()
                }

                override fun onScaleChange(focusX: Float, focusY: Float) {
                    // Zooming only hides the header, since toggleAnim would show it again if it
                    // were already hidden.
                    if (showToolbar) toggleAnim()
                }

            })
        pager.adapter = mAdapter

        // Added after the pager is set up, so it becomes the root's last child and sits on top.
        addBlockingView(rootView)

    }

    private fun addBlockingView(view: ViewGroup) {
        if (mBlockingView == null) {
            mBlockingView = View(context)
            val rlp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mBlockingView!!.layoutParams = rlp
            mBlockingView!!.isClickable = true
        }

        view.addView(mBlockingView)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        tintStatusBar(true)
    }

    companion object {

        const val EXTRA_ALBUM = "extra_album"
        const val EXTRA_ITEM = "extra_item"
        const val EXTRA_DEFAULT_BUNDLE = "extra_default_bundle"
        const val EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable"

        /**
         * Packs the arguments that init and onAlbumMediaLoad read back under the EXTRA_ keys.
         */
        fun newInstance(
            album: Album?, item: Item,
            default_bundle: Bundle,
            original: Boolean
        ) =
            AlbumPreviewFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable(EXTRA_ALBUM, album)
                    putParcelable(EXTRA_ITEM, item)
                    putBundle(EXTRA_DEFAULT_BUNDLE, default_bundle)
                    putBoolean(EXTRA_RESULT_ORIGINAL_ENABLE, original)
                }
            }


    }

    /**
     * Stores the selection and the flag under "checkState", the key init reads after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        mSelectedCollection.onSaveInstanceState(outState)
        outState.putBoolean("checkState", mOriginalEnable)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mCollection.onDestroy()
    }

    /**
     * Tracks which state the header is moving to; toggleAnim flips it and onScaleChange reads it.
     */
    private var showToolbar = true

    /**
     * On apply, touches are blocked again, and the first selected item, the only one after the
     * done handler, has its uri resolved to a path; that path is wrapped in a File for
     * PhotoActivity.compression. This assumes mActivity is a PhotoActivity. Without apply, the
     * fragment just finishes.
     */
    private fun sendBackResult(apply: Boolean) {
        if (apply) {
            mBlockingView!!.isClickable = true
            val item = mSelectedCollection.asList()[0] as Item
            ((mActivity as PhotoActivity).compression(
                File(PathUtils.getPath(mActivity, item.uri!!))
            ))
        } else {
            finish()
        }


    }

    /**
     * Returns true only when isAcceptable reports no cause; any cause is passed to handleCause
     * before false is returned.
     */
    private fun assertAddSelection(item: Item): Boolean {
        val cause = mSelectedCollection.isAcceptable(item)
        IncapableCause.handleCause(mActivity, cause)
        return cause == null
    }

    private fun toggleAnim() {
        val headerView = headerview ?: return
        // Cancelling the running animation lets a quick second tap reverse the header from
        // wherever it is now.
        ViewCompat.animate(headerView).cancel()
        if (showToolbar) {
            showToolbar = false
            pager.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

            // Moves the header up by its full height, for example -120 px for a 120 px header,
            // over 300 ms.
            val endValue = -headerView.height.toFloat()
            ViewCompat.animate(headerView).translationY(endValue).setDuration(300).start()
        } else {
            showToolbar = true
            pager.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            ViewCompat.animate(headerView).translationY(0f).setDuration(300).start()
        }
    }

}
