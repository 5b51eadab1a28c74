// Stand-in for tamir7 Contacts' Query (not served by any registry): reads every contact of the device's
// ContactsContract provider with its phone numbers and email addresses (needs READ_CONTACTS).
package com.github.tamir7.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Query {
    private final Context context;

    Query(Context context) {
        this.context = context;
    }

    /** All contacts, ordered by display name. */
    public List<Contact> find() {
        ContentResolver resolver = context.getContentResolver();
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        // This stub reads only each contact's id, display name, phone numbers and email addresses,
        // while contacts from the library can also carry fields such as postal addresses and
        // events.
        try (Cursor c = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC")) {
            if (c != null) {
                while (c.moveToNext()) {
                    long id = c.getLong(0);
                    contacts.put(id, new Contact(id, c.getString(1)));
                }
            }
        }
        try (Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1},
                ContactsContract.Data.MIMETYPE + " IN (?, ?)",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE},
                null)) {
            if (c != null) {
                while (c.moveToNext()) {
                    Contact contact = contacts.get(c.getLong(0));
                    String value = c.getString(2);
                    if (contact == null || value == null) continue;
                    if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(c.getString(1))) {
                        contact.phoneList.add(new PhoneNumber(value));
                    } else {
                        contact.emailList.add(new Email(value));
                    }
                }
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
