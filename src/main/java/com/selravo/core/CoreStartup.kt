/*
 * Runs app-wide initialization as an android-startup task off the main thread, and the main thread
 * does not wait for it. create sets up screen-size scaling, global helpers, MMKV storage, the
 * device-ID holder, the default load-more view and the Koin container, in that order. It returns
 * the class's simple name as the task result. DUID.init must run before any DUID.get call, because
 * DUID keeps its context in a lateinit field.
 */
package com.selravo.core

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.drake.net.body.peekBytes
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mmkv.MMKV
import com.selravo.common.GlobalContext
import com.selravo.common.WindowInsetsRect
import com.selravo.common.activity.AppManager
import com.selravo.common.view.recyclerview.CustomLoadMoreView
import com.selravo.media.utils.MediaCacheFiles
import com.selravo.res.FontUtil

import me.jessyan.autosize.AutoSizeConfig

import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class CoreStartup : AndroidStartup<String>() {

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false

    override fun create(context: Context): String {
        // On screens wider than 720 pixels, AutoSize stops adapting dp and sp units. For example,
        // a 1080-pixel-wide device turns adaptation off, while a 720-pixel-wide one keeps it.
        if (!context.isSmallScreen()) {
            AutoSizeConfig.getInstance().unitsManager.setSupportDP(false)
            AutoSizeConfig.getInstance().unitsManager.setSupportSP(false)
        }
        MediaCacheFiles.init(context)
        GlobalContext.init(context)
        // This cast requires the application context, or a ClassCastException is thrown.
        WindowInsetsRect.init(context as Application)
        AppManager.init(context)
        MMKV.initialize(context)
        //提前执行一次请求体读取
        "".toRequestBody().peekBytes()
        DUID.init(context)
        //Adapter默认加载示图
        LoadMoreModuleConfig.defLoadMoreView = CustomLoadMoreView()

        // startKoin registers one global container for the process, so this task must not run
        // twice.
        startKoin {
            androidLogger()
            androidContext(context)
        }

        // The string result carries no data beyond naming the finished task.
        return javaClass.simpleName
    }

    /**
     * 屏幕宽度不超过720像素时视为小屏
     */
    private fun Context.isSmallScreen() = resources.displayMetrics.widthPixels <= 720

    /**
     * 设置字体
     */
    private fun View.setFont() {
        // Walks the view tree depth first. Groups recurse into each child, leaf TextViews get the
        // regular typeface, and other leaf views are left unchanged.
        if (this is ViewGroup) {
            val vg = this
            for (i in 0 until vg.childCount) {
                val child = vg.getChildAt(i)
                child.setFont()
            }
        } else if (this is TextView) {
            typeface = FontUtil.regular
        }
    }
}
