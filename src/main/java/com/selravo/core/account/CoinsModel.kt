/*
 * Coin counts that Gson fills from snake_case names, each defaulting to 0, and Parcelable for
 * passing in Bundles.
 */
package com.selravo.core.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinsModel(@SerializedName("coins_type") var coinsType: Int = 0,
                      @SerializedName("coins_count") var coinsCount: Int = 0,
                      @SerializedName("all_coins") var allCoins: Int = 0) : Parcelable
