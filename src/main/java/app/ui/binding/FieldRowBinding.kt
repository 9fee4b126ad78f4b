package app.ui.binding

import android.view.View

/** One labelled field row of a form screen (ScreenBinding's layout 0 holds four of them). */
class FieldRowBinding(val root: View)
