/*
 * Deep link for the "blog" path with no parameters; its action is the Navigator.openBlog reference
 * itself.
 */
package app.deeplink

import android.app.Activity
import app.navigation.Navigator
import kotlinx.parcelize.Parcelize

@Parcelize
data object BlogDeepLink : DeepLink() {

    override val path: String
        get() = "blog"

    override fun buildAction(): (Activity) -> Unit {
        return Navigator::openBlog
    }
}
