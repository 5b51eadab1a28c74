// Stand-in for tamir7 Contacts (com.github.tamir7.contacts:contacts, not served by any registry): entry
// point of a small query API over the device's ContactsContract provider. initialize() must be called
// once with any Context before getQuery().
package com.github.tamir7.contacts;

import android.content.Context;

public final class Contacts {
    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context context) {
        Contacts.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Query getQuery() {
        if (context == null) {
            throw new IllegalStateException("Contacts library not initialized");
        }
        return new Query(context);
    }
}
