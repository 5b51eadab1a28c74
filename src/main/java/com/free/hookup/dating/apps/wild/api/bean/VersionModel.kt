/*
 * Holds app version details that Gson fills from the JSON keys cur_ver, lowest_ver, descr and
 * download_url, with every field defaulting to an empty string.
 */
package com.free.hookup.dating.apps.wild.api.bean

import com.google.gson.annotations.SerializedName

data class VersionModel(
    @SerializedName("cur_ver")
    var curVersion: String = "",
    @SerializedName("lowest_ver")
    var lowestVersion: String = "",
    var descr: String = "",
    @SerializedName("download_url")
    var downloadUrl: String = ""
)
