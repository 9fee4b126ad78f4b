package app.manufacturer

import android.view.View
import android.view.animation.Animation
import app.ui.binding.ContentScreenBinding

/** Kind 5: the manufacturer item screen's bottom bar is shown when its slide-in starts. */
class BindingCallback(private val kind: Int, private val binding: Any?) : (Animation) -> Unit {

    override fun invoke(animation: Animation) {
        when (kind) {
            5 -> (binding as ContentScreenBinding).bottomBar.visibility = View.VISIBLE
        }
    }
}
