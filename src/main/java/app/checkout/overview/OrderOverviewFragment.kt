/*
 * Shows the order summary of a checkout step: the item, quantity, estimated delivery time, the
 * user's address and contact details, a price breakdown, and the way to pay. onCreateView looks up
 * every required child view and keeps the needed ones in an ItemsBinding, which onViewCreated then
 * fills from the activity-scoped EmbeddedCheckoutViewModel and the address passed in the
 * arguments. The pay area is chosen in order: a recurring payment method first, then a stored one,
 * and otherwise Google Pay is checked through Adyen, with the list of payment icons shown when it
 * cannot be used. Edit, buy and back clicks are handed to the parent AddressValidationFragment, so
 * this fragment must be hosted as its child.
 */
package app.checkout.overview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.customview.PreferredBuyButton
import com.app.tgtg.model.remote.item.DeliveryMethod
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.payment.LineType
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.user.requests.UserAddress

import app.ui.binding.GooglePayBlackButtonBinding
import app.ui.binding.ItemsBinding
import viewlookup.ViewLookup
import app.args.BundleArgs
import app.extensions.formatPrice
import app.extensions.setOnSafeClickListener
import app.checkout.ui.AvailabilityResult as UiCallback
import app.checkout.ui.EmbeddedCheckoutFragment
import app.checkout.ui.GooglePayAvailabilityCallback
import app.pricing.PriceLineAdapter
import app.pricing.PriceLineItem
import app.payment.GooglePayConfigFactory
import tracking.TrackingEvent

import org.json.JSONObject

import java.util.Locale

class OrderOverviewFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemsBinding
    /**
     * Pickup country ISO code of the item's store, empty until onViewCreated reads it; it picks
     * the address layout, the region suffix and the fallback delivery text.
     */
    var countryCode = ""
    /**
     * Address read from the "userAddress" argument; it stays null when the argument is missing, so
     * all address text is read through safe calls.
     */
    var userAddress: UserAddress? = null

    /**
     * Scoped to the host activity, so the quantity, item, prices and selected payment method are
     * shared with other fragments of that activity.
     */
    val viewModel: EmbeddedCheckoutViewModel by activityViewModels()

    /**
     * Hands back navigation to the parent fragment; the cast throws ClassCastException if the
     * parent is not an AddressValidationFragment.
     */
    private fun allowBackNavigation() {
        (this.parentFragment as OrderOverViewListener as AddressValidationFragment).onBackRequested()
    }

    /**
     * Closes the parent, then asks the parent's listener to restart the buy flow, passing whether
     * the parent's view model already has a selected payment method and false as the second
     * argument.
     */
    private fun handleEditCard() {
        val parent = this.parentFragment as OrderOverViewListener as AddressValidationFragment
        parent.dismiss()
        (parent.listener as EmbeddedCheckoutFragment).handleBuyClick(
            parent.viewModel.selectedPaymentMethods != null,
            false
        )
    }

    companion object {
        /** The back button's action ([allowBackNavigation]) for the click listeners outside this class. */
        fun notifyParentBack(fragment: OrderOverviewFragment) = fragment.allowBackNavigation()

        /** The edit and pay buttons' action ([handleEditCard]) for the click listeners outside this class. */
        fun dismissAndRefresh(fragment: OrderOverviewFragment) = fragment.handleEditCard()
    }

    /**
     * Each lookup throws a NullPointerException naming the resource when its view is absent, so a
     * layout missing any listed id fails here rather than at first use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.checkout_order_overview, container, false)
        // Every child view of the layout is required; a missing one fails with its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Views looked up but not stored, like this one, are only checked for presence.
        ViewLookup.findChildView<TextView>(view, R.id.addressLabel) ?: throw missingView(R.id.addressLabel)
        val adressEditBtn = ViewLookup.findChildView<TextView>(view, R.id.adressEditBtn)
            ?: throw missingView(R.id.adressEditBtn)
        ViewLookup.findChildView<ImageView>(view, R.id.bottomNavShadow) ?: throw missingView(R.id.bottomNavShadow)
        val btnBuy = ViewLookup.findChildView<Button>(view, R.id.btnBuy) ?: throw missingView(R.id.btnBuy)
        val btnGooglePayBlack = ViewLookup.findChildView<View>(view, R.id.btnGooglePayBlack)
            ?: throw missingView(R.id.btnGooglePayBlack)
        // The Google Pay container must be a RelativeLayout, or the cast throws
        // ClassCastException.
        val googlePayBlackBinding = GooglePayBlackButtonBinding(btnGooglePayBlack as RelativeLayout, 0)
        val btnPaymentOther = ViewLookup.findChildView<Button>(view, R.id.btnPaymentOther)
            ?: throw missingView(R.id.btnPaymentOther)
        val btnPrefBuy = ViewLookup.findChildView<PreferredBuyButton>(view, R.id.btnPrefBuy)
            ?: throw missingView(R.id.btnPrefBuy)
        ViewLookup.findChildView<CardView>(view, R.id.cardView) ?: throw missingView(R.id.cardView)
        val city = ViewLookup.findChildView<TextView>(view, R.id.city) ?: throw missingView(R.id.city)
        ViewLookup.findChildView<ConstraintLayout>(view, R.id.deliveryBox) ?: throw missingView(R.id.deliveryBox)
        val deliveryDetails = ViewLookup.findChildView<TextView>(view, R.id.deliveryDetails)
            ?: throw missingView(R.id.deliveryDetails)
        val descriptionInfo = ViewLookup.findChildView<TextView>(view, R.id.descriptionInfo)
            ?: throw missingView(R.id.descriptionInfo)
        ViewLookup.findChildView<ImageView>(view, R.id.emailIcon) ?: throw missingView(R.id.emailIcon)
        val emailInfo = ViewLookup.findChildView<TextView>(view, R.id.emailInfo) ?: throw missingView(R.id.emailInfo)
        val ibBack = ViewLookup.findChildView<ImageButton>(view, R.id.ibBack) ?: throw missingView(R.id.ibBack)
        val infoEditBtn = ViewLookup.findChildView<TextView>(view, R.id.infoEditBtn)
            ?: throw missingView(R.id.infoEditBtn)
        ViewLookup.findChildView<TextView>(view, R.id.infoLabel) ?: throw missingView(R.id.infoLabel)
        ViewLookup.findChildView<ConstraintLayout>(view, R.id.itemsInfoBox) ?: throw missingView(R.id.itemsInfoBox)
        val llPaymentMethods = ViewLookup.findChildView<LinearLayout>(view, R.id.llPaymentMethods)
            ?: throw missingView(R.id.llPaymentMethods)
        val nameTv = ViewLookup.findChildView<TextView>(view, R.id.nameTv) ?: throw missingView(R.id.nameTv)
        val parcelTitle = ViewLookup.findChildView<TextView>(view, R.id.parcelTitle)
            ?: throw missingView(R.id.parcelTitle)
        ViewLookup.findChildView<ConstraintLayout>(view, R.id.paymentIconList)
            ?: throw missingView(R.id.paymentIconList)
        val phoneIcon = ViewLookup.findChildView<ImageView>(view, R.id.phoneIcon) ?: throw missingView(R.id.phoneIcon)
        val phoneInfo = ViewLookup.findChildView<TextView>(view, R.id.phoneInfo) ?: throw missingView(R.id.phoneInfo)
        val priceParts = ViewLookup.findChildView<ListView>(view, R.id.priceParts)
            ?: throw missingView(R.id.priceParts)
        val quantityInfo = ViewLookup.findChildView<TextView>(view, R.id.quantityInfo)
            ?: throw missingView(R.id.quantityInfo)
        // The inflated root itself must be a ConstraintLayout, since it becomes the binding's root
        // and the returned view.
        val root = view as ConstraintLayout
        ViewLookup.findChildView<ScrollView>(view, R.id.scrollView) ?: throw missingView(R.id.scrollView)
        val streetName = ViewLookup.findChildView<TextView>(view, R.id.streetName)
            ?: throw missingView(R.id.streetName)
        val streetNameTwo = ViewLookup.findChildView<TextView>(view, R.id.streetNameTwo)
            ?: throw missingView(R.id.streetNameTwo)
        val timeField = ViewLookup.findChildView<TextView>(view, R.id.timeField) ?: throw missingView(R.id.timeField)
        ViewLookup.findChildView<TextView>(view, R.id.timeLabel) ?: throw missingView(R.id.timeLabel)
        ViewLookup.findChildView<TextView>(view, R.id.title) ?: throw missingView(R.id.title)

        // Only the views used later go into the binding, in the order of its constructor
        // parameters.
        binding = ItemsBinding(
            root,
            adressEditBtn,
            btnBuy,
            googlePayBlackBinding,
            btnPaymentOther,
            btnPrefBuy,
            city,
            deliveryDetails,
            descriptionInfo,
            emailInfo,
            ibBack,
            infoEditBtn,
            llPaymentMethods,
            nameTv,
            parcelTitle,
            phoneIcon,
            phoneInfo,
            priceParts,
            quantityInfo,
            streetName,
            streetNameTwo,
            timeField
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes any missing link from item to pickup country code throw a
        // NullPointerException, so the screen needs a loaded item with a store location.
        countryCode = viewModel.getItem()?.store?.storeLocation?.address?.pickupCountry?.isoCode!!
        // userAddress is only replaced when the argument holds a value; otherwise it keeps its
        // current value.
        arguments?.let { BundleArgs.getParcelableCompat(it, "userAddress", UserAddress::class.java) }
            ?.also { userAddress = it }

        binding.quantityInfo.text = String.format(
            this@OrderOverviewFragment.getString(R.string.mnu_checkout_overview_quantity_label),
            viewModel.quantity
        )
        // Only a ManufacturerItem carries an estimated delivery; for other items null is passed to
        // the format string.
        binding.timeField.text = String.format(
            getString(R.string.mnu_checkout_overview_time_info),
            (viewModel.getItem() as? ManufacturerItem)?.information?.manufacturerInformation?.estimatedDelivery
        )

        // All four edit and pay actions lead to the same parent flow in handleEditCard.
        binding.infoEditBtn.setOnSafeClickListener { handleEditCard() }
        binding.adressEditBtn.setOnSafeClickListener { handleEditCard() }
        binding.ibBack.setOnSafeClickListener { allowBackNavigation() }
        binding.btnBuy.setOnSafeClickListener { handleEditCard() }
        binding.btnPaymentOther.setOnSafeClickListener { handleEditCard() }

        binding.parcelTitle.text = viewModel.getItem()?.information?.name
        binding.descriptionInfo.visibility = View.GONE

        binding.nameTv.text = userAddress?.name
        // For NL and BE the street name stands alone on the first line and the house number moves
        // to the second; other countries use address1 and address2 as given.
        binding.streetName.text = (if ("NL" == countryCode || "BE" == countryCode) userAddress?.streetName else userAddress?.address1)

        // A Locale with an empty language yields the country name in the device's default
        // language, e.g. "IT" gives "Italy" when that language is English.
        val country = Locale("", countryCode).displayCountry
        // Only Italian addresses add the state after the city, with a leading space. Example:
        // postal code 20100, city Milano, state MI gives "20100 Milano MI, Italy".
        val region = if ("IT" == countryCode) " ${userAddress?.state}" else ""
        binding.city.text = "${userAddress?.postalCode} ${userAddress?.city}$region, $country"
        binding.emailInfo.text = userAddress?.email

        (if ("NL" == countryCode || "BE" == countryCode) "${userAddress?.houseNumber.orEmpty()} ${userAddress?.houseNumberAddition.orEmpty()}".trim() else userAddress?.address2)
            .let {
                // A null or empty second line hides the view. Example: house number 12 with no
                // addition gives "12 ", which trim turns into "12"; both parts empty give "" and
                // the line is hidden.
                if (it.isNullOrEmpty()) binding.streetNameTwo.visibility = View.GONE
                else {
                    binding.streetNameTwo.text = it
                    binding.streetNameTwo.isVisible = true
                }
            }

        // takeIf keeps the joined text only when both parts are present, so a missing part yields
        // null instead of text containing "null".
        val phone = "${userAddress?.phoneCountryCode} ${userAddress?.phone}".takeIf {
            userAddress?.phoneCountryCode != null && userAddress?.phone != null
        }

        // Delivery text follows the store's delivery method, or the pickup country when it is unknown
        binding.deliveryDetails.text = when (viewModel.getItem()?.store?.deliveryMethod) {
            DeliveryMethod.HOMEDELIVERY -> R.string.mnu_checkout_overview_delivery_details_home
            DeliveryMethod.PICKUPPOINT -> R.string.mnu_checkout_overview_delivery_details_pickup
            DeliveryMethod.HOME_AND_PICKUP_DELIVERY -> R.string.mnu_checkout_overview_delivery_details_home_and_pickup
            else -> when (countryCode) {
                "NL" -> R.string.mnu_checkout_overview_delivery_details_home
                "DK" -> R.string.mnu_checkout_overview_delivery_details_pickup
                else -> R.string.mnu_checkout_overview_delivery_details_home_and_pickup
            }
        }.let { this@OrderOverviewFragment.getString(it) }

        phone?.also {
            // Prefixes a plus sign: country code 31 and phone 612345678 show as "+31 612345678";
            // the width 1 in %1s never pads a non-empty value.
            binding.phoneInfo.text = String.format("+%1s", it)
        } ?: run {
            // Without a complete phone both the number and its icon are hidden.
            binding.phoneInfo.isVisible = false
            binding.phoneIcon.isVisible = false
        }

        // When no price specification exists for the quantity, the list gets no adapter.
        viewModel.getPriceSpecification(viewModel.quantity)?.also { spec ->
            val items = mutableListOf<PriceLineItem>()
            // Each known line type becomes one non-total row in the order received; any other type
            // is left out.
            spec.specificationLines.forEach { line ->
                when (line.lineType) {
                    LineType.DELIVERY_FEE -> items += PriceLineItem(
                        getString(R.string.checkout_delivery_fee),
                        line.amount.formatPrice(1),
                        false
                    )
                    LineType.BAG_FEE -> items += PriceLineItem(
                        getString(R.string.checkout_view_label_bag_fee_amount),
                        line.amount.formatPrice(1),
                        false
                    )
                    LineType.SUBTOTAL -> items += PriceLineItem(
                        resources.getString(R.string.checkout_view_label_subtotal_amount),
                        line.amount.formatPrice(1),
                        false
                    )
                    LineType.SALES_TAXES -> items += PriceLineItem(
                        getString(R.string.checkout_sales_tax),
                        line.amount.formatPrice(1),
                        false
                    )
                    LineType.UNKNOWN -> items += PriceLineItem(
                        getString(R.string.checkout_unknown_fee_fallback),
                        line.amount.formatPrice(1),
                        false
                    )
                    else -> {}
                }
            }
            // The total is always the last row and the only one flagged true; the adapter receives
            // two text styles to draw the rows with.
            items += PriceLineItem(
                resources.getString(R.string.checkout_view_label_total_amount),
                spec.total.formatPrice(1),
                true
            )
            binding.priceParts.adapter = PriceLineAdapter(
                requireContext(),
                items,
                R.style.Body2_Black,
                R.style.Heading3_Black
            )
        }

        // Logged on every view creation, after the views have been filled.
        viewModel.trackEvent(TrackingEvent.SCREEN_CHECKOUT_OVERVIEW_AND_PAY, null)

        // Branches are tried in order: recurring methods win over stored ones, and Google Pay is
        // only checked when neither exists.
        when {
            viewModel.hasRecurringPaymentMethods() -> {
                // Shows the other-payment button and keeps the icon list hidden.
                setBuyButtonVisible(true)
                setPaymentMethodsVisible(false)
                // The first recurring method becomes the selected one; its paymentType must be
                // non-null for the label or the !! throws.
                viewModel.getRecurringPaymentMethods()?.firstOrNull()?.also {
                    viewModel.selectedPaymentMethods = it
                    val cardLabel = String.format(getString(R.string.checkout_view_buy_button_pay_with_card_nr),
                        it.recurringInfo?.getDisplayValue(it.paymentType!!))
                    setPayButtonText(cardLabel)
                }
            }

            // Same as the recurring branch, but for stored cards, labelled with their display
            // value.
            viewModel.hasStoredPaymentMethods() -> {
                setBuyButtonVisible(true)
                setPaymentMethodsVisible(false)
                viewModel.getStoredPaymentMethods()?.firstOrNull()?.also {
                    viewModel.selectedPaymentMethods = it
                    val cardLabel =
                        String.format(
                            getString(R.string.mnu_checkout_overview_pay_btn_stored_card), it.displayValue
                        )
                    setPayButtonText(cardLabel)
                }
            }

            else -> {
                // Called with false when Google Pay cannot be used: shows the payment icons and
                // sets the pay-now label. A true result does nothing here.
                val instanceUnavailable = UiCallback<Boolean> { available ->
                    if (!available) {
                        setPaymentMethodsVisible(true)
                        setPayButtonText(getString(R.string.checkout_view_buy_button_pay_now))
                    }
                }

                // Only a Google Pay entry whose provider type is "adyenPaymentMethod" qualifies;
                // the first one found is used.
                val googlePayMethod = viewModel.getPaymentMethods()
                    ?.firstOrNull { it.paymentType == PaymentType.GOOGLEPAY && "adyenPaymentMethod" == it.providerType }

                val config = googlePayMethod?.let {
                    // Its adyenPayload is parsed as JSON into the library's PaymentMethod; a null
                    // payload makes the !! throw here.
                    PaymentMethod.SERIALIZER.deserialize(JSONObject(it.adyenPayload!!))
                }

                // Google Pay is only offered when Adyen provides it and a total amount is known
                if (config != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // An absent price specification or total leaves an empty currency and a zero
                    // value, which the next check rejects.
                    val amount = Amount().also {
                        it.currency = viewModel.getPriceSpecification(viewModel.quantity)?.total?.currency ?: ""
                        it.value = viewModel.getPriceSpecification(viewModel.quantity)?.total?.minorUnits?.toLong() ?: 0L
                    }
                    // An empty currency or a zero amount shows a generic error toast and falls
                    // back to the icon list.
                    if ("" != amount.currency && amount.value != 0L) {
                        // Builds the Google Pay configuration for this amount; the availability
                        // result goes to GooglePayAvailabilityCallback, which also gets the chosen
                        // method and the fallback callback.
                        val googleConfig = GooglePayConfigFactory(requireActivity(), this)
                            .createGooglePayConfiguration(amount, true)

                        GooglePayComponent.PROVIDER.isAvailable(
                            requireActivity().application,
                            config,
                            googleConfig,
                            GooglePayAvailabilityCallback(this, googlePayMethod, instanceUnavailable, 1)
                        )
                    } else {
                        Toast.makeText(requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
                        instanceUnavailable.accept(false)
                    }
                } else {
                    // Without a usable Adyen Google Pay entry, or on an older device, the icon
                    // list is shown at once.
                    instanceUnavailable.accept(false)
                }
            }
        }
    }

    /**
     * Also makes the buy button visible, so any call with a label reveals it.
     */
    fun setPayButtonText(s: String?) {
        binding.btnBuy.visibility = View.VISIBLE
        binding.btnBuy.text = s
    }

    /**
     * Hiding returns at once and leaves existing icons in place; showing rebuilds all icons from
     * the view model each time.
     */
    fun setPaymentMethodsVisible(visible: Boolean) {
        binding.llPaymentMethods.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return
        val list = viewModel.getPaymentMethods()
        binding.llPaymentMethods.removeAllViews()
        binding.llPaymentMethods.visibility = View.VISIBLE
        // A set, so methods sharing a payment type show one icon: two methods of the same type
        // yield a single icon.
        val iconIds = HashSet<Int>()
        list?.forEach {
            // FAKE_DOOR methods each add an icon loaded from the URL of their first small icon;
            // all other methods add only their type's icon resource.
            if (it.paymentType == PaymentType.FAKE_DOOR) {
                binding.llPaymentMethods.addView(
                    PaymentMethodIconView(
                        requireActivity(),
                        it.icons?.smallIcons?.get(0)?.url
                    )
                )
            } else {
                // paymentType must be non-null here, or the !! throws.
                iconIds += it.paymentType!!.iconResId
            }
        }
        // Resource icons are added after all FAKE_DOOR icons, in HashSet iteration order rather
        // than list order.
        iconIds.forEach { id ->
            binding.llPaymentMethods.addView(PaymentMethodIconView(requireActivity(), id))
        }
        // With more than three icons a global layout listener is added, given the container, this
        // fragment, the icon ids and the value 10.
        if (binding.llPaymentMethods.childCount > 3) {
            binding.llPaymentMethods.viewTreeObserver.addOnGlobalLayoutListener(
                app.checkout.ui.LayoutListener(binding.llPaymentMethods, this, iconIds, 10)
            )
        }
    }

    /**
     * Toggles btnPaymentOther only; btnBuy's visibility is set by setPayButtonText.
     */
    fun setBuyButtonVisible(visible: Boolean) {
        binding.btnPaymentOther.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
