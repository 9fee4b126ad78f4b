package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import util.ViewUtils

/** Helpers on a Context: the activity behind it, and the error message of a failed request. */
object ContextExtensions {

    /** The activity [context] belongs to (unwrapping context wrappers), or null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** Shows the message of [error] to the user. */
    @JvmStatic
    fun showError(context: Context, error: Throwable) = ViewUtils.showError(context, error)
}
