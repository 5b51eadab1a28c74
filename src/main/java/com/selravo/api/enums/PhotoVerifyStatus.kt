/*
 * Pairs each photo verification status code, 0 to 4, with an Android string resource to display
 * for it.
 */
package com.selravo.api.enums

import com.selravo.api.R

enum class PhotoVerifyStatus(val type: Int, val resId: Int) {
    VerifyStatusNotVerify(0, R.string.photo_status_verify_photo),
    VerifyStatusVerified(1, R.string.photo_status_verified),
    VerifyStatusWaitingVerify(2, R.string.photo_status_pending),
    VerifyStatusVerifyFailed(3, R.string.photo_status_failed),
    /**
     * Shows the same pending text as code 2, so both codes look alike in the UI.
     */
    VerifyStatusAiChecked(4, R.string.photo_status_pending)
}
