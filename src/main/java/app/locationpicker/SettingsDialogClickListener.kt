/*
 * Handles a dialog button click: it notifies the view fragment, opens a system settings screen
 * from its activity with request code 123, and then dismisses the dialog.
 */
package app.locationpicker

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog as n_2

internal class SettingsDialogClickListener(
    private val owner: LocationPickerView,
    private val dialog: n_2
) : View.OnClickListener {

    /**
     * Picks the screen: true opens this app's details page, false opens the location source
     * settings.
     */
    private val openAppSettings = true

    override fun onClick(view: View?) {
        if (openAppSettings) {
            val viewFragment = owner.viewFragment
            viewFragment.onSettingsRequested()
            val activity = viewFragment.requireActivity()
            val intent = Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + activity.packageName)
            )
            intent.addCategory("android.intent.category.DEFAULT")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivityForResult(intent, 123)
        } else {
            val viewFragment = owner.viewFragment
            viewFragment.onSettingsRequested()
            val activity = viewFragment.requireActivity()
            activity.startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 123)
        }

        // The dialog is dismissed after either branch has started the activity.
        dialog.dismiss()
    }
}
