/*
 * Shows a non-cancelable dialog that hosts AddressFormFragment instances in its
 * fragment_container, building each form's arguments from state in the shared
 * EmbeddedCheckoutViewModel. onCreate sets the dialog style, and onCreateView inflates the
 * container and keeps it in binding. onViewCreated then adjusts the activity's system bar
 * appearance, adds the first form and starts observing checkout events. showItemStep adds a
 * further form on top and consumes any pending address. onDismiss reverses the pre-API-30 system
 * bar change.
 */
package app.checkout.overview

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import address.AddressFormCallbacks
import address.AddressFormFragment
import app.ui.binding.LinearBinding
import compat.InsetsControllerHelper
import initializers.LazyInitializer
import observers.LambdaObserver
import app.checkout.overview.PaymentSelectionListener
import app.ui.phoneprompt.FragmentViewModelProvider

class EmbeddedCheckoutDialog(val listener: PaymentSelectionListener) : DialogFragment(), AddressFormCallbacks,
    CheckoutDialogCallbacks {
    var binding: LinearBinding<*>? = null
    /**
     * The view model is created lazily on first access, with creation extras taken from the host
     * activity through FragmentExtrasProvider variant 0.
     */
    val viewModel: EmbeddedCheckoutViewModel by createViewModelLazy(EmbeddedCheckoutViewModel::class,
        FragmentViewModelProvider(this, 15), FragmentExtrasProvider(this, 0), FragmentViewModelProvider(this, 16))
    val lazyValue = lazy(LazyInitializer(17, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for it to apply to the dialog
        // window.
        setStyle(STYLE_NORMAL, R.style.manufacture_checkout_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, parent, savedInstanceState)
        val rootView = inflater.inflate(R.layout.checkout_order_parcel_container, parent, false)
            ?: throw NullPointerException("rootView")
        val layout = rootView as FrameLayout
        val binding = LinearBinding(0, layout, layout)
        this.binding = binding
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 30 the insets controller applies the appearance; below it, bit 8192 is cleared
        // from the decor view's systemUiVisibility, and onDismiss sets that bit back.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = activity?.window?.decorView?.windowInsetsController
            if (controller != null) {
                InsetsControllerHelper.applyAppearance(controller)
            }
        } else {
            val decorView = activity?.window?.decorView
            if (decorView != null) {
                val systemUiVisibility = decorView.systemUiVisibility
                decorView.systemUiVisibility = systemUiVisibility and 8192.inv()
            }
        }

        val wl = dialog?.window
        wl?.setWindowAnimations(R.style.waiting_third_party_popup_animation)
        // Back press and touches outside therefore do not close the dialog.
        isCancelable = false

        val fragmentTransaction = childFragmentManager.beginTransaction()
        val fragment = AddressFormFragment().apply {
            val args = Bundle().apply {
                putParcelable("item", viewModel.getItem())
                this@EmbeddedCheckoutDialog.viewModel.userAddress?.let {
                    putParcelable("userAddress", it)
                }
                val fieldSpecs = this@EmbeddedCheckoutDialog.viewModel.addressFieldSpecs
                if (fieldSpecs != null) {
                    // Each spec is stored under its field name, so a later spec with the same name
                    // overwrites an earlier one; with no specs only item and userAddress are
                    // passed.
                    for (spec in fieldSpecs) {
                        putParcelable(spec.fieldName.toString(), spec)
                    }
                }
            }
            arguments = args
        }
        fragmentTransaction.add(R.id.fragment_container, fragment)
        fragmentTransaction.commit()

        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        viewModel.checkoutEvents.value.observe(viewLifecycleOwner, LambdaObserver(4, PostCollapseListener(this, 1)))
    }

    fun showItemStep() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val fragment = AddressFormFragment().apply {
            val args = Bundle().apply {
                putParcelable("item", viewModel.getItem())
                // A pending address wins over userAddress and is used only once; userAddress is
                // the fallback when no pending address exists.
                this@EmbeddedCheckoutDialog.viewModel.pendingUserAddress?.let {
                    putParcelable("userAddress", it)
                    this@EmbeddedCheckoutDialog.viewModel.pendingUserAddress = null // reset the address after setting
                } ?: this@EmbeddedCheckoutDialog.viewModel.userAddress?.let {
                    putParcelable("userAddress", it)
                }
                // Unlike the first form, this one also receives the last validation response when
                // there is one.
                this@EmbeddedCheckoutDialog.viewModel.addressValidationResponse?.let {
                    putParcelable("validationResponse", it)
                }
            }
            arguments = args
        }
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right, 0, 0)
        // The form is added, not replaced, so it is layered over the forms already in the same
        // container.
        fragmentTransaction.add(R.id.fragment_container, fragment)
        fragmentTransaction.commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = activity?.window?.decorView?.windowInsetsController
            if (controller != null) {
                InsetsControllerHelper.applyAppearance(controller)
            }
        } else {
            val decorView = activity?.window?.decorView
            if (decorView != null) {
                val systemUiVisibility = decorView.systemUiVisibility
                decorView.systemUiVisibility = systemUiVisibility or 8192
            }
        }
        super.onDismiss(dialog)
    }
}
