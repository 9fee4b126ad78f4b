package app.ui.binding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.customview.PreferredBuyButton

/** The views of the manufacturer order overview (checkout_order_overview). */
class ItemsBinding(
    val root: ConstraintLayout,
    val adressEditBtn: TextView,
    val btnBuy: Button,
    val btnGooglePayBlack: GooglePayBlackButtonBinding,
    val btnPaymentOther: Button,
    val btnPrefBuy: PreferredBuyButton,
    val city: TextView,
    val deliveryDetails: TextView,
    val descriptionInfo: TextView,
    val emailInfo: TextView,
    val ibBack: ImageButton,
    val infoEditBtn: TextView,
    val llPaymentMethods: LinearLayout,
    val nameTv: TextView,
    val parcelTitle: TextView,
    val phoneIcon: ImageView,
    val phoneInfo: TextView,
    val priceParts: ListView,
    val quantityInfo: TextView,
    val streetName: TextView,
    val streetNameTwo: TextView,
    val timeField: TextView,
) {
    /** The pay button, under the name the loading state uses. */
    val buyButton: Button
        get() = btnBuy

    /** The one-tap button of the preferred method: shown with its method, and made inert once tapped. */
    val paymentMethods: PreferredBuyButton
        get() = btnPrefBuy
    val actionView: PreferredBuyButton
        get() = btnPrefBuy

    /** The included Google Pay button; its root is made inert before the overview is dismissed. */
    val includedLayoutCardExpired: GooglePayBlackButtonBinding
        get() = btnGooglePayBlack

    /** The overlay over the whole overview while it loads (its root takes the taps). */
    val loadingOverlay: LoadingOverlay
        get() = LoadingOverlay(root.findViewById(R.id.loadingOverlay))

    class LoadingOverlay(val root: FrameLayout)

    /** The payment icon row, read by its layout listener under this name. */
    val iconContainer: LinearLayout
        get() = llPaymentMethods
}
