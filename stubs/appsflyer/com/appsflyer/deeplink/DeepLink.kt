// Stand-in for the AppsFlyer SDK's resolved deep link (com.appsflyer:af-android-sdk): the click's
// parameters.
package com.appsflyer.deeplink

import org.json.JSONObject

class DeepLink(val clickEvent: JSONObject)
