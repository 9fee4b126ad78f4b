// Minified names that app.ui.screens.ScreenContent kind 20 opens the main screen by: ge.z_2 is the main screen's
// destination enum, ge.a0_2 a navigator with the destination (b) and the enter and exit animations (i, j) as fields,
// whose a() hands on to the app's MainActivityNavigator.
package ge

import android.app.Activity
import app.ui2.MainActivityNavigator

typealias z_2 = app.ui2.Destination

class a0_2(@JvmField val activity: Activity) {
    @JvmField
    var b: z_2 = z_2.DEFAULT

    @JvmField
    var i: Int = com.app.tgtg.R.anim.slide_in_from_right_to_left

    @JvmField
    var j: Int = com.app.tgtg.R.anim.slide_out_from_right_to_left

    /** Opens the main screen at [b] with the animations [i] and [j]. */
    fun a() = MainActivityNavigator(activity, destination = b, enterAnim = i, exitAnim = j).start()
}
