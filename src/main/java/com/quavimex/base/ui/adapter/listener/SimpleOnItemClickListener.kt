/*
 * Filters item clicks before handing them to the abstract onItemClick. A position of -1 is
 * dropped. When checkFastClick is on, which is the default, a click goes through only if
 * AndroidUtils.checkFastClick returns true. Long clicks return false, so they are never consumed.
 */
package com.quavimex.base.ui.adapter.listener

import android.view.View
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.util.AndroidUtils

abstract class SimpleOnItemClickListener @JvmOverloads constructor(private val checkFastClick: Boolean = true): OnItemClickListener{

    override fun onItemClick(view: View, holder: ViewHolder, position: Int) {
        if(-1 == position) {
            return
        }
        if(checkFastClick){
            if(!AndroidUtils.checkFastClick()){
                return
            }
            onItemClick(holder, position)
        }else{
            onItemClick(holder, position)
        }
    }

    abstract fun onItemClick(holder: ViewHolder, position: Int)

    override fun onItemLongClick(view: View, holder: ViewHolder, position: Int): Boolean {
        return false
    }
}
