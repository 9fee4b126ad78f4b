package app.view

import android.view.View
import util.ViewUtils

/** Adds a signed [delta] to the view's bottom margin, e.g. the change of the navigation bar's height. */
fun View.applyBottomInset(delta: Int) = ViewUtils.applyBottomInset(this, delta)
