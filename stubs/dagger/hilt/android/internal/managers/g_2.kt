// Stand-in for a minified Hilt helper: b(context) unwraps context wrappers down to the hosting Activity.
package dagger.hilt.android.internal.managers

import android.content.Context

object g_2 {
    @JvmStatic
    fun b(context: Context?): Context = FragmentComponentManager.findActivity(context!!)
}
