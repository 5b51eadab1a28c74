/*
 * Lists tasks with an icon, a formatted credits line and a message, and runs a task's own callback
 * when its row is tapped.
 */
package com.selravo.business.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.business.account.model.TaskModel
import com.selravo.common.getStringEx

class TaskAdapter : BaseQuickAdapter<TaskModel, BaseViewHolder>(R.layout.busi_account_task_item) {

    init {
        // The listener is set once at construction, and the tapped position picks which item's
        // func runs.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            item.func.invoke()
        }
    }

    override fun convert(holder: BaseViewHolder, item: TaskModel) {
        holder.setImageResource(R.id.task_icon_iv, item.icon)
        holder.setText(R.id.task_credits_text, getStringEx(R.string.user_task_credits_format, item.credits))
        holder.setText(R.id.task_message_text, item.message)
    }
}
