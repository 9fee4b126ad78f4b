package sharing

import android.content.Context
import android.content.Intent
import android.net.Uri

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

    /**
     * A content uri of the drawable [resId] from this app's resources, for image shares.
     */
    fun imageUriFor(resId: Int): Uri {
        val resources = context.resources
        return Uri.Builder()
            .scheme("android.resource")
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()
    }
}
