/*
 * Fills the main screen's alert banner with orders ready for pickup. On phones it also prepares a
 * popup above the banner that fades in after a delay and fades out on its own. showBanner reads
 * the first order and the order count, then takes one of three paths. SeltaRia orders are laid out
 * directly and faded by a posted BannerFadeRunnable. Single and multiple orders go through
 * bindBanner, which sets the shared banner views, decides whether the popup shows, and schedules
 * its entry and exit animations. The enabled flag, cleared by disable(), gates both kinds of
 * popup, and dismissView fades the popup when its body or close button is tapped.
 */
package app.ui.banners

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import app.AppPreferences
import app.util.setOnClick
import app.extensions.setVisibleOrGone
import app.ui.binding.MainViewBinding
import app.ui2.AnimatorCallbacks
import app.ui2.PickupIntervalFormatter
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderType
import java.util.concurrent.TimeUnit

/**
 * receiptsReadyForPickup must hold at least one order, because bindBanner reads its first element.
 * A non-null source turns the popup into a breadcrumb explanation instead of the first-time
 * introduction.
 */
class ActiveOrderBannerPresenter(
    val receiptsReadyForPickup: List<Order>,
    val source: PickupSource?
) : Banner() {

    override fun getType() = BannerType.ActiveOrderBannerAndPopup
    /**
     * True when a source was given or the order popup has not been seen yet; when false,
     * bindBanner shows neither the breadcrumb nor the introductory popup.
     */
    var enabled = source != null || !AppPreferences.hasSeenOrderPopup()

    override fun initView(mainViewBinding: MainViewBinding) {
        // Only hides the banner; showBanner fills in its content later.
        mainViewBinding.alertBanner.visibility = View.GONE
    }

    fun showBanner(
        mainViewBinding: MainViewBinding,
        popupDuration: Int,
        onClick: (v: View) -> Unit,
        filteredReceipts: List<Order>?
    ) {
        val context = mainViewBinding.root.context
        // A non-null filteredReceipts takes priority over the constructor list, and an empty
        // filtered list throws here instead of falling back.
        val receipt = filteredReceipts?.get(0) ?: receiptsReadyForPickup[0]

        // Counted on the same list the first order came from, so a filtered list of one gives the
        // single-order layout even when more orders are ready.
        val isSingleReceipt = when (filteredReceipts) {
            null -> receiptsReadyForPickup.size == 1
            else -> filteredReceipts.size == 1
        }

        val isMagicBag = receipt.orderType == OrderType.MANUFACTURER
        val isCharity = receipt.orderType == OrderType.CHARITY
        val isSeltaRia = receipt.isSeltaRia

        // Both ends of the pickup interval are force-unwrapped, so every order shown here,
        // SeltaRia and manufacturer ones included, needs a pickup interval with a start and an end
        // or this throws.
        val intervalStart = receipt.pickupInterval?.intervalStart!!
        val intervalEnd = receipt.pickupInterval!!.intervalEnd!!
        val startMillis = PickupIntervalFormatter.toMillis(intervalStart)
        val timeTillPickup = startMillis - PickupIntervalFormatter.now()
        val timeTillPickupSeconds = TimeUnit.MILLISECONDS.toSeconds(timeTillPickup)
        // Seconds left until 30 minutes before pickup starts: a start 45 minutes away gives 2700 -
        // 1800 = 900, and a start 10 minutes away gives 600 - 1800 = -1200.
        val timeTillReminderSeconds =
            timeTillPickupSeconds - TimeUnit.MINUTES.toSeconds(30L)

        val binding = mainViewBinding.alertBanner
        binding.setSeltaRiaVisibility(isSeltaRia)
        val views = binding.binding

        // SeltaRia orders skip bindBanner, so no popup is prepared for them. The banner is set up
        // here, and a BannerFadeRunnable is posted to run after popupDuration ms with no reference
        // kept for cancelling it.
        if (isSeltaRia) {
            val receipts = filteredReceipts ?: this.receiptsReadyForPickup
            // Resolves to the same first order as the outer receipt, since both take element 0 of
            // the filtered list when present and of the constructor list otherwise.
            val receipt = receipts[0]

            binding.setOnClick(onClick)
            views.sixthTextView.visibility = View.GONE
            views.secondTextView.visibility = View.GONE
            views.thirdTextView.visibility = View.VISIBLE
            views.thirdTextView.setText(R.string.flash_sales_discover_collect_within)
            val imageUrl = receipt.itemLogo?.currentUrl ?: receipt.storeLogo?.currentUrl
            views.firstIconView.visibility = View.GONE
            views.secondIconView.visibility = View.GONE
            views.headerBinding.root.visibility = View.VISIBLE
            ViewUtils.loadImage(imageUrl, views.headerBinding.ivStoreLogo)
            binding.setLogo2Visibility(false)

            // The extra text counts the orders after the first, so three orders give the argument
            // 2.
            if (receipts.size > 1) {
                val receiptCount = receipts.size - 1
                views.firstTextView.visibility = View.GONE
                views.fifthTextView.visibility = View.VISIBLE
                views.fifthTextView.text =
                    binding.context.resources.getString(
                        R.string.banner_popup_two_more_orders,
                        receiptCount
                    )
            } else {
                views.fifthTextView.visibility = View.GONE
            }
            Handler(Looper.getMainLooper()).postDelayed(
                BannerFadeRunnable(0, mainViewBinding),
                popupDuration.toLong()
            )
        } else if (isSingleReceipt) {
            // bindBanner sets the title, image and popup; the lines after it only add to or
            // override the banner texts.
            bindBanner(
                mainViewBinding = mainViewBinding,
                title = when {
                    isMagicBag -> R.string.banner_your_magic_parcel
                    else -> R.string.banner_your_order
                },
                source = this@ActiveOrderBannerPresenter.source,
                multi = false,
                imageUrl = receipt.itemLogo?.currentUrl ?: receipt.storeLogo?.currentUrl,
                isCharity = isCharity,
                popupDelay = popupDuration,
                listener = onClick
            )
            binding.setLogo2Visibility(false)
            // Manufacturer orders get the tap hint in firstTextView and no pickup-time subtext.
            if (isMagicBag) {
                views.sixthTextView.visibility = View.GONE
                views.secondTextView.visibility = View.VISIBLE
                views.secondTextView.setText(R.string.banner_your_magic_parcel)
                views.firstTextView.setText(R.string.banner_tap_here_to_view_it)
            } else if (timeTillReminderSeconds > 0) {
                when {
                    timeTillPickupSeconds > 0 -> {
                        val date = PickupIntervalFormatter.formatDate(context, intervalStart)
                        val today = PickupIntervalFormatter.isToday(intervalStart)
                        // isTomorrow is checked only when the start is not today.
                        val tomorrow = when {
                            today -> false
                            else -> PickupIntervalFormatter.isTomorrow(intervalStart)
                        }
                        // Starts today and tomorrow show the time alone in a day-specific string.
                        // Any other day adds the formatted date, so a start two days away uses the
                        // date variant with both date and time.
                        binding.setSubtext(
                            when {
                                today -> context.getString(
                                    R.string.banner_collection_starts_at_xx_today,
                                    PickupIntervalFormatter.formatTime(context, intervalStart)
                                )
                                tomorrow -> context.getString(
                                    R.string.banner_collection_starts_at_xx_tomorrow,
                                    PickupIntervalFormatter.formatTime(context, intervalStart)
                                )
                                else -> context.getString(
                                    R.string.banner_collection_starts_at_xx_date,
                                    date,
                                    PickupIntervalFormatter.formatTime(context, intervalStart)
                                )
                            }
                        )
                    }
                    else -> binding.setSubtext(
                        context.getString(
                            when {
                                PickupIntervalFormatter.isTomorrow(intervalEnd) -> R.string.banner_collection_ends_at_tomorrow
                                else -> R.string.banner_collection_ends_at_today
                            }, PickupIntervalFormatter.formatTime(context, intervalEnd)
                        )
                    )
                }
            }
        } else {
            // Reads the second order from the constructor list even when filteredReceipts supplied
            // the first, so that list must hold at least two orders on this path.
            val otherReceipt = receiptsReadyForPickup[1]
            bindBanner(
                mainViewBinding = mainViewBinding,
                title = R.string.banner_your_orders,
                source = this@ActiveOrderBannerPresenter.source,
                multi = true,
                imageUrl = receipt.itemLogo?.currentUrl
                    ?: receipt.storeLogo?.currentUrl,
                isCharity = isCharity,
                popupDelay = popupDuration,
                listener = onClick
            )
            // The multi-order subtext replaces the pickup-time text used for single orders.
            binding.setSubtext(context.getString(R.string.banner_tap_here_to_view_them))
            // The second logo shows the second order's item image, or its store image when the
            // item has none.
            binding.setLogo2Visibility(true)
            ViewUtils.loadImage(
                otherReceipt.itemLogo?.currentUrl
                    ?: otherReceipt.storeLogo?.currentUrl, views.secondIconView
            )
            // Hidden here because the banner views are shared between calls and the SeltaRia path
            // makes this header visible.
            views.headerBinding.root.visibility = View.GONE
        }
    }

    /**
     * Hides the tooltip container at once, then fades the popup layout to alpha 0 over 300 ms and
     * sets the container INVISIBLE when the fade ends. popupLayout itself stays VISIBLE but
     * transparent.
     */
    override fun dismissView(mainViewBinding: MainViewBinding) {
        mainViewBinding.tooltipContainer.visibility = View.GONE
        mainViewBinding.popupBox.run {
            val alpha = 0f
            popupLayout.clearAnimation()
            popupLayout.animate()
                .alpha(alpha)
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
                .setListener(AnimatorCallbacks(onEnd = {
                    mainViewBinding.tooltipContainer.visibility =
                        View.INVISIBLE
                }))
                .start()
        }
    }

    /**
     * Always true, whatever enabled holds.
     */
    override fun isDismissible(): Boolean = true
    override fun isEnabled(): Boolean = enabled
    /**
     * Clearing enabled makes isEnabled report false and stops later bindBanner calls from showing
     * either popup.
     */
    override fun disable() {
        enabled = false
    }

    /**
     * Sets the banner's click listener, title and first image, then decides whether the popup
     * shows. It shows only on non-tablets, only when a breadcrumb (source given and enabled) or a
     * fresh introduction applies, and only when the tooltip container is not already visible. In
     * every case a block is posted for popupDelay ms later that sizes the popup from the banner's
     * measured height and runs its slide-in and timed fade-outs.
     */
    fun bindBanner(
        mainViewBinding: MainViewBinding,
        @StringRes title: Int,
        source: PickupSource?,
        multi: Boolean,
        imageUrl: String?,
        isCharity: Boolean,
        popupDelay: Int,
        listener: (v: View) -> Unit
    ) {
        val hasBreadcrumb = source != null && enabled
        // The introductory popup is not shown for manufacturer orders
        var isFresh = !hasBreadcrumb &&
            !AppPreferences.hasSeenOrderPopup() &&
            enabled &&
            receiptsReadyForPickup[0].orderType != OrderType.MANUFACTURER
        // With two or more orders, the second must also not be a manufacturer order for the
        // introduction to show; orders from the third on are not checked.
        if (receiptsReadyForPickup.size > 1) {
            isFresh = isFresh && receiptsReadyForPickup[1].orderType != OrderType.MANUFACTURER
        }

        mainViewBinding.popupBox.apply {
            // A Parcel breadcrumb pre-fills the popup texts and shows extraView and rightIcon;
            // nothing in this method hides those two views again for other sources.
            if (hasBreadcrumb && source === PickupSource.Parcel) {
                tvTopText.setText(R.string.mnu_post_purchase_body1)
                secondaryText.setText(R.string.mnu_post_purchase_body2)
                extraView.visibility = View.VISIBLE
                rightIcon.visibility = View.VISIBLE
            }
        }

        mainViewBinding.alertBanner.apply {
            setOnClick(listener)
            binding.run {
                sixthTextView.visibility = View.GONE
                secondTextView.visibility = View.VISIBLE
                secondTextView.setText(title)
                ViewUtils.loadImage(imageUrl, firstIconView)
                headerBinding.root.visibility = View.GONE
            }
        }

        val context = mainViewBinding.root.context

        if (!ViewUtils.isTablet(context) &&
            (hasBreadcrumb || isFresh)
        ) {
            // A tooltip container that is already visible suppresses the popup for this call.
            if (mainViewBinding.tooltipContainer.visibility == View.VISIBLE) {
                mainViewBinding.popupBox.popupLayout.visibility = View.GONE
            } else {
                mainViewBinding.popupBox.apply {
                    // Tapping the body or the close button both call dismissView, and the kinds 0
                    // and 1 passed here behave the same in BannerClickListener.
                    popupLayout.setOnClickListener(
                        BannerClickListener(
                            this@ActiveOrderBannerPresenter,
                            mainViewBinding,
                            0
                        )
                    )
                    closeButton.setOnClickListener(
                        BannerClickListener(
                            this@ActiveOrderBannerPresenter,
                            mainViewBinding,
                            1
                        )
                    )
                    // Both views start 32 dp higher; the delayed block later animates arrowIcon
                    // back to 0.
                    val margin = -ViewUtils.dpToPx(32)
                    arrayOf(
                        scrollView,
                        arrowIcon
                    ).forEach { it.translationY = margin.toFloat() }
                    // The introduction hides the secondary text and both icons; a breadcrumb shows
                    // them.
                    val isVisible = if (isFresh) View.GONE else View.VISIBLE
                    arrayOf(
                        secondaryText,
                        leftIcon,
                        ivTopIcon
                    ).forEach {
                        it.visibility = isVisible
                    }
                    when {
                        // The fresh introduction takes priority. The breadcrumb branch below
                        // covers every source except Parcel, whose texts were set above and are
                        // left as they are.
                        isFresh -> {
                            this.title.setText(
                                when {
                                    multi -> R.string.banner_popup_alt_title_plural
                                    else -> R.string.banner_popup_alt_title
                                }
                            )
                            tvTopText.setText(
                                when {
                                    multi -> R.string.banner_popup_alt_description_plural
                                    else -> R.string.banner_popup_alt_description
                                }
                            )
                        }
                        source !== PickupSource.Parcel -> {
                            this.title.setText(R.string.banner_whats_next)
                            tvTopText.setText(R.string.banner_magic_bag_explanation)
                            // Charity orders hide the top icon and text, leaving only the charity
                            // pickup explanation.
                            ivTopIcon.setVisibleOrGone(!isCharity)
                            tvTopText.setVisibleOrGone(!isCharity)
                            secondaryText.setText(
                                when {
                                    isCharity -> R.string.banner_pickup_window_explanation_charity
                                    else -> R.string.banner_pickup_window_explanation
                                }
                            )
                        }
                    }
                    tvTopText.gravity = when {
                        isFresh -> Gravity.CENTER
                        else -> Gravity.START
                    }
                    // Made visible at alpha 0 so the delayed block can fade it in from fully
                    // transparent.
                    popupLayout.apply {
                        this.alpha = 0f
                        visibility = View.VISIBLE
                    }
                    scrollView.visibility = View.VISIBLE
                    arrowIcon.visibility = View.VISIBLE
                }
            }
        } else {
            // Only the layout is hidden; the delayed block below still runs, sizing and animating
            // the hidden layout.
            mainViewBinding.popupBox.popupLayout.visibility = View.GONE
        }
        // Runs popupDelay ms later and reads the banner's measuredHeight at that moment. If 21, 16
        // and 20 dp convert to 42, 32 and 40 px, a 300 px banner gives a 258 px background and a
        // popup of 226 px with a breadcrumb or 218 px otherwise.
        Handler(Looper.getMainLooper()).postDelayed({
            val backgroundHeight =
                mainViewBinding.alertBanner.measuredHeight - ViewUtils.dpToPx(21).toInt()
            val popupHeight =
                when {
                    hasBreadcrumb ->
                        backgroundHeight - ViewUtils.dpToPx(16).toInt()
                    else ->
                        backgroundHeight - ViewUtils.dpToPx(20).toInt()
                }
            mainViewBinding.popupBox.apply {
                rightIcon.updateLayoutParams {
                    height = when {
                        // A breadcrumb stretches rightIcon to the popup height; otherwise -2 is
                        // WRAP_CONTENT.
                        hasBreadcrumb ->
                            popupHeight
                        else ->
                            -2
                    }
                }
                popupLayout.updateLayoutParams { height = popupHeight }
                // This runnable runs 3000 ms after posting. Its animation then waits another 3000
                // ms start delay and fades over 300 ms, so the popup is gone about 6.3 s after
                // this block runs.
                val animateOutRunnable = AnimateOutRunnable(
                    popupLayout,
                    ITEM_ANIMATION_TIME,
                    0
                )

                popupLayout.handler?.removeCallbacks(animateOutRunnable)
                popupLayout.postDelayed(animateOutRunnable, ITEM_VISIBILITY_TIME)
                leftIcon.translationX = -ViewUtils.dpToPx(36).toFloat()
                popupLayout.apply {
                    translationY = -ViewUtils.dpToPx(40).toFloat()
                    // Slides in from 40 dp above into place while fading to full opacity, with a
                    // 300 ms overshoot.
                    animate()
                        .alpha(1f)
                        .translationY(0f)
                        .setDuration(300)
                        .setInterpolator(OvershootInterpolator())
                        .setListener(AnimatorCallbacks(onEnd = {
                            val animateOutRunnable = AnimateOutRunnable(
                                popupLayout,
                                ITEM_ANIMATION_TIME,
                                1
                            )
                            arrayOf(
                                popupLayout,
                                leftIcon
                            ).forEach {
                                // Both posts queue a runnable that animates popupLayout; leftIcon
                                // only supplies the handler it is queued on.
                                it.handler?.removeCallbacks(animateOutRunnable)
                                // Adds a second exit fade, with end code 3, once the entry
                                // animation ends, on top of the one posted before the entry
                                // started.
                                it.postDelayed(animateOutRunnable, ITEM_VISIBILITY_TIME)
                            }
                        }))
                        .start()
                }
                // leftIcon started 36 dp left and arrowIcon 32 dp up; these animations move them
                // and ivTopIcon to their laid-out positions over 300 ms.
                listOf(ivTopIcon, leftIcon, arrowIcon).forEach {
                    it.animate()
                        .translationX(0f)
                        .translationY(0f)
                        .setDuration(300)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                }
            }
        }, popupDelay.toLong())
    }

    companion object {
        /**
         * Delay in ms before each exit runnable runs.
         */
        private const val ITEM_VISIBILITY_TIME = 3000L
        /**
         * Duration in ms of the exit fade passed to AnimateOutRunnable.
         */
        private const val ITEM_ANIMATION_TIME = 300L
    }
}
