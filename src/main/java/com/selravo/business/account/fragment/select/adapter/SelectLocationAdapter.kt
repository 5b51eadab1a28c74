/*
 * An abstract RecyclerView adapter that lists saved locations between a fixed header row and a
 * footer row. The header shows the account's current location, and the footer offers to add a new
 * one. Subclasses implement selectCurrent and addNewLocation, and the header and footer clicks
 * call them. The selectLocation field holds the selection: null highlights the header, and
 * otherwise the list row whose model equals it is highlighted. setSelectLocation is the single
 * entry point that updates both the header and the rows.
 */
package com.selravo.business.account.fragment.select.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.business.account.fragment.select.model.SelectLocationModel
import com.selravo.common.getColorEx
import com.selravo.common.dp
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiLocationSelectAddLocationItemBinding
import com.selravo.databinding.BusiLocationSelectCurrentLocationItemBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

abstract class SelectLocationAdapter(context: Context): BaseQuickAdapter<SelectLocationModel, BaseViewHolder>(R.layout.busi_location_select_current_location_item) {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * The header uses the same layout as the list rows, so the view ids that convert reads also
     * exist in headerBinding.
     */
    private val headerBinding = BusiLocationSelectCurrentLocationItemBinding.inflate(layoutInflater)
    private val footerBinding = BusiLocationSelectAddLocationItemBinding.inflate(layoutInflater)
    private var selectLocation: SelectLocationModel? = null

    init {
        // Registers the row container for the base adapter's child-click callback on list rows.
        // The header's own container gets a direct click handler below.
        addChildClickViewIds(R.id.location_select_container)
        // City wins over state, as in SelectLocationModel.getTitle: state "Texas" with city
        // "Austin" gives "Austin", and both blank gives "". These values are read once here, so
        // later AccountStore changes do not reach the header until a new adapter is built.
        val currentState = run {
            var location = ""
            if (AccountStore.state.isNotBlank()) {
                location = AccountStore.state
            }
            if (AccountStore.city.isNotBlank()) {
                location = AccountStore.city
            }
            location
        }
        headerBinding.locationAddressTitleText.text = currentState
        headerBinding.locationAddressDescText.text = AccountStore.addressFormatString
        headerBinding.locationSelectContainer.onClick {
            selectCurrent()
        }
        footerBinding.locationAddContainer.onClick {
            addNewLocation()
        }
        addHeaderView(headerBinding.root)
        addFooterView(footerBinding.root)
    }

    abstract fun selectCurrent()

    abstract fun addNewLocation()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a SimpleItemAnimator has its change animations turned off; any other animator is
        // left as it is.
        val simpleItemAnimator = recyclerView.itemAnimator as? SimpleItemAnimator
        simpleItemAnimator?.supportsChangeAnimations = false
        // Adds the divider only when the RecyclerView has no decorations yet, so attaching again
        // does not stack dividers.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(recyclerView.context)
                    .color(Color.BLACK)
                    .sizeProvider { position, _ ->
                        if (position == 0) 0 else 5.dp
                    }
                    .build()
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: SelectLocationModel) {
        // Subtracting the header count turns the adapter position into a data index. With one
        // header, the first data row has adapter position 1 and index 0, so only that row shows
        // the recent-location title.
        val position = holder.bindingAdapterPosition - headerLayoutCount
        if (position == 0) {
            holder.setText(R.id.location_title_text, R.string.recent_location)
            holder.setVisible(R.id.location_title_text, true)
        } else {
            holder.setGone(R.id.location_title_text, true)
        }

        val locationTitleText = holder.getView<TextView>(R.id.location_address_title_text)
        val locationDescText = holder.getView<TextView>(R.id.location_address_desc_text)
        val locationSelectImage = holder.getView<ImageView>(R.id.location_select_image)
        locationTitleText.text = item.getTitle()
        locationDescText.text = item.getAddress()
        // Equality compares only lat and lng, so a row is highlighted whenever its coordinates
        // match, even if its names differ.
        if (item == selectLocation) {
            locationSelectImage.isSelected = true
            locationTitleText.setTextColor(getColorEx(R.color.main))
            locationDescText.setTextColor(getColorEx(R.color.main))
        } else {
            locationSelectImage.isSelected = false
            locationTitleText.setTextColor(getColorEx(R.color.black_1))
            locationDescText.setTextColor(getColorEx(R.color.gray_3))
        }
    }

    /**
     * The header is never bound by convert, so its colours are set directly here.
     * notifyDataSetChanged then rebinds every row, which clears the highlight from any row
     * selected before.
     */
    fun setSelectLocation(model: SelectLocationModel?) {
        this.selectLocation = model
        if (model == null) {
            headerBinding.locationSelectImage.isSelected = true
            headerBinding.locationAddressTitleText.setTextColor(getColorEx(R.color.main))
            headerBinding.locationAddressDescText.setTextColor(getColorEx(R.color.main))
        } else {
            headerBinding.locationSelectImage.isSelected = false
            headerBinding.locationAddressTitleText.setTextColor(getColorEx(R.color.black_1))
            headerBinding.locationAddressDescText.setTextColor(getColorEx(R.color.gray_3))
        }
        notifyDataSetChanged()
    }
}
