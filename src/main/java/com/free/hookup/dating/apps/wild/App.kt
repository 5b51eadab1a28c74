/*
 * Application entry point that initialises Kotpref with the application context, then runs
 * CoreStartup and BusinessStartup through a StartupManager and awaits it inside onCreate.
 */
package com.free.hookup.dating.apps.wild

import android.app.Application
import com.chibatching.kotpref.Kotpref
import com.rousetime.android_startup.StartupManager
import com.selravo.BusinessStartup
import com.selravo.core.CoreStartup

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // The old version's stores (manager/spcache) are Kotpref models.
        Kotpref.init(this)

        StartupManager.Builder()
            .addStartup(CoreStartup())
            .addStartup(BusinessStartup())
            .build(this)
            .start()
            .await()
    }
}
