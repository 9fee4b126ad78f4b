/*
 * Maps a single View click to one of several UI actions, picked by the integer kind given at
 * construction and applied to a target object that is cast to the type that branch expects. Kinds
 * 0 through 11 each have their own branch, and every other value falls to the password-visibility
 * toggle. A target whose type does not match its kind fails with a ClassCastException when
 * clicked. PaymentErrorDialog creates one with kind 1 so its button closes the dialog.
 */
package app.checkout.overview

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.app.tgtg.customview.ExpandableTextView
import com.app.tgtg.customview.SearchAndFilterView
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import paymentsheet.FeatureFlags
import paymentsheet.PaymentSheet
import tracking.EventTracker
import textinput.InputController
import textinput.PasswordToggleField
import textinput.SearchInputView
import sdkinternal.CancelableDialog
import overlay.OverlayView
import tooltip.PopupTooltip
import com.google.android.material.datepicker.m_2

/**
 * Click listener that runs the click action chosen by [kind] on [target].
 */
class DispatchingClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    /**
     * Only the in-app message branches (3 and 4) and the payment sheet branch (5) pass the clicked
     * view on; every other branch works on the target alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ExpandableTextView).toggle()
            1 -> {
                val errorDialog = target as PaymentErrorDialog
                // Without a dialog the click does nothing.
                if (errorDialog.dialog != null) {
                    errorDialog.dialog!!.dismiss()
                }
            }
            2 -> {
                val searchView = target as SearchAndFilterView
                // The search state is reset with both flags false before the filters callback
                // runs, and the reset happens even when no callback is set.
                searchView.updateSearchState(false, false)
                val onFiltersClick = searchView.onFiltersClick
                if (onFiltersClick != null) {
                    // The callback receives the filters box image view, not the view that was
                    // clicked.
                    val filtersBox = searchView.binding.filtersBox as AppCompatImageView
                    onFiltersClick.invoke(filtersBox)
                }
            }
            3 -> DefaultInAppMessageModalViewFactory.a(target as DefaultInAppMessageModalViewFactory, view)
            4 -> InAppMessageModalView.d(target as InAppMessageModalView, view)
            5 -> {
                val paymentSheet = target as PaymentSheet
                val context = paymentSheet.context
                // A new tracker is built on every click, but an event is logged only when the
                // tracking flag is on.
                val tracker = EventTracker(context, null)
                if (FeatureFlags.isTrackingEnabled()) {
                    tracker.logger.logEvent(paymentSheet.clickEventName, null)
                }
                // The custom listener takes precedence. The default listener runs only when no
                // custom one is set, and with neither set the click can at most log the event.
                val customClickListener = paymentSheet.customClickListener
                if (customClickListener != null) {
                    customClickListener.onClick(view)
                } else {
                    val defaultClickListener = paymentSheet.defaultClickListener
                    if (defaultClickListener != null) {
                        defaultClickListener.onClick(view)
                    }
                }
            }
            6 -> (target as CancelableDialog).cancel()
            7 -> (target as OverlayView).close()
            8 -> {
                val tooltip = target as PopupTooltip
                // If the anchor is no longer available, removing the listener is skipped, but the
                // popup is still dismissed below.
                val anchorView = tooltip.anchorViewRef.get() as View?
                if (anchorView != null) {
                    val viewTreeObserver = anchorView.viewTreeObserver
                    if (viewTreeObserver != null) {
                        // Unregistering the scroll listener before dismissing means later
                        // scrolling of the anchor no longer reaches the tooltip.
                        viewTreeObserver.removeOnScrollChangedListener(tooltip.scrollChangedListener)
                    }
                }
                val popupWindow = tooltip.popupWindow
                if (popupWindow != null) {
                    popupWindow.dismiss()
                }
            }
            9 -> {
                (target as m_2).n()
                throw NullPointerException()
            }
            10 -> {
                val searchInput = target as SearchInputView
                // With no edit text the branch does nothing, not even the state refresh.
                val editText = searchInput.editText
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    // The refresh runs after clearing, so it sees the empty text.
                    searchInput.refreshState()
                }
            }
            11 -> (target as InputController).onEndIconClick()
            else -> {
                // Every kind outside 0 to 11 lands here.
                val passwordToggle = target as PasswordToggleField
                val textField = passwordToggle.textField
                if (textField != null) {
                    // The cursor position is read before the swap and put back after it, so
                    // toggling keeps the caret in place; for example, a caret at 5 returns to 5. A
                    // value below 0 means there is no selection and skips the restore.
                    val selectionEnd = textField.selectionEnd
                    val currentField = passwordToggle.textField
                    // Toggle between showing and hiding the password
                    if (currentField != null && currentField.transformationMethod is PasswordTransformationMethod) {
                        // Masked text becomes plain by clearing the method. Text shown any other
                        // way becomes masked.
                        passwordToggle.textField!!.transformationMethod = null
                    } else {
                        passwordToggle.textField!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.textField!!.setSelection(selectionEnd)
                    }
                    // The refresh runs last, so it sees the new masking state.
                    passwordToggle.refreshState()
                }
            }
        }
    }
}
