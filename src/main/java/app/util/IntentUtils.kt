package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opening links outside the app. */
object IntentUtils {

    /** Opens [url] in whatever app handles it (a browser, or the app of that site). */
    @JvmStatic
    fun openUri(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
