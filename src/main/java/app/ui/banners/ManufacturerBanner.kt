/*
 * Manufacturer banner that cannot be cancelled; dismiss only clears its visible flag, while
 * hideBanner sets the manufacturerBanner view to GONE so it takes no layout space.
 */
package app.ui.banners

import android.view.View
import app.ui.binding.MainViewBinding

class ManufacturerBanner : Banner() {

    private val bannerType = BannerType.Manufacturer
    private var visible: Boolean = true

    override fun getType(): BannerType = bannerType

    override fun isVisible(): Boolean = visible

    override fun isCancelable(): Boolean = false

    override fun dismiss() {
        visible = false
    }

    override fun prepare(mainViewBinding: MainViewBinding) {

    }

    override fun hideBanner(mainViewBinding: MainViewBinding) {
        mainViewBinding.manufacturerBanner.visibility = View.GONE
    }

}
