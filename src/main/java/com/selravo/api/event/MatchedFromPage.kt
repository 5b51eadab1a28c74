/*
 * Lists the five pages a match can start from; NewMatchedEvent carries one of them.
 */
package com.selravo.api.event

enum class MatchedFromPage {
    CardStack,
    ViewComments,
    UserProfile,
    Chat,
    BlockedList
}
