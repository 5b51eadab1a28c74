package com.selravo.im.core.realm.table

import com.selravo.im.core.model.ConversationType

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/*
 * 会话数据表
 */
open class Conversation(
        @PrimaryKey
        var conversationId: String = "",
        var owner: String = "",
        var type: Int = ConversationType.Single.type,
        var user: User? = null,
        var lastMessage: Message? = null,
        var draftMessage: String = "",
        var unreadMessageCount: Long = 0,
        var pinned: Boolean = false,
        var matchDate: Long = 0, // 匹配时间
        var isDelete: Boolean = false, // 用户手动删除
        var messageReceiveOption: Int = 0,// 0 消息接收，1 消息屏蔽
        var isNewMatch: Boolean = false,
        var hasViewed: Boolean = false
) : RealmObject()
