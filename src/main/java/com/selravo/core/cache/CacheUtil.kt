/*
 * Remembers per photo URL whether the user's own photo was shown, in private SharedPreferences
 * named after this class: showMePhoto sets the flag and photoIsShow reads it.
 */
package com.selravo.core.cache

import android.content.Context
import com.selravo.common.GlobalContext

object CacheUtil {
    private val spUtil by lazy {
        val sharedPreferences = GlobalContext.instance.getSharedPreferences(CacheUtil::class.java.name, Context.MODE_PRIVATE)
        return@lazy sharedPreferences
    }

    /**
     * 记录自己照片已显示
     */
    fun showMePhoto(url: String) {
        spUtil.edit().putBoolean(url, true).commit()
    }

    /**
     * 自己照片是否已显示过
     */
    fun photoIsShow(url: String): Boolean {
        return spUtil.getBoolean(url, false)
    }
}
