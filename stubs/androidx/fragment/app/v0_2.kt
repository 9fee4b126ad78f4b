// FragmentManager under its minified name: L(level) = isLoggingEnabled.
package androidx.fragment.app

object v0_2 {
    @JvmStatic
    fun L(level: Int): Boolean = FragmentManager.isLoggingEnabled(level)
}
