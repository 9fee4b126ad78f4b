// Stand-ins for appcompat's dialog scroll indicators update and twilight state (AlertController and
// TwilightManager keep them private), as app.holder.MultiTypeHolder uses them.
package compat

import android.view.View
import androidx.core.widget.NestedScrollView

object ScrollIndicators {
    /** Shows each indicator while the view can still scroll its way. */
    @JvmStatic
    fun update(view: NestedScrollView, upIndicator: View?, downIndicator: View?) {
        upIndicator?.visibility = if (view.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
        downIndicator?.visibility = if (view.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
    }
}

/** TwilightManager's state, which MultiTypeHolder only creates (nothing reads it). */
class TwilightState
