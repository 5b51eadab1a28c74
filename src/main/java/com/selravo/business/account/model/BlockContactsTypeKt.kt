/*
 * Converts an ordinal to its type: 0 gives BLOCK and 1 gives BLOCKED. Any other value throws
 * NoSuchElementException.
 */
@file:JvmName("BlockContactsTypeKt")

package com.selravo.business.account.model

fun Int.toBlockContactsType(): BlockContactsType {
    return BlockContactsType.values().first { it.ordinal == this }
}
