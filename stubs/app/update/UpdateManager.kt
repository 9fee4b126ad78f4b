// Stand-in for the store's in-app update manager (the update service can't be had here): no update is ever offered or started.
package app.update

import android.app.Activity
import android.content.Context

class UpdateManager(val context: Context) {

    /** Reports the update state; without the store there is never an update. */
    fun requestUpdateInfo(listener: (UpdateInfo) -> Unit) {
        listener(UpdateInfo(1))
    }

    /** Would start the store's update screen; returns whether it started. */
    fun startUpdate(info: UpdateInfo, updateType: Int, activity: Activity, requestCode: Int): Boolean = false
}
