/*
 * Shows one contact option by inflating the text item layout into itself. It wraps the layout's
 * root view, which must be a TextView, in a binding that the adapter uses to set the label and
 * handle clicks.
 */
package app.contactus

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextPairBinding
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity

@Suppress("unused")
class TextItemView(val activity: ContactUsActivity, context: Context) : ConstraintLayout(context) {
    val binding: TextPairBinding

    init {
        val rootView: View? = activity.layoutInflater.inflate(R.layout.contact_us_text_item, this, false)
        addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        val textView = rootView as TextView
        // The same TextView fills both binding fields because the layout's root is also its only
        // text view.
        binding = TextPairBinding(textView, textView, 0)
    }
}
