/*
 * Voucher tooltip banner. Its starting visibility depends on whether the current user has already
 * seen the tooltip. The prepare method hides the manufacturer banner, fades the popup box parts
 * upward over 300 ms and hides the container, while hideBanner hides the popup box root. It is the
 * only cancelable banner here.
 */
package app.ui.banners

import android.content.SharedPreferences
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.AppPreferences2
import app.ui.binding.MainViewBinding
import app.ui2.AnimatorCallbacks

class VoucherBannerPopup(val voucherDetailsList: List<Any>) : Banner() {


    private val type = BannerType.VoucherBannerAndPopup
    var visible: Boolean
        private set

    private val cancelable = true

    init {
        val useritemsPrefs: SharedPreferences = AppPreferences2.usersettings
        var currentUserId: String? = AppPreferences2.currentUserId
        // When no user id is cached, it is read from settings and cached back. If it is still
        // null, string concatenation makes the key start with "null".
        if (currentUserId == null) {
            currentUserId = AppPreferences2.settings.getString("currentUserId", null)
            AppPreferences2.currentUserId = currentUserId
        }
        // The tooltip flag is stored per user
        visible = !useritemsPrefs.getBoolean(currentUserId + "_voucherToolTipHasBeenSeen", false)
    }


    override fun getType(): BannerType = type

    override fun isVisible(): Boolean = visible

    override fun isCancelable(): Boolean = cancelable

    override fun dismiss() {
        visible = false
    }

    override fun prepare(mainViewBinding: MainViewBinding) {
        mainViewBinding.manufacturerBanner.visibility = View.GONE
        val popupBox = mainViewBinding.popupBox

        val subviews = arrayOf<View>(popupBox.svPopupBox, popupBox.ivTriangle)
        val popupContainer = mainViewBinding.popupContainer
        for (subview in subviews) {
            subview.clearAnimation()
            // Slides up by half the container height, so a container 400 px high moves each part
            // 200 px; kind 0 sets each part to GONE when its animation ends.
            subview.animate()
                .alpha(0.0f)
                .translationY(-popupContainer.height / 2f)
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
                .setListener(
                    AnimatorCallbacks(
                        onEndCallback = VisibilityAnimatorListener(subview, 0)
                    )
                )
                .start()
        }
        // The container becomes GONE at once, without waiting for the 300 ms animations.
        popupContainer.visibility = View.GONE
    }

    override fun hideBanner(mainViewBinding: MainViewBinding) {
        mainViewBinding.popupBox.root.visibility = View.GONE
    }
}
