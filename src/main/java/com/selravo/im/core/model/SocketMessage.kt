package com.selravo.im.core.model

import com.selravo.common.ext.toJSONString

// socket 消息
data class SocketMessage(
        var id: String = "",
        val command: Command,
        var timeoutMs: Long = 0,
        val data: Map<String, Any>? = null
) {

    override fun toString(): String {
        val map = mutableMapOf<String, Any>("command" to command.value, "message_id" to id)
        // Data is added after the fixed keys, so a data "command" or "message_id" overrides
        // them.
        data?.let {
            map.putAll(it)
        }

        return map.toJSONString()
    }

}
