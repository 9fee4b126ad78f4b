package clicks

import android.view.View
import callback.AnimationCallback

/** Hands the clicked view to [callback]. */
class ClickListener(private val callback: AnimationCallback<Any>) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.accept(view)
    }
}
