package com.free.hookup.dating.apps.wild.business.feed.widget

import android.app.Dialog
import android.content.Context

class SendMessageDialog: Dialog {

    /**
     * Takes only a context. No layout or content is set here.
     */
    @JvmOverloads
    constructor(context: Context): super(context) {
    }

}
