package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.activities.orderview.OrderRedeemer
import com.app.tgtg.R

/**
 * Views of the order screen's collect bottom sheet (layout order_sheet): the header with its title
 * and close button, the collect progress, the hint, and the order card that holds the order's
 * content and the collection confirmation animation.
 */
class SheetBinding(
    val sheet: LinearLayout,
    val headerView: LinearLayout,
    val titleView: TextView,
    val imClose: ImageView,
    val collectProgress: ProgressBar,
    val hint: TextView,
    val sheetContent: FrameLayout,
    val orderCard: LinearLayout,
    val contentView: LinearLayout,
    val confirmAnimation: LottieAnimationView,
    /** The panel under the card: the status label and the tap-to-collect button. */
    val bottomPanel: LinearLayout,
    val statusLabel: TextView,
    val tapToCollectBtn: Button,
) {
    val root: View
        get() = sheet

    // The store, item and quantity lines, the tap-to-collect button and the redeem slider.
    val storeNameBottomSheet: TextView = sheet.findViewById(R.id.storeNameBottomSheet)
    val tvBottomsheetItemName: TextView = sheet.findViewById(R.id.tvBottomsheetItemName)
    val tvBottomSheetQuantityLabel: TextView = sheet.findViewById(R.id.tvBottomSheetQuantityLabel)
    val orderRedeemer: OrderRedeemer = sheet.findViewById(R.id.orderRedeemer)

    /** The redeem slider, as the slider listener names it. */
    val collectView: OrderRedeemer
        get() = orderRedeemer

    /** The whole sheet, as the order observer slides and hides it. */
    val bottomSheetLayout: LinearLayout
        get() = sheet

    companion object {
        @JvmStatic
        fun bind(view: View): SheetBinding =
            SheetBinding(
                view as LinearLayout,
                view.findViewById(R.id.headerView),
                view.findViewById(R.id.titleView),
                view.findViewById(R.id.imClose),
                view.findViewById(R.id.collectProgress),
                view.findViewById(R.id.hint),
                view.findViewById(R.id.sheetContent),
                view.findViewById(R.id.orderCard),
                view.findViewById(R.id.contentView),
                view.findViewById(R.id.confirmAnimation),
                view.findViewById(R.id.bottomPanel),
                view.findViewById(R.id.statusLabel),
                view.findViewById(R.id.tapToCollectBtn),
            )
    }
}
