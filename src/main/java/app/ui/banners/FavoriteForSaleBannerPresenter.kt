/*
 * Banner whose only view work is hiding the favorite banner's root in dismissView. initView does
 * nothing, the banner reports itself as not dismissible, and disable() clears enabled.
 */
package app.ui.banners

import android.view.View
import app.ui.binding.MainViewBinding

class FavoriteForSaleBannerPresenter : Banner() {

    override fun getType() = BannerType.FavoriteForSale

    override fun initView(mainViewBinding: MainViewBinding) {
    }

    override fun dismissView(mainViewBinding: MainViewBinding) {
        mainViewBinding.favoriteBanner.root.visibility = View.GONE
    }

    override fun isDismissible() = false

    var enabled = true

    override fun isEnabled() = enabled

    override fun disable() {
        enabled = false
    }
}
