/*
 * Realm-stored profile of a user taking part in a conversation, keyed by userId so that each id
 * has one stored row. Fields default to empty strings, zero and a null updateDate.
 */
package com.selravo.im.core.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * 参与会话的用户
 */
open class User(
    userId: String = "",
    icon: String = "",
    photo: String = "",
    username: String = "",
    gender: Int = 0,
    age: Int = 0,
    photoVerifiedStatus: Int = 0,
    extra: String = "",
    updateDate: Date? = null,
) :
    RealmObject() {
    @PrimaryKey
    var userId: String = userId
    var icon: String = icon
    var photo: String = photo
    var username: String = username
    var gender: Int = gender
    var age: Int = age
    var photoVerifiedStatus: Int = photoVerifiedStatus
    var extra: String = extra
    var updateDate: Date? = updateDate

}
