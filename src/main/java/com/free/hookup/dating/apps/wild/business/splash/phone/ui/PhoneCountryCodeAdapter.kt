/*
 * Shows PhoneCountryCode entries in a list and narrows them by search text. The full list stays in
 * sourceList, while mDatas holds the rows currently shown and is replaced by each filter pass. The
 * filter matches the code or the country name ignoring case. Rows marked isLetter show a letter
 * header in place of the divider.
 */
package com.free.hookup.dating.apps.wild.business.splash.phone.ui

import android.content.Context
import android.widget.Filter
import android.widget.Filterable

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.splash.phone.model.PhoneCountryCode
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder

/**
 * The superclass receives an empty list, and the real data is assigned in init.
 */
class PhoneCountryCodeAdapter(context: Context, data: List<PhoneCountryCode>)
    : CommonAdapter<PhoneCountryCode>(context, R.layout.phone_login_item_selete_country, arrayListOf()), Filterable {

    /**
     * Every filter pass starts from this unfiltered list, so clearing or widening the query brings
     * rows back.
     */
    private var sourceList: List<PhoneCountryCode> = listOf()

    init {
        this.sourceList = data
        mDatas = data
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or empty query restores every entry.
            val list = if (constraint.isNullOrEmpty()) {
                sourceList
            } else
                sourceList.filter {
                    // The query "ger" matches any name containing "Ger", and "4" matches any code
                    // containing 4.
                    it.countryCode.contains(constraint!!, true)
                            || it.countryName.contains(constraint, true)
                }
            return FilterResults().also {
                it.values = list
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
                // The cast holds because performFiltering always stores a List<PhoneCountryCode>.
                mDatas = results.values as List<PhoneCountryCode>
                notifyDataSetChanged()
            }
        }
    }

    override fun convert(holder: ViewHolder, data: PhoneCountryCode, position: Int) {
        holder.setText(R.id.tvLabel, getCountryLabel(data))
        // Header rows show their letter and hide the divider, while ordinary rows do the reverse.
        if (data.isLetter) {
            holder.setVisible(R.id.tvFlag, true)
            holder.setText(R.id.tvFlag, data.letter)
            holder.setVisible(R.id.viewDivider, false)
        } else {
            holder.setVisible(R.id.tvFlag, false)
            holder.setVisible(R.id.viewDivider, true)
        }
    }

    private fun getCountryLabel(phoneCountryCode: PhoneCountryCode): String {
        // The label reads symbol, name and "+code", with two tabs between each part.
        return phoneCountryCode.countrySymbol + "\t\t" + phoneCountryCode.countryName + "\t\t+" + phoneCountryCode.countryCode
    }

}
