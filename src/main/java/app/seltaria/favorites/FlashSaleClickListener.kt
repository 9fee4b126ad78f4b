/*
 * Serves as one View.OnClickListener for several screens. Type picks the branch, and binding,
 * adapter and item are cast to whatever that branch needs, so a mismatched type throws
 * ClassCastException on click. Types 0 and 2 pass a tapped card's item on only when the network is
 * available, and otherwise show a no-connection toast. Type 1 closes a dialog and records
 * maybe_later. Type 3 hands an order to ProgressView's callbacks. Any other type passes its fields
 * and the view to BaseContentCardView.
 */
package app.seltaria.favorites

import android.view.View
import android.widget.Toast
import androidx.cardview.widget.CardView
import app.activity.ProgressView
import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.ui.sheet.AlertDialogHolder
import app.discover2.SeltaRiaAdapter
import app.ui.binding.CardItemBinding
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.order.Order
import com.braze.models.cards.Card
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import kotlin.jvm.internal.Ref

class FlashSaleClickListener(
    private val type: Int,
    private val binding: Any?,
    private val adapter: Any?,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val cardBinding = this.binding as CardItemBinding
                val flashSaleAdapter = this.adapter as FlashSaleAdapter
                val seltaRiaItem = this.item as SeltaRiaItem
                val context = (cardBinding.rootView as CardView).context
                if (!ViewUtils.isNetworkAvailable(context)) {
                    val root: View = cardBinding.rootView as CardView
                    Toast.makeText(
                        root.context,
                        root.context.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // onItemClick is read at tap time, so a null callback makes the tap do nothing
                    // after the network check.
                    flashSaleAdapter.onItemClick?.call(seltaRiaItem)
                }
            }
            1 -> {
                val isRateDialogShown = this.binding as Ref.BooleanRef
                val rateDialog = this.adapter as AlertDialogHolder
                val mainActivity = this.item as MainActivity
                // Marks the BooleanRef shared with whoever built this listener, then dismisses the
                // dialog and tracks the complete-profile action with ACTION set to maybe_later.
                isRateDialogShown.element = true
                rateDialog.dismiss()
                mainActivity.viewModel.trackEvent(
                    TrackingEvent.TEMP_ACTION_COMPLETE_PROFILE,
                    nn.r0_2.b(Pair(AnalyticsParam.ACTION, "maybe_later"))
                )
            }
            2 -> {
                val cardBinding = this.binding as CardItemBinding
                val salesAdapter = this.adapter as SeltaRiaAdapter
                val seltaRiaItem = this.item as SeltaRiaItem
                val context = (cardBinding.rootView as CardView).context
                if (!ViewUtils.isNetworkAvailable(context)) {
                    val root: View = cardBinding.rootView as CardView
                    Toast.makeText(
                        root.context,
                        root.context.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Unlike type 0, the adapter's own listener receives both the item and the
                    // adapter.
                    salesAdapter.listener?.onItemClicked(seltaRiaItem, salesAdapter)
                }
            }
            3 -> {
                val order = this.binding as Order
                val progress = this.item as ProgressView
                val invitationId = order.invitationId
                // The invitation callback is used only when the order has an invitationId and the
                // callback is set. Example: an invitationId with no invitationCallback falls
                // through to orderCallback with orderId. The adapter field is not read in this
                // branch.
                if (invitationId != null) {
                    val invitationCallback = progress.invitationCallback
                    if (invitationCallback != null) {
                        invitationCallback.invoke(invitationId, order.orderType)
                        return
                    }
                }
                progress.orderCallback?.invoke(order.orderId, order.orderType)
            }
            else -> BaseContentCardView.a(
                this.binding as BaseContentCardView,
                this.adapter as Card,
                this.item as UriAction,
                view
            )
        }
    }}
