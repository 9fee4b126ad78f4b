package flashsalecards

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/** A flash sale card; a tap hands its item to [onFlashSaleItemClickListener]. */
class FlashSaleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var onFlashSaleItemClickListener: (SeltaRiaItem) -> Unit = {}
}
