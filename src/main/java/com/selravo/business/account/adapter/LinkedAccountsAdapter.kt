package com.selravo.business.account.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.databinding.BusiAccountLinkedAccountHeaderItemBinding
import com.selravo.databinding.BusiAccountLinkedAccountItemBinding

/**
 * Linked sign-in methods: header rows show the section title, other rows the method and its
 * state (the masked phone number, "connect" or "connected").
 */
class LinkedAccountsAdapter : BaseSectionQuickAdapter<LinkedAccountModel, BaseViewHolder>(
    R.layout.busi_account_linked_account_header_item,
    R.layout.busi_account_linked_account_item
) {

    override fun convertHeader(helper: BaseViewHolder, item: LinkedAccountModel) {
        BusiAccountLinkedAccountHeaderItemBinding.bind(helper.itemView).linkedAccountHeaderText.text = item.title
    }

    override fun convert(holder: BaseViewHolder, item: LinkedAccountModel) {
        BusiAccountLinkedAccountItemBinding.bind(holder.itemView).apply {
            linkedAccountTitleText.text = item.title
            // A null value leaves the state empty.
            linkedAccountValueText.text = item.value.orEmpty()
        }
    }
}
