/*
 * Gson fills these boost fields from the JSON keys named in each annotation, and an absent key
 * leaves its field at zero.
 */
package com.selravo.business.pay.model

import com.google.gson.annotations.SerializedName

class BoostStatusModel {
    @SerializedName("boost")
    var boost:Int = 0
    @SerializedName("boost_cnt")
    var boostCount:Int = 0
    @SerializedName("boost_hours")
    var boostHours:Int = 0  //boost 持续的时间
    @SerializedName("time_to_go")
    var boostTime:Long = 0  //剩余时间
}
