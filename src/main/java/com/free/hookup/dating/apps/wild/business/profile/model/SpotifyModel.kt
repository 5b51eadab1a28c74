/*
 * Parcelable track entry with name, uri and image, each defaulting to empty.
 */
package com.free.hookup.dating.apps.wild.business.profile.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SpotifyModel(val name : String = "", val uri : String = "", val image : String = "") : Parcelable
