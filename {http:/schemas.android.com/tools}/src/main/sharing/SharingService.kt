package sharing

import android.content.Context
import android.content.Intent

/**
 * Builds the shares of a screen; [context] is the activity the share buttons sit on.
 */
class SharingService(val context: Context) {

    /**
     * A plain text share of [url]; a non-empty [message] goes before it, on its own line.
     */
    fun createResult(url: String, message: String?): ShareExternalResult {
        val text = if (message.isNullOrEmpty()) url else "$message\n$url"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        return ShareExternalResult(intent)
    }
}
