/*
 * Acts as a one-argument callback whose behaviour is fixed by kind. Kind 0 opens the rating screen
 * with the given score, and kind 1 opens a URL in the web view. Any other kind starts loading only
 * when the event's a field equals 11.
 */
package app.quarario.coroutines

import android.webkit.URLUtil
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.navigation.Navigator
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.google.android.play.core.install.zza as ActivityEvent
import kotlinx.coroutines.launch

internal class QuaraRioActionHandler(
    private val activity: QuaraRioOrderActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Number; any other argument type throws ClassCastException.
                val rating = (p1 as Number).toInt()
                activity.lifecycleScope.launch { showRatingCoroutine(activity, rating) }
            }
            1 -> {
                val url = p1 as String
                // When the device is offline or the URL is malformed, the user gets a short toast
                // and no navigation.
                if (!activity.isOnline || !URLUtil.isValidUrl(url)) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    Navigator.openInWebViewDefault(
                        activity,
                        "allergensCustomUrl",
                        url,
                        R.string.item_view_description_tab_text,
                        true,
                    )
                }
            }
            else -> {
                if ((p1 as ActivityEvent).a == 11) {
                    // Loading runs in the activity's lifecycle scope, so it is cancelled when the
                    // activity is destroyed.
                    activity.lifecycleScope.launch { activity.startLoading() }
                }
            }
        }
    }
}
