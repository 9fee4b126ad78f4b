// Stand-in for the Facebook SDK's share result callback: an OK result is a finished share, anything else a cancel.
package shareutil

import android.app.Activity
import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import sdkinternal.CallbackManager

class ShareResultCallback(val requestCode: Int, val callback: FacebookCallback<Sharer.Result>) : CallbackManager.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(Sharer.Result(data?.getStringExtra("postId")))
        } else {
            callback.onCancel()
        }
        return true
    }
}
