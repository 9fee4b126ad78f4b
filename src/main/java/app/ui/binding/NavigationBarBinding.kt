package app.ui.binding

import android.view.View

/** The main screen's bottom navigation bar; its height tells the tabs how much room it takes. */
class NavigationBarBinding(val root: View, val navigation: View)
