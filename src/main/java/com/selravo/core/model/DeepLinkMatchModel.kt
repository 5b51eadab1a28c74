package com.selravo.core.model

import com.google.gson.annotations.SerializedName
import com.selravo.core.account.AccountStore

data class DeepLinkMatchModel(
    @SerializedName("prof_id")
    val profId: String = "",
    @SerializedName("prof_key")
    val profKey: String = "",
    @SerializedName("referring_code")
    val referringCode: String = ""

){
    /**
     * Validation function to check if the deep link has a complete profile.
     *
     * This function ensures that `profId` and `profKey` are not blank and that `profId` is
     * different from the current account's `userId`. If all conditions are met, the deep link
     * is considered valid.
     *
     * @return `true` if the deep link is valid, `false` otherwise.
     */
    fun isValid(): Boolean{
        // Whitespace-only ids count as missing. A link whose profile id equals the signed-in
        // user's id is rejected, so matching oneself never passes.
        return profId.isNotBlank() && profKey.isNotBlank() && profId != AccountStore.userId
    }
}
