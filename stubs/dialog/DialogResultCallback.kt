// Stand-in for the Facebook SDK's dialog result callback: passes the result to the callback manager, then unregisters the launcher.
package dialog

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import kotlin.jvm.internal.Ref
import sdkinternal.CallbackManager

class DialogResultCallback(
    val callbackManager: CallbackManager?,
    val requestCode: Int,
    val launcherRef: Ref.ObjectRef<ActivityResultLauncher<Intent>>,
) : ActivityResultCallback<Pair<Int, Intent?>> {
    override fun onActivityResult(result: Pair<Int, Intent?>) {
        (callbackManager ?: CallbackManager()).onActivityResult(requestCode, result.first, result.second)
        launcherRef.element?.unregister()
        launcherRef.element = null
    }
}
