/*
 * Acts as a contacts provider for tests, registered under the contacts authority by install().
 * Tests fill the shared people map with names mapped to phones and emails. A query on the contacts
 * table returns one row per name, and any other uri returns one data row per phone or email.
 * Contact ids are a name's position in insertion order plus one, so both kinds of row agree.
 * Writes are ignored.
 */
package com.selravo.onboarding

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import org.robolectric.Robolectric

/** The device's contacts provider, holding the contacts a test puts in [people] (name to phones and emails). */
class DeviceContacts : ContentProvider() {
    override fun onCreate() = true

    /**
     * Ids come from the map's order at query time; the linked map keeps insertion order, so
     * contact 1 is the first name installed.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val names = people.keys.toList()
        // Any uri whose first path segment is not contacts gets the data rows. Projection,
        // selection and sort are ignored, so every row is returned.
        return if (uri.pathSegments.first() == "contacts") {
            MatrixCursor(arrayOf(Contacts._ID, Contacts.DISPLAY_NAME)).apply { names.forEachIndexed { i, n -> addRow(arrayOf<Any>(i + 1L, n)) } }
        } else {
            MatrixCursor(arrayOf(Data.CONTACT_ID, Data.MIMETYPE, Data.DATA1)).apply {
                names.forEachIndexed { i, n ->
                    people.getValue(n).forEach { v -> addRow(arrayOf<Any>(i + 1L, if ('@' in v) Email.CONTENT_ITEM_TYPE else Phone.CONTENT_ITEM_TYPE, v)) }
                }
            }
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Shared by every instance and kept between calls; install adds to it, and a repeated name
         * replaces that name's values.
         */
        val people = linkedMapOf<String, List<String>>()

        fun install(vararg contacts: Pair<String, List<String>>) {
            people.putAll(contacts)
            // The provider reads the map on every query, so entries added after registration also
            // show up.
            Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        }
    }
}
