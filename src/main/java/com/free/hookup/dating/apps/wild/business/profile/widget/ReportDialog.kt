/*
 * Lists report reasons for one profile in a dialog that a tap outside does not close, and hands
 * the chosen reason to the hosting MainActivity. After construction, setProfileUserId supplies the
 * target user, the heading text and the reasons. Tapping a row closes the dialog and calls
 * reportUser with the user id, the reason text and its one-based number.
 */
package com.free.hookup.dating.apps.wild.business.profile.widget

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.quavimex.android.extension.setVisible
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener

class ReportDialog(val activity: MainActivity) : Dialog(activity, R.style.QMUI_Dialog) {
    private var recycler: RecyclerView? = null
    private var cancel: TextView? = null
    private var nameTextView: TextView? = null

    private var datas = ArrayList<String>()
    private var userId = ""

    init {
        // The layout must be set before initView, because its findViewById calls look up views
        // inside this layout.
        setContentView(R.layout.dialog_report)
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun setProfileUserId(userId: String, name: String, list: List<String>) {
        this.userId = userId
        nameTextView!!.text = "We won't tell $name"
        // The list is cleared and refilled in place because the divider rule and the click handler
        // both read this same datas field.
        this.datas.clear()
        this.datas.addAll(list)
        recycler!!.adapter!!.notifyDataSetChanged()
    }

    private fun initView() {
        nameTextView = findViewById(R.id.name)
        recycler = findViewById(R.id.recycler)
        cancel = findViewById(R.id.btnCancel)
        cancel!!.setOnClickListener { dismiss() }
        recycler!!.layoutManager = LinearLayoutManager(activity)
        val adapter = object : CommonAdapter<String>(activity, R.layout.item_report, datas) {
            override fun convert(holder: ViewHolder, t: String, position: Int) {
                holder.setText(R.id.tvValue, t)
                // Hides the divider under the last row only: with four reasons, positions 0 to 2
                // show one and position 3 does not.
                holder.getView<View>(R.id.divider).setVisible(position != datas.size - 1)
            }
        }
        adapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(holder: ViewHolder, position: Int) {
                dismiss()
                // The reason number is one-based, so picking the third row sends "3".
                activity.reportUser(userId, datas[position], (position + 1).toString())
            }
        })
        recycler!!.adapter = adapter
    }
}
