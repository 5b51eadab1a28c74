// Stand-in for the AppsFlyer SDK's deep-link lookup result (com.appsflyer:af-android-sdk): whether a link
// was found, and the link.
package com.appsflyer.deeplink

class DeepLinkResult(val status: Status, val deepLink: DeepLink?) {
    enum class Status { FOUND, NOT_FOUND, ERROR }
}
