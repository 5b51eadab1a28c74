/*
 * Sets up process-wide services when the app starts and keeps the application context in a
 * companion field that other code can read. onCreate assigns that context first and then installs
 * debug logging, the image pipeline with its disk cache, and the fragment stack library. The order
 * matters because initFresco reads the stored context to find its cache folder.
 */
package com.quavimex.base

import android.app.Application
import android.content.Context
import android.graphics.Bitmap

import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.quavimex.base.util.FileUtil

import me.yokeyword.fragmentation.Fragmentation

import timber.log.Timber

class BaseApp : Application() {



    companion object {
        lateinit var instance: Context

        private const val DEBUG = true
    }


    override fun onCreate() {
        super.onCreate()

        // Reading instance before this assignment throws, because it is lateinit.
        instance = applicationContext

        initTimber()
        initFresco()
        initFragmentation()
    }

    private fun initTimber() {
        if (DEBUG) {
            Timber.plant(Timber.DebugTree())
        }
    }

    private fun initFragmentation() {
        Fragmentation.builder() // 栈视图模式：BUBBLE, SHAKE, NONE ...
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(false)
               .install()
    }

    private fun initFresco(){
        // 40*1024*1024 is 41,943,040 bytes.
        var config = DiskCacheConfig
                .newBuilder(this)
                .setMaxCacheSize(40*1024*1024)
                     // <-- maximum size of the cache: 40MB
        val dir = FileUtil.getCacheDir(instance,"Fresco")
        // When no cache folder is returned, Fresco keeps its own default base directory.
        if(dir != null){
            config.setBaseDirectoryPath(dir)
        }

        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel. Downsampling
        // shrinks decoded images toward their target size.
        val frescoConfig = ImagePipelineConfig
                    .newBuilder(this)
                .setDownsampleEnabled(true)
                    .setMainDiskCacheConfig(config.build())
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build()
        Fresco.initialize(this, frescoConfig)
    }
}
