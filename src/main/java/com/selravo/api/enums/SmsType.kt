package com.selravo.api.enums

//1 Sign up sms authentication, 2 Update mobile phone number
enum class SmsType(val type: Int) {
    /**
     * Codes begin at 1, so zero matches neither SMS type.
     */
    SignUp(1),
    UpdatePhone(2)
}
