/*
 * Pairs three feed kinds with the integer codes that identify them.
 */
package com.selravo.business.feed.model

enum class FeedType(val value: Int) {
    PUBLIC_PHOTO(0),
    PRIVATE_PHOTO(1),
    ABOUT_ME(2)
}
