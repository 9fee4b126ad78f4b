package databinding

import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/** Views of the order's redeem sheet (layout order_redeem_bottom_sheet): the collection's confirmation animation. */
class OrderRedeemBottomSheetBinding(val root: LinearLayout, val animationView: LottieAnimationView) {
    companion object {
        @JvmStatic
        fun bind(root: View): OrderRedeemBottomSheetBinding =
            OrderRedeemBottomSheetBinding(root as LinearLayout, root.findViewById(R.id.animationView))
    }
}
