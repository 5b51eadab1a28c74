/*
 * Mutable collection helpers for moving elements to an index and removing by predicate.
 */
package com.selravo.common.ext

fun <T> MutableList<T>.addAllExt(index: Int, addList: Collection<T>) {
    addList.forEach {
        // Removing first moves an element already in the list instead of duplicating it; inserting
        // each at index leaves addList reversed there.
        remove(it)
        add(index, it)
    }
}

/**
 * 通过迭代器删除满足 [filter] 的元素
 *
 * @return 是否有元素被删除
 */
fun <T> MutableCollection<T>.removeIfEx(filter: (T) -> Boolean): Boolean {
    var removedCount = 0
    with(iterator()) {
        while (hasNext()) {
            if (filter(next())) {
                remove()
                removedCount++
            }
        }
    }
    return removedCount != 0
}
