/*
 * Sealed set of UI states a screen can be told to show: close, a loading toggle, a toast with icon
 * and text, or an error dialog whose OK label defaults to a string resource.
 */
package com.selravo.common.base.state

import com.selravo.common.R
import com.selravo.common.getStringEx

sealed class ViewState {

    object Close : ViewState()

    class Loading(val show: Boolean, tag: Any? = null) : ViewState()

    class Toast(val icon: Int, val message: String) : ViewState()

    class ErrorTips(
            val title: String?,
            val message: String,
            val buttonOk: String = getStringEx(R.string.button_ok)
    ) :
            ViewState()


}
