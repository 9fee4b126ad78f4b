// Stand-in for the Play in-app update manager (minified in the app); holds the context and the service client.
package appupdate

import android.content.Context

class AppUpdateManager(val context: Context) {
    val service = UpdateService(context)
}
