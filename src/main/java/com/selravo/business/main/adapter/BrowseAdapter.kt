/*
 * Shows user profiles as cards in a card stack and links the top card's video to a lifecycle. The
 * constructor registers the adapter as an observer of the lifecycle. bind gives each
 * ProfileDetailView its profile, the lifecycle owner and the listener, then preloads a photo.
 * onResume and onStop pass through only to the view currently on top.
 */
package com.selravo.business.main.adapter

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selravo.R
import com.selravo.api.model.UserProfileModel
import com.selravo.api.ui.profile.ProfileActionListener
import com.selravo.api.ui.profile.ProfileDetailView
import com.selravo.common.imageloader.glide.GlideApp
import com.selravo.common.widget.cardstack.CardStackAdapter

class BrowseAdapter(private val listener: ProfileActionListener,private val lifecycleOwner: LifecycleOwner) :
    CardStackAdapter<UserProfileModel>(null),DefaultLifecycleObserver {


    init {
        // This runs in init, so every instance observes from the moment it is built.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun bind(view: View, data: UserProfileModel) {
        (view as ProfileDetailView).let {
            it.setUserProfile(
                true,
                data
            )
            it.makeVideoLifeCycleAware(lifecycleOwner)
            it.setListener(listener)

            //preload
            getItem(1)?.publicPhotos?.getOrNull(0)?.photo?.let {
                GlideApp.with(view).load(it).preload()
            }

        }
    }

    override fun getViewLayoutId(itemType: Int): Int {
        return R.layout.busi_main_match_browse_item
    }



    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        (getTopView() as? ProfileDetailView)?.onResume()
    }


    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        (getTopView() as? ProfileDetailView)?.onStop()
    }

}
