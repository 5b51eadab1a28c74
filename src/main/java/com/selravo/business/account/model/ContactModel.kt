/*
 * Models one device contact for a sortable, selectable list that can be split into letter groups,
 * and it can be sent through a Parcel. Phone numbers and emails are kept as nullable mutable sets.
 * updateContactModel merges another contact's sets into this one, and removeExits strips entries
 * the other contact already holds. Equality and hashing depend only on the name and those two
 * sets, so the UI flags do not affect them.
 */
package com.selravo.business.account.model

import android.os.Parcel
import android.os.Parcelable
import com.selravo.common.utils.ISort

data class ContactModel(
    var isSelected: Boolean = false,
    var contactId: String = "",
    override var letter: String = "",
    var isLetter: Boolean = false,
    var name: String = "",
    var phones: MutableSet<String>? = null,
    var emails: MutableSet<String>? = null,
    var hasLoaded: Boolean = false
) : Parcelable, ISort {

    /**
     * Sorting is by the display name, and no contact row ever counts as a top letter.
     */
    override val sortName: String
        get() = name

    override val isTopLetter: Boolean
        get() = false

    /**
     * The letter itself is set when the contacts are read; this only marks the group's first row.
     */
    override fun setIsLetter(isLetter: Boolean) {
        this.isLetter = isLetter
    }

    /**
     * Phones come first, then emails, each in its set's iteration order. For example, phones
     * {"123"} and emails {"a@b"} give "123, a@b", and two null sets give "".
     */
    val phoneOrEmail: String get() {
        val list = ArrayList<String>()
        phones?.apply {
            list.addAll(this)
        }
        emails?.apply {
            list.addAll(this)
        }
        return list.joinToString(", ")
    }

    /**
     * Null or empty incoming sets are ignored. When this contact has no set yet, it takes the
     * other model's set object itself, so later changes to one set show in both models. Otherwise
     * the entries are added and duplicates collapse in the set.
     */
    fun updateContactModel(model: ContactModel) {
        model.phones?.apply {
            if (this.isNotEmpty()) {
                if (phones == null) {
                    phones = model.phones
                } else {
                    phones?.addAll(this)
                }
            }
        }
        model.emails?.apply {
            if (this.isNotEmpty()) {
                if (emails == null) {
                    emails = model.emails
                } else {
                    emails?.addAll(this)
                }
            }
        }
    }

    /**
     * Removes from this contact's phones and emails every entry that also appears in the given
     * model, using an iterator so items can be dropped during the loop. The given model is not
     * changed. For example, phones {"1","2"} minus {"2"} leaves {"1"}.
     */
    fun removeExits(model: ContactModel) {
        phones?.let {
            if (it.isNotEmpty()) {
                model.phones?.apply {
                    if (isNotEmpty()) {
                        val iterator = it.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (this.contains(item)) iterator.remove()
                        }
                    }
                }
            }
        }
        emails?.let {
            if (it.isNotEmpty()) {
                model.emails?.apply {
                    if (isNotEmpty()) {

                        val iterator = it.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (this.contains(item)) iterator.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change in one method
     * needs the same change in the other, or every later field is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        null,
        null,
        false
    ) {
        // Sets and the loaded flag follow the scalar fields in the parcel
        val hasPhones = parcel.readInt()
        // A zero flag leaves the set null. Otherwise a count follows, then that many strings, and
        // a null string read here is skipped.
        if (hasPhones != 0) {
            phones = mutableSetOf()
            for (index in 0 until parcel.readInt()) {
                parcel.readString()?.let {
                    phones?.add(it)
                }
            }
        }
        val hasEmails = parcel.readInt()
        if (hasEmails != 0) {
            emails = mutableSetOf()
            for (index in 0 until parcel.readInt()) {
                parcel.readString()?.let {
                    emails?.add(it)
                }
            }
        }
        hasLoaded = parcel.readInt() != 0
    }

    /**
     * Each set is written as a presence flag, then its size, then its entries. This keeps a null
     * set apart from an empty one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(contactId)
        parcel.writeString(letter)
        parcel.writeInt(if (isLetter) 1 else 0)
        parcel.writeString(name)
        if (phones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phones!!.size)
            for (phone in phones!!) {
                parcel.writeString(phone)
            }
        }
        if (emails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(emails!!.size)
            for (email in emails!!) {
                parcel.writeString(email)
            }
        }
        parcel.writeInt(if (hasLoaded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two contacts with the same name, phones and emails are equal even when their selection
     * state, id, letter or loaded flag differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactModel) return false

        if (name != other.name) return false
        if (phones != other.phones) return false
        if (emails != other.emails) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal contacts hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (phones?.hashCode() ?: 0)
        result = 31 * result + (emails?.hashCode() ?: 0)
        return result
    }

    /**
     * Rebuilds contacts through the Parcel constructor when Android unparcels them.
     */
    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel {
            return ContactModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
