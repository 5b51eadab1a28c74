/*
 * Shows phone country codes with a search filter, a sticky section-letter header and letter jumps.
 * setSortList stores a sorted copy in sourceList and keeps the letters SortUtil returns. The
 * filter searches sourceList, re-sorts the matches, shows them, hides the sticky header when
 * nothing matches and scrolls to the top. The sticky header is looked up when the adapter is
 * attached, so filtering and onScrolled reach it only after attachment.
 */
package com.selravo.business.login.adapter

import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selravo.R
import com.selravo.business.login.model.PhoneCountryCode
import com.selravo.common.ext.setVisible
import com.selravo.common.utils.SortUtil
import com.selravo.databinding.BusiCountryCodeItemBinding

class PhoneCountryCodeAdapter(
    @IdRes private val stickyViewId: Int
) : BaseQuickAdapter<PhoneCountryCode, BaseDataBindingHolder<BusiCountryCodeItemBinding>>(R.layout.busi_country_code_item),
    Filterable {
    /**
     * Unfiltered entries that every filter run starts from; only setSortList with a non-empty list
     * replaces them.
     */
    private val sourceList = arrayListOf<PhoneCountryCode>()
    private var stickyLetterView: TextView? = null
    /**
     * Set only by setSortList; filtering does not change it.
     */
    var letterList = listOf<String>()
        private set
    private val sortUtil = SortUtil()

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredResults = arrayListOf<PhoneCountryCode>()
            // A null or empty query restores the whole source list.
            if (constraint.isNullOrEmpty()) {
                filteredResults.addAll(sourceList)
            } else {
                // Case-insensitive substring match on either field, so a query matches any entry
                // whose code or name contains it.
                val filteredList = sourceList.filter {
                    it.countryCode.contains(constraint, ignoreCase = true)
                            || it.countryName.contains(constraint, ignoreCase = true)
                }
                filteredResults.addAll(filteredList)
            }
            val filterResults = FilterResults()
            filterResults.values = filteredResults
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results ?: return
            // The cast holds because performFiltering always stores an ArrayList here.
            val list: MutableList<PhoneCountryCode> = results.values as MutableList<PhoneCountryCode>
            sortUtil.sortDataList(list)
            setList(list)
            // Hides the sticky letter when there are no matches; the view is null if not attached
            // yet.
            stickyLetterView?.setVisible(list.isNullOrEmpty().not())
            // Moves back to the top so the first match is visible after each search.
            recyclerView.scrollToPosition(0)
        }

    }

    override fun convert(
        holder: BaseDataBindingHolder<BusiCountryCodeItemBinding>,
        item: PhoneCountryCode
    ) {
        holder.dataBinding?.apply {
            countryCode = item
            executePendingBindings()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val rootView = recyclerView.rootView
        // Searched from the root view, so the header may sit outside the RecyclerView; if no view
        // has that id, the field stays null.
        stickyLetterView = rootView.findViewById(stickyViewId)
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            // Release the adapter once the list leaves the window
            override fun onViewDetachedFromWindow(v: View) {
                (v as? RecyclerView)?.let {
                    it.adapter = null
                }
            }

        })
    }

    fun setSortList(list: List<PhoneCountryCode>?) {
        letterList = sortUtil.sortDataList(list)
        this.setList(list)
        // A null or empty list clears the display but keeps the previous sourceList, so a later
        // search still finds the earlier entries.
        if (list.isNullOrEmpty().not()) {
            sourceList.clear()
            sourceList.addAll(list!!)
        }
    }

    fun onChange(index: Int, c: String) {
        sortUtil.onChange(index, c, recyclerView)
    }

    fun onScrolled() {
        val recyclerView = recyclerView
        val view = stickyLetterView
        // The same sticky view is passed for both view parameters.
        sortUtil.onScrolled(recyclerView, view, view)
    }
}
