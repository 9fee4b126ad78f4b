package helpers

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

/**
 * The text [textRes] with its part [linkPartRes] made a link to [url]. When the part is not found
 * in the text, the whole text is the link.
 */
fun buildLinkedText(textRes: Int, linkPartRes: Int, context: Context, url: String): CharSequence {
    val text = context.getString(textRes)
    val part = context.getString(linkPartRes)
    val spannable = SpannableString(text)
    val start = text.indexOf(part)
    val (from, to) = if (start >= 0 && part.isNotEmpty()) start to start + part.length else 0 to text.length
    spannable.setSpan(URLSpan(url), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/** Shows [text] with its links tappable. */
fun TextView.setLinkedText(text: CharSequence) {
    this.text = text
    movementMethod = LinkMovementMethod.getInstance()
}
