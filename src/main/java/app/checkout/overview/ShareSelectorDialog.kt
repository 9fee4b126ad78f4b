/*
 * Presents a bottom sheet offering to share to an Instagram story or feed, showing only the
 * targets found in the given list. On construction the layout is inflated, its child views are
 * checked and bound, and each ShareTarget whose activity name matches a story or feed handler
 * shows its box with that target's icon and label. Tapping an icon dismisses the dialog and then
 * runs the matching listener, while cancelling goes to the given fragment. Finally, the bottom
 * sheet behaviour's callback list is reset to this dialog's listener and the window animation is
 * set.
 */
package app.checkout.overview

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.InstagramBottomSheetSelectorBinding as SeltaRiaListBinding
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.L
import com.google.android.material.bottomsheet.X
import app.ui.sheet.AlertDialogHolder
import intents.ShareTarget
import app.purchasesuccess.PurchaseSuccessRunnable
import app.checkout.ui.BottomSheetListener

class ShareSelectorDialog(
    context: Context,
    buttons: ArrayList<ShareTarget>,
    storyListener: PurchaseSuccessRunnable,
    feedListener: PurchaseSuccessRunnable,
    onCancelListener: PurchaseSuccessFragment
) : AlertDialogHolder(context, R.style.AppBottomSheetDialogTheme) {
    /**
     * The listeners are held as the plain Runnable and OnCancelListener types that the click and
     * cancel hooks below take.
     */
    val storyListener: Runnable = storyListener
    val feedListener: Runnable = feedListener
    val cancelListener: DialogInterface.OnCancelListener = onCancelListener
    lateinit var binding: SeltaRiaListBinding

    init {
        // Inflated with no parent. The view gains a parent only once setContentView places it in
        // the dialog.
        val rootView = layoutInflater.inflate(R.layout.instagram_bottom_sheet_selector, null, false)
        setUp(rootView, buttons)
    }

    private fun setUp(rootView: View, buttons: ArrayList<ShareTarget>) {
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup throws with the resource name when a view is missing, so a layout mismatch
        // fails at construction.
        val feedBox = qj.b_2.P(rootView, R.id.feedBox) as LinearLayout? ?: throw missingView(R.id.feedBox)
        val feedIcon = qj.b_2.P(rootView, R.id.feedIcon) as ImageView? ?: throw missingView(R.id.feedIcon)
        val feedText = qj.b_2.P(rootView, R.id.feedText) as TextView? ?: throw missingView(R.id.feedText)
        val storyBox = qj.b_2.P(rootView, R.id.storyBox) as LinearLayout? ?: throw missingView(R.id.storyBox)
        val storyIcon = qj.b_2.P(rootView, R.id.storyIcon) as ImageView? ?: throw missingView(R.id.storyIcon)
        val storyText = qj.b_2.P(rootView, R.id.storyText) as TextView? ?: throw missingView(R.id.storyText)
        binding = SeltaRiaListBinding(
            rootView as LinearLayout,
            feedBox,
            feedIcon,
            feedText,
            storyBox,
            storyIcon,
            storyText
        )
        // Must run before the parent is read further down, because the root has no parent until
        // the dialog hosts it.
        setContentView(binding.getRoot())

        // Targets with any other activity name are ignored. If neither handler is listed, both
        // boxes keep the layout's visibility. A repeated match overwrites the earlier one, so the
        // last match wins.
        buttons.forEach { intentButton ->
            val drawable = intentButton.icon
            when (intentButton.activityName) {
                "com.instagram.share.handleractivity.StoryShareHandlerActivity" -> {
                    binding.storyIcon.background = drawable
                    binding.storyText.text = context.getText(R.string.purchase_success_shareable_instagram_story)
                    binding.storyBox.visibility = View.VISIBLE
                }

                "com.instagram.share.handleractivity.ShareHandlerActivity" -> {
                    binding.feedText.text = context.getText(R.string.purchase_success_shareable_instagram_feed)
                    binding.feedIcon.background = drawable
                    binding.feedBox.visibility = View.VISIBLE
                }
            }
        }

        // The dialog is dismissed before the listener runs, so the listener starts with the sheet
        // already closing.
        binding.storyIcon.setOnClickListener {
            dismiss()
            storyListener.run()
        }
        binding.feedIcon.setOnClickListener {
            dismiss()
            feedListener.run()
        }
        setOnCancelListener(cancelListener)

        // The cast throws if the root was not given a parent by setContentView.
        val parent = binding.getRoot().getParent() as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
        behavior.L(3)
        val bottomSheetListener = BottomSheetListener(2, this)

        // Replaces all existing bottom sheet callbacks with this dialog's listener
        Log.w(
            "BottomSheetBehavior",
            "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks."
        )
        // The list read from the behaviour is cleared before adding, so this dialog's listener
        // ends up as its only entry.
        val callbacks = behavior.X
        callbacks.clear()
        callbacks.add(bottomSheetListener)

        val window = window
        // The animation style is set only when the dialog has a window.
        if (window != null) {
            val attributes = window.getAttributes()
            attributes.windowAnimations = R.style.DialogAnimation
        }
    }
}
