package ib

import android.Manifest
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.AppPreferences
import callback.AnimationCallback
import com.app.tgtg.activities.postpurchase.notification.NotificationExplanationFragment

/**
 * Kind 0 (yes) asks for the notification permission, where the system has one (Android 13 and
 * later), then goes on to the next step; any other kind (not now) goes on without asking.
 */
class NotificationExplanationClickListener(
    private val fragment: NotificationExplanationFragment,
    private val kind: Int,
) : AnimationCallback<View> {
    override fun accept(obj: View) {
        if (kind == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            @Suppress("UNCHECKED_CAST")
            (fragment.notificationPermissionLauncher as ActivityResultLauncher<String>)
                .launch(Manifest.permission.POST_NOTIFICATIONS)
        } else if (kind != 0) {
            AppPreferences.setPushPromptShown(true)
        }
        fragment.postPurchaseViewModel.queue(false)
    }
}
