package com.selravo.onboarding

import android.content.ContentProvider
import android.content.ContentUris
import android.content.Context
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import java.io.File
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The device's MediaStore, holding the photos a test puts in [photos] (files, newest first). */
class DeviceGallery : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(FileColumns._ID, FileColumns.DISPLAY_NAME, FileColumns.MIME_TYPE, FileColumns.MEDIA_TYPE, "bucket_display_name")).apply {
            photos.forEachIndexed { i, f -> addRow(arrayOf<Any>(i + 1L, f.name, "image/jpeg", FileColumns.MEDIA_TYPE_IMAGE, "Camera")) }
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photos[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        val photos = mutableListOf<File>()

        /** A landscape photo of [width] x [height] with a lit middle, in [dir]; put in the gallery. */
        fun addPhoto(dir: File, width: Int, height: Int): File {
            val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(picture).apply {
                drawColor(Color.rgb(40, 60, 90))
                drawCircle(width / 2f, height / 2f, height / 4f, android.graphics.Paint().apply { color = Color.rgb(220, 190, 160) })
            }
            val file = File(dir, "IMG_${photos.size + 1}.jpg")
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            photos.add(file)
            Robolectric.setupContentProvider(DeviceGallery::class.java, MediaStore.AUTHORITY)
            // The picker opens the photo by its content uri. Robolectric can't close a provider's
            // file descriptor on this JDK (java.io is not opened to it), so the resolver hands out
            // the file's stream itself.
            val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos.size.toLong())
            shadowOf(resolver).registerInputStreamSupplier(uri) { file.inputStream() }
            return file
        }
    }
}
