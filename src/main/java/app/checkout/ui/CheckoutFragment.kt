package app.checkout.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.checkout.overview.LoadingPopup
import app.checkout.overview.WaitForThirdPartyDialog
import app.checkout.coroutines.pollPaymentStatus
import app.checkout.payment.PaymentSuccessState
import app.identity.IdentityDialog
import app.ui.binding.CheckoutPaymentBinding
import app.util.ViewExtensions
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardInputData
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.request.GenericPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import com.adyen.checkout.components.model.payments.request.StoredPaymentMethod
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.redirect.RedirectComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.SatispayPayload
import com.braintreepayments.api.VenmoAccountNonce
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.json.JSONObject
import tracking.AnalyticsParam
import tracking.TrackingEvent
import util.ViewUtils

/**
 * The payment sheet shown after the checkout sheet (tag "EmbeddedPaymentFragment"). It pays for the
 * order the checkout created with the method chosen there, and follows the payment until the order
 * can be opened. Provider results (Venmo, Google Pay, redirects, further actions) reach it through
 * its host activity.
 *
 * Arguments: isDonation, returnUrl, orderCreatedAt, itemId, brainTreeToken.
 */
class CheckoutFragment : BaseHiltFragment(1) {

    companion object {
        /** Request code of a payment started without a special provider flow. */
        const val DEFAULT_REQUEST = 0

        /** Tag of the third-party wait shown over the sheet. */
        const val WAIT_FOR_THIRD_PARTY = "WaitForThirdPartyDialog"
    }

    var binding: CheckoutPaymentBinding? = null

    /** The checkout the user came from: item, order, selected method and prices. */
    val checkoutData: EmbeddedCheckoutViewModel by activityViewModels()

    /** Runs this payment; its saved state outlives a recreated sheet. */
    val paymentViewModel: PaymentViewModel by viewModels()
    val viewModel: PaymentViewModel get() = paymentViewModel

    /** The checkout whose payment method this sheet pays with ([DismissRunnable] reads its selection). */
    fun itemViewModel(): EmbeddedCheckoutViewModel = checkoutData

    /** Holds the quantity this sheet pays for. */
    fun quantityHolder(): EmbeddedCheckoutViewModel = checkoutData

    /** Takes the sheet's method and quantity back when it closes. */
    val callback: ItemSelectionCallback get() = checkoutData

    var loadingPopup: LoadingPopup? = null
    var googlePayComponent: GooglePayComponent? = null
    var redirectComponent: RedirectComponent? = null

    /** When the payment started, for the time-to-pay tracking; the checkout's order time if given. */
    var checkoutStartTime = 0L

