package bindings

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView

/** Views of the item screen's info module (layout item_view_info): name, price, rating, pickup. */
class ItemInfoBinding(
    val root: RelativeLayout,
    val collectText: TextView,
    val itemName: TextView,
    val itemRating: TextView,
    val itemRatingCount: TextView,
    val ivDynamicPricingAnimated: LottieAnimationView,
    val llRating: LinearLayout,
    val pickupDay: TextView,
    val pickupTime: TextView,
    val priceLayout: LinearLayout,
    val timeInfoLayout: LinearLayout,
    val tvDiscountPercentage: AppCompatTextView,
    val tvNoRating: TextView,
    val tvOldPrice: TextView,
    val tvPrice: TextView,
) {
    /** The price block, which opens the dynamic price explanation when tapped. */
    val infoButton: LinearLayout
        get() = priceLayout
}
