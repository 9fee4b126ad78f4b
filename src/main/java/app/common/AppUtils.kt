package app.common

import android.content.Context
import util.ViewUtils

/** Small checks shared by screens: connectivity and experiment variants. */
object AppUtils {

    fun isNetworkAvailable(context: Context): Boolean = ViewUtils.isNetworkAvailable(context)

    /** True when the user's [variant] of an experiment is [expected], ignoring case. */
    fun matchesVariant(variant: String, expected: String): Boolean = variant.equals(expected, ignoreCase = true)
}
