/*
 * Routes one callback value to the contact-us activity, and the index fixed at construction
 * decides how the value is treated. Indices 0–4, 6 and any index outside 0–14 treat the value as a
 * clicked View. Index 5 treats it as edited text, 7, 10 and 11 as a loading flag, 8 as a submit
 * error, 9 as a popup state, 12 as a wrong-topic type, 13 as a support response and 14 as the
 * order list that fills the form. The same index then picks the branch inside onLoadingChanged and
 * onClick. A value whose type does not match the index throws ClassCastException at the cast.
 */
package app.contactus

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import app.actions.WithArgumentThunk
import app.checkout.overview.ConfirmPopup
import util.ViewUtils
import app.support.PickupType
import app.support.PriceUnit
import app.ui2.PickupIntervalFormatter
import app.util.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import java.text.ParseException
import retrofit2.HttpException

/**
 * One instance is built per index and used as a listener, so the index must match the kind of
 * value that listener delivers.
 */
class ContactUsActionHandler(
    val activity: ContactUsActivity,
    val index: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (index) {
            // These indices and the final else branch both go to onClick, which picks its branch
            // from the same index.
            0, 1, 2, 3, 4, 6 -> {
                onClick(value as View)
            }

            5 -> {
                // Reports true when the text is empty or only whitespace; for example, "  " gives
                // true and "hi" gives false.
                activity.onMessageChanged((value as Editable).toString().isBlank())
            }

            7 -> {
                onLoadingChanged(value as Boolean)
            }

            8 -> {
                val error = value as Throwable
                // HTTP 413: the attached files are too big
                if (error is HttpException && error.code() == 413) {
                    // This popup has only a positive button and no action set on it.
                    ConfirmPopup(activity).apply {
                        setTitleRes(R.string.contact_us_error_submit_invalid_attachment)
                        setDescriptionRes(R.string.contact_us_error_submit_failure_files_too_big)
                        setPositiveTextRes(R.string.contact_us_error_submit_popup_okay_btn)
                    }.show()
                    // Submit is re-enabled in both branches so the user can retry after either
                    // kind of failure.
                    activity.setSubmitEnabled(enabled = true)
                } else {
                    ViewUtils.handleError(activity, error)
                    activity.setSubmitEnabled(enabled = true)
                }
                // Loading is hidden after either branch, once the error has been shown.
                activity.hideLoading()
            }

            9 -> {
                activity.showPopup(value as ContactUsPopupState)
            }

            10 -> {
                // With index 10, onLoadingChanged shows the files-too-big popup whatever the
                // boolean is.
                onLoadingChanged(value as Boolean)
            }

            11 -> {
                // With index 11, onLoadingChanged calls proceed only when the flag is true.
                onLoadingChanged(value as Boolean)
            }

            12 -> {
                // Loading is hidden first so the popup is not shown over the loading indicator.
                activity.hideLoading()
                ConfirmPopup(activity).apply {
                    setTitleRes(R.string.contact_us_wrong_topic_title)
                    setDescriptionRes(
                        if (value as WrongTopicType == WrongTopicType.CANCEL_ORDER) {
                            R.string.contact_us_wrong_topic_cancel_order_description
                        } else {
                            R.string.contact_us_wrong_topic_missed_collection_description
                        },
                    )
                    setPositiveTextRes(R.string.contact_us_wrong_topic_positive_btn)
                    // ContactUsThunk index 5 falls into its else branch, which re-enables the
                    // submit button.
                    positiveAction = ContactUsThunk(activity, index = 5)
                }.show()
            }

            13 -> {
                with(value as ConsumerSupportResponse) {
                    // The duplicate popup needs both this exact state string and a non-null
                    // supportRequestId; with a null id the elvis below passes the response to
                    // handleSupportResponse instead.
                    if (supportRequestState == "AUTO_REFUND_EXISTING_REQUESTS_FOR_RECEIPT_WAIT") {
                        supportRequestId?.let {
                            activity.hideLoading()
                            ConfirmPopup(activity).apply {
                                setTitleRes(R.string.contact_us_duplicate_message_title)
                                setDescriptionRes(R.string.contact_us_duplicate_message_description)
                                setPositiveTextRes(R.string.contact_us_duplicate_message_positive_btn)
                                // The request id captured by let is passed as the argument to the
                                // positive action.
                                positiveAction = WithArgumentThunk(activity, index = 2, it)
                                setNegativeTextRes(R.string.contact_us_duplicate_message_negative_btn)
                                // Choosing the negative button only re-enables submit, through
                                // ContactUsThunk index 3.
                                negativeAction = ContactUsThunk(activity, index = 3)
                            }.show()
                            // Returning Unit makes the let block non-null, so the elvis below does
                            // not also call handleSupportResponse after the popup is shown.
                            Unit
                        }
                            ?: activity.handleSupportResponse(this)
                    } else if (supportRequestState == "ORDER_CANCELLED") {
                        // The dismiss callback is set before showForState so it is already in
                        // place whenever that popup closes.
                        activity.confirmPopup.onDismiss = ContactUsRunnable(activity, index = 1)
                        activity.confirmPopup.showForState(ContactUsPopupState.CANCELLED)
                    } else {
                        activity.handleSupportResponse(this)
                    }
                }
            }

            14 -> {
                with(value as List<BriefOrder>) {
                    with(activity) {
                        val entryData = viewModel.entryData

                        // The order adapter is rebuilt from the list's elements on every delivery,
                        // even when the list is empty.
                        adapter = ContactUsAdapter(activity, this, *toTypedArray())

                        if (isNotEmpty()) {
                            // The reason picker is wired only when the entry data has category
                            // topics; otherwise the reason field gets no click handler here.
                            entryData?.category?.topics?.let { topics ->
                                ViewExtensions.setOnClick(
                                    binding.tvSelectedReason,
                                    ContactUsActionHandler(activity, index = 6),
                                )
                                reasonAdapter = ContactUsAdapter(activity, this, *topics)
                            }
                            setOrderStepVisible(true)

                            // An order id that comes without an order object is resolved against
                            // the received list. For example, orderId "A" with order A in the list
                            // selects A, and an id matching no order sets the order to null. Topic
                            // and fixed flags are then cleared so the user chooses again.
                            if (!entryData?.orderId.isNullOrBlank() && entryData?.order == null) {
                                viewModel.order = find { it.orderId == entryData?.orderId }
                                entryData?.apply {
                                    topic = null
                                    topicFixed = false
                                    orderFixed = false
                                }
                            }
                        } else {
                            // With no orders, the helper box fades out over 100 ms. The runnable
                            // is posted at 200 ms, after the fade has ended, and the topic falls
                            // back to a general question with no reason.
                            binding.helperBoxTitle.animate().setDuration(100).alpha(0f).start()
                            binding.helperBoxBody.animate().setDuration(100).alpha(0f).start()
                            Handler(Looper.getMainLooper()).postDelayed(
                                ContactUsRunnable(activity, index = 2),
                                200,
                            )
                            entryData?.topic = PriceUnit.CONSUMER_GENERAL_QUESTION
                            entryData?.reason = null
                        }

                        // Topic and reason are applied after the branch above, so a fallback topic
                        // set for an empty list is also shown and selected.
                        entryData?.topic?.let {
                            activity.onTopicSelected(it)
                            activity.showTopic(it)
                            if (entryData?.topicFixed == true) {
                                activity.fixTopic()
                            }
                        }

                        entryData?.reason?.let {
                            activity.onReasonSelected(it)
                            activity.showReason(it)
                            if (entryData?.reasonFixed == true) {
                                activity.fixReason(false)
                            }
                        }

                        // This block handles an order chosen from the list. The entryData.order
                        // block below handles a receipt object passed in directly, and both can
                        // run, each calling refreshForm.
                        viewModel.order?.let { order ->
                            entryData?.apply {
                                if (orderFixed) {
                                    activity.fixOrder(resetDate = true, resetTimes = true)
                                }
                            }

                            viewModel.order = order
                            activity.showSelectedOrder(order)
                            activity.refreshForm()
                        }
                        entryData?.order?.let { feedback ->
                            entryData?.apply {
                                if (orderFixed) {
                                    activity.fixOrder(resetDate = true, resetTimes = true)
                                }
                            }
                            // The container is cleared first so that only one receipt view is
                            // shown.
                            binding.orderContainer.removeAllViews()
                            ReceiptItemView(activity, activity).apply {
                                // Manufacturer orders show the item name and prefer the store
                                // logo, falling back to the item logo. Other orders show store and
                                // branch, and load a logo only when the store has a URL.
                                if (feedback.orderType == OrderType.MANUFACTURER) {
                                    binding.titleView.text = feedback.itemName
                                    ViewUtils.loadImage(
                                        feedback.storeLogo?.currentUrl ?: feedback.itemLogo?.currentUrl,
                                        binding.ivLogo,
                                    )
                                } else {
                                    binding.titleView.text = feedback.storeNameAndBranch
                                    feedback.storeLogo?.currentUrl?.let { url ->
                                        ViewUtils.loadImage(url, binding.ivLogo)
                                    }
                                }
                                // If the purchase time cannot be parsed, the raw string is shown
                                // instead and the exception is logged.
                                try {
                                    binding.subtitleView.text = PickupIntervalFormatter.formatDate(
                                        context,
                                        feedback.timeOfPurchase,
                                    )
                                } catch (e: ParseException) {
                                    binding.subtitleView.text = feedback.timeOfPurchase
                                    ViewUtils.logError(e)
                                }
                            }.let(binding.orderContainer::addView)
                            activity.refreshForm()
                        }

                        // For a repeat contact about a missed collection, the follow-up helper
                        // text is shown without its title, icon or action.
                        if (entryData?.reason == PickupType.MISSED_COLLECTION_CONTACT_AGAIN) {
                            activity.showHelperText(R.string.contact_us_helper_box_follow_up)
                            binding.helperBoxTitle.visibility = View.GONE
                            binding.helperBoxAction.setOnClickListener(null)
                            binding.helperBoxIcon.visibility = View.GONE
                        }
                    }
                }
            }

            else -> {
                onClick(value as View)
            }
        }
    }

    /**
     * Reached only from invoke with indices 7, 10 and 11; the else branch therefore serves index
     * 11.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        when (index) {
            7 -> {
                // True shows loading and blocks submitting; false reverses both.
                if (isLoading) {
                    activity.showLoading()
                    activity.setSubmitEnabled(enabled = false)
                } else {
                    activity.hideLoading()
                    activity.setSubmitEnabled(enabled = true)
                }
            }

            10 -> {
                ConfirmPopup(activity).apply {
                    setTitleRes(R.string.contact_us_error_submit_invalid_attachment)
                    setDescriptionRes(R.string.contact_us_error_submit_failure_files_too_big)
                    setPositiveTextRes(R.string.contact_us_error_submit_popup_okay_btn)
                }.show()
            }

            else -> {
                // A false flag does nothing here.
                if (isLoading) {
                    activity.proceed()
                }
            }
        }
    }

    private fun onClick(view: View) {
        when (index) {
            0 -> {
                // The topic spinner opens only when the topic has more than one reason. A null
                // topic or null reasons counts as 0, so nothing opens.
                if (activity.viewModel.entryData?.topic?.reasons?.size ?: 0 > 1) {
                    activity.showSpinner(R.string.contact_us_topic_spinner_title, SpinnerType.TOPIC)
                }
            }

            1 -> {
                activity.showSpinner(R.string.contact_us_order_spinner_title, SpinnerType.ORDER)
            }

            2 -> {
                activity.onPrimaryAction()
            }

            3 -> {
                activity.submit(isRetry = false)
            }

            4 -> {
                // Back is routed through the dispatcher, so any registered back callbacks run
                // instead of the activity simply finishing.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            6 -> {
                activity.showSpinner(R.string.contact_us_reason_spinner_title, SpinnerType.REASON)
            }

            else -> {
                // Only indices outside 0–14 reach this branch, because index 5 never calls
                // onClick.
                activity.dialog.cancel()
            }
        }
    }

}
