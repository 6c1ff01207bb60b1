// Stand-in for the Firebase Kotlin entry point (firebase-common-ktx, not served here): the receiver of the service extensions.
package com.google.firebase.ktx

object Firebase
