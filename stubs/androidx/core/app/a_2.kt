// Stand-in for a minified androidx.core helper (ActivityCompat's static part): a(activity) finishes the activity
// once its exit transition has run.
package androidx.core.app

import android.app.Activity

object a_2 {
    @JvmStatic
    fun a(activity: Activity) {
        ActivityCompat.finishAfterTransition(activity)
    }
}
