/*
 * Runs a bottom-sheet checkout dialog that moves the user from a page of item alerts to a
 * quantity-and-price page and on to a payment options list, then hands off to a separate payment
 * fragment. onCreateView binds the layout into a CheckoutBinding that the other methods read.
 * onViewCreated fills the alert page, picks the starting page from the arguments, wires the clicks
 * and subscribes to events of a view model shared with the host activity. Once that view model
 * holds checkout data, bindCheckoutContent shows the prices, sets up the quantity or donation
 * controls and picks a default payment method for the kind of item. Page changes go through
 * transitionToPage, which fades out the current entry of pageViews; reservations go through
 * startReservation, and openPaymentFragment dismisses this dialog before it shows the payment
 * screen.
 */
package app.checkout.ui

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.activity.ComponentDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.model.ModelObject
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.googlepay.GooglePayProvider
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.customview.PreferredBuyButton
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.payment.LineType
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.PriceSpecification
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.ui.binding.CheckoutBinding
import app.ui.binding.GooglePayBlackButtonBinding
import app.ui.binding.StoreLogoBinding

import adapters.PaymentMethodsAdapter
import app.pricing.PriceLineAdapter
import app.pricing.PriceLineItem

import components.AlertPopup
import app.checkout.overview.ApeListener
import app.checkout.overview.EmbeddedCheckoutDialog
import app.checkout.overview.PaymentErrorDialog as ErrorDialog
import app.checkout.overview.LoadingPopup
import app.checkout.overview.PaymentMethodDialog
import app.checkout.overview.PaymentSelectionListener
import app.checkout.overview.ReservationAlertView

import com.google.android.material.bottomsheet.BottomSheetDialog as CheckoutSheetDialog

import app.util.ViewExtensions as UiExtensions

import googlepay.GooglePayConfigurationFactory

import app.ui2.AnimatorCallbacks
import app.ui2.PickupIntervalFormatter

import kotlinx.coroutines.Dispatchers
import app.coroutines.CoroutineLaunchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import richtext.HtmlText

import tasks.LoadCheckoutTask

import tracking.AnalyticsParam
import app.checkout.ui.CheckoutActionHandler as CheckoutAction
import androidx.activity.addCallback
import org.json.JSONObject
import tracking.TrackingEvent

import util.ViewUtils

import viewlookup.ViewLookup

