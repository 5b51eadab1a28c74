/*
 * Shows the albums as a spinner in the top bar and, for the chosen album, a MediaSelectionFragment
 * in the container. AlbumCollection loads the albums and passes a cursor to onAlbumLoad, which
 * swaps it into the adapter and reselects the stored position; user picks arrive through
 * onItemSelected. Both paths build an Album from the current cursor row and add a capture slot to
 * the "all" album when capture is enabled. They then call onAlbumSelected, which shows the empty
 * view for an empty "all" album. The current selection and mOriginalEnable are saved and restored
 * across recreation.
 */
package com.quavimex.base.photo.ui

import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.quavimex.android.R
import com.quavimex.base.ext.offsetStatusBar
import com.quavimex.base.ext.tintStatusBar
import com.quavimex.base.photo.internal.entity.Album
import com.quavimex.base.photo.internal.entity.SelectionSpec
import com.quavimex.base.photo.internal.model.AlbumCollection
import com.quavimex.base.photo.internal.ui.MediaSelectionFragment
import com.quavimex.base.photo.internal.ui.adapter.AlbumsAdapter
import com.quavimex.base.photo.internal.ui.widget.AlbumsSpinner
import com.quavimex.base.ui.BaseFragment
import kotlinx.android.synthetic.main.fragment_photo.*

class PhotoFragment : BaseFragment(), AlbumCollection.AlbumCallbacks,
    AdapterView.OnItemSelectedListener {

    companion object {
        const val CHECK_STATE = "checkState"
    }

    private var mAlbumsAdapter: AlbumsAdapter? = null
    // Gets mTitleView as its selected text view and headerview as its popup anchor.
    private var mAlbumsSpinner: AlbumsSpinner? = null
    private var mTitleView: TextView? = null
    // Keeps the current selection index. onCreate must be called on it before loadAlbums, and its
    // state is saved and restored together with the fragment.
    private val mAlbumCollection =
        AlbumCollection()
    private var mOriginalEnable: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_photo
    }

    // Order matters here. The title view, adapter and spinner must exist before loadAlbums,
    // because onAlbumLoad uses them, and the saved selection must be restored before the first
    // load reads it.
    override fun init(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
            mOriginalEnable = savedInstanceState.getBoolean(CHECK_STATE)
        initView()
        mAlbumsAdapter =
            AlbumsAdapter(
                mActivity,
                null,
                false
            )
        mAlbumsSpinner =
            AlbumsSpinner(
                mActivity,
                mAlbumsAdapter!!
            )
        mAlbumsSpinner!!.setOnItemSelectedListener(this)
        mAlbumsSpinner!!.setSelectedTextView(mTitleView!!)
        mAlbumsSpinner!!.setPopupAnchorView(headerview)
        mAlbumCollection.onCreate(this, this)
        mAlbumCollection.onRestoreInstanceState(savedInstanceState)
        mAlbumCollection.loadAlbums()
    }

    private fun initView() {
        offsetStatusBar()
        topbar.addLeftBackImageButton().setOnClickListener {
            mActivity.finish()
        }
        // The title starts empty. The drop-down arrow on its right marks it as the album picker.
        mTitleView = topbar.setTitle("")
        mTitleView!!.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_arrow_drop_down_white_24dp,
            0
        )
    }

    // The position is stored first so that a later reload returns to it; for example, picking
    // position 2 stores 2. Moving the adapter cursor there makes Album.valueOf read that row.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        mAlbumCollection.setStateCurrentSelection(position)
        mAlbumsAdapter!!.cursor.moveToPosition(position)
        val cursor = mAlbumsAdapter!!.cursor
        val album = Album.valueOf(cursor)
        if (album.isAll && SelectionSpec.instance.capture) {
            album.addCaptureCount()
        }
        onAlbumSelected(album)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    // The cursor is swapped in on the calling thread, while the selection and fragment change are
    // posted to the UI thread. The stored position is restored there rather than starting from the
    // first row.
    override fun onAlbumLoad(cursor: Cursor?) {
        mAlbumsAdapter!!.swapCursor(cursor)
        mActivity.runOnUiThread {
            cursor!!.moveToPosition(mAlbumCollection.currentSelection)
            if (mAlbumsSpinner != null) {
                mAlbumsSpinner!!.setSelection(
                    mActivity,
                    mAlbumCollection.currentSelection
                )
                val album = Album.valueOf(cursor)
                if (album.isAll && SelectionSpec.instance.capture) {
                    album.addCaptureCount()
                }
                onAlbumSelected(album)
            }
        }
    }

    // Drops the cursor so the adapter stops reading from a reset load.
    override fun onAlbumReset() {
        mAlbumsAdapter!!.swapCursor(null)
    }

    private fun onAlbumSelected(album: Album) {
        // Only the "all" album switches to the empty view; any other album, even an empty one,
        // still gets a MediaSelectionFragment.
        if (album.isAll && album.isEmpty) {
            container.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            container.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
            // Replacing under the class-name tag keeps a single media grid in the container.
            // commitAllowingStateLoss lets this run from the async load callback even after state
            // has been saved.
            val fragment = MediaSelectionFragment
                .newInstance(album)
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    fragment,
                    MediaSelectionFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()
            tintStatusBar(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mAlbumCollection.onSaveInstanceState(outState)
        outState.putBoolean(CHECK_STATE, mOriginalEnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the onCreate call in init.
        mAlbumCollection.onDestroy()
    }

}
