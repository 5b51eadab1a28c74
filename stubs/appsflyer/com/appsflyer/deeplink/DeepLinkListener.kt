// Stand-in for the AppsFlyer SDK's unified deep-link callback (com.appsflyer:af-android-sdk).
package com.appsflyer.deeplink

fun interface DeepLinkListener {
    fun onDeepLinking(result: DeepLinkResult)
}
