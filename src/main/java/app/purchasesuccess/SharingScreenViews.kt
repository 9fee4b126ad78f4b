package app.purchasesuccess

import android.view.View
import android.view.ViewGroup
import app.ui.binding.ScreenBinding

// The purchase success sharing screen (ScreenBinding layout 3) under the names its helpers use.
// Kept here rather than on ScreenBinding, whose store signup layout gives the same names to its
// input fields.

/** The share image, which pops in with the screen. */
val ScreenBinding.quaternaryView: View
    get() = viewPlaces as View

/** The screen's root, where the loading overlay and the button swap are anchored. */
val ScreenBinding.quinaryView: ViewGroup
    get() = rootView
