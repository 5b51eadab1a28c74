/*
 * Exception type for geocoding errors; a given exception's stack trace is folded into the message
 * text.
 */
package com.selravo.core.location.geocoder

class GeocoderException(
    message: String,
    exception: Exception? = null,
) : Exception(
    exception?.let {
        "message = ( $message ), exception = (${exception.stackTraceToString()})"
    } ?: message,
)
