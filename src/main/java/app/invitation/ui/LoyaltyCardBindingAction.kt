/*
 * Fills a charity order status binding with a loyalty card and a status dialog whose text depends
 * on the punch count. A count from 1 to 8 gets the multi-punch title, description and button text.
 * A count of exactly 9 hides the card, shows a CO2e-saved message and loads celebration and
 * confetti Lottie compositions, each handed to a result listener. Any other count keeps the
 * layout's own texts.
 */
package app.invitation.ui

import android.view.View
import app.ui.banners.ActionClickListener
import com.adyen.checkout.qrcode.b_2 as ClickDispatcher
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.Price
import app.ui.binding.CharityOrderStatusBinding
import app.holder.ComposeUtils
import orderui.OrderComposables
import app.orderview2.CharityOrderStatusResultListener
import app.quarario.coroutines.QuaraRioDismissCallback
import java.math.RoundingMode
import java.text.DecimalFormat

/** Animated/dynamic loyalty-card UI driven by the punches count. */
class LoyaltyCardBindingAction(
    private val punches: Int,
    private val price: Price,
    private val storeName: String,
    private val pickupText: String,
    private val onConfirm: QuaraRioDismissCallback,
    private val onAction: () -> Unit
) : (CharityOrderStatusBinding) -> Unit {
    override operator fun invoke(binding: CharityOrderStatusBinding) {
        // The card gets stamps, price, store name and pickup text before any branch runs, so it is
        // set up even for 9, where it is then hidden.
        val loyaltyCard = binding.cvLoyaltyCard.apply {
            fillStamps(punches)
            this.price = this@LoyaltyCardBindingAction.price
            this.title = storeName
            this.subtitle = pickupText
        }
        val showMultiPunch = punches in 1..8
        // The names are crossed: the variable called Title holds tvDialogDescription and the one
        // called Description holds tvDialogTitle. Each string therefore lands in the view its
        // resource name matches.
        val orderBottomSheetLoyaltyCardMultiPunchTitle = binding.tvDialogDescription
        val orderBottomSheetLoyaltyCardMultiPunchDescription = binding.tvDialogTitle
        val orderBottomSheetLoyaltyCardMultiPunchButton = binding.btnDialogAction
        if (showMultiPunch) {
            orderBottomSheetLoyaltyCardMultiPunchDescription.text = ComposeUtils.getString(binding, R.string.order_bottom_sheet_loyalty_card_status_dialog_multi_punch_title)
            orderBottomSheetLoyaltyCardMultiPunchTitle.text = ComposeUtils.getString(binding, R.string.order_bottom_sheet_loyalty_card_status_dialog_multi_punch_description)
            orderBottomSheetLoyaltyCardMultiPunchButton.text = ComposeUtils.getString(binding, R.string.order_bottom_sheet_loyalty_card_status_dialog_multi_punch_button)
        } else if (punches == 9) {
            orderBottomSheetLoyaltyCardMultiPunchDescription.visibility = View.GONE
            binding.tvDialogTitleNine.visibility = View.VISIBLE
            // Rounding DOWN with pattern #.# truncates to one decimal. For 9 punches, 9 × 2.5
            // gives 22.5 kg, and 22.5 × 2.2046 = 49.6035 shows as 49.6 lb.
            val co2m = DecimalFormat("#.#")
            co2m.roundingMode = RoundingMode.DOWN
            val unit = if (OrderComposables.usesImperialUnits()) {
                ComposeUtils.getString(binding, R.string.co2e_saved_lb_value)
            } else {
                ComposeUtils.getString(binding, R.string.co2e_saved_kg_value)
            }
            // The unit string is itself a format template: it takes the formatted number, and the
            // result fills the description template.
            val description = String.format(
                ComposeUtils.getString(binding, R.string.order_bottom_sheet_loyalty_card_status_dialog_maximum_punches_description),
                if (OrderComposables.usesImperialUnits()) String.format(unit, co2m.format(punches * 2.5f * 2.2046f))
                else String.format(unit, co2m.format(punches * 2.5f))
            )
            orderBottomSheetLoyaltyCardMultiPunchTitle.text = description
            orderBottomSheetLoyaltyCardMultiPunchButton.text = ComposeUtils.getString(binding, R.string.order_bottom_sheet_loyalty_card_status_dialog_maximum_punches_button)
            loyaltyCard.visibility = View.GONE
            binding.laAnimationNine.visibility = View.VISIBLE
            val context = binding.root.context
            LottieCompositionFactory.fromAsset(context, "loyalty_card_animation_9th_purchase_celebration.json").addListener(CharityOrderStatusResultListener(binding, 2))
            LottieCompositionFactory.fromAsset(context, "loyalty_card_confetti_explosion.json").addListener(CharityOrderStatusResultListener(binding, 3))
        }
        // Both listeners are set after the branches, so the confirm and secondary actions work for
        // every count, including 0 and 10.
        orderBottomSheetLoyaltyCardMultiPunchButton.setOnClickListener(ClickDispatcher(18, onConfirm))
        binding.secondaryAction.setOnClickListener(ActionClickListener(3, onAction))
    }
}
