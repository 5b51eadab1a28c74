package com.selravo.api.enums

/**
 * Codes start at 1; a zero value matches neither method.
 */
enum class PhotoVerificationMethod(val type: Int) {
    HUMAN(1), //the photo is verified manually
    AI(2)  // AI will check the photo
}
