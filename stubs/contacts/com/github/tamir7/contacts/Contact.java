// Stand-in for tamir7 Contacts' Contact (not served by any registry): one contact of the device, with
// its phone numbers and email addresses.
package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.List;

public final class Contact {
    private final Long id;
    private final String displayName;
    final List<PhoneNumber> phoneList = new ArrayList<>();
    final List<Email> emailList = new ArrayList<>();

    Contact(Long id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public Long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneList;
    }

    public List<Email> getEmails() {
        return emailList;
    }
}
