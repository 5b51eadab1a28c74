/*
 * Gives each message delivery state an integer code, from 1 to 6.
 */
package com.selravo.im.core.model

enum class MessageStatus(val value: Int) {
    Sending(1),
    Failure(2),
    Unread(3),
    Sent(4),
    Read(5),
    Played(6);
}
