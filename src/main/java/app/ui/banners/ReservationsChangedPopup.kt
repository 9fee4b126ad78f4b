/*
 * Banner for changed reservations, backed by a PopupWindow assigned from outside. hideBanner
 * closes it only while showing; dismiss just clears the visible flag.
 */
package app.ui.banners

import android.widget.PopupWindow
import app.ui.binding.MainViewBinding

class ReservationsChangedPopup : Banner() {

    private val type = BannerType.ReservationsChanged
    private var visible: Boolean = true

    /**
     * Public so another component can assign the window it shows.
     */
    var popup: PopupWindow? = null

    override fun getType(): BannerType = type

    override fun isVisible(): Boolean = visible

    override fun isCancelable(): Boolean = false

    override fun dismiss() {
        visible = false
    }

    override fun prepare(mainViewBinding: MainViewBinding) {

    }

    override fun hideBanner(mainViewBinding: MainViewBinding) {
        if (popup?.isShowing == true) popup?.dismiss()
    }
}
