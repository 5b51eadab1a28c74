/*
 * Maps the two conversation kinds to integer codes stored in Conversation.type.
 */
package com.selravo.im.core.model

enum class ConversationType(val type: Int) {
    Single(0), // 单聊
    Group(1); // 群聊
}
