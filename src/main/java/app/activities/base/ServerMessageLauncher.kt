package app.activities.base

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.app.tgtg.activities.ServerMessageActivity

/**
 * Result of a screen started from the server message: when it comes back with RESULT_OK the
 * message has been dealt with and the server message screen closes.
 */
class ServerMessageLauncher(private val activity: ServerMessageActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.finish()
        }
    }
}
