/*
 * Handles order-screen events in one of two modes chosen by type. With 0, each value is an order
 * id and opens a share chooser. With anything else, each value is an order state, and REDEEMED,
 * CANCELLED or NOT_COLLECTED is forwarded to handleOrderState.
 */
package app.quarario.coroutines

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.flow.FlowCollector

class OrderEventCollector(
    val activity: QuaraRioOrderActivity,
    val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // A value that is not a String throws here. The return below skips sharing until
                // an order has loaded, since the body needs its store name.
                val orderIdProp = value as String
                if (activity.viewModel.orderFlow.value == null) return

                val subject = activity.getString(R.string.orderview_delegate_sharing_subject)
                val text = activity.getString(R.string.orderview_delegate_sharing_body)
                // The template receives the store name first and the order id second.
                val bodyText =
                    text.format(activity.viewModel.orderFlow.value?.storeName, orderIdProp)

                // Throws when the lateinit sharing service has not been injected
                activity.sharingService

                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // Assignment replaces any earlier flags rather than adding to them.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.type = "text/*"
                intent.putExtra(Intent.EXTRA_TITLE, subject)
                intent.putExtra(Intent.EXTRA_TEXT, bodyText)
                // The chooser reuses the subject as its title.
                val chooser = Intent.createChooser(intent, subject)
                activity.startActivity(chooser)
            }
            else -> {
                // A null value or any other state is ignored; a value that is not an OrderState
                // throws.
                when (value as OrderState?) {
                    OrderState.REDEEMED -> {
                        QuaraRioOrderActivity.handleOrderState(
                            activity,
                            OrderState.REDEEMED,
                            130
                        )
                    }

                    OrderState.CANCELLED -> {
                        QuaraRioOrderActivity.handleOrderState(
                            activity,
                            OrderState.CANCELLED,
                            123
                        )
                    }

                    OrderState.NOT_COLLECTED -> {
                        QuaraRioOrderActivity.handleOrderState(
                            activity,
                            OrderState.NOT_COLLECTED,
                            131
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
