package richtext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows HTML text whose links are handed to a callback instead of opening a browser. */
object HtmlText {
    /**
     * Sets [html] on [textView]; a tap on a link calls [onLink] with its URL. [mode] is kept for
     * the callers' call shape.
     */
    @JvmStatic
    fun setHtmlWithLinks(textView: TextView, html: String, onLink: (Any?) -> Unit, @Suppress("UNUSED_PARAMETER") mode: Int) {
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val text = SpannableStringBuilder(spanned)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val url = span.url
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onLink(url)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
