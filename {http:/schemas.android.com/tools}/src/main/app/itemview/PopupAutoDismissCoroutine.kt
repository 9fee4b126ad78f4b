package app.itemview

import android.widget.PopupWindow
import kotlinx.coroutines.delay

suspend fun dismissPopupAfterDelay(popup: PopupWindow) {
    // The popup dismisses itself after 7 seconds unless the coroutine is cancelled first.
    delay(7000L)
    popup.dismiss()
}
