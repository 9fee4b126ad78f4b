package app.ui.binding

import android.view.View

/** A field row included in a screen layout: the row's root view. */
class FieldRowBinding(val root: View)
