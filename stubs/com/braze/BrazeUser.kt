// Stand-in for the Braze SDK user (com.braze:android-sdk-base), which the build cannot have: calls do nothing.
package com.braze

class BrazeUser {

    fun setCustomUserAttribute(key: String, value: String): Boolean = false
}