    /** True while the payment's state is polled; cleared when it is settled or the sheet closes. */
    val polling = AtomicBoolean(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.checkout_payment_sheet, container, false) as LinearLayout
        binding = CheckoutPaymentBinding(
            root,
            requireView(root, R.id.tvPaymentTitle),
            requireView(root, R.id.tvPaymentMethod),
            requireView<CheckBox>(root, R.id.useCreditsCheckBox),
            requireView(root, R.id.tvPaymentStatus),
            requireView<ProgressBar>(root, R.id.progress),
            requireView<Button>(root, R.id.btnPay),
        )
        return root
    }

    private fun <T : View> requireView(root: View, id: Int): T =
        root.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        loadingPopup?.hide()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        checkoutStartTime = args.getLong("orderCreatedAt", System.currentTimeMillis())
        val method = checkoutData.selectedPaymentMethod
        if (method == null) {
            onSelectionFailed()
            return
        }
        paymentViewModel.selectedPaymentMethod = method
        // The method's name as the options list shows it; its type only where it has none.
        binding!!.tvPaymentMethod.text = method.paymentType?.let { method.recurringInfo?.getDisplayValue(it) } ?: method.displayValue
            ?: method.paymentType?.name ?: method.paymentProvider ?: ""
        if (args.getString("returnUrl") != null) {
            redirectComponent = RedirectComponent()
        }
        if (args.getBoolean("isDonation", false)) {
            binding!!.btnPay.setText(R.string.checkout_view_donate_button)
        }
        val adyenType = method.adyenPayload?.let { PaymentMethod.SERIALIZER.deserialize(JSONObject(it)).type }
        when {
            method.paymentProvider != "ADYEN" || adyenType == null -> ViewExtensions.setOnSafeClickListener(binding!!.btnPay) {
                prepareForPayment()
                authorizePayment(AuthorizationPayload(paymentProcessor = method.paymentType?.name, payloadType = method.providerType))
            }
            // A saved card pays by its reference, with nothing to type.
            method.cardIdentifier != null -> ViewExtensions.setOnSafeClickListener(binding!!.btnPay) { payStoredCard(method) }
            adyenType == "scheme" -> showCardForm()
            else -> ViewExtensions.setOnSafeClickListener(binding!!.btnPay,
                AdyenAuthorizeDefault(this, GenericComponentState(PaymentComponentData(GenericPaymentMethod(adyenType)), true, true)))
        }
        paymentViewModel.biometricsDeclined.observe(viewLifecycleOwner, Observer { declined -> payByReference(declined) })
        paymentViewModel.orderEvent.observe(viewLifecycleOwner, Observer { orderId -> onPaid(orderId) })
        // The polled outcome: paid opens the order; refused, timed out or aborted gives the order back.
        paymentViewModel.paymentState().observe(viewLifecycleOwner, Observer { state ->
            if (state is PaymentSuccessState) paymentViewModel.openOrder(state.orderId) else returnToCheckout()
        })
        paymentViewModel.failures().observe(viewLifecycleOwner, Observer { failure ->
            resetState()
            if (failure is Throwable) {
                ViewUtils.showError(requireContext(), failure)
            } else {
                Toast.makeText(requireContext(), R.string.payment_methods_toast_unknown_error, Toast.LENGTH_SHORT).show()
            }
        })
        setBuyEnabled(true)
    }

    /**
     * A new card: the form feeds the card component, whose every state sets the pay button (enabled
     * only for a valid card) through [CardStateObserver]. A US price asks for the billing ZIP code;
     * a donation's card is not kept.
     */
    private fun showCardForm() {
        val root = binding!!.rootView
        val requiresPostalCode = checkoutData.getPriceSpecification(checkoutData.quantity)?.total?.code == "USD"
        val component = CardComponent(requiresPostalCode)
        root.findViewById<View>(R.id.cardForm).visibility = View.VISIBLE
        root.findViewById<View>(R.id.etCardPostalCode).visibility = if (requiresPostalCode) View.VISIBLE else View.GONE
        component.observe(viewLifecycleOwner, CardStateObserver(this, component, !checkoutData.isDonation, if (requiresPostalCode) 0 else 1))
        val fields = listOf(R.id.etCardNumber, R.id.etCardExpiry, R.id.etCardSecurityCode, R.id.etCardPostalCode).map { root.findViewById<EditText>(it) }
        val storeCard = root.findViewById<CheckBox>(R.id.cbStoreCard)
        storeCard.visibility = if (checkoutData.isDonation) View.GONE else View.VISIBLE
        val update = {
            component.inputDataChanged(
                CardInputData(fields[0].text.toString(), fields[1].text.toString(), fields[2].text.toString(), fields[3].text.toString(), storeCard.isChecked),
            )
        }
        fields.forEach { it.doAfterTextChanged { update() } }
        storeCard.setOnCheckedChangeListener { _, _ -> update() }
        update()
    }

    /**
     * A saved card whose secret is kept on the device is paid once a biometric prompt confirms it
     * ([BiometricPaymentCallback]); without a kept secret, or on a device that can't check biometrics, it is
     * paid by its reference.
     */
    private fun payStoredCard(method: PaymentMethods) {
        viewLifecycleOwner.lifecycleScope.launch {
            val secret = paymentViewModel.repository.fetchInBackground(method.cardIdentifier).getOrNull()
            val biometrics = BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            if (secret == null || biometrics != BiometricManager.BIOMETRIC_SUCCESS) {
                payByReference(method)
                return@launch
            }
            paymentViewModel.totalPrice = checkoutData.getPriceSpecification(checkoutData.quantity)?.total?.minorUnits?.toLong() ?: 0L
            setBuyButtonEnabled(false)
            val prompt = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.checkout_biometric_prompt_title))
                .setSubtitle(method.displayValue)
                .setNegativeButtonText(getString(R.string.checkout_biometric_prompt_pay_without))
                .build()
            BiometricPrompt(this@CheckoutFragment, ContextCompat.getMainExecutor(requireContext()), BiometricPaymentCallback(this@CheckoutFragment, method))
                .authenticate(prompt)
        }
    }

    /** A saved card paid by its reference, with nothing to type. */
    private fun payByReference(method: PaymentMethods) {
        AdyenAuthorizeSilent(this, GenericComponentState(PaymentComponentData(StoredPaymentMethod(method.cardIdentifier)), true, true))
            .invoke(binding!!.btnPay)
    }

    /** Locks the sheet while a payment is on its way and records the reservation. */
    fun prepareForPayment() {
        setBuyButtonEnabled(false)
        showLoading()
        trackCheckoutReserve(checkoutData.selectedPaymentMethod?.cardIdentifier != null)
    }

    /**
     * Sends [payload] for the checkout's order. Without an order there is nothing to pay for. A
     * payment that is not paid when the backend answers leaves the sheet waiting for the provider.
     */
    fun authorizePayment(payload: AuthorizationPayload) {
        val orderId = checkoutData.orderId()
        val method = paymentViewModel.selectedPaymentMethod
        if (orderId == null || method == null) {
            onOrderMissing()
            return
        }
        val total = checkoutData.getPriceSpecification(checkoutData.quantity)?.total?.minorUnits?.toLong() ?: 0L
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.submitAuthorization(payload, method, orderId, total, orderId)
            if (paymentViewModel.orderEvent.value == null && paymentViewModel.failures().value == null) {
                // Satispay is paid in its own app: the sheet waits for it full screen.
                if (method.paymentProvider == PaymentProvider.SATISPAY.name) {
                    handlePaymentAction(PaymentProvider.SATISPAY, null, SatispayPayload(paymentId = paymentViewModel.paymentId()))
                } else {
                    showWaiting()
                }
            }
        }
    }

    /**
     * The backend asks for a further step (3-D Secure, a redirect or the Satispay app). The sheet
     * shows the third-party wait over itself (once), waits for the step and checks the payment
     * once more; the wait's "check payment status" comes back here.
     */
    fun handlePaymentAction(provider: PaymentProvider, adyenAction: Action?, satispayAction: SatispayPayload?) {
        if (childFragmentManager.findFragmentByTag(WAIT_FOR_THIRD_PARTY) == null) {
            WaitForThirdPartyDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("providerType", provider)
                    if (provider == PaymentProvider.SATISPAY) putInt("name", R.string.waiting_third_party_provider_satispay)
                    putString("orderId", checkoutData.orderId())
                    satispayAction?.let { putParcelable("payload", it) }
                }
            }.show(childFragmentManager, WAIT_FOR_THIRD_PARTY)
        }
        showWaiting()
        checkPayment()
    }

    /** The Venmo app's answer: a nonce pays the order, an error returns to the sheet. */
    fun showResult(error: Exception? = null, venmoAccountNonce: VenmoAccountNonce? = null) {
        if (venmoAccountNonce != null) {
            prepareForPayment()
            authorizePayment(AuthorizationPayload(adyenAuthorizationPayload = venmoAccountNonce.string, storePaymentCard = false, paymentProcessor = "VENMO", payloadType = "braintreePayload"))
        } else {
            resetState()
            if (error != null && context != null) {
                ViewUtils.showError(requireContext(), error)
            }
        }
    }

    /** The Google Pay screen's answer (request code 1245). */
    fun onPaymentResult(resultCode: Int, data: Intent?) {
        val component = googlePayComponent
        if (component == null) {
            resetState()
            return
        }
        component.handleActivityResult(resultCode, data)
        checkPayment()
    }

    private fun checkPayment() {
        val paymentId = paymentViewModel.paymentId() ?: return
        val orderId = checkoutData.orderId()
        viewLifecycleOwner.lifecycleScope.launch {
            if (paymentViewModel.checkPaymentStatus(paymentId) && paymentViewModel.isOrderReady(orderId)) {
                paymentViewModel.openOrder(orderId!!)
            }
        }
    }

    /** The order is paid: the sheet closes and the after-purchase steps start for it. */
    fun onPaid(orderId: String) {
        polling.set(false)
        loadingPopup?.hide()
        val activity = requireActivity()
        dismissAllowingStateLoss()
        activity.startActivity(
            Intent(activity, PostPurchaseActivity::class.java)
                .putExtra("RECEIPT_ID", orderId)
                .putExtra("IS_DONATION", checkoutData.isDonation)
                .putExtra("IS_MANUFACTURE", checkoutData.isManufacturer())
                .putExtra("SHARING_URL", checkoutData.getItem()?.sharingUrl),
        )
    }

    /** The user closed the sheet before the payment was paid: the order is given back. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        returnToCheckout()
    }

    /**
     * Stops polling and reopens the checkout sheet, which aborts the unpaid order and tells the
     * user it was cancelled.
     */
    fun returnToCheckout() {
        polling.set(false)
        val item = checkoutData.getItem()
        val returnUrl = arguments?.getString("returnUrl")
        if (!isAdded) return
        dismissAllowingStateLoss()
        if (item == null || returnUrl == null) return
        val sheet = IdentityDialog.newReservation(item, if (checkoutData.isDonation) "donation" else null, returnUrl)
        sheet.requireArguments().putBoolean("should_cancel", true)
        sheet.requireArguments().putBoolean("show_dialog", true)
        sheet.show(parentFragmentManager, "CHECKOUT")
    }

    fun showWaiting() {
        loadingPopup?.hide()
        binding?.let {
            it.progress.visibility = View.GONE
            it.tvPaymentStatus.visibility = View.VISIBLE
            it.tvPaymentStatus.setText(R.string.waiting_third_party_popup_title)
        }
        setBuyButtonEnabled(false)
        val paymentId = paymentViewModel.paymentId()
        val orderId = checkoutData.orderId()
        if (paymentId != null && orderId != null && polling.compareAndSet(false, true)) {
            viewLifecycleOwner.lifecycleScope.launch {
                paymentViewModel.pollPaymentStatus(polling, paymentId, checkoutStartTime, orderId)
            }
        }
    }

    fun showLoading() {
        binding?.progress?.visibility = View.VISIBLE
        binding?.tvPaymentStatus?.visibility = View.GONE
    }

    /** Back to a sheet ready for another attempt. */
    fun resetState() {
        loadingPopup?.hide()
        binding?.progress?.visibility = View.GONE
        setBuyButtonEnabled(true)
    }

    fun setBuyButtonEnabled(enabled: Boolean) {
        binding?.btnPay?.isClickable = enabled
        binding?.btnPay?.isEnabled = enabled
    }

    fun setBuyEnabled(enabled: Boolean) = setBuyButtonEnabled(enabled)

    /** The sheet has no second method button; the checkout sheet's one is restored when it reopens. */
    fun setPaymentOtherEnabled(enabled: Boolean) {
        binding?.useCreditsCheckBox?.isEnabled = enabled
    }

    /** The checkout has no order (it was cancelled or never created). */
    fun onOrderMissing() {
        resetState()
        Toast.makeText(requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
        dismissAllowingStateLoss()
    }

    /** No payment method was chosen on the checkout sheet. */
    fun onSelectionFailed() {
        Toast.makeText(requireContext(), R.string.payment_methods_toast_unknown_error, Toast.LENGTH_SHORT).show()
        dismissAllowingStateLoss()
    }

    fun trackCheckoutReserve(isUsingSavedPaymentMethod: Boolean) {
        val method = paymentViewModel.selectedPaymentMethod
        checkoutData.track(
            TrackingEvent.ACTION_CHECKOUT_RESERVE,
            hashMapOf(
                AnalyticsParam.IS_SAVED_PAYMENT_METHOD to isUsingSavedPaymentMethod,
                AnalyticsParam.PAYMENT_METHOD to method?.paymentType?.name,
                AnalyticsParam.PAYMENT_PROVIDER to method?.paymentProvider,
                AnalyticsParam.ITEM_TYPE to checkoutData.getItem()?.itemTypeForTrackingValue(),
            ),
        )
    }
}
