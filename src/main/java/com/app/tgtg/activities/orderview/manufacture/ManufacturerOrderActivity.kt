/*
 * Shows one order's status screen, driven by the view model that holds the order id. onCreate
 * loads that order, or shows a toast and closes if there is no id, and then observes the order
 * LiveData to keep `orderState` and `state` current. The show/set methods fill the header's
 * received, processed and reversal rows, and `animateStatus` swaps the status text, icon and
 * background. Screen tracking waits through `awaitingState` until the order has a state. NPS items
 * are either submitted through the view model or, if still pending when the screen is destroyed,
 * tracked as not closed. A time-change receiver is active between onStart and onStop.
 */
package com.app.tgtg.activities.orderview.manufacture

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.nps.NpsItem
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.NpsRating
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.Rating
import app.ui.binding.ManufacturerOrderBinding
import app.util.LiveDataObserver
import app.util.setOnClick
import app.ui2.AnimatorCallbacks
import app.ui2.PickupIntervalFormatter
import app.concurrent.TimeChangeReceiver
import helpdesk.HelpCenterContent
import app.badges.ComponentInjectingActivity
import qj.setTextAppearanceCompat
import app.review.AppReviewManager as ReviewPrompter
import wh.setStatusBarColor
import app.checkout.overview.LoadingPopup
import tracking.AnalyticsParam
import tracking.TrackingEvent

class ManufacturerOrderActivity : ComponentInjectingActivity(21) {

    lateinit var binding: ManufacturerOrderBinding
    val viewModel: OrderViewModel by viewModels()
    /**
     * Created on first access, so the hide call in onDestroy creates the popup if nothing used it
     * before.
     */
    val toolbarHolder: LoadingPopup by lazy { LoadingPopup(this) }
    private val timeChangeReceiver = TimeChangeReceiver(4, this)

