package com.selravo.business.account.model

/**
 * 删账原因
 */
data class DeleteReasonModel(
    val reason: String,
    val id: Int
)
