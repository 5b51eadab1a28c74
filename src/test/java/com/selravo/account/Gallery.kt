package com.selravo.account

import android.content.ContentProvider
import android.content.ContentUris
import android.content.Context
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The device's photo gallery for the picker: MediaStore ("media") holding one PNG photo, id 1, in "Camera". */
class Gallery : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection ?: arrayOf(MediaStore.Files.FileColumns._ID))
        cursor.addRow(projection!!.map {
            when (it) {
                MediaStore.Files.FileColumns._ID -> 1L
                MediaStore.Files.FileColumns.DISPLAY_NAME -> "photo.png"
                MediaStore.Files.FileColumns.MIME_TYPE -> "image/png"
                MediaStore.Files.FileColumns.MEDIA_TYPE -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                else -> "Camera"
            }
        })
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        private val photo: File by lazy {
            File.createTempFile("gallery", ".png").also { file ->
                val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }

        /**
         * Puts the gallery on the device. The picker opens the photo by its content uri; Robolectric
         * can't close a provider's file descriptor on this JDK (java.io is not opened to it), so the
         * resolver hands out the file's stream itself.
         */
        fun install() {
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
            shadowOf(resolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)) { photo.inputStream() }
        }
    }
}
