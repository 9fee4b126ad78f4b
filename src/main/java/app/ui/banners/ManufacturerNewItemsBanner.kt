/*
 * New-items banner that cannot be cancelled; dismiss clears just the visible flag, and hideBanner
 * sets the root of the newItemsBanner binding to GONE, removing it from layout.
 */
package app.ui.banners

import android.view.View
import app.ui.binding.MainViewBinding

class ManufacturerNewItemsBanner : Banner() {

    private val bannerType = BannerType.ManufacturerNewItems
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
        mainViewBinding.newItemsBanner.root.visibility = View.GONE
    }

}
