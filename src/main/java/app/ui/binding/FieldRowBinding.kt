package app.ui.binding

import android.view.View

/** One labelled field row of a form screen (ScreenBinding's layout 0 holds four of them). */
/** A field row included in a screen layout: the row's root view. */
class FieldRowBinding(val root: View)
