/*
 * Banner holding a brief order and a PopupWindow assigned from outside. dismissView closes that
 * window only when it is set and showing, and ignores the view binding. The banner reports itself
 * as not dismissible and stays enabled until disable() is called.
 */
package app.ui.banners

import android.widget.PopupWindow
import app.ui.binding.MainViewBinding
import com.app.tgtg.model.remote.brief.BriefOrder

class CollectionSentBackPopup(val briefOrder: BriefOrder) : Banner() {

    override fun getType(): BannerType =
        BannerType.CollectionSentBack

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
