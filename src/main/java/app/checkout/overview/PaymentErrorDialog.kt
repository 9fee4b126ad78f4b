/*
 * Shows a full-screen payment error dialog whose title, message and button text come from its
 * arguments and whose button closes it. onCreateView inflates the layout and builds the binding.
 * onViewCreated then fills in the texts and wires the button to a DispatchingClickListener of kind
 * 1. onStart stretches the window to fill the screen. Closing the dialog reaches onDismiss, which
 * notifies the hosting activity if it implements ErrorDialogHost. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.checkout.overview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.ui.binding.MultiLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import views.ViewBindings

/**
 * A full-screen [DialogFragment] that displays a payment error message.
 *
 * The title, message and button text are read from the arguments as string resource ids;
 * the message can also be given as plain text.
 * When the dialog is dismissed, an activity implementing [ErrorDialogHost] is notified.
 */
class PaymentErrorDialog : DialogFragment() {
    /**
     * This is nullable so it can be released in onDestroyView; every use with !! must happen while
     * the view exists.
     */
    private var binding: MultiLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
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
            R.layout.payment_error,
            container,
            false
        )
        // missingId always names the view currently being looked up, so a null lookup is reported
        // with that id. For example, if description is found but errorImage is not, the error
        // names errorImage and the later views are not looked up.
        var missingId = R.id.description
        val description = ViewBindings.findChildViewById(view, R.id.description) as TextView?
        if (description != null) {
            missingId = R.id.errorImage
            val errorImage = ViewBindings.findChildViewById(view, R.id.errorImage) as LottieAnimationView?
            if (errorImage != null) {
                missingId = R.id.guide50
                val guideline = ViewBindings.findChildViewById(view, R.id.guide50) as Guideline?
                if (guideline != null) {
                    missingId = R.id.okBtn
                    val okBtn = ViewBindings.findChildViewById(view, R.id.okBtn) as Button?
                    if (okBtn != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                        if (title != null) {
                            // The root is cast to ConstraintLayout, so the layout's root must be
                            // one.
                            val newBinding = MultiLayoutBinding(
                                view as ConstraintLayout,
                                description,
                                errorImage,
                                guideline,
                                okBtn,
                                title
                            )
                            binding = newBinding
                            return newBinding.root
                        }
                    }
                }
            }
        }
        // This is reached only when one of the five lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be released while the fragment itself may
        // live on.
        binding = null
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        val activity = activity
        // A null activity, or one without the interface, gets no call.
        if (activity is ErrorDialogHost) {
            (activity as ErrorDialogHost).onPaymentErrorDismissed()
        }
    }

    override fun onStart() {
        super.onStart()

        // Fill the parent view
        dialog?.let {
            // This runs in onStart, when the dialog has its window; the !! requires that window to
            // be present.
            it.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // requireArguments throws if no bundle was given. The title and button texts are read as
        // string resource ids through getInt, and a missing title clears the title text to empty.
        super.onViewCreated(view, savedInstanceState)
        // If there is no dialog, the ?. yields null and !! throws, so the fragment must be shown
        // as a dialog.
        dialog?.window!!.setWindowAnimations(
            R.style.waiting_third_party_popup_animation
        )

        // Extract the elements of the bundle.
        // Get title
        if (requireArguments().get("title") != null) {
            (binding!!.fifthView as TextView).text = requireActivity().getString(
                requireArguments()
                    .getInt("title")
            )
        } else {
            (binding!!.fifthView as TextView).text = ""
        }
        // A message resource id wins over message_text. With neither, the message view keeps its
        // layout text.
        if (requireArguments().get("message") != null) {
            (binding!!.fourthView as TextView).text = requireActivity().getString(
                requireArguments()
                    .getInt("message")
            )
        } else if (requireArguments().get("message_text") != null) {
            (binding!!.fourthView as TextView).text = requireArguments()
                .getString("message_text")
        }
        // Without button_text, the button keeps the text from the layout.
        if (requireArguments().get("button_text") != null) {
            (binding!!.secondView as Button).setText(requireArguments().getInt("button_text"))
        }

        // A button click goes through DispatchingClickListener kind 1, which dismisses this
        // fragment's dialog when one exists and so ends in onDismiss above.
        requireArguments()
            .getBoolean("close_on_dismiss", false)
        (binding!!.secondView as Button).setOnClickListener(DispatchingClickListener(1, this))
    }
}
