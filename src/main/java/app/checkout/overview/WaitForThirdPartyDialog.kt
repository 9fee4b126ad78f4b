/*
 * A full-screen dialog that the user cannot dismiss. It shows a payment logo and name taken from
 * its arguments and wires a cancel button with the order id. When the arguments also name a
 * payment provider, it shows and wires a check-status button. The calls must run in order:
 * onCreate sets the style, onCreateView stores binding, onStart stretches the window, and
 * onViewCreated fills the views. onViewCreated relies on binding through non-null assertions, so
 * it needs onCreateView to have succeeded.
 */
package app.checkout.overview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.animation2.AnimationHelpers
import app.checkout.overview.WaitForThirdPartyBinding as FragmentBrowseBinding
import bundles.BundleReader
import com.adyen.checkout.components.model.payments.response.Action
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload
import tracking.consent.BaseDialogFragment
import app.store.view.ClickActionHandler
import parcels.ParcelableReader
import payments.ProviderClickAction
import tracking.EventTrackingManager
import app.util.ViewExtensions

class WaitForThirdPartyDialog : BaseDialogFragment(1) {
    /**
     * Stays null until every required view has been found in onCreateView.
     */
    var binding: FragmentBrowseBinding? = null

    var viewModel: EventTrackingManager? = null

    /** The tracking manager under the name the cancel (TaskRunner kind 5) reads. */
    val eventTrackingManager: EventTrackingManager get() = viewModel!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so that the dialog uses it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached to the container here, because the fragment attaches the
        // returned root itself.
        val view = inflater.inflate(R.layout.wait_for_third_party_view, container, false)
        // Tracks the id being looked up so the first missing view can be reported.
        var missingId = R.id.btnCancel
        // Each view is checked for null in a fixed order, and missingId moves forward before each
        // check. Example: if description_top is absent, the exception reports description_top.
        val btnCancel = qj.b_2.P(view, R.id.btnCancel) as Button?
        if (btnCancel != null) {
            missingId = R.id.btnCheckPaymentStatus
            val btnCheckPaymentStatus = qj.b_2.P(view, R.id.btnCheckPaymentStatus) as Button?
            if (btnCheckPaymentStatus != null) {
                missingId = R.id.description_middle
                val descriptionMiddle = qj.b_2.P(view, R.id.description_middle) as TextView?
                if (descriptionMiddle != null) {
                    missingId = R.id.description_top
                    val descriptionTop = qj.b_2.P(view, R.id.description_top) as TextView?
                    if (descriptionTop != null) {
                        missingId = R.id.paymentLogo
                        val paymentLogo = qj.b_2.P(view, R.id.paymentLogo) as ImageView?
                        if (paymentLogo != null) {
                            missingId = R.id.title
                            val title = qj.b_2.P(view, R.id.title) as TextView?
                            if (title != null) {
                                missingId = R.id.topGuideLine
                                val topGuideLine = qj.b_2.P(view, R.id.topGuideLine) as Guideline?
                                if (topGuideLine != null) {
                                    missingId = R.id.tvHeader
                                    val tvHeader = qj.b_2.P(view, R.id.tvHeader) as TextView?
                                    if (tvHeader != null) {
                                        val newBinding = FragmentBrowseBinding(
                                            view as ConstraintLayout, btnCancel, btnCheckPaymentStatus,
                                            descriptionMiddle, descriptionTop, paymentLogo, title, topGuideLine,
                                            tvHeader, 9
                                        )
                                        binding = newBinding
                                        // The returned root is the inflated view cast to
                                        // ConstraintLayout, so a layout with any other root type
                                        // fails at that cast.
                                        return newBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the checks above found null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The dialog's window exists by onStart, and MATCH_PARENT on both axes makes it fill
            // the screen.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.waiting_third_party_popup_animation)
        // Back presses and outside touches will not dismiss the dialog.
        isCancelable = false

        // requireArguments throws if the dialog has no arguments. If "logo" is missing, the logo
        // is hidden but keeps its space.
        if (requireArguments().containsKey("logo")) {
            (binding!!.paymentLogo as ImageView).setImageResource(
                requireArguments().getInt("logo", R.drawable.system_icon_credit_card_neutral_80)
            )
        } else {
            (binding!!.paymentLogo as ImageView).visibility = View.INVISIBLE
        }
        // "name" holds a string resource id, and that string is inserted into the
        // description_middle template.
        if (requireArguments().containsKey("name")) {
            (binding!!.descriptionMiddle as TextView).text = AnimationHelpers.format(
                arrayOf(requireContext().getString(requireArguments().getInt("name"))),
                1,
                requireContext().getString(R.string.waiting_third_party_description_middle),
                "format(format, *args)"
            )
        } else {
            (binding!!.descriptionMiddle as TextView).visibility = View.INVISIBLE
        }

        if (arguments?.containsKey("providerType") == true) {
            val providerArguments = arguments
            val provider: PaymentProvider? = if (providerArguments != null) {
                // On API 33 and above the provider is read through BundleReader. Older versions
                // use the untyped getSerializable with a safe cast, so a value of another type
                // becomes null and bindProvider is skipped.
                if (Build.VERSION.SDK_INT >= 33) {
                    BundleReader.readProviderType(providerArguments) as PaymentProvider?
                } else {
                    providerArguments.getSerializable("providerType") as? PaymentProvider
                }
            } else {
                null
            }
            provider?.let {
                bindProvider(
                    it,
                    arguments?.let { args -> ParcelableReader.read(args, "action", Action::class.java) as Action? },
                    arguments?.let { args -> ParcelableReader.read(args, "payload", SatispayPayload::class.java) as SatispayPayload? }
                )
            }
        }



        // orderId may be null; it is passed as it is to the cancel click handler.
        val orderId = requireArguments().getString("orderId")

        (binding!!.btnCancel as Button).apply {
            ViewExtensions.setClickListener(this, ClickActionHandler(this@WaitForThirdPartyDialog, 17, orderId))
        }
    }

    /**
     * Shows, enables and wires the check-status button for the given provider. Action and payload
     * may be null. If binding is null, each call here does nothing.
     */
    fun bindProvider(provider: PaymentProvider, action: Action?, payload: SatispayPayload?) {
        (binding?.btnCheckPaymentStatus as Button?)?.visibility = View.VISIBLE
        (binding?.btnCheckPaymentStatus as Button?)?.isEnabled = true
        (binding?.btnCheckPaymentStatus as Button?)?.apply {
            ViewExtensions.setClickListener(this, ProviderClickAction(this@WaitForThirdPartyDialog, provider, action, payload, 8))
        }
    }
}
