/*
 * Shows one manufacturer product with its FAQ rows and an embedded checkout. onCreate asks the
 * view model's repository for the item named by the intent's item id. The item and loading
 * LiveData then drive ManufacturerItemDetailsCallback in modes 0 and 1. Payment results from
 * Venmo, activity results, redirect intents and payment actions all go to the fragment tagged
 * "EmbeddedPaymentFragment", and are dropped when it is not shown. FAQ events from
 * internalEventTracker and the visibility checks fill three lists, which trackFaqEvents sends when
 * back is pressed. binding is set in onCreate, so anything reading it must run after that.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.AppPreferences
import app.badges.ComponentInjectingActivity
import app.checkout.ui.CheckoutFragment
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.redirect.RedirectComponent
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoListener
import databinding.ManufacturerItemDetailsBinding
import app.ui.binding.MnuFaqItemBinding
import util.isNotNullOrEmpty
import kotlinx.coroutines.launch
import listeners.CheckoutListener
import app.checkout.overview.OverviewNavigator as PaymentActionListener
import fragments.LocationPickerHostFragment
import app.checkout.payment.ItemSelectedCallback
import tracking.AnalyticsParam
import tracking.TrackingEvent
import viewutils.dp
import app.identity.IdentityDialog
import app.itemdetails.ManufacturerScrollListener
import app.itemdetails.ManufacturerItemDetailsCallback
import app.itemdetails.ManufacturerItemClickListener
import app.itemdetails.ManufacturerDetailsCollector
import app.payment.ResumePaymentData
import app.buckets.BucketFactory

class ManufacturerItemDetailsActivity : ComponentInjectingActivity(18), CheckoutListener, PaymentActionListener,
    ItemSelectedCallback, VenmoListener {
    /**
     * Created lazily on first read and scoped to this activity, so it survives configuration
     * changes while the activity is recreated.
     */
    private val itemDetailsViewModel: ManufacturerItemDetailsViewModel by viewModels()
    /**
     * Assigned in onCreate; reading it earlier, for example from onDetachedFromWindow or
     * isItemVisible, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ManufacturerItemDetailsBinding
    /** Set by the injector (ComponentInjectingActivity case 18). */
    lateinit var sharingService: sharing.SharingService
    var sheetHelper: LocationPickerHostFragment? = null
    /**
     * The FAQ row bindings in row order; collapseItem, isItemVisible and prefetchItems index into
     * it, so an index outside it throws.
     */
    val itemViews = mutableListOf<MnuFaqItemBinding>()
    /**
     * Set by prefetchItems once currentIndex has reached the last row in itemViews.
     */
    @JvmField var allItemsLoaded = false
    /** The system bars' margins, each with its change from the one before. */
    val state: kotlinx.coroutines.flow.Flow<app.activities.base.Margins> get() = insetsFlow

    var postCollapseListener: ManufacturerScrollListener? = null

    /**
     * These three lists are filled by the event collector in onCreate and by prefetchItems, and
     * read by trackFaqEvents. Nothing here clears them, so each flush sends everything gathered so
     * far.
     */
    val unfoldedItems = mutableListOf<Any>()
    val seenItems = mutableListOf<Any?>()
    val clickedFaqs = mutableListOf<Any>()
    /** Event ids of the FAQ questions the user opened, each once. */
    val faqEventIds = mutableListOf<String>()

    /**
     * Copies the incoming configuration with fontScale pinned to 1.0, so text ignores the system
     * font size. The override has to be applied before the resources are first read, which is why
     * it comes before super.
     */
    override fun attachBaseContext(newBase: Context?) {
        // Ensure font scale is set to 1.0
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    /**
     * Both Venmo outcomes go to the embedded checkout fragment; with no such fragment the result
     * is dropped.
     */
    override fun onVenmoFailure(error: Exception) {
        val checkoutFragment: CheckoutFragment? =
         supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
        checkoutFragment?.showResult(error = error)
    }

    override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
        val checkoutFragment: CheckoutFragment? =
         supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
        checkoutFragment?.showResult(venmoAccountNonce = venmoAccountNonce)
    }

    override fun showPaymentMethod(item: BasicItem, reference: String?) {
        IdentityDialog.newReservation(item, reference, "adyencheckout://com.app.tgtg.manufacture")
            .show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * The safe cast and the isAdded check make this a no-op when the checkout fragment is absent
     * or not attached.
     */
    override fun dismissPaymentFragment() {
        val checkoutFragment: CheckoutFragment? =
         supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as? CheckoutFragment

            if(checkoutFragment?.isAdded ==true) {
                checkoutFragment.dismiss()
            }


    }
    /**
     * The extra flag is written into the dialog's arguments before show, so it is there when the
     * dialog reads them; requireArguments throws if newReservation left none.
     */
    override fun showAdyenCheckout(item: BasicItem, reference: String?, isNonceIssuedForFuturePayment: Boolean) {
        IdentityDialog.newReservation(item, reference, "adyencheckout://com.app.tgtg.manufacture")
            .also { it.requireArguments().putBoolean("nonce_for_future_payment", isNonceIssuedForFuturePayment) }
            .show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * Same return URL and tag as the reservation dialogs, but built with newSurprise.
     */
    override fun showPaymentSheet(item: BasicItem, reference: String?) {
        IdentityDialog.newSurprise(item, reference, "adyencheckout://com.app.tgtg.manufacture")
            .show(supportFragmentManager, "CHECKOUT")
    }

    override fun onPaymentAction(provider: PaymentProvider, resultAction: Action?, payloadData: SatispayPayload?) {
        val checkoutFragment: CheckoutFragment? = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as? CheckoutFragment
        checkoutFragment?.handlePaymentAction(provider, resultAction, payloadData)
    }

    fun getViewModel() = itemDetailsViewModel

    /** The view model under the name the screen's callbacks read it by. */
    val viewModel: ManufacturerItemDetailsViewModel
        /**
         * The JvmName keeps this getter from compiling to getViewModel(), which would clash with
         * the function above on the JVM.
         */
        @JvmName("viewModelProperty") get() = itemDetailsViewModel

    /**
     * A new intent carrying item_id replaces this screen with a fresh one for that item, sliding
     * in from the right. Any other intent is treated as a payment redirect return and goes to the
     * checkout fragment's RedirectComponent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent?.hasExtra("item_id") == true) {
            finish()
            startActivity(intent)
            overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left,
            )
        } else {
            if (intent != null) {
                val checkoutFragment: CheckoutFragment? =
                 supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as? CheckoutFragment

                val redirectComponent: RedirectComponent? =
                 checkoutFragment?.redirectComponent
                redirectComponent?.handleIntent(intent)
            }
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.overlayView.visibility = View.GONE
    }

    /**
     * Only RC_PAYMENT_RESULT (1245) is handled, and only when the checkout fragment exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_PAYMENT_RESULT) {
            val checkoutFragment: CheckoutFragment? =
             supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as? CheckoutFragment
            checkoutFragment?.onPaymentResult(resultCode, data)

        }
    }

    /**
     * Enabled from the start, so system back always lands here. It flushes the FAQ events before
     * finishing; the back and close buttons call finish without flushing.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            trackFaqEvents()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hardware acceleration is requested only on API levels above 25.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            )
        }
        // The binding must be in place before the observers and click listeners below, since they
        // touch binding views.
        binding = ManufacturerItemDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.onBackPressedDispatcher.addCallback(onBackPressedCallback)
        val resumePayment = intent.getBooleanExtra(RESUME_PAYMENT_FLOW, false)

        getViewModel().item.observe(this, Observer(::onItemUpdated))
        getViewModel().loading.observe(this, Observer(::onLoading))
        getViewModel().emptyState.observe(this, Observer(::onEmptyState))

        binding.backButton.setOnClickListener {
            finish()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        // The same listener class is used in mode 2 for the action button and mode 1 for the share
        // button.
        binding.actionButton.setOnClickListener(ManufacturerItemClickListener(this, 2))
        binding.ibShareContainerMnu.getChildAt(0).setOnClickListener(ManufacturerItemClickListener(this, 1))
        // Runs in lifecycleScope, so the collector is cancelled when the activity is destroyed.
        lifecycleScope.launch { ManufacturerDetailsCollector(this@ManufacturerItemDetailsActivity).invoke(this) }

        val viewModel = getViewModel()
        val itemId = viewModel.getItemId()
        // A missing or empty id turns on the empty state, but the load below still runs with that
        // id.
        if (itemId.isNullOrEmpty()) {
            viewModel.emptyStateMutable.value = true
        }
        // Loading is set before the fetch starts and cleared only after getManufacturerItem
        // returns and the item has been published.
        viewModel.loadingMutable.value = true
        viewModel.viewModelScope.launch {
            viewModel.itemMutable.value = viewModel.itemRepository.getManufacturerItem(itemId)
            viewModel.loadingMutable.value = false
        }
        // Only on first creation: after recreation the fragment manager restores the checkout
        // fragment, so showing it again would duplicate it.
        if (resumePayment && savedInstanceState == null) {
            val resumePaymentData = AppPreferences.loadResumePaymentData()

            BucketFactory.create(
                resumePaymentData.selectedPaymentMethods,
                resumePaymentData.returnUrl,
                resumePaymentData.isDonation,
                resumePaymentData.itemId,
                resumePaymentData.hasBeenRedirected,
                getViewModel().savedStateHandle.get<String>(ITEM_ID),
            ).show(supportFragmentManager, "EmbeddedPaymentFragment")
        }
        // Each FAQ event adds its matching parameter as a single element; a missing or null
        // parameter adds nothing. For example, UNFOLD with UNFOLDED = "q3" appends "q3" to
        // unfoldedItems.
        lifecycleScope.launch {
            getViewModel().internalEventTracker.eventFlow.collect { (eventName, params) ->
                when (eventName) {
                    TrackingEvent.TEMP_ACTION_SEE_ITEM_FAQ -> {
                        val faqItems =
                            (params[AnalyticsParam.SEEN] as? Any)?.let { listOf(it) } ?: emptyList()
                        seenItems.addAll(faqItems)
                    }

                    TrackingEvent.TEMP_ACTION_UNFOLD_ITEM_FAQ -> {
                        val faqItems =
                            (params[AnalyticsParam.UNFOLDED] as? Any)?.let { listOf(it) }
                                ?: emptyList()
                        unfoldedItems.addAll(faqItems)
                    }

                    TrackingEvent.TEMP_ACTION_CLICK_FAQ_LINK -> {
                        val faqItems =
                            (params[AnalyticsParam.CLICKED] as? Any)?.let { listOf(it) }
                                ?: emptyList()
                        clickedFaqs.addAll(faqItems)
                    }
                    else -> Unit
                }
            }
        }

        // Drawing bar backgrounds and clearing the translucent flag are both needed for
        // statusBarColor to take effect. Light status bars give dark icons on the 70% white bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.color_transparent_white_70, null)

        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    private fun onItemUpdated(item: ManufacturerItem?) {
        ManufacturerItemDetailsCallback(this, 0).invoke(item)

    }

    private fun onEmptyState(visible: Boolean) {

    }

    private fun onLoading(loading: Boolean) {
        ManufacturerItemDetailsCallback(this, 1).invoke(loading)

    }

    /**
     * For each row after currentIndex that is not yet recorded, a coroutine checks visibility and
     * records it once it is visible. Example: with currentIndex -1 and 3 rows, -1 < 2, so rows 0
     * to 2 are checked. With no rows, -1 < -1 is false and allItemsLoaded is set. items must be
     * non-null (!!), and must not be longer than itemViews.
     */
    fun prefetchItems(items: List<Any>?) {
        if (currentIndex < itemViews.size - 1) {
            for (nextIndex in currentIndex + 1 until items!!.size) {
                if (!processedIndices.contains(nextIndex) && nextIndex < items.size) {
                    lifecycleScope.launch {
                        if (isItemVisible(this@ManufacturerItemDetailsActivity, nextIndex)) {
                            // Marking the index as processed only when visible lets a hidden row
                            // be checked again on a later call, while a row already seen is never
                            // added twice.
                            processedIndices.add(nextIndex)
                            seenItems.add(items[nextIndex])
                        }
                    }
                }
            }
        } else {
            allItemsLoaded = true
        }
    }


    /** Whether FAQ row [index] is scrolled into view (the companion's check, for this screen). */
    fun isItemVisible(index: Int): Boolean = isItemVisible(this, index)

    /**
     * Starts at -1 so the first prefetch pass begins at row 0.
     */
    var currentIndex = -1
    val processedIndices = mutableListOf<Int>()
    /**
     * Converted to pixels on first read and then kept.
     */
    val threshold: Lazy<Int> = lazy {
        76.dp
    }

    /**
     * Returns one FAQ row to its folded look: body text style, 16dp vertical padding, answer and
     * link hidden, chevron pointing down.
     */
    fun collapseItem(index: Int) {
        val itemBinding = itemViews[index]
        itemBinding.faqTitle.setTextAppearance(this, R.style.Body1_Black)
        itemBinding.faqHeader.setPadding(0.dp, 16.dp, 0.dp, 16.dp)
        itemBinding.faqAnswer.visibility = View.GONE
        itemBinding.faqLink.visibility = View.GONE
        itemBinding.faqChevron.setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.system_icon_chevron_down_primary_30, null)
        )
    }

    /**
     * Sends up to three events, each only when its list is non-empty. The item and store ids are
     * null until the item has loaded, and the link-click event carries no store id.
     */
    fun trackFaqEvents() {
        if (seenItems.isNotNullOrEmpty()) {
            getViewModel().trackEvent(
                TrackingEvent.TEMP_ACTION_SEE_ITEM_FAQ,
                mapOf(
                    AnalyticsParam.SEEN to seenItems,
                    AnalyticsParam.ITEM_ID to getViewModel().item.value?.information?.itemId,
                    AnalyticsParam.STORE_ID to getViewModel().item.value?.store?.storeId
                )
            )
        }

        if (unfoldedItems.isNotNullOrEmpty()) {
            getViewModel().trackEvent(
                TrackingEvent.TEMP_ACTION_UNFOLD_ITEM_FAQ,
                mapOf(
                    AnalyticsParam.UNFOLDED to unfoldedItems,
                    AnalyticsParam.ITEM_ID to getViewModel().item.value?.information?.itemId,
                    AnalyticsParam.STORE_ID to getViewModel().item.value?.store?.storeId
                )
            )
        }

        if (clickedFaqs.isNotNullOrEmpty()) {
            getViewModel().trackEvent(
                TrackingEvent.TEMP_ACTION_CLICK_FAQ_LINK,
                mapOf(
                    AnalyticsParam.CLICKED to clickedFaqs,
                    AnalyticsParam.ITEM_ID to getViewModel().item.value?.information?.itemId
                )
            )
        }
    }



    /**
     * Clears the saved resume-payment data on every destroy, including recreation for a
     * configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResumePaymentData.save(null)
        onBackPressedCallback.remove()

    }

    /**
     * The screen is logged again on each resume only once hasTrackedVisibility is set. The current
     * item is passed, which is null before the load ends.
     */
    override fun onResume() {
        super.onResume()
        if (getViewModel().hasTrackedVisibility) {
            getViewModel().trackItemScreen(getViewModel().item.value)
        }
    }

    /**
     * Each selected segment gets its own green shade and each unselected one gets neutral_30. For
     * example, (true, false, false) gives green_30, neutral_30, neutral_30. The indicator is made
     * visible on every call.
     */
    fun setSegmentColors(firstSelected: Boolean, middleSelected: Boolean, lastSelected: Boolean) {
        val firstSegment = ResourcesCompat.getDrawable(resources, R.drawable.rectangle_rounded_left, null) as GradientDrawable
        firstSegment.setColor(ContextCompat.getColor(this, if (firstSelected) R.color.green_30 else R.color.neutral_30))

        val middleSegment = ResourcesCompat.getDrawable(resources, R.drawable.rectangle, null) as GradientDrawable
        middleSegment.setColor(ContextCompat.getColor(this, if (middleSelected) R.color.green_40 else R.color.neutral_30))

        val lastSegment = ResourcesCompat.getDrawable(resources, R.drawable.rectangle_rounded_right, null) as GradientDrawable
        lastSegment.setColor(ContextCompat.getColor(this, if (lastSelected) R.color.green_50 else R.color.neutral_30))

        // Apply background to each segment
        with(binding.segmentIndicator) {
            segmentLeft.background = firstSegment
            segmentMiddle.background = middleSegment
            segmentRight.background = lastSegment

        }
        binding.segmentIndicator.root.visibility = View.VISIBLE
    }


    companion object {
        const val DEFAULT_FLAG = 0
        const val RC_PAYMENT_RESULT = 1245
        const val RESUME_PAYMENT_FLOW = "resumePaymentFlow"
        /**
         * Used both as the intent extra checked in onNewIntent and as the saved-state key read for
         * the resumed checkout.
         */
        const val ITEM_ID = "item_id"

        @JvmStatic
        fun isItemVisible(
            activity: ManufacturerItemDetailsActivity,
            index: Int
        ): Boolean {
            // The scroll view's visible rectangle, in its own coordinates, is compared against the
            // row's position measured from the scroll view's content.
            val scrollViewRect = Rect()
            val rootLayout = activity.binding.scrollView
            rootLayout.getLocalVisibleRect(scrollViewRect)

            val itemBinding = activity.itemViews[index]
            val itemView = itemBinding.faqTitle

            // Sum the offsets of the ancestors up to the scroll view
            var actualView: View = itemView
            var offsetY = 0f
            var depth = 0

            // Climbs at most 10 ancestors and stops at the NestedScrollView, adding each view's y.
            // The cast throws if a parent is not a View before either limit is reached.
            while (depth < 10 && actualView !is NestedScrollView) {
                offsetY += actualView.y
                actualView = actualView.parent as View
                depth++
            }

            val itemBottom = offsetY + itemBinding.root.height
            val visibleThreshold = itemBinding.root.height * 0.8
            val threshold = activity.threshold.value
            // A row counts as visible once the visible bottom passes the row bottom minus 80% of
            // its height, plus the threshold and 6px per index. Example: offset 500, height 100,
            // threshold 200px, index 2 gives 600 − 80 + 200 + 12 = 732, so bottom must exceed 732.
            return scrollViewRect.bottom > itemBottom - visibleThreshold + threshold + index * 6
        }
    }
}
