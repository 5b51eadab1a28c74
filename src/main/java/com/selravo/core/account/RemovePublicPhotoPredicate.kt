/*
 * Function object that is true for a PhotoModel whose photoId equals the given id.
 */
package com.selravo.core.account

class RemovePublicPhotoPredicate(val photoId: String) : (PhotoModel) -> Boolean {
    override fun invoke(it: PhotoModel): Boolean = it.photoId == photoId
}
