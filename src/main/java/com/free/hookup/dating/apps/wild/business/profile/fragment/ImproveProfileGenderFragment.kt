/*
 * Improve-profile page for choosing a gender from a list. Rows come from the "gender.mustache"
 * data as key/value entries: the value is shown as text, and the key is parsed as an Int. The row
 * whose key equals selectgender shows the check image. Tapping a different row updates
 * selectgender and redraws the list, and the gender getter exposes the choice. This page does not
 * override initFieldKey, so its field key comes from the fragment arguments.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.free.hookup.dating.apps.wild.extension.getDimensionPixelSize
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_complete_profile_looking.*

/**
 * What's your gender?
 */
class ImproveProfileGenderFragment : ImproveProfileFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_complete_profile_looking
    }

    override fun init(savedInstanceState: Bundle?) {
        // The page reuses the looking layout, so the heading is retitled and the second heading is
        // hidden.
        title.setText(R.string.my_gender)
        title2.visibility = View.GONE
        recycler.layoutManager = LinearLayoutManager(mActivity)
        recycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(activity)
                .color(mActivity.getColorCompat(R.color.color_divider_bbbbbb))
                .size(mActivity.getDimensionPixelSize(R.dimen.divider_height))
                .showLastDivider().build())

        selectgender = userDataManager.userStore.gender
        val adapter = object : CommonAdapter<Map.Entry<String, String>>(mActivity, R.layout.item_select, MustacheUtils.getInstance().getDataList(mActivity, "gender.mustache")) {
            override fun convert(holder: ViewHolder, data: Map.Entry<String, String>, position: Int) {
                holder.setText(R.id.tv_value, data.value)
                // Keys are parsed on every bind, and a non-numeric key throws
                // NumberFormatException.
                holder.setVisible(R.id.img_select, selectgender == data.key.toInt())
            }
        }
        adapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(holder: ViewHolder, position: Int) {
                val entry = adapter.datas[position]
                val gender = entry.key.toInt()
                // Tapping the row that is already selected skips the redraw. For example, with
                // selectgender 1, tapping key 2 moves the check mark.
                if (gender!=selectgender){
                    selectgender = gender
                    adapter.notifyDataSetChanged()
                }
            }
        })
        recycler.adapter = adapter
    }


    // Holds 0 until init copies in the stored profile gender.
    var selectgender=0



    val gender:Int
        get() = selectgender

}
