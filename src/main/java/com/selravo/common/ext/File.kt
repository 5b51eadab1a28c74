/*
 * Recursive file deletion and a human-readable size string using 1024-based units.
 */
package com.selravo.common.ext

import java.io.File
import java.text.DecimalFormat

fun File.deleteIfExists(): Boolean =
    when {
        isDirectory -> {
            // Children are deleted first, and `all` stops at the first failure, which leaves the
            // directory in place. An empty directory passes `all` and is deleted. A null listing
            // yields false.
            list()?.all { File(this, it).deleteIfExists() } == true && delete()
        }

        exists() -> {
            delete()
        }

        else -> {
            false
        }
    }

fun File.formatSize(): String {
    val fileSize = this.length()
    val df = DecimalFormat("#.##")

    return when {
        // For example, 1536 bytes is below MB, so it becomes 1536/1024 = 1.5 and shows as "1.5
        // KB".
        fileSize < KB -> "$fileSize bytes"
        fileSize < MB -> "${df.format(fileSize / KB.toDouble())} KB"
        fileSize < GB -> "${df.format(fileSize / MB.toDouble())} MB"
        else -> "${df.format(fileSize / GB.toDouble())} GB"
    }
}

private const val KB = 1024L
private const val MB = KB * 1024
private const val GB = MB * 1024
