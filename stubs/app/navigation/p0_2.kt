// Stand-in for minified R8-merged statics: n() = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000);
// z() = the consent SDK's sheet before a login method: the SDK can't be had, so no sheet is shown and the login goes on.
package app.navigation

import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.SharingStarted

object p0_2 {
    /** Shares while collected, and keeps sharing 5 s after the last collector leaves. */
    @JvmStatic
    fun n(): SharingStarted = SharingStarted.WhileSubscribed(5_000)

    /** Asks for consent before a login method, then runs [onAccepted]. */
    @JvmStatic
    fun z(
        fragmentManager: FragmentManager,
        forLogin: Boolean,
        registry: ActivityResultRegistry,
        force: Boolean,
        onAccepted: () -> Unit,
        onDeclined: (() -> Unit)?,
        defaultsMask: Int
    ) {
        onAccepted()
    }
}
