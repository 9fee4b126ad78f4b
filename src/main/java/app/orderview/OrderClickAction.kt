/*
 * Click handler for an OrderDetailsView with three actions chosen by kind. Kind 0 starts order
 * cancellation by showing a warning dialog. Kind 1 shows a popup with the order's collection info.
 * Any other kind opens the help center for the order. The cancellation and help paths read the
 * current order from the CharityOrderActivity's viewModel, while the info popup reads view.order.
 * Each path casts view.context, so the view must sit in an activity of the matching type.
 */
package app.orderview

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import collectionutils.toArrayList
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order
import helpdesk.HelpCenterCategory
import helpdesk.HelpCenterRequest
import helpdesk.HelpDeskQuestion
import app.checkout.overview.ConfirmPopup
import util.ViewUtils.isNetworkAvailable

class OrderClickAction(
    val view: OrderDetailsView,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        when (kind) {
            0 -> {
                with(view.context as CharityOrderActivity) {

                    // Without a network connection no dialog is offered; a long toast asks the
                    // user to try again later instead.
                    if (isNetworkAvailable(this)) {
                        // A null order or a false flag both lead to the plain dialog; only orders
                        // with dynamic pricing get the dialog with the extra description text.
                        if ((viewModel.order.value as Order?)?.hasDynamicPrice ?: false) {
                            showWarningDialog(
                                R.string.dynamic_pricing_cancel_order_popup_title,
                                R.string.dynamic_pricing_cancel_order_popup_button_positive,
                                R.string.dynamic_pricing_cancel_order_popup_button_negative,
                                getString(R.string.dynamic_pricing_cancel_order_popup_description))
                        } else {
                            // The plain cancellation dialog passes no description text.
                            showWarningDialog(
                                R.string.cancel_order_popup_title,
                                R.string.cancel_order_popup_positive_btn,
                                R.string.cancel_order_popup_negative_btn,
                                null)
                        }
                    } else {
                        // The toast is the only feedback in the offline case; no cancellation step
                        // starts.
                        Toast.makeText(
                            this,
                            R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            1 -> {
                with(view.context as Activity) {
                    ConfirmPopup(this).apply {
                        setTitleRes(R.string.order_what_is_next_important_title)
                        // The !! throws NullPointerException if no order has been set on the view
                        // yet.
                        description = view.order!!.itemCollectionInfo
                        setPositiveTextRes(R.string.allergens_popup_positive_button)
                        show()
                    }
                }
            }
            else -> {
                with(view.context as CharityOrderActivity) {
                    val contactUsCategory = HelpCenterCategory.ORDER

                    // Copies the seven help-desk questions into an ArrayList, in the listed order,
                    // for the request.
                    val contactUsNonAuthenticatedQuestions = toArrayList(
                        arrayOf<HelpDeskQuestion>(
                            helpDeskConstant.CONTACT_US_WHERE_IS_MY_FOOD,
                            helpDeskConstant.CONTACT_US_DELIVERY_NOT_ARRIVED,
                            helpDeskConstant.CONTACT_US_ALLERGIES_ORDER,
                            helpDeskConstant.CONTACT_US_MISSING_PARTS_ORDER,
                            helpDeskConstant.CONTACT_US_COLLECT_ORDER,
                            helpDeskConstant.CONTACT_US_ORDER_CLAIM,
                            helpDeskConstant.CONTACT_US_COMMUNICATE_WITH_STORE
                        )
                    )

                    // With no order loaded, this click does nothing.
                    val order = viewModel.order.value as Order?
                    if (order != null) {
                        // The request bundles the topic title, the ORDER category, the question
                        // list and the current order.
                        HelpCenterRequest(
                            R.string.helpdesk_topic_my_order,
                            contactUsCategory,
                            contactUsNonAuthenticatedQuestions,
                            order
                        )
                            .also {
                                Intent(this, HelpCenterActivity::class.java).apply {
                                    // The request travels under the key "helpcenter", and the
                                    // receiving screen has to read it under the same key.
                                    putExtra("helpcenter", it)
                                    startActivity(this)
                                    // Called right after startActivity so the slide animation
                                    // applies to this launch.
                                    overridePendingTransition(
                                        R.anim.slide_in_from_right_to_left,
                                        R.anim.slide_out_from_right_to_left
                                    )
                                }
                            }
                    }
                }
            }
        }
    }
}
