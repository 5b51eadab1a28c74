// Stand-in for tamir7 Contacts' Email (not served by any registry): an email address as stored.
package com.github.tamir7.contacts;

public final class Email {
    private final String address;

    Email(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
