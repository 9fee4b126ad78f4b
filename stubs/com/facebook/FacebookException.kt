// Stand-in for com.facebook.FacebookException (com.facebook.android:facebook-core), which the build cannot have.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
