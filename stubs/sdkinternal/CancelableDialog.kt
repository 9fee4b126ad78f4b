// Stand-in for a minified SDK dialog class (sdkinternal.CancelableDialog): a dialog the app cancels, and the
// constant of its initial state that decompiled callers read.
package sdkinternal

import android.app.Dialog
import android.content.Context

open class CancelableDialog(context: Context) : Dialog(context) {
    companion object {
        const val DEFAULT_STATE = 0
    }
}
