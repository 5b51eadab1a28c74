/*
 * Turns a menu resource into a list of BottomBar.Tab, in menu order. It inflates the menu into a
 * PopupMenu's menu and copies each item's icon, title, id, enabled flag and visible flag.
 */
package com.selravo.business.main.view.bottombar

import android.content.Context
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.annotation.MenuRes
import androidx.core.view.iterator

object MenuParser {

    @Throws(Exception::class)
    fun parse(context: Context, @MenuRes resId: Int, exception: Boolean): ArrayList<BottomBar.Tab> {
        // The PopupMenu only supplies a Menu to inflate into; it is never shown here, so no anchor
        // view is given.
        val popupMenu = PopupMenu(context, null)
        MenuInflater(context).inflate(resId, popupMenu.menu)

        return arrayListOf<BottomBar.Tab>().apply {
            for (menuItem: MenuItem in popupMenu.menu) {
                // When exception is true, a missing title or icon throws a descriptive Exception.
                // When it is false, a missing icon still fails at the !! below, and a missing
                // title becomes the text "null".
                if (exception) {
                    if (menuItem.title == null) {
                        throw Exception("Menu item attribute 'title' is missing")
                    }
                    if (menuItem.icon == null) {
                        throw Exception("Menu item attribute 'icon' for tab named '${menuItem.title}' is missing")
                    }
                }
                BottomBar.Tab(
                    icon = menuItem.icon!!,
                    title = menuItem.title.toString(),
                    id = menuItem.itemId,
                    enabled = menuItem.isEnabled,
                    visible = menuItem.isVisible
                ).let {
                    add(it)
                }
            }
        }
    }

}
