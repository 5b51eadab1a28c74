/*
 * Runs an action inside a Realm write transaction, reusing one already open rather than starting a
 * nested one.
 */
package com.selravo.im.core.realm

import io.realm.Realm

/*
 * realm事务扩展
 */
inline fun Realm.transaction(crossinline action: (Realm) -> Unit) =
        use {
            // use closes this Realm when the block ends; transactionManaged leaves it open.
            if (!it.isInTransaction) {
                executeTransaction {
                    action(this)
                }
            } else {
                action(it)
            }
        }

inline fun Realm.transactionManaged(crossinline action: (Realm) -> Unit) {
    if (!this.isInTransaction) {
        executeTransaction { action(this) }
    } else {
        action(this)
    }
}
