/*
 * Reads the device's phone contacts through the content resolver and turns them into ContactModel
 * entries sorted by letter. The outer cursor yields one row per phone entry. For each row, the
 * code takes the contact ID and display name and derives the letter through CharacterParser. It
 * then runs a second query for every phone row of that contact to fill the phone set. Only models
 * with phones or emails are kept, and the list is de-duplicated and sorted before it is returned.
 */
package com.selravo.business.account.util

import android.content.Context
import android.provider.ContactsContract
import com.selravo.business.account.model.ContactModel

object ContactUtil {

    fun getAllContacts(context: Context): List<ContactModel> {
        val contactsList = mutableListOf<ContactModel>()
        val contentResolver = context.contentResolver

        //读取手机的联系人ID，名字，电话
        val cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone._ID,
                "display_name",
                "data1",
                "starred"
        ), null, null, null)

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val contactId = cursor.getInt(0)
                val _id = cursor.getInt(1)
                val displayName = cursor.getString(2)
                val contactNumber = cursor.getString(3)
                val starred = cursor.getString(4)

                val model = ContactModel()

                // A contact with several numbers reaches this block once per number, so it is
                // built again each time.
                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)).apply {
                    model.contactId = this

                    cursor.getString(cursor.getColumnIndexOrThrow("display_name")).apply {
                        model.name = this ?: ""
                        model.letter = CharacterParser.getFirstLetter(model.name)
                    }

                    // The filter compares CONTACT_ID with the ID string, so this cursor covers all
                    // of that contact's numbers.
                    contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = $this",
                            null, null
                    )?.apply {
                        val phones = mutableListOf<String>()
                        while (moveToNext()) {
                            getString(getColumnIndexOrThrow("data1")).apply {
                                // Spaces are stripped, and the set later drops numbers that repeat
                                // after stripping.
                                phones.add(replace(" ", ""))
                            }
                        }
                        model.phones = phones.toMutableSet()

                        close()
                    }

                    if (!model.emails.isNullOrEmpty() || !model.phones.isNullOrEmpty()) {
                        // A nameless contact takes the first comma-separated part of phoneOrEmail
                        // as its name.
                        if (model.name.isBlank()) model.name = model.phoneOrEmail.split(",")[0]

                        contactsList.add(model)
                    }
                }
            }

            cursor.close()
        }

        // sortedBy is stable, so contacts keep their cursor order within one letter.
        return contactsList.distinct().sortedBy { it.letter }
    }
}
