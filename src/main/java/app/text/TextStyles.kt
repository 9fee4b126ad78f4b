package app.text

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Text appearance helpers of the list rows. */
object TextStyles {

    /** Applies the text appearance style [styleRes] to [view]. */
    @JvmStatic
    fun setTextStyle(view: TextView, styleRes: Int) {
        TextViewCompat.setTextAppearance(view, styleRes)
    }
}
