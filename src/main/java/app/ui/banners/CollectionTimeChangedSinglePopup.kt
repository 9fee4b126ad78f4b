/*
 * Banner for one brief order whose only view work is closing a PopupWindow assigned from outside.
 * dismissView does nothing while the window is null or not showing, initView is empty, and enabled
 * stays true until disable() clears it.
 */
package app.ui.banners

import android.widget.PopupWindow
import app.ui.binding.MainViewBinding
import com.app.tgtg.model.remote.brief.BriefOrder

class CollectionTimeChangedSinglePopup(val briefOrder: BriefOrder) : Banner() {

    override fun getType() = BannerType.CollectionTimeChangedSingle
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
