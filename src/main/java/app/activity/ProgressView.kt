package app.activity

import android.content.Context
import android.widget.FrameLayout
import com.app.tgtg.model.remote.order.OrderType

/**
 * The view holding an order's progress card. A tap on an order goes to [invitationCallback] when the
 * order came from an invitation and that callback is set, otherwise to [orderCallback]; each gets
 * the id (invitation or order) and the order type.
 */
class ProgressView(context: Context) : FrameLayout(context) {

    var invitationCallback: ((String, OrderType) -> Unit)? = null

    var orderCallback: ((String, OrderType) -> Unit)? = null
}
