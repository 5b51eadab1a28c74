/*
 * Marker interface with no members; MediaActivity implements it.
 */
package com.selravo.media

interface PickerController
