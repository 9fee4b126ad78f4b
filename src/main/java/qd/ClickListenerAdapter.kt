package qd

import android.view.View
import callback.AnimationCallback

/** Hands each click's view to [callback]. */
class ClickListenerAdapter(private val callback: AnimationCallback<in View>) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.accept(view)
    }
}
