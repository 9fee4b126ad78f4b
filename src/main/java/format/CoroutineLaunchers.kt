package format

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Text helpers of the consent views. */
object CoroutineLaunchers {

    /**
     * [text] after the icon [iconRes] tinted with [colorRes], sized to the text. A missing icon
     * leaves the text alone.
     */
    @JvmStatic
    fun buildText(colorRes: Int, iconRes: Int, context: Context, text: String): CharSequence {
        val icon = ContextCompat.getDrawable(context, iconRes)?.mutate() ?: return text
        val size = Math.round(context.resources.displayMetrics.scaledDensity * 16)
        icon.setBounds(0, 0, size, size)
        icon.setTint(ContextCompat.getColor(context, colorRes))
        return SpannableStringBuilder("  ").append(text).apply {
            setSpan(ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @JvmStatic
    fun applyText(view: TextView, text: CharSequence) {
        view.text = text
    }
}
