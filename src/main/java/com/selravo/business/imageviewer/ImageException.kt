/*
 * Exception that carries only an integer error code, with no message or cause.
 */
package com.selravo.business.imageviewer

class ImageException(val errorCode: Int) : Exception() {
}
