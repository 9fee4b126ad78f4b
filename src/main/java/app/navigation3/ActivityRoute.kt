/*
 * Describes an activity to open: the target class and optional extras from BaseRoute, plus three
 * launch flags, and builds an explicit Intent from a given activity.
 */
package app.navigation3

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class ActivityRoute(
    clazz: Class<*>,
    arguments: Bundle? = null,
    val clearTop: Boolean = false,
    val singleTop: Boolean = false,
    val clearTask: Boolean = false
) : BaseRoute(arguments, clazz) {

    /** The screen and its extras, as the login flow names them. */
    constructor(activityClass: Class<*>, extras: Bundle?) : this(clazz = activityClass, arguments = extras)

    /**
     * Extras are copied into the Intent only when arguments is non-null.
     */
    fun createIntent(activity: FragmentActivity): Intent {
        return Intent(activity, this.targetClass).apply {
            arguments?.let { putExtras(it) }
        }
    }
}
