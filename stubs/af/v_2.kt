// Stand-in for a minified static check of the Facebook SDK: g() tells whether the SDK is initialized.
// The SDK is not in this build, so it never is.
package af

object v_2 {
    @JvmStatic
    fun g(): Boolean = false
}
