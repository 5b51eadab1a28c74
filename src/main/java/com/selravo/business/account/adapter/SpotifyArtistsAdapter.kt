/*
 * Binds each artist's name and image, and sets the check view from the model's isShow flag.
 */
package com.selravo.business.account.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.business.account.model.SpotifyArtistsModel
import com.selravo.business.account.view.CheckImageView
import com.selravo.common.imageloader.loadImage

class SpotifyArtistsAdapter : BaseQuickAdapter<SpotifyArtistsModel, BaseViewHolder>(R.layout.busi_account_select_spotify_artists_item) {

    override fun convert(holder: BaseViewHolder, item: SpotifyArtistsModel) {
        holder.setText(R.id.spotify_artists_name, item.name)
        holder.getView<ImageView>(R.id.spotify_artists_image).loadImage(item.image)
        // The check state comes only from isShow, so changing a selection means updating that flag
        // and rebinding the row.
        holder.getView<CheckImageView>(R.id.spotify_artists_check).isChecked = item.isShow
    }
}
