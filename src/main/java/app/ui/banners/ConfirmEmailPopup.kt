/*
 * Banner carrying an email_verified flag and a PopupWindow assigned from outside, which
 * dismissView closes only when it is set and showing. initView does nothing, isDismissible is
 * false, and disable() makes isEnabled return false.
 */
package app.ui.banners

import android.widget.PopupWindow
import app.ui.binding.MainViewBinding

class ConfirmEmailPopup(val email_verified: Boolean) : Banner() {

    override fun getType() = BannerType.ConfirmEmail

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
