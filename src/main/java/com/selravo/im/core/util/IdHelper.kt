/*
 * Stores the user id passed to init; nextId returns a fresh ObjectId hex string, and getC2CId
 * joins that stored id, the single-chat type and the peer id.
 */
package com.selravo.im.core.util

import com.selravo.im.core.model.ConversationType
import org.bson.types.ObjectId

internal object IdHelper {
    private var mUserId: String = ""

    fun init(userId: String) {
        mUserId = userId
    }

    val userId: String
        get() = mUserId

    fun nextId(): String = ObjectId.get().toHexString()

    /**
     * 获取单聊会话ID
     */
    fun getC2CId(userId: String):String = mUserId + "_" + ConversationType.Single.type + "_" + userId




}
