/*
 * Shows a full-screen dialog for a chosen payment method, with the method's name in the title, its
 * icon loaded from a string, and an optional voucher path. onCreateView inflates the layout and
 * builds the binding. onViewCreated fills that binding from three arguments: paymentMethodName,
 * paymentMethodIcon and enableVouchers. The confirm button hands its click to a
 * PaymentMethodClickAction built with this dialog and the voucher flag, and the negative button
 * only dismisses. When vouchers are off, the voucher text and negative button are hidden and the
 * confirm label changes.
 */
package app.checkout.overview

import android.annotation.SuppressLint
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
import app.ui.binding.FragmentOnboardingBinding
import app.ui3.PaymentMethodClickAction
import app.util.ViewExtensions
import com.app.tgtg.R
import views.ViewBindings
import logging.Logger2
import util.ViewUtils

class PaymentMethodDialog : DialogFragment() {
    /**
     * Set in onCreateView and read in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOnboardingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is set here so it is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.full_screen_dialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
        val view = inflater.inflate(
            R.layout.fake_door_with_voucher_popup,
            container,
            false
        )
        // missingId tracks the view being looked up, in the order description, guide50,
        // negativeBtn, okBtn, paymentIcon, title, voucherInfo. The first one that returns null is
        // named in the exception and stops the lookups; for example, a missing paymentIcon reports
        // paymentIcon even if title and voucherInfo are also absent.
        var missingId = R.id.description
        val description = ViewBindings.findChildViewById(view, R.id.description) as TextView?
        if (description != null) {
            missingId = R.id.guide50
            val guideline = ViewBindings.findChildViewById(view, R.id.guide50) as Guideline?
            if (guideline != null) {
                missingId = R.id.negativeBtn
                val negativeBtn = ViewBindings.findChildViewById(view, R.id.negativeBtn) as Button?
                if (negativeBtn != null) {
                    missingId = R.id.okBtn
                    val okBtn = ViewBindings.findChildViewById(view, R.id.okBtn) as Button?
                    if (okBtn != null) {
                        missingId = R.id.paymentIcon
                        val paymentIcon = ViewBindings.findChildViewById(view, R.id.paymentIcon) as ImageView?
                        if (paymentIcon != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                            if (title != null) {
                                missingId = R.id.voucherInfo
                                val voucherInfo = ViewBindings.findChildViewById(view, R.id.voucherInfo) as TextView?
                                if (voucherInfo != null) {
                                    // The root must be a ConstraintLayout for this cast to pass.
                                    val newBinding = FragmentOnboardingBinding(
                                        view as ConstraintLayout,
                                        description,
                                        guideline,
                                        negativeBtn,
                                        okBtn,
                                        paymentIcon,
                                        title,
                                        voucherInfo
                                    )
                                    binding = newBinding
                                    return newBinding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the seven lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no dialog, the ?. yields null and !! throws, so the fragment must be shown
        // as a dialog.
        dialog?.window!!.setWindowAnimations(
            R.style.waiting_third_party_popup_animation
        )

        // Extract the elements of the bundle.
        val name = requireArguments().getString("paymentMethodName")
        val icon = requireArguments().getString("paymentMethodIcon")
        // The flag defaults to false when absent, which hides the voucher UI below.
        val canUseVoucher = requireArguments()
            .getBoolean("enableVouchers", false)
        // This logs the raw name, which is null when the argument is missing.
        Logger2.instance.log("NAme -> $name")
        binding.apply {

            // Get title
            (title as TextView).text =
                String.format(
                    getString(
                        R.string.ape_main_title
                    ),
                    name
                )
            val okbtn = okBtn
            val noBtn = negativeBtn
            // INVISIBLE rather than GONE keeps the hidden views' space in the layout, so the
            // remaining views do not shift. The negative button is also disabled and made
            // unclickable.
            if (!canUseVoucher) {
                (voucherInfo as TextView).visibility = View.INVISIBLE
                (noBtn as Button).visibility = View.INVISIBLE
                noBtn.isEnabled = false
                noBtn.isClickable = false

                (okbtn as Button).text = getString(
                    R.string.ape_ok_btn_no_voucher
                )
            }

            // The icon string from the arguments is passed on as is, even when it is null.
            ViewUtils.loadImage(
                icon,
                paymentIcon as ImageView
            )
            // The confirm button is wired whether or not vouchers are on; only its label differs.
            ViewExtensions.setOnClick(okbtn as Button, PaymentMethodClickAction(this@PaymentMethodDialog, canUseVoucher, 5))
            // When vouchers are off, this button is disabled and unclickable, so the dismiss
            // cannot fire.
            ViewExtensions.setOnClick(noBtn as Button) {
                dismiss()
            }

        }
    }
}
