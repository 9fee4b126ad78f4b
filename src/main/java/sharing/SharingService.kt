package sharing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Button
import com.app.tgtg.R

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
     * One button per share target, in the order of [ShareTarget]; each carries its target as tag,
     * for the click listener to tell them apart.
     */
    fun buttons(): List<Button> = ShareTarget.values().map { target ->
        Button(context).apply {
            tag = target
            text = context.getString(labelOf(target))
            isAllCaps = false
        }
    }

    /** The share buttons of the recommendation screen's second scene; the same as [buttons]. */
    fun createButtons(): List<Button> = buttons()

    private fun labelOf(target: ShareTarget): Int = when (target) {
        ShareTarget.FACEBOOK -> R.string.share_target_facebook
        ShareTarget.WHATS_APP -> R.string.share_target_whatsapp
        ShareTarget.TWITTER -> R.string.share_target_twitter
        ShareTarget.INSTAGRAM -> R.string.share_target_instagram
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

    companion object {
        /** A plain text share of [text], with [subject] as its subject. */
        @JvmStatic
        fun create(text: String, subject: String): Intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
    }
}
