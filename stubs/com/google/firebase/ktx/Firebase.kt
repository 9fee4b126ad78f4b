// Stand-in for Firebase's Kotlin entry object (no served package): the receiver of the services' extensions.
package com.google.firebase.ktx

object Firebase
