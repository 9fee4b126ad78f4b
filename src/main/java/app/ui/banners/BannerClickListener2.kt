/*
 * Click listener that hides the owning voucher banner through the stored binding; every kind value
 * makes the same hideBanner call.
 */
package app.ui.banners

import android.view.View
import app.ui.binding.MainViewBinding

class BannerClickListener2(private val owner: VoucherBannerPopup, private val binding: MainViewBinding, private val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.hideBanner(binding)
            else -> owner.hideBanner(binding)
        }
    }

}
