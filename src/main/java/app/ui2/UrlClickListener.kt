package app.ui2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/**
 * Link span of a popup text: runs [clickAction] and then opens [url] in the browser.
 */
class UrlClickListener(
    private val activity: Activity,
    private val clickAction: () -> Any?,
    private val url: String?,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickAction()
        val link = url ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            // No app on the device can open the link.
        }
    }
}
