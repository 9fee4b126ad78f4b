package callbacks

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.deeplink.ActionHandler
import kotlin.jvm.internal.d0_2
import app.util.ValueHolder

/**
 * Shared one-argument callback: [kind] selects the behaviour and [target] holds the object it
 * works on. Kind 29 (the search screen) keeps whether the last page found nothing in a [d0_2]
 * shared with another observer; kind 16 hands the help centre's view effects to its handler; kind 23 opens the
 * app's notification settings (the order reminder alert's positive button); other kinds do
 * nothing here.
 */
class ViewCallbacks(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The help centre's view effects: each event is handled once, by the help centre's handler.
            16 -> {
                val event = value as ValueHolder
                if (!event.hasBeenHandled) {
                    event.hasBeenHandled = true
                    ActionHandler(16, target).invoke(event.content)
                }
            }
            29 -> (target as d0_2).b = value == true
            // The order reminder alert's positive button: the app's notification settings open.
            23 -> {
                val activity = (target as View).context as Activity
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                )
            }
        }
        return Unit
    }
}
