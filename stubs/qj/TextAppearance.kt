// Minified text-view helper (qj): applies a text appearance style on every API level.
package qj

import android.widget.TextView
import androidx.core.widget.TextViewCompat

fun TextView.setTextAppearanceCompat(style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}
