package flashsalelist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/** A list of flash sales; a tapped item goes to [itemClickListener]. */
class FlashSaleListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var itemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(item: SeltaRiaItem)
    }
}