    lateinit var tracker: HelpCenterContent
    /**
     * Set when `trackScreenOrder` gets a null state, so the order observer sends the screen event
     * once the state arrives; reset after a successful send.
     */
    var awaitingState = false
    private val reviewManagerLazy = lazy { ReviewPrompter(this) }
    /**
     * Enabled from the start. The toolbar back button and onActivityResult both go through the
     * dispatcher, so they end in finish() here. Removed in onDestroy.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Enum name of `orderState`, kept in step with it by the order observer; null until an order
     * with a state is loaded.
     */
    var state: String? = null
    var orderState: OrderState? = null
    /**
     * Holds the last item passed without submitting. Cleared on submit; if still set in onDestroy,
     * it is tracked as an unclosed survey.
     */
    private var pendingNpsItem: NpsItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setStatusBarColor(this, R.color.beige_10, true)
        binding = ManufacturerOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backCallback)

        binding.toolbar.title.text = getString(R.string.order_toolbar_title)
        binding.toolbar.ivToolbarBack.setOnClick {
            onBackPressedDispatcher.onBackPressed()
        }
        (viewModel.savedOrderId?.also { viewModel.loadOrder(it) }) ?: run {
            Toast.makeText(this, R.string.error_no_order, Toast.LENGTH_LONG).show()
            finishAfterTransition()
            return
        }

        viewModel.orderLiveData.observe(this) { order ->
            orderState = order?.state
            state = order?.state?.name
            // Example: onResume runs before the order loads, so state is null and awaitingState
            // becomes true; when the order arrives, this branch sends SCREEN_ORDER once and clears
            // the flag.
            if (awaitingState) {
                trackScreenOrder(state, false)
            }
        }
        viewModel.events.observe(this, LiveDataObserver { })

        setupViews()

        // First access of the lazy creates the prompter here; the added listener does nothing with
        // the result.
        reviewManagerLazy.value.requestReview().addListener { }
    }

    fun submitNps(npsItem: NpsItem, submit: Boolean) {
        pendingNpsItem = npsItem
        if (submit) {
            with(npsItem) {
                // Sends fixed Rating(5) values for the three rating slots, with the NPS score and
                // feedback taken from the item.
                viewModel.submitRating(
                    orderId,
                    OrderRatingItem(
                        Rating(5),
                        Rating(5),
                        Rating(5),
                        npsRating = NpsRating(rating, feedback)
                    )
                )
            }
            // Cleared before tracking, so onDestroy will not report this item again.
            pendingNpsItem = null
            trackNpsEvents(npsItem, true)
        }
    }

    /**
     * With closed true, sends ACTION_CLOSE_NPS and then SCREEN_NPS_SURVEY; with false, sends only
     * the screen event. Both events carry the same source, step and order id.
     */
    private fun trackNpsEvents(item: NpsItem, closed: Boolean) {
        if (closed) viewModel.trackEvent(
            TrackingEvent.ACTION_CLOSE_NPS,
            mapOf(
                AnalyticsParam.NPS_SOURCE to "Order_Overview",
                AnalyticsParam.NPS_STEP to item.viewState.step,
                AnalyticsParam.ORDER_ID to item.orderId
            )
        )
        viewModel.trackEvent(
            TrackingEvent.SCREEN_NPS_SURVEY,
            mapOf(
                AnalyticsParam.NPS_SOURCE to "Order_Overview",
                AnalyticsParam.NPS_STEP to item.viewState.step,
                AnalyticsParam.ORDER_ID to item.orderId
            )
        )
    }

    /**
     * Puts the formatted estimate into the string template. The line and icon turn green and
     * checked only when the formatter reports the step complete; otherwise the existing drawables
     * stay.
     */
    internal fun showReversalEstimate(status: Int, date: String?) {
        with(binding.header) {
            tvReversalDate.text =
                String.format(
                    getString(R.string.order_status_reversal_estimated),
                    PickupIntervalFormatter.formatEstimate(status, date),
                )
            if (PickupIntervalFormatter.isComplete(status, date)) {
                reversalLine.setImageDrawable(
                    ContextCompat.getDrawable(this@ManufacturerOrderActivity, R.drawable.gfx_green_vertical_line)
                )
                reversalIcon.setImageDrawable(
                    ContextCompat.getDrawable(this@ManufacturerOrderActivity, R.drawable.gfx_check_circle)
                )
            }
        }
    }

    /**
     * Reveals the received row and shows `date` as given, without the formatting applied to the
     * processed date.
     */
    internal fun showReceived(status: Int, date: String?) {
        with(binding.header) {
            receivedIcon.isVisible = true
            tvReceivedTitle.isVisible = true
            tvReceivedDate.isVisible = true
            tvReceivedTitle.text = getText(status)
            tvReceivedDate.text = date
        }
    }

    /**
     * The row and its top line are shown even when date is null. In that case the date text and
     * the default line and icon are left unchanged.
     */
    internal fun showProcessed(status: Int, date: String?) {
        with(binding.header) {
            processedIcon.isVisible = true
            tvProcessedTitle.isVisible = true
            tvProcessedTitle.text = getText(status)
            tvProcessedDate.isVisible = true
            topLine.isVisible = true
            if (date != null) {
                tvProcessedDate.text = PickupIntervalFormatter.formatDate(date)
                topLine.setImageDrawable(
                    ContextCompat.getDrawable(this@ManufacturerOrderActivity, R.drawable.gfx_green_vertical_line)
                )
                processedIcon.setImageDrawable(
                    ContextCompat.getDrawable(this@ManufacturerOrderActivity, R.drawable.gfx_check_circle)
                )
            }
        }
    }

    /**
     * A null state only defers tracking through awaitingState. Item type, cancelling entity and
     * payment state are read from the current LiveData value and are null if no order is loaded.
     */
    fun trackScreenOrder(orderState: String?, swipe: Boolean) {
        if (orderState == null) {
            awaitingState = true
            return
        }

        // Read at call time, so each resume reports the current notification setting.
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

        viewModel.trackEvent(
            TrackingEvent.SCREEN_ORDER, hashMapOf(
                AnalyticsParam.STATE to orderState,
                AnalyticsParam.SWIPE_ACTIVE to false,
                AnalyticsParam.NOTIFICATION_ENABLED to enabled,
                AnalyticsParam.ORDER_ID to viewModel.savedOrderId,
                AnalyticsParam.ITEM_TYPE to viewModel.orderLiveData.value?.orderTypeMappedToItemTypeForTracking(),
                AnalyticsParam.CANCELLING_ENTITY to viewModel.orderLiveData.value?.cancellingEntity,
                AnalyticsParam.PAYMENT_STATE to viewModel.orderLiveData.value?.paymentState
            )
        )
        awaitingState = false
    }

    companion object {
        const val NO_FLAGS = 0

        // Animate status bar.
        fun ManufacturerOrderActivity.animateStatus(
            @DrawableRes background: Int? = null,
            @DrawableRes icon: Int,
            @StringRes label: Int,
            style: Int = R.style.Body1_Bold_Black,
            animate: Boolean
        ) {
            // Resolved before any animation starts, so the end callbacks apply these same values.
            val drawable = ContextCompat.getDrawable(this, icon)
            val text = getString(label)
            with(binding.header) {
                if (animate) {
                    // Fades out over 500 ms, then applies style and text and fades back in over
                    // 500 ms, so a swap takes about 1000 ms in total.
                    tvStatus.animate().alpha(0f).setDuration(500L).setListener(
                        AnimatorCallbacks().apply {
                            onEnd = {
                                tvStatus.setTextAppearanceCompat(style)
                                tvStatus.text = text
                                tvStatus.animate().alpha(1f).setDuration(500L)
                            }
                        }
                    )
                    ivStatusIcon.animate().alpha(0f).setDuration(500L).setListener(
                        AnimatorCallbacks().apply {
                            onEnd = {
                                ivStatusIcon.setImageDrawable(drawable)
                                ivStatusIcon.animate().alpha(1f).setDuration(500L)
                            }
                        }
                    )
                    if (background != null) {
                        // This animator changes no property and serves only as a 500 ms delay
                        // before the background is replaced. It is started explicitly.
                        statusBackground.animate().setDuration(500L).setListener(
                            AnimatorCallbacks().apply {
                                onEnd = {
                                    statusBackground.background =
                                        ContextCompat.getDrawable(this@animateStatus, background)
                                }
                            }
                        ).start()
                    }
                } else {
                    // Without animation, all changes are applied at once and the alpha values are
                    // left untouched.
                    tvStatus.setTextAppearanceCompat(style)
                    if (background != null) {
                        statusBackground.background = ContextCompat.getDrawable(this@animateStatus, background)
                    }
                    tvStatus.text = text
                    ivStatusIcon.setImageDrawable(drawable)
                }
            }
        }
    }

    // The order observer reads the status steps, the status animation and the rating under these
    // names.
    fun setReceivedStep(@StringRes title: Int, date: String?) = showReceived(title, date)
    fun setProcessedStep(@StringRes title: Int, date: String?) = showProcessed(title, date)
    /**
     * The bank-day count goes in as the `status` argument that the estimate formatter reads.
     */
    fun setExpectedStep(bankDays: Int, date: String?) = showReversalEstimate(bankDays, date)
    /**
     * This and `handleNpsItem` forward to `submitNps` with the same arguments.
     */
    fun updateNpsItem(npsItem: NpsItem, submit: Boolean) = submitNps(npsItem, submit)
    fun handleNpsItem(npsItem: NpsItem, submit: Boolean) = submitNps(npsItem, submit)

    /** As the companion's animateStatus, then tints the status text with [color] when given. */
    fun animateStatus(
        @DrawableRes background: Int? = null,
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @ColorRes color: Int? = null,
        animate: Boolean,
    ) {
        // The named argument `label` exists only on the companion extension, so this call resolves
        // to it rather than recursing into this member, and the default Body1_Bold_Black style
        // applies.
        animateStatus(background, icon, label = title, animate = animate)
        // Set right away, while an animated swap is still fading; the onEnd callback then applies
        // the text appearance afterwards.
        color?.let { binding.header.tvStatus.setTextColor(ContextCompat.getColor(this, it)) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes result 1002 on to the caller and goes back, which reaches backCallback and
        // finishes.
        if (requestCode == 1000 && resultCode == 1002) {
            setResult(1002)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A survey that was never submitted is reported with closed false, which sends only
        // SCREEN_NPS_SURVEY.
        pendingNpsItem?.let {
            trackNpsEvents(it, false)
        }
        backCallback.remove()
        // Hide Loader
        toolbarHolder.hide()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume. If the state is still null, tracking is deferred to the
        // observer through awaitingState.
        viewModel.reloadOrder()
        trackScreenOrder(state, false)
    }

    override fun onStart() {
        super.onStart()
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED; older levels use the
        // overload without flags. Both listen for time set, time zone and date changes.
        if (Build.VERSION.SDK_INT >= 33) {
            (IntentFilter().apply {
                addAction("android.intent.action.TIME_SET")
                addAction("android.intent.action.TIMEZONE_CHANGED")
                addAction("android.intent.action.DATE_CHANGED")
            }).also {
                registerReceiver(timeChangeReceiver, it, Context.RECEIVER_NOT_EXPORTED)
            }
        } else {
            IntentFilter().apply {
                addAction("android.intent.action.TIME_SET")
                addAction("android.intent.action.TIMEZONE_CHANGED")
                addAction("android.intent.action.DATE_CHANGED")
            }.also {
                registerReceiver(timeChangeReceiver, it)
            }
        }
    }

    override fun onStop() {
        // The receiver is registered in onStart and released here, so it is active only while
        // the screen is started.
        unregisterReceiver(timeChangeReceiver)
        // Unregistering before super.onStop matches the register-after-super order in onStart.
        super.onStop()
    }
}
