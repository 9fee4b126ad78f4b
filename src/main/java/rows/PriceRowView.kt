package rows

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** One row of an order's price breakdown: the label on the left and the amount on the right. */
class PriceRowView(context: Context, label: String, price: String?) : LinearLayout(context) {
    init {
        orientation = HORIZONTAL
        addView(TextView(context).apply { text = label }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            text = price
            gravity = Gravity.END
        })
    }
}
