// Stand-in for the minified ViewCompat of AndroidX core: s(view, elevation) sets a view's elevation.
package o3

import android.view.View
import androidx.core.view.ViewCompat

object u0_2 {
    @JvmStatic
    fun s(view: View, elevation: Float) = ViewCompat.setElevation(view, elevation)
}
