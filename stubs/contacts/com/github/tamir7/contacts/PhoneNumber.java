// Stand-in for tamir7 Contacts' PhoneNumber (not served by any registry): a phone number as stored.
package com.github.tamir7.contacts;

public final class PhoneNumber {
    private final String number;

    PhoneNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
