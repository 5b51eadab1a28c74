package com.selravo.media.config

import android.os.Parcelable

/**
 * Base of the settings handed to MediaActivity. The launcher puts a config into the intent under the
 * simple name of its class, which is where MediaActivity looks for it.
 */
abstract class BaseConfig : Parcelable
