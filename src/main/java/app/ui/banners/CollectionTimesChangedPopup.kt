/*
 * Holds no order data. dismissView only closes the window in popupWindow when it is set and
 * showing. initView does nothing, the banner reports itself as not dismissible, and disable()
 * clears enabled.
 */
package app.ui.banners

import android.widget.PopupWindow
import app.ui.binding.MainViewBinding

class CollectionTimesChangedPopup : Banner() {

    override fun getType() = BannerType.CollectionTimesChanged
    override fun initView(mainViewBinding: MainViewBinding) {
    }

    override fun dismissView(mainViewBinding: MainViewBinding) {
        popupWindow?.run {
            if (isShowing) {
                this.dismiss()
            }
        }
    }

    override fun isDismissible() = false

    var enabled = true

    override fun isEnabled() = enabled

    override fun disable() {
        enabled = false
    }

    var popupWindow: PopupWindow? = null
}
