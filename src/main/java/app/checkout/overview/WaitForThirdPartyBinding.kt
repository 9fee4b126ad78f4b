package app.checkout.overview

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/** The views of the third-party wait (layout wait_for_third_party_view); [kind] names the layout. */
class WaitForThirdPartyBinding(
    val root: ConstraintLayout,
    val btnCancel: Button,
    val btnCheckPaymentStatus: Button,
    val descriptionMiddle: TextView,
    val descriptionTop: TextView,
    val paymentLogo: ImageView,
    val title: TextView,
    val topGuideLine: Guideline,
    val tvHeader: TextView,
    val kind: Int,
)
