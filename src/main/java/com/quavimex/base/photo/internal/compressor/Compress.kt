/*
 * Collects compression settings for one source file and copies them onto a strategy. A Compress
 * comes only from with(); its setters each return the same instance for chaining. The instance is
 * then passed a strategy, and strategy() writes the settings into it at that moment, so setters
 * called afterwards do not reach an already returned strategy.
 */
package com.quavimex.base.photo.internal.compressor

import android.content.Context
import android.graphics.Bitmap

import com.quavimex.base.photo.internal.compressor.lisnter.CompressListener
import com.quavimex.base.photo.utils.PathUtils

import java.io.File

class Compress {

    companion object {
        fun with(context: Context, file: File): Compress {
            return Compress(context, file)
        }
    }

    private var compressListener: CompressListener? = null // 【回调】
    private var targetDir: String? = null       // 【目标输出根文件夹】
    private val context: Context               // context
    private val srcFile: File                   // 【原文件】【实例】
    private var format = Setting.DEFAULT_COMPRESS_FORMAT // 【压缩后输出的格式】
    /**
     * The quality is 75 when setQuality is never called, and it is stored as given, without a
     * range check.
     */
    private var quality = 75                    // 【图片质量】
    private constructor(context: Context, srcFile: File) {
        this.context = context
        this.srcFile = srcFile
    }

    /**
     * @desc: 设置压缩的格式
     * @pram : [format]
     * @return : Compress
     */
    fun setFormat(format: Bitmap.CompressFormat): Compress {
        this.format = format
        return this
    }

    /**
     * @desc: 压缩质量
     * @pram : [quality]
     * @return : Compress
     */
    fun setQuality(quality: Int): Compress {
        this.quality = quality
        return this
    }

    /**
     * @desc: 设置目标输出位置
     * @pram : [targetDir]
     * @return : Compress
     */
    fun setTargetDir(targetDir: String): Compress {
        this.targetDir = targetDir
        return this
    }

    /**
     * @desc: 设置回调
     * @pram : [compressListener]
     * @return : Compress
     */
    fun setCompressListener(compressListener: CompressListener): Compress {
        this.compressListener = compressListener
        return this
    }

    /**
     * @desc: 策略
     * @pram : [t]
     * @return : T
     */
    fun <T : AbstractStrategy> strategy(t: T): T {

        // The same object is returned, typed as T, so strategy-specific calls can follow; each
        // call sets an output file named compress_temp.jpg, and a null listener is copied as null.
        t.srcFile = srcFile
        t.format = format
        t.quality = quality
        t.outFile = PathUtils.getOutFile(context, fileName = "compress_temp.jpg")
        t.compressListener = compressListener
        return t
    }
}
