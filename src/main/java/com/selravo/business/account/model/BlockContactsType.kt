/*
 * Two block-list states whose ordinals back Int.toBlockContactsType.
 */
package com.selravo.business.account.model

enum class BlockContactsType {
    BLOCK,
    BLOCKED
}