class EmbeddedCheckoutFragment :
    BaseHiltFragment(0),
    ApeListener,
    PaymentSelectionListener {

    companion object {
        const val INITIAL_STATE = 0

        // Disables the buttons, shows the loading overlay and starts the order for the selected method
        @JvmStatic
        fun startReservation(fragment: EmbeddedCheckoutFragment) {
            fragment.setBuyButtonEnabled(false)
            fragment.setPaymentOtherEnabled(false)
            fragment.showLoading()
            // Kotlin's nullable String equals extension returns false for a null receiver, so with
            // no selected method both checks are false and the reservation is tracked as not using
            // a saved method.
            val isSavedPaymentMethod =
                fragment.viewModel.selectedPaymentMethod?.paymentProvider.equals("VOUCHER", false) ||
                    fragment.viewModel.selectedPaymentMethod?.providerType.equals("adyenSavedPaymentMethod", false)
            fragment.trackCheckoutReserve(isSavedPaymentMethod)
            // The flag passed to createOrder is true only when a payment method has already been
            // chosen.
            fragment.viewModel.createOrder(fragment.viewModel.selectedPaymentMethod != null)
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the methods that use binding!! assume the
     * view exists, while the ones that use binding?.let do nothing once the view is gone.
     */
    var binding: CheckoutBinding? = null
    /**
     * activityViewModels scopes this view model to the host activity, so its state and any loading
     * it has started outlive this dialog, for example across the hand-off to the payment fragment.
     */
    val viewModel: EmbeddedCheckoutViewModel by activityViewModels()
    /**
     * Written by cancelPayment with whether the user dismissed the dialog.
     */
    var dismissedByUser = false

    // 0: allergens page, 1: checkout page, 2: payment options page
    var currentPage = 0
    /**
     * Set to the current time just before the payment fragment opens or the options list is shown,
     * and passed to the payment fragment as "orderCreatedAt".
     */
    var orderCreatedAt = 0L
    var optionsAdapter: PaymentMethodsAdapter? = null
    var activeDialog: PaymentMethodDialog? = null
    var loadingDialog: EmbeddedCheckoutDialog? = null
    var loadingOverlay: LoadingPopup? = null
    var item: BasicItem? = null
    /**
     * Holds the countdown coroutine for the flash-sale banner, so it can be cancelled before a new
     * one starts.
     */
    var imageJob: Job? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Filled in onViewCreated in page order: index 0 is the allergens page, 1 the checkout page
     * and 2 the payment options page. transitionToPage indexes it by page number, so it must be
     * filled before any transition.
     */
    val pageViews = ArrayList<View>(4)

    /**
     * Kept as a field, unlike the other observers, which are created inline when they subscribe.
     */
    val checkoutObserver = CheckoutObserver(this, 7)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(CheckoutShowListener(this, 0))
        // The base dialog must be a BottomSheetDialog, otherwise this cast throws.
        val componentDialog: ComponentDialog = dialog as CheckoutSheetDialog
        // Registered with this fragment as lifecycle owner, so the back-press callback is removed
        // when the fragment is destroyed.
        componentDialog.onBackPressedDispatcher.addCallback(this, onBackPressed = CheckoutAction(this, 0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.embedded_checkout, container, false)
        // The inflated root must be a CoordinatorLayout; any other root type makes this cast
        // throw.
        val root = view as CoordinatorLayout
        // Holds the id of the view being looked up, so if a required view is missing, the
        // exception below names the one that failed.
        var missingId = R.id.btnAllergensPositive
        // Binds every view; the first missing required view ends in an exception below
        run bind@{
            missingId = R.id.btnAllergensPositive
            val btnAllergensPositive = ViewLookup.findChildViewById<Button>(view, missingId) ?: return@bind
            missingId = R.id.btnBuy
            val btnBuy = ViewLookup.findChildViewById<Button>(view, missingId) ?: return@bind
            missingId = R.id.btnGoBack
            val btnGoBack = ViewLookup.findChildViewById<Button>(view, missingId) ?: return@bind
            // The black Google Pay button is optional: when it is absent the binding gets null
            // instead of failing.
            val googlePayView = ViewLookup.findChildViewById<View>(view, R.id.btnGooglePayBlack)
            val btnGooglePayBlack = if (googlePayView != null) {
                GooglePayBlackButtonBinding(googlePayView as RelativeLayout, 0)
            } else {
                null
            }
            missingId = R.id.btnPaymentOther
            val btnPaymentOther = ViewLookup.findChildViewById<Button>(view, missingId) ?: return@bind
            missingId = R.id.btnPrefBuy
            val btnPrefBuy = ViewLookup.findChildViewById<PreferredBuyButton>(view, missingId) ?: return@bind
            missingId = R.id.distance
            val distance = ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.donationOne
            val donationOne = ViewLookup.findChildViewById<ToggleButton>(view, missingId) ?: return@bind
            missingId = R.id.donationQuantitySelector
            val donationQuantitySelector = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.donationThree
            val donationThree = ViewLookup.findChildViewById<ToggleButton>(view, missingId) ?: return@bind
            missingId = R.id.donationTwo
            val donationTwo = ViewLookup.findChildViewById<ToggleButton>(view, missingId) ?: return@bind
            missingId = R.id.seltaRiaLogo
            val seltaRiaLogoView = ViewLookup.findChildViewById<View>(view, missingId) ?: return@bind
            val seltaRiaLogo = StoreLogoBinding.bind(seltaRiaLogoView)
            missingId = R.id.ic_distance
            // Some lookups keep no result; they only require that the view exists in the layout.
            ViewLookup.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.ivDecreaseQuantity
            val ivDecreaseQuantity = ViewLookup.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.ivIncreaseQuantity
            val ivIncreaseQuantity = ViewLookup.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.line3
            val line3 = ViewLookup.findChildViewById<View>(view, missingId) ?: return@bind
            missingId = R.id.ll3dsWarning
            val ll3dsWarning = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llAllergens
            val llAllergens = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llAllergensList
            val llAllergensList = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llCheckout
            val llCheckout = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llContainer
            val llContainer = ViewLookup.findChildViewById<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.llFeeWarning
            val llFeeWarning = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llPaymentMethods
            val llPaymentMethods = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llPaymentOptions
            val llPaymentOptions = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.loadingView
            ViewLookup.findChildViewById<TGTGLoadingView>(view, missingId) ?: return@bind
            missingId = R.id.oldLayout
            val oldLayout = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.optionList
            val optionList = ViewLookup.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.pickup
            val pickup = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.priceLoader
            val priceLoader = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.priceParts
            val priceParts = ViewLookup.findChildViewById<ListView>(view, missingId) ?: return@bind
            missingId = R.id.quantityAndPrice
            val quantityAndPrice = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.quantitySelector
            val quantitySelector = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.time_to_collect_info
            val timeToCollectInfo = ViewLookup.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.title
            ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv3dsWarning
            ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvFeeWarning
            ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvSeltaRiaBannerTitle
            val tvSeltaRiaBannerTitle = ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvSeltaRiaBannerTitleTimer
            val tvSeltaRiaBannerTitleTimer = ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvItemName
            val tvItemName = ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvMaxQuantity
            val tvMaxQuantity = ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvPickupTime
            val tvPickupTime = ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvSelectQuantity
            val tvSelectQuantity = ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvSelectedQuantity
            val tvSelectedQuantity = ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvStoreName
            val tvStoreName = ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvTerms
            val tvTerms = ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvTitle
            ViewLookup.findChildViewById<TextView>(view, missingId) ?: return@bind
            binding = CheckoutBinding(
                root, btnAllergensPositive, btnBuy, btnGoBack,
                btnGooglePayBlack, btnPaymentOther, btnPrefBuy, distance, donationOne,
                donationQuantitySelector, donationThree, donationTwo, seltaRiaLogo, ivDecreaseQuantity,
                ivIncreaseQuantity, line3, ll3dsWarning, llAllergens, llAllergensList,
                llCheckout, llContainer, llFeeWarning, llPaymentMethods,
                llPaymentOptions, oldLayout, optionList, pickup,
                priceLoader, priceParts, quantityAndPrice, quantitySelector,
                timeToCollectInfo, tvSeltaRiaBannerTitle, tvSeltaRiaBannerTitleTimer, tvItemName,
                tvMaxQuantity, tvPickupTime, tvSelectQuantity, tvSelectedQuantity, tvStoreName,
                tvTerms,
            )
            // Returning here skips the throw below, which runs only when a lookup ended the block
            // early.
            return root
        }
        // For example, a missing tvTerms gives a message carrying its full resource name instead
        // of a bare number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so nothing holds the old view tree after it is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        item = ViewUtils.getParcelableCompat(requireArguments(), "item", BasicItem::class.java) as BasicItem?
        val returnUrl = requireArguments().getString("return_url")
        viewModel.isDonation = requireArguments().getString("enter_from") == "donation"

        // Without an item or a return URL the checkout can't go on, so the dialog closes before
        // any listener or observer is registered.
        if (item == null || returnUrl == null) {
            dismiss()
            return
        }

        // Puts the item into the view model's savedState under the key "item".
        viewModel.savedState.put(item!!, "item")

        binding!!.btnAllergensPositive.setOnClickListener(CheckoutClickListener(this, 0))

        UiExtensions.setOnSafeClickListener(binding!!.btnGoBack, CheckoutAction(this, 5))

        // Flash-sale items get an extra alert, added before the allergen alert so it appears first
        // in the list.
        if (viewModel.getItem() is SeltaRiaItem) {
            binding!!.llAllergensList.addView(
                ReservationAlertView(
                    requireActivity(),
                    R.drawable.ic_flash_bw,
                    getString(R.string.allergens_popup_flash_sales_title),
                    getString(R.string.allergens_popup_flash_sales_description),
                    0,
                ),
            )
        }

        // The allergen alert is always added. Manufacturer items use their own title and text.
        // Other items use the allergensInfo title and description when shownOnCheckout is true and
        // the field is present. If there is no description but there is a URL, a default text is
        // used with the URL wrapped in anchor tags; otherwise a plain default text is used.
        binding!!.llAllergensList.addView(
            ReservationAlertView(
                requireActivity(),
                R.drawable.system_icon_magic_bag,
                if (!viewModel.isManufacturer()) {
                    // The item's own allergen title is used only when shownOnCheckout is true and
                    // the title is not null.
                    val ai = item?.information?.allergensInfo
                    if (ai?.shownOnCheckout == true &&
                        ai.title != null
                    ) {
                        ai.title
                    } else {
                        getString(R.string.allergens_popup_title)
                    }
                } else {
                    getString(R.string.mnu_allergens_popup_title_manufacture)
                },
                when {
                    viewModel.isManufacturer() -> getString(R.string.mnu_allergens_popup_text_v3)
                    // Charity items take the same description cascade as the default branch below,
                    // but with charity wording for the fallback strings.
                    viewModel.isCharity() -> {
                        val ai = item?.information?.allergensInfo
                        val description = if (ai?.shownOnCheckout == true &&
                            ai.description != null
                        ) {
                            ai.description
                        } else {
                            if (ai?.shownOnCheckout == true &&
                                ai.url != null
                            ) {
                                // The two extra format arguments are the opening and closing
                                // anchor tags, so the link can be placed anywhere the translated
                                // text puts it.
                                getString(
                                    R.string.allergens_popup_text_charity_with_url,
                                    "<a href='${ai.url}'>",
                                    "</a>",
                                )
                            } else {
                                getString(R.string.allergens_popup_text_charity)
                            }
                        }
                        description
                    }
                    else -> {
                        val ai = item?.information?.allergensInfo
                        val description = if (ai?.shownOnCheckout == true &&
                            ai.description != null
                        ) {
                            ai.description
                        } else {
                            if (ai?.shownOnCheckout == true &&
                                ai.url != null
                            ) {
                                getString(
                                    R.string.allergens_popup_text_with_url,
                                    "<a href='${ai.url}'>",
                                    "</a>",
                                )
                            } else {
                                getString(R.string.allergens_popup_text_v2)
                            }
                        }
                        description
                    }
                },
                0,
                if (!viewModel.isManufacturer()) {
                    val ai = item?.information?.allergensInfo
                    if (ai?.shownOnCheckout == true) {
                        ai.url
                    } else {
                        null
                    }
                } else {
                    null
                },
                viewModel.isManufacturer(),
            ),
        )

        if (item != null) {
            // The date alert appears only when pickup is not today; a delivered product is not collected.
            if (item !is ManufacturerItem && item!!.pickupInterval != null &&
                !PickupIntervalFormatter.isToday(item!!.pickupInterval!!.intervalStart)
            ) {
                // The description is filled with the formatted start date and start time of the
                // pickup interval.
                binding!!.llAllergensList.addView(
                    ReservationAlertView(
                        requireActivity(),
                        R.drawable.system_icon_clock_outline,
                        getString(R.string.item_view_directions_certain_date_alert_header),
                        getString(
                            R.string.item_view_directions_certain_date_alert_description,
                            PickupIntervalFormatter.formatDate(
                                requireContext(),
                                item!!.pickupInterval!!.intervalStart,
                            ),
                            PickupIntervalFormatter.formatTime(
                                PickupIntervalFormatter.parseDate(item!!.pickupInterval!!.intervalStart),
                                false,
                            ).toString(),
                        ),
                        1,
                    ),
                )
            }

            // Only the three packaging options listed add an alert; every other value adds
            // nothing.
            when (item!!.information.packagingOption) {
                PackagingOptions.MUST_BRING_PACKAGING ->
                    binding!!.llAllergensList.addView(
                        ReservationAlertView(
                            requireActivity(),
                            R.drawable.ic_recycler,
                            getString(R.string.item_view_directions_packaging_alert_header),
                            getString(R.string.item_view_directions_packaging_alert_description),
                            2,
                        ),
                    )

                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY ->
                    binding!!.llAllergensList.addView(
                        ReservationAlertView(
                            requireActivity(),
                            R.drawable.ic_packaging_fee_info,
                            getString(R.string.item_view_packaging_additional_charge_alert_title),
                            getString(R.string.item_view_packaging_additional_charge_alert_description),
                            2,
                        ),
                    )

                PackagingOptions.ADDITIONAL_CHARGES_MANDATED ->
                    binding!!.llAllergensList.addView(
                        ReservationAlertView(
                            requireActivity(),
                            R.drawable.ic_packaging_fee_info,
                            getString(R.string.item_view_packaging_additional_mandated_charge_alert_title),
                            getString(R.string.item_view_packaging_additional_mandated_charge_alert_description),
                            2,
                        ),
                    )

                else ->
                    Unit
            }
        }

        // The order of these adds sets the page indexes that currentPage and transitionToPage use.
        pageViews.add(binding!!.llAllergens)
        pageViews.add(binding!!.llCheckout)
        pageViews.add(binding!!.llPaymentOptions)

        // The restore flags are checked in this order and only the first true one applies. Each of
        // the three opens straight on the checkout page (index 1) and posts its follow-up on the
        // main thread after a short delay.
        if (requireArguments().getBoolean("should_cancel", false)) {
            // The page is switched right away. The delayed runnables run after the views are laid
            // out and the observers below are subscribed.
            Handler(Looper.getMainLooper()).postDelayed(CheckoutRunnable(this, 0), 100L)
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE
            currentPage = 1

            val showDialog = requireArguments().getBoolean("show_dialog", false)
            // The show_dialog argument is passed to the delayed cancel runnable, which runs at 500
            // ms, after the runnable posted at 100 ms.
            Handler(Looper.getMainLooper()).postDelayed(DelayedCancelRunnable(this, showDialog, 0), 500L)
        } else if (requireArguments().getBoolean("no_provider_installed", false)) {
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE
            currentPage = 1
            Handler(Looper.getMainLooper()).postDelayed(CheckoutRunnable(this, 1), 100L)
        } else if (requireArguments().getBoolean("user_aborted", false)) {
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE
            currentPage = 1
            Handler(Looper.getMainLooper()).postDelayed(CheckoutRunnable(this, 2), 500L)
        } else {
            // With no restore flag the dialog opens on the allergens page.
            currentPage = 0
        }

        UiExtensions.setOnSafeClickListener(binding!!.btnBuy, CheckoutAction(this, 6))

        // The listener goes on the root of the optional Google Pay binding, and only when that
        // button exists in the layout.
        val googlePayButton = binding!!.btnGooglePayBlack?.rootView as RelativeLayout?
        if (googlePayButton != null) {
            UiExtensions.setOnSafeClickListener(googlePayButton, CheckoutAction(this, 3))
        }

        UiExtensions.setOnSafeClickListener(binding!!.btnPaymentOther, CheckoutAction(this, 4))

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and subscribed again when the view is created again.
        val model = viewModel
        model.orderEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 5))
        model.getCheckoutEvent().observe(viewLifecycleOwner, checkoutObserver)
        model.priceEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 2))
        model.paymentMethodsEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 3))
        model.errorEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 4))
        model.cancelEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 6))
        model.googlePayEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 0))
        model.voucherEvent.observe(viewLifecycleOwner, CheckoutObserver(this, 1))

        val storeName = model.getStoreName()
        // Manufacturer items never show the store name, even when one is present.
        if (!ViewUtils.isEmptyText(storeName) && !viewModel.isManufacturer()) {
            binding!!.tvStoreName.text = storeName
        } else {
            binding!!.tvStoreName.visibility = View.GONE
        }

        model.getItem()?.let { currentItem ->
            val itemName = ViewUtils.getItemName(context, currentItem)
            if (ViewUtils.isEmptyText(itemName)) {
                binding!!.tvItemName.visibility = View.GONE
            } else {
                binding!!.tvItemName.text = itemName
            }
        }

        // The pickup line is filled only when the item has an itemState. Donations hide it,
        // manufacturer items show the estimated delivery in a delivery format, and other items
        // show the formatted pickup interval when there is one.
        val itemState = model.getItem()?.itemState
        if (itemState != null) {
            val pickupInterval = model.getItem()?.pickupInterval
            if (viewModel.isDonation) {
                binding!!.pickup.visibility = View.GONE
            } else if (item is ManufacturerItem) {
                val deliveryFormat = getString(R.string.mnu_checkout_embedded_delivery_time)
                val manufacturerInformation = (item as ManufacturerItem).information.manufacturerInformation
                // If manufacturerInformation is null, String.format inserts the text "null".
                binding!!.tvPickupTime.text = String.format(
                    deliveryFormat,
                    manufacturerInformation?.estimatedDelivery,
                )
            } else if (pickupInterval != null) {
                binding!!.tvPickupTime.text = PickupIntervalFormatter.formatPickupInterval(
                    requireContext(),
                    pickupInterval,
                    itemState,
                    false,
                )
            }
        }

        val userRepository = model.userRepository
        // With no terms URL an empty link start is used, so the format string still gets both of
        // its arguments.
        val termsUrl = userRepository.getSettings().termsUrl?.let {
            UiExtensions.toLinkStart(it)
        } ?: UiExtensions.toLinkStart("")

        // Manufacturer, charity and other items each get their own terms text; the charity text
        // takes no link arguments.
        val termsAndPrivacy = if (viewModel.isManufacturer()) {
            val manufacturerTermsUrl = viewModel.userRepository.getSettings().manufacturerTermsUrl?.let {
                UiExtensions.toLinkStart(it)
            } ?: UiExtensions.toLinkStart("")
            String.format(
                resources.getString(R.string.mnu_checkout_overview_terms),
                manufacturerTermsUrl,
                "</a>",
            )
        } else if (viewModel.isCharity()) {
            resources.getString(R.string.charity_checkout_terms)
        } else {
            String.format(
                resources.getString(R.string.checkout_view_terms_and_privacy_policy),
                termsUrl,
                "</a>",
            )
        }

        if (binding != null) {
            if (viewModel.isManufacturer()) {
                // Manufacturer items add a 16 dp margin on both sides of the terms text.
                val params = binding!!.tvTerms.layoutParams as LinearLayout.LayoutParams
                params.marginStart = ViewUtils.dpToPx(16)
                params.marginEnd = ViewUtils.dpToPx(16)
                binding!!.tvTerms.layoutParams = params
            }
            HtmlText.setHtmlWithLinks(binding!!.tvTerms, termsAndPrivacy, CheckoutAction(this, 7), 2)
        }

        // Only whether a fee is present matters here: it decides whether the fee warning row is
        // shown.
        val feeWarning = userRepository.getSettings().bankTransactionFee?.let {
            "$it%"
        }
        UiExtensions.setVisible(binding!!.llFeeWarning, feeWarning != null)

        val cardIssueWarning = userRepository.getSettings().showCardIssueWarning
        UiExtensions.setVisible(binding!!.ll3dsWarning, cardIssueWarning)

        // Flash-sale items replace the pickup row with the time-to-collect banner, the distance
        // and an optional store logo, and start a countdown that updates the banner.
        if (model.getItem() is SeltaRiaItem) {
            model.getItem()?.let { seltaRiaItem ->
                val logo = seltaRiaItem.store.logoPicture.currentUrl
                val currentBinding = binding!!
                val storeLogo = currentBinding.seltaRiaLogo
                if (ViewUtils.isEmptyText(logo)) {
                    storeLogo.root.visibility = View.GONE
                } else {
                    storeLogo.root.visibility = View.VISIBLE
                    ViewUtils.loadImage(logo, storeLogo.ivStoreLogo)
                }
                // Any running countdown is cancelled first, so two countdowns never write to the
                // same banner.
                val previousJob = imageJob
                if (previousJob != null) {
                    previousJob.cancel(null)
                    imageJob = null
                }
                currentBinding.pickup.visibility = View.GONE
                currentBinding.timeToCollectInfo.visibility = View.VISIBLE
                currentBinding.tvSeltaRiaBannerTitle.setText(R.string.flash_sales_discover_collect_within)
                currentBinding.distance.text = UiExtensions.formatDistance(seltaRiaItem.distance)
                // The countdown runs on the main dispatcher in this fragment's lifecycle scope, so
                // it stops with the fragment.
                imageJob = CoroutineLaunchers.launch(
                    ViewUtils.getLifecycleScope(this), Dispatchers.Main, null,
                    IntervalCountdownCoroutine(seltaRiaItem, currentBinding, null), 2,
                )
            }
        }

        // The buy button stays disabled until bindCheckoutContent or transitionToPage(1) turns it
        // on after checkout data has loaded.
        setBuyButtonEnabled(false)
        // Both quantity buttons are disabled before loading; the non-donation, non-charity branch
        // of bindCheckoutContent adds their click listeners, and updateQuantity sets whether they
        // can be clicked.
        if (model.shouldLoadCheckout) {
            binding?.let {
                it.ivDecreaseQuantity.isClickable = false
                it.ivDecreaseQuantity.setImageResource(R.drawable.system_icon_decrease_disabled)
            }
            binding?.let {
                it.ivIncreaseQuantity.isClickable = false
                it.ivIncreaseQuantity.setImageResource(R.drawable.system_icon_increase_disabled)
            }

            // Data is loaded again when it was never loaded or has no payment methods. The load
            // runs in viewModelScope, so it keeps going if this view is recreated; otherwise the
            // data already loaded is shown at once.
            if (!viewModel.isCheckoutLoaded || viewModel.getPaymentMethods() == null) {
                showLoading()
                model.viewModelScope.launch(block = LoadCheckoutTask(model, null))
            } else {
                loadingOverlay?.hide()
                bindCheckoutContent()
            }
        }

        // Donations skip the allergens page and open on the checkout page. The price loader shows
        // until checkout data exists.
        if (model.isDonation) {
            currentPage = 1
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE
            if (model.isCheckoutLoaded) {
                binding!!.quantityAndPrice.visibility = View.VISIBLE
                binding!!.priceLoader.visibility = View.GONE
            } else {
                binding!!.quantityAndPrice.visibility = View.GONE
                binding!!.priceLoader.visibility = View.VISIBLE
            }

            // The first of the three donation amounts is selected by default. Each toggle gets its
            // own click listener, and the terms and the quantity stepper are hidden.
            if (model.isDonation) {
                binding!!.donationOne.isChecked = true
                binding!!.donationTwo.isChecked = false
                binding!!.donationThree.isChecked = false

                binding!!.donationOne.setOnClickListener(CheckoutClickListener(this, 1))
                binding!!.donationTwo.setOnClickListener(CheckoutClickListener(this, 2))
                binding!!.donationThree.setOnClickListener(CheckoutClickListener(this, 3))
                binding!!.tvTerms.visibility = View.GONE
                binding!!.tvSelectQuantity.text = resources.getString(R.string.checkout_view_label_donation_amount)
                binding!!.donationQuantitySelector.visibility = View.VISIBLE
                binding!!.quantitySelector.visibility = View.GONE
            } else {
                binding!!.priceParts.visibility = View.GONE
                binding!!.line3.visibility = View.GONE
            }
        }

        // SOURCE falls back to an empty string when savedState has no "fillerType" entry.
        val purchaseParams = hashMapOf(
            AnalyticsParam.IS_DONATION to viewModel.isDonation,
            AnalyticsParam.SOURCE to (viewModel.savedState.get("fillerType") as String? ?: ""),
            AnalyticsParam.ITEM_ID to viewModel.getItem()?.information?.itemId,
            AnalyticsParam.STORE_ID to viewModel.getItem()?.store?.storeId,
            AnalyticsParam.ITEM_TYPE to viewModel.getItem()?.itemTypeForTrackingValue(),
        )
        // Flash-sale items add three extra fields. The distance is multiplied by 1000 for the
        // meters field, for example 1.25 becomes 1250. Both times are divided by 60000 for the
        // minutes fields, for example 900000 becomes 15.
        val seltaRiaParams: Map<AnalyticsParam, Any?> = if (viewModel.getItem() is SeltaRiaItem) {
            hashMapOf(
                AnalyticsParam.USER_MEAL_DISTANCE_METERS to viewModel.getItem()?.let {
                    (it.distance * 1000).toInt()
                },
                AnalyticsParam.MINUTES_LEFT_TO_COLLECT to viewModel.getItem()?.let {
                    (it.timeLeftToCollect / 60000).toInt()
                },
                AnalyticsParam.MINUTERS_TO_COLLECT_WHEN_LISTED to viewModel.getItem()?.let {
                    (it.timeToCollect / 60000).toInt()
                },
            )
        } else {
            emptyMap()
        }
        // The + on the two maps gives a new map with the flash-sale fields added to the purchase
        // fields.
        viewModel.track(TrackingEvent.CORE_PURCHASE_STARTED, purchaseParams + seltaRiaParams)
        viewModel.track(
            TrackingEvent.BRAZE_CORE_PURCHASE_STARTED,
            hashMapOf(
                AnalyticsParam.STORE_NAME to viewModel.getStoreName(),
            ),
        )
    }

    /**
     * Checks only the toggle whose position equals index, so exactly one of the three is on for
     * index 1 to 3. An index outside 1 to 3 unchecks all three, and updateQuantity then clamps it.
     */
    fun setQuantityToggle(index: Int) {
        binding!!.donationOne.isChecked = (index == 1)
        binding!!.donationTwo.isChecked = (index == 2)
        binding!!.donationThree.isChecked = (index == 3)

        updateQuantity(index)
    }

    fun updateQuantity(quantity: Int) {
        // The quantity is clamped to the range 1 to itemsAvailable. With 3 available, 5 becomes 3
        // and 0 becomes 1. With 0 or an unknown count, min gives 0 and max raises it to 1.
        val finalQuantity = Math.max(
            Math.min(quantity, viewModel.getItem()?.itemsAvailable ?: 0),
            1,
        )
        // The price is shown for the clamped quantity before the view model stores it, so the
        // price and the stored quantity always agree.
        showPriceBreakdown(viewModel.getPriceSpecification(finalQuantity))
        viewModel.quantity = finalQuantity

        // Increase can be clicked only while the quantity is below the available count; at 3 of 3
        // it is disabled.
        val isIncreaseClickable = finalQuantity < (viewModel.getItem()?.itemsAvailable ?: 0)
        binding?.let {
            with(it.ivIncreaseQuantity) {
                isClickable = isIncreaseClickable
                setImageResource(
                    if (isIncreaseClickable) {
                        R.drawable.system_icon_increase_enabled
                    } else {
                        R.drawable.system_icon_increase_disabled
                    },
                )
            }
        }

        // Reaching the user's purchase limit changes only the increase icon to disabled;
        // clickability still follows the available count set above.
        if ((finalQuantity) == (viewModel.getItem()?.userPurchaseLimit ?: 0)) {
            binding?.let {
                it.ivIncreaseQuantity.setImageResource(R.drawable.system_icon_increase_disabled)
            }
        }

        // Decrease can be clicked only above 1, so the quantity can't go below the minimum.
        val isDecreaseClickable = finalQuantity > 1
        binding?.let {
            with(it.ivDecreaseQuantity) {
                isClickable = isDecreaseClickable
                setImageResource(
                    if (isDecreaseClickable) {
                        R.drawable.system_icon_decrease_enabled
                    } else {
                        R.drawable.system_icon_decrease_disabled
                    },
                )
            }
        }

        binding?.let {
            it.tvMaxQuantity.visibility = View.INVISIBLE
        }
    }

    fun openPaymentFragment(paymentMethod: PaymentMethods) {
        val itemId = item?.information?.itemId
        // Without an item id no payment can start, so the dialog resets to the checkout page and
        // shows a generic error.
        if (itemId == null) {
            loadingOverlay?.hide()
            cancelPayment(false)
            transitionToPage(1)
            Toast.makeText(requireContext(), getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val isDonation = viewModel.isDonation
            // A missing return_url throws here and is handled by the catch below like any other
            // failure.
            val returnUrl = requireArguments().getString("return_url")!!
            val paymentItemId = item!!.information.itemId
            val brainTreeToken = viewModel.brainTreeToken

            val fragment = CheckoutFragment()
            val bundle = Bundle()
            bundle.putParcelable("selectedPaymentMethod", paymentMethod)
            bundle.putBoolean("isDonation", isDonation)
            bundle.putString("returnUrl", returnUrl)
            bundle.putLong("orderCreatedAt", orderCreatedAt)
            bundle.putString("itemId", paymentItemId)
            bundle.putString("brainTreeToken", brainTreeToken)
            fragment.arguments = bundle

            // The payment fragment is shown through the activity's fragment manager, because this
            // dialog, and the manager it owns, is dismissed first. The state-loss variants allow
            // the hand-off after the state has been saved.
            dismissAllowingStateLoss()
            fragment.show(
                (requireActivity() as AppCompatActivity).supportFragmentManager,
                "EmbeddedPaymentFragment",
            )
        } catch (e: Exception) {
            viewModel.track(
                TrackingEvent.DEBUG_PAYMENT_FAILED,
                mapOf(
                    AnalyticsParam.EXCEPTION to e,
                ),
            )
            loadingOverlay?.hide()
            cancelPayment(false)
            Toast.makeText(requireContext(), getString(R.string.payment_methods_toast_unknown_error), Toast.LENGTH_SHORT).show()
        }
    }

    fun bindCheckoutContent() {
        // The price for quantity 1 is shown first; if the list of payment methods is null or
        // empty, the method stops there and leaves the loading overlay and the buttons as they
        // are.
        showPriceBreakdown(viewModel.getPriceSpecification(1))
        val paymentMethods = viewModel.getPaymentMethods()
        if (paymentMethods.isNullOrEmpty()) {
            return
        }
        loadingOverlay?.hide()
        // The payment methods row is shown only when there is more than one method; a single
        // method needs no choice.
        setPaymentMethodsVisible(paymentMethods.size > 1)

        // A sold-out item shows the sold-out error and returns to the checkout page; otherwise the
        // stored quantity is clamped and shown again.
        if ((viewModel.getItem()?.itemsAvailable ?: 0) == 0) {
            val bundle = Bundle()
            bundle.putInt("title", R.string.reservation_error_title_sold_out)
            bundle.putInt("message", R.string.reservation_error_description_sold_out)
            val errorDialog = ErrorDialog()
            errorDialog.arguments = bundle
            errorDialog.show(childFragmentManager, "error_view")
            transitionToPage(1)
        } else {
            updateQuantity(viewModel.quantity)
        }

        // Donations label and show the three amount toggles and start at amount 1. Charity items
        // hide the quantity and price parts and use quantity 1. Other items show the stepper and
        // wire its buttons.
        if (viewModel.isDonation) {
            val oneLabel = viewModel.getDonationLabel(1)
            val twoLabel = viewModel.getDonationLabel(2)
            val threeLabel = viewModel.getDonationLabel(3)
            binding?.let {
                with(it.donationOne) {
                    text = oneLabel
                    textOn = oneLabel
                    textOff = oneLabel
                    visibility = View.VISIBLE
                }
                with(it.donationTwo) {
                    text = twoLabel
                    textOn = twoLabel
                    textOff = twoLabel
                    visibility = View.VISIBLE
                }
                with(it.donationThree) {
                    text = threeLabel
                    textOn = threeLabel
                    textOff = threeLabel
                    visibility = View.VISIBLE
                }
            }
            updateQuantity(1)
        } else if (viewModel.isCharity()) {
            binding?.tvSelectQuantity?.visibility = View.GONE
            binding?.line3?.visibility = View.GONE
            binding?.priceParts?.visibility = View.GONE
            updateQuantity(1)
        } else {
            binding?.oldLayout?.visibility = View.VISIBLE
            binding?.ivDecreaseQuantity?.setOnClickListener(CheckoutClickListener(this, 4))
            binding?.ivIncreaseQuantity?.setOnClickListener(CheckoutClickListener(this, 5))
        }

        setBuyButtonEnabled(true)
        // The card texts are format strings that take the saved method's display value, while
        // buttonText has no placeholder.
        val cardButtonText = if (viewModel.isDonation) {
            getString(R.string.checkout_view_donate_button_with_card_nr)
        } else {
            getString(R.string.checkout_view_buy_button_pay_with_card_nr)
        }
        val buttonText = if (viewModel.isDonation) {
            getString(R.string.checkout_view_donate_button)
        } else {
            getString(R.string.checkout_view_buy_button)
        }

        // The default payment method is chosen by item kind in this order: charity, manufacturer,
        // saved card, saved method, and then a Google Pay availability check when nothing is
        // saved.
        if (viewModel.isCharity()) {
            setPaymentOtherVisible(false)
            setPaymentMethodsVisible(false)
            // The first CHARITY method that is not a FAKE_DOOR type becomes the selection; if
            // there is none, the selection stays as it was.
            val charityMethods = viewModel.getPaymentMethods()?.filter {
                it.paymentProvider == "CHARITY" && it.paymentType != PaymentType.FAKE_DOOR
            }
            if (charityMethods != null) {
                val charityMethod = charityMethods.firstOrNull()
                if (charityMethod != null) {
                    viewModel.selectedPaymentMethod = charityMethod
                }
            }
            binding?.btnBuy?.let {
                UiExtensions.setOnSafeClickListener(it, CheckoutAction(this, 1))
            }
            // Charity checkout is tracked as a reservation here with no saved method, right when
            // the content is bound.
            trackCheckoutReserve(false)
        } else if (viewModel.isManufacturer()) {
            setPaymentOtherVisible(false)
            setPaymentMethodsVisible(false)
            setBuyButtonText(getString(R.string.mnu_checkout_address_continue_btn))
            binding?.btnBuy?.let {
                UiExtensions.setOnSafeClickListener(it, CheckoutAction(this, 2))
            }
        } else if (viewModel.hasSavedCard()) {
            setPaymentOtherVisible(true)
            setPaymentMethodsVisible(false)
            val savedCard = viewModel.getSavedCards()?.firstOrNull()
            if (savedCard != null) {
                viewModel.selectedPaymentMethod = savedCard
                // The button text takes the card's display value, which getDisplayValue builds
                // from the payment type; if recurringInfo is null, the format inserts "null".
                val displayValue = savedCard.recurringInfo?.getDisplayValue(savedCard.paymentType!!)
                setBuyButtonText(String.format(cardButtonText, displayValue))
            }
        } else if (viewModel.hasSavedMethod()) {
            setPaymentOtherVisible(true)
            setPaymentMethodsVisible(false)
            val savedMethod = viewModel.getSavedMethods()?.firstOrNull()
            if (savedMethod != null) {
                viewModel.selectedPaymentMethod = savedMethod
                setBuyButtonText(String.format(cardButtonText, savedMethod.displayValue))
            }
        } else {
            // Used when Google Pay can't be offered: a false result shows the payment methods row
            // and the plain buy text.
            val googlePayResult = AvailabilityResult<Boolean> { if (!it) { setPaymentMethodsVisible(true); setBuyButtonText(buttonText) } }
            // Only a Google Pay method of provider type "adyenPaymentMethod" is used; its Adyen
            // payload is parsed from JSON into the Adyen PaymentMethod model.
            val googlePayMethod = viewModel.getPaymentMethods()?.firstOrNull {
                it.paymentType == PaymentType.GOOGLEPAY && it.providerType == "adyenPaymentMethod"
            }
            val adyenMethod = if (googlePayMethod != null) {
                val serializer: ModelObject.Serializer<PaymentMethod> = PaymentMethod.SERIALIZER
                serializer.deserialize(JSONObject(googlePayMethod.adyenPayload!!))
            } else {
                null
            }
            // The availability check runs only on API level 23 and above and only when a parsed
            // method exists; otherwise the false result applies.
            if (adyenMethod != null && Build.VERSION.SDK_INT > 22) {
                val amount = Amount()
                // The amount comes from the price for the current quantity, for example a total of
                // 450 minor units in EUR gives value 450. A missing currency or a zero value skips
                // the check with an error toast and the false result.
                amount.currency = viewModel.getPriceSpecification(viewModel.quantity)?.total?.currency ?: ""
                amount.value = viewModel.getPriceSpecification(viewModel.quantity)?.total?.minorUnits?.toLong() ?: 0L
                if (amount.currency != "" && amount.value != 0L) {
                    val configuration: GooglePayConfiguration =
                        GooglePayConfigurationFactory(requireActivity(), this).create(amount, true)
                    val provider: GooglePayProvider = GooglePayComponent.PROVIDER
                    val application = requireActivity().application
                    // The answer arrives later through the callback, which gets the Google Pay
                    // method and the fallback result to use.
                    provider.isAvailable(
                        application,
                        adyenMethod,
                        configuration,
                        GooglePayAvailabilityCallback(this, googlePayMethod, googlePayResult, 0),
                    )
                } else {
                    Toast.makeText(requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
                    googlePayResult.accept(false)
                }
            } else {
                googlePayResult.accept(false)
            }
        }

        // The options adapter is rebuilt from the current method wrappers each time content is
        // bound.
        val adapter = PaymentMethodsAdapter(
            requireActivity(),
            viewModel.getPaymentMethodWrappers(),
            CheckoutAction(this, 8),
            CheckoutAction(this, 9),
        )
        optionsAdapter = adapter
        binding?.optionList?.adapter = adapter
        // Tells the view model which page is showing once content is bound.
        viewModel.onPageRestored(currentPage)
    }

    fun trackPaymentOptionsShown() {
        // The options page is opened before tracking, and payment methods with a null type are
        // left out of the tracked list.
        transitionToPage(2)
        val paymentTypes = viewModel.getPaymentMethodWrappers()
            .map { it.paymentMethods?.paymentType?.name }
            .filterNotNull()
        viewModel.track(
            TrackingEvent.SCREEN_PAYMENT_OPTIONS_LIST_PRESENTED,
            hashMapOf(
                AnalyticsParam.PAYMENT_TYPES to paymentTypes,
                AnalyticsParam.ITEM_TYPE to viewModel.getItem()?.itemTypeForTrackingValue(),
            ),
        )
    }

    fun setPaymentMethodsVisible(visible: Boolean) {
        binding?.llPaymentMethods?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPaymentOtherVisible(visible: Boolean) {
        binding?.btnPaymentOther?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBuyButtonText(text: String) {
        binding?.btnBuy?.visibility = View.VISIBLE
        binding?.btnBuy?.text = text
    }

    /**
     * Both clickable and enabled are set, so the button neither takes taps nor looks active while
     * disabled.
     */
    fun setBuyButtonEnabled(enabled: Boolean) {
        binding?.let {
            with(it.btnBuy) {
                isClickable = enabled
                isEnabled = enabled
            }
        }
    }

    /**
     * Unlike setBuyButtonEnabled, this method needs a live binding and throws when the view has
     * been destroyed.
     */
    fun setPaymentOtherEnabled(enabled: Boolean) {
        with(binding!!.btnPaymentOther) {
            isClickable = enabled
            isEnabled = enabled
        }
    }

    /**
     * Closes any payment loading dialog, resets the payment state in the view model and returns to
     * the checkout page.
     */
    fun cancelPayment(userDismissed: Boolean) {
        dismissedByUser = userDismissed
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
        viewModel.resetPayment()
        transitionToPage(1)
    }

    fun getSelectedQuantity(): Int {
        // For donations the checked toggle gives 1, 2 or 3, and 3 when neither of the first two is
        // checked. For other items the shown number is parsed, as written by showPriceBreakdown or
        // setSelectedQuantity.
        return if (viewModel.isDonation) {
            when {
                binding!!.donationOne.isChecked -> 1
                binding!!.donationTwo.isChecked -> 2
                else -> 3
            }
        } else {
            binding!!.tvSelectedQuantity.text.toString().toInt()
        }
    }

    fun handleBuyClick(proceedToPayment: Boolean, fromOptions: Boolean) {
        // The choice of another payment method is tracked only when the tap came from the options
        // list.
        if (fromOptions) {
            viewModel.track(
                TrackingEvent.ACTION_SELECT_OTHER_PAYMENT_METHOD,
                hashMapOf(
                    AnalyticsParam.ITEM_TYPE to viewModel.getItem()?.itemTypeForTrackingValue(),
                ),
            )
        }

        if (proceedToPayment) {
            // With no selected method, the first one from the view model is used. orderCreatedAt
            // is set before openPaymentFragment so the bundle carries it.
            val selectedPayment = viewModel.selectedPaymentMethod ?: viewModel.getPaymentMethods()?.get(0)
            orderCreatedAt = System.currentTimeMillis()
            if (selectedPayment != null) {
                viewModel.selectPaymentMethod(selectedPayment)
                openPaymentFragment(selectedPayment)
            }
        } else {
            // Without a payment step the overlay is hidden and the options list opens instead.
            loadingOverlay?.hide()
            orderCreatedAt = System.currentTimeMillis()
            trackPaymentOptionsShown()
        }
    }

    // Fades out the current page; the callback shows the target page
    fun transitionToPage(page: Int) {
        // Both views come from pageViews, so page and currentPage must be 0, 1 or 2. The target
        // must differ from the source for the fade to show a change.
        val targetView = pageViews[page]
        val sourceView = pageViews[currentPage]

        // Page 2 hides the price loader and the back button and enables the option list. Page 1
        // shows either the price or the loader depending on whether checkout data has loaded, and
        // turns the buttons back on only when it has. Page 0 changes nothing here.
        if (page != 1) {
            if (page == 2) {
                binding!!.priceLoader.visibility = View.GONE
                binding!!.optionList.isEnabled = true
                binding!!.btnGoBack.visibility = View.GONE
            }
        } else {
            binding!!.btnGoBack.visibility = View.GONE
            if (viewModel.isCheckoutLoaded) {
                binding!!.quantityAndPrice.visibility = View.VISIBLE
                binding!!.priceLoader.visibility = View.GONE
                setBuyButtonEnabled(true)
                setPaymentOtherEnabled(true)
            } else {
                binding!!.quantityAndPrice.visibility = View.GONE
                binding!!.priceLoader.visibility = View.VISIBLE
            }
        }

        // 6 is BottomSheetBehavior's half-expanded state, so each page change settles the sheet at
        // half height; nothing happens while no behavior is set.
        bottomSheetBehavior?.setState(6)

        loadingOverlay?.hide()

        val animator: ViewPropertyAnimator = sourceView.animate()
            .setDuration(200L)
            .alpha(0f)
        // The fade takes 200 ms; the end callback gets the source, the target and the page number
        // to finish the switch.
        val callbacks = AnimatorCallbacks(null, null)
        callbacks.onEnd = PageTransitionCallback(sourceView, targetView, this, page, 0)
        animator.setListener(callbacks).start()
    }

    fun showErrorPopup(messageRes: Int) {
        // Skipped while the fragment is not added, since requireActivity and requireView would
        // throw.
        if (isAdded) {
            val popup = AlertPopup(requireActivity())
            popup.setTitle(messageRes)
            popup.setButtonText(android.R.string.ok)
            popup.isShowErrorIcon = true
            popup.attachTo(requireView())
            popup.show()
        }
    }

    fun showOrderCanceledPopup() {
        if (isAdded) {
            val popup = AlertPopup(requireActivity())
            popup.setTitle(R.string.order_has_been_canceled_popup_title)
            popup.setDescription(R.string.order_has_been_canceled_popup_description)
            popup.setButtonText(R.string.order_has_been_canceled_popup_btn)
            popup.isShowErrorIcon = true
            popup.attachTo(requireView())
            popup.show()
        }
    }

    fun showPriceBreakdown(specifications: PriceSpecification?) {
        // Nothing changes until both the price data and the item exist, so the loader keeps
        // showing. The lines keep the order of specificationLines, and types not listed here are
        // skipped.
        if (specifications != null && item != null) {
            binding!!.priceLoader.visibility = View.GONE
            binding!!.quantityAndPrice.visibility = View.VISIBLE
            val lines = ArrayList<PriceLineItem>()
            for (line in specifications.specificationLines) {
                when (line.lineType) {
                    LineType.BAG_FEE ->
                        lines.add(
                            PriceLineItem(
                                getString(R.string.checkout_view_label_bag_fee_amount),
                                UiExtensions.formatPrice(line.amount, 1),
                                false,
                            ),
                        )
                    LineType.SALES_TAXES ->
                        lines.add(
                            PriceLineItem(
                                getString(R.string.checkout_sales_tax),
                                UiExtensions.formatPrice(line.amount, 1),
                                false,
                            ),
                        )
                    LineType.DELIVERY_FEE ->
                        lines.add(
                            PriceLineItem(
                                getString(R.string.checkout_delivery_fee),
                                UiExtensions.formatPrice(line.amount, 1),
                                false,
                            ),
                        )
                    LineType.UNKNOWN ->
                        lines.add(
                            PriceLineItem(
                                getString(R.string.checkout_unknown_fee_fallback),
                                UiExtensions.formatPrice(line.amount, 1),
                                false,
                            ),
                        )
                    LineType.SUBTOTAL ->
                        lines.add(
                            PriceLineItem(
                                resources.getString(R.string.checkout_view_label_subtotal_amount),
                                UiExtensions.formatPrice(line.amount, 1),
                                false,
                            ),
                        )
                    else ->
                        Unit
                }
            }
            // The total is always added last and is the only line flagged true.
            lines.add(
                PriceLineItem(
                    resources.getString(R.string.checkout_view_label_total_amount),
                    UiExtensions.formatPrice(specifications.total, 1),
                    true,
                ),
            )
            binding!!.priceParts.adapter = PriceLineAdapter(
                requireContext(),
                lines,
                R.style.Body2_Gray,
                R.style.Body1_Black,
            )

            // For donations the amount comes from the toggles, so the quantity text is left
            // unchanged.
            if (!viewModel.isDonation) {
                binding!!.tvSelectedQuantity.text = specifications.quantity.toString()
            }
        }
    }

    fun showLoading() {
        // Leaves at once when detached, because requireContext would throw.
        if (context == null) return
        val hostContext = dagger.hilt.android.internal.managers.g_2.b(requireContext())
        // The overlay is shown only while the host activity, cast from the context, is neither
        // finishing nor destroyed.
        if (!(hostContext as Activity).isFinishing) {
            val currentHostContext = dagger.hilt.android.internal.managers.g_2.b(requireContext())
            if (!(currentHostContext as Activity).isDestroyed) {
                // Created once and reused on later calls, so repeated loads share one overlay.
                if (loadingOverlay == null) {
                    loadingOverlay = LoadingPopup(requireContext())
                }

                // Nothing is shown when the fragment has no view.
                view?.let { root ->
                    loadingOverlay?.show(root)
                }
            }
        }
    }

    override fun onDismissClicked() {
        // Closes the dialog of the active payment method, if any, and tracks the choice as
        // "Back_NoVoucher".
        activeDialog?.dismissAllowingStateLoss()
        viewModel.track(
            TrackingEvent.ACTION_APE_INTEREST,
            hashMapOf(
                AnalyticsParam.SELECTED to "Back_NoVoucher",
            ),
        )
    }

    override fun onConfirmClicked() {
    }

    fun trackCheckoutReserve(isUsingSavedPaymentMethod: Boolean) {
        val params: HashMap<AnalyticsParam, Any?> = hashMapOf(
            AnalyticsParam.IS_SAVED_PAYMENT_METHOD to isUsingSavedPaymentMethod,
        )
        val paymentType = viewModel.selectedPaymentMethod?.paymentType?.name
        val paymentProvider = viewModel.selectedPaymentMethod?.paymentProvider
        params[AnalyticsParam.PAYMENT_METHOD] = paymentType
        params[AnalyticsParam.PAYMENT_PROVIDER] = paymentProvider
        // A payment method counts as the default whenever one is selected at the time of tracking.
        params[AnalyticsParam.IS_DEFAULT_PAYMENT_METHOD] = viewModel.selectedPaymentMethod != null
        params[AnalyticsParam.ITEM_TYPE] = viewModel.getItem()?.itemTypeForTrackingValue()
        viewModel.track(TrackingEvent.ACTION_CHECKOUT_RESERVE, params)
    }

    /** The quantity on the checkout page (getSelectedQuantity under its property name). */
    @get:JvmName("selectedQuantityValue")
    val selectedQuantity: Int
        get() = getSelectedQuantity()

    /** Clamps and stores the quantity through updateQuantity, then shows the stored value. */
    fun setSelectedQuantity(quantity: Int) {
        // The view model stores the clamped value, so the text shows what was kept: asking for 7
        // with 4 available shows 4.
        updateQuantity(quantity)
        binding?.tvSelectedQuantity?.text = viewModel.quantity.toString()
    }

    /** The loading overlay under the name the back-press handler reads. */
    val loadingPopup: LoadingPopup?
        get() = loadingOverlay

    /** The payment options adapter under the name the observers read. */
    val paymentMethodsAdapter: PaymentMethodsAdapter?
        get() = optionsAdapter

    /** Starts the reservation for the selected payment method (buy and Google Pay taps). */
    fun updateCheckoutState() {
        // Goes through the companion's startReservation, which disables the buttons, shows the
        // loading overlay and creates the order.
        startReservation(this)
    }

    /** Enables or disables the option list and the other-payment button together. */
    fun setEnabledState(enabled: Boolean) {
        // Does nothing once the view is destroyed, unlike setPaymentOtherEnabled, which needs a
        // binding.
        binding?.let {
            it.optionList.isEnabled = enabled
            with(it.btnPaymentOther) {
                isClickable = enabled
                isEnabled = enabled
            }
        }
    }

    /** Shows or hides the price loader of the checkout page. */
    fun setProgressVisible(visible: Boolean) {
        // Only the loader changes here; transitionToPage and showPriceBreakdown set the visibility
        // of the price content.
        binding?.priceLoader?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
