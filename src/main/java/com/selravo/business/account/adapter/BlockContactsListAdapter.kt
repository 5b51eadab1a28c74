/*
 * An abstract contact adapter for blocking that keeps two lists: sourceList, the full unfiltered
 * contacts, and the adapter's displayed data. letterList holds what SortUtil.sortDataList returns
 * for the current items. setList, removeAt, clear and filter results each recompute letterList and
 * then call dataChanged with the displayed size. Filtering always reads sourceList, so each search
 * runs over all contacts, not over the previous result. The blocked flag picks the row layout and
 * whether a selection check image is bound.
 */
package com.selravo.business.account.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.business.account.model.ContactModel
import com.selravo.business.account.view.CheckImageView
import com.selravo.common.utils.SortUtil
import com.selravo.common.dp
import com.selravo.common.ext.gone
import com.selravo.common.ext.visible

abstract class BlockContactsListAdapter(private val blocked: Boolean) : BaseQuickAdapter<ContactModel, BaseViewHolder>(
    if (blocked) { R.layout.busi_block_contacts_blocked_item }
    else { R.layout.busi_block_contacts_contact_item },
    ArrayList()
), Filterable {

    var letterList: List<String> = ArrayList()

    // performFiltering runs on the Filter's worker thread, so sourceList is always replaced with a
    // new list instead of mutated, and the reader keeps a whole snapshot.
    @Volatile
    private var sourceList = ArrayList<ContactModel>()

    init {
        // Registers the unblock button so its taps reach the adapter's child click listener.
        addChildClickViewIds(R.id.block_contacts_unblock_btn)
    }

    private val sortUtil = SortUtil()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.run {
            // Turns off change animations, so rows rebound through change notifications update in
            // place.
            supportsChangeAnimations = false
        }
    }

    override fun convert(holder: BaseViewHolder, item: ContactModel) {
        // Rows are recycled, so both branches must set the divider margins: letter rows get a
        // full-width divider and other rows a 15dp inset on each side.
        if (item.isLetter) {
            holder.setVisible(R.id.block_contacts_letter_text, true)
            holder.setText(R.id.block_contacts_letter_text, item.letter)
            val divider = holder.getView<View>(R.id.block_contacts_list_divider)
            val dividerParams = (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = 0
                marginEnd = 0
            }
            divider.layoutParams = dividerParams
        } else {
            holder.setGone(R.id.block_contacts_letter_text, true)
            val divider = holder.getView<View>(R.id.block_contacts_list_divider)
            val dividerParams = (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val margin = context.dp(15)
                marginStart = margin
                marginEnd = margin
            }
            divider.layoutParams = dividerParams
        }

        holder.setText(R.id.block_contacts_name_text, item.name)

        val infoTextView = holder.getView<TextView>(R.id.block_contacts_info_text)
        // An empty phoneOrEmail hides the info line instead of showing a blank one.
        if (item.phoneOrEmail.isEmpty()) {
            infoTextView.gone()
        } else {
            infoTextView.visible()
            infoTextView.text = item.phoneOrEmail
        }

        // Only the contact layout has the check image, so the blocked layout skips it.
        if (!blocked) {
            holder.getView<CheckImageView>(R.id.block_contacts_check_image)
                .isChecked = item.isSelected
        }
    }

    override fun setList(list: Collection<ContactModel>?) {
        // Copies into a fresh list, so a null or empty input gives an empty sourceList and later
        // changes to the caller's list don't reach it.
        sourceList = ArrayList<ContactModel>().apply {
            if(list == null || list.isEmpty()){
                return@apply
            }
            addAll(list)
        }
        letterList = sortUtil.sortDataList(list?.toList())
        super.setList(list)
        // Called after super.setList so the size it reports is the new data's size.
        dataChanged(data.size)
    }

    override fun removeAt(position: Int) {
        val model = getItem(position)
        // A copy with the first item equal to the model removed, so a filter still reading the old
        // list sees it unchanged.
        sourceList = ArrayList(sourceList).apply { remove(model) }
        super.removeAt(position)
        // Computed from the displayed data, which after a search may be smaller than sourceList.
        letterList = sortUtil.sortDataList(data)
        dataChanged(data.size)
    }

    fun clear() {
        sourceList = ArrayList()
        data.clear()
        notifyDataSetChanged()
        letterList = emptyList()
        dataChanged(data.size)
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val source = sourceList
                // A null or empty constraint returns every contact in sourceList.
                val filterList = if(constraint.isNullOrEmpty()){
                    source
                }else{
                    constraint.toString().run {
                        // Builds a case-sensitive subsequence pattern, with each typed character
                        // escaped and separated by ".*". For example, "Jn" gives .*\QJ\E.*\Qn\E.*,
                        // which matches "John".
                        val regexString = buildString {
                            append(".*")
                            repeat(length){
                                append(Regex.escape(get(it).toString()))
                                append(".*")
                            }
                        }
                        val regex = Regex(regexString)
                        // Keeps a contact when any phone, any email or the name matches; null
                        // phone or email lists count as no match.
                        source.filter {
                            it.phones?.find { phone ->
                                regex.matches(phone)
                            } != null || it.emails?.find { email ->
                                regex.matches(email)
                            } != null || regex.matches(it.name)
                        }
                    }
                }
                return FilterResults().also { it.values = filterList }
            }

            @Suppress("UNCHECKED_CAST", "INVISIBLE_SETTER")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null results leave the displayed list as it was.
                if(results == null){
                    return
                }
                // Only the displayed data changes, so clearing the search restores every contact
                // from sourceList.
                data = (results.values as List<ContactModel>).toMutableList()
                letterList = sortUtil.sortDataList(data)
                notifyDataSetChanged()
                dataChanged(data.size)
            }

        }
    }

    abstract fun dataChanged(size:Int)

    abstract fun onItemUnblock(position: Int, item: ContactModel)

    fun onScrolled(
        recyclerView: RecyclerView?,
        view: View?,
        tvLetter: TextView?
    ) = sortUtil.onScrolled(recyclerView, view, tvLetter)

    fun onChange(index: Int, char: String) = sortUtil.onChange(index, char, recyclerView)
}
