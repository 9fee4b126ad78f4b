/*
 * Deep link for the "me" path with no parameters; its action opens Destination.MORE, the same call
 * DeepLinkActions runs for kind 0.
 */
package app.deeplink

import android.app.Activity
import app.navigation.Navigator
import app.ui2.Destination
import kotlinx.parcelize.Parcelize

@Parcelize
data object MeDeepLink : DeepLink() {

    override val path: String
        get() = "me"

    override fun buildAction(): (Activity) -> Unit {
        return  { activity ->
            Navigator.openDestination(activity, Destination.MORE)
        }
    }
}
