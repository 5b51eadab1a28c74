// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase, firebase-common-ktx): the
// receiver of the `Firebase.messaging` and `Firebase.crashlytics` extensions.
package com.google.firebase.ktx

object Firebase
