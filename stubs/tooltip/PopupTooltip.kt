// Stand-in for a minified SDK tooltip popup (tooltip.PopupTooltip): its anchor reference, scroll listener and popup window.
package tooltip

import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import java.lang.ref.WeakReference

class PopupTooltip(anchor: View?) {
    val anchorViewRef = WeakReference(anchor)
    var popupWindow: PopupWindow? = null
    val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        if (anchorViewRef.get() == null) popupWindow?.dismiss()
    }
}
