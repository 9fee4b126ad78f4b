package app.ui.views

import android.view.View
import android.view.ViewGroup

/** Moves the view's bottom margin by [delta] px, e.g. by the change of the navigation bar height. */
fun View.applyBottomInset(delta: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin += delta
    layoutParams = params
}
