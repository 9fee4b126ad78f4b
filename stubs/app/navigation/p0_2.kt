// Stand-in for minified R8-merged statics: n() = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000).
package app.navigation

import kotlinx.coroutines.flow.SharingStarted

object p0_2 {
    /** Shares while collected, and keeps sharing 5 s after the last collector leaves. */
    @JvmStatic
    fun n(): SharingStarted = SharingStarted.WhileSubscribed(5_000)
}
