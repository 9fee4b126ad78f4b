package app.textstyle

import android.widget.TextView
import androidx.annotation.StyleRes
import views.ViewBindings

/** Applies the text appearance [style] to this view. */
fun TextView.applyTextStyle(@StyleRes style: Int) = ViewBindings.applyTextStyle(this, style)
