/*
 * Deep link for the "me/badge" path with an optional badge id; its action opens badge details,
 * passing null and then that id.
 */
package app.deeplink

import android.app.Activity
import app.navigation.Navigator
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgesDeepLink(val badgeId: String?) : DeepLink() {

    override val path: String
        get() = "me/badge"

    override fun buildAction(): (Activity) -> Unit {
        return { activity ->
            Navigator.openBadgeDetails(activity, null, badgeId)
        }
    }
}
