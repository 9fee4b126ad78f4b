package app.activities.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.app.tgtg.activities.ServerMessageActivity

/**
 * Clicks of the server message screen. Kind 0 is the OK button: a blocking message (the app
 * version may no longer run) opens its page, the store page of the app, outside the app; any
 * other message just closes the screen with result code 1.
 */
class ServerMessageClickHandler(private val activity: ServerMessageActivity, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val intent = activity.intent
                val url = intent.getStringExtra("MESSAGE_URL")
                if (intent.getBooleanExtra("BLOCK_APP", false) && url != null) {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // No app can show the page: the screen stays as it is.
                    }
                } else {
                    activity.setResult(1)
                    activity.finish()
                }
            }
        }
    }
}
