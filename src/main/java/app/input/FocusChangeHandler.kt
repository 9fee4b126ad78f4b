package app.input

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.locationpicker.LocationPickerView
import app.ui.binding.LoyaltyBannerBinding
import kotlin.jvm.internal.Ref

/**
 * Keeps the keyboard in step with a text field in a popup: the field in [field] gets the keyboard
 * while it has focus (kind 2), and it is hidden again once the focus leaves. Kind 1 is the location
 * picker's search field: focusing it opens the picker's sheet.
 */
class FocusChangeHandler private constructor(
    private val target: Any,
    private val field: Any?,
    private val kind: Int,
) : View.OnFocusChangeListener {
    constructor(activity: Activity, field: Ref.ObjectRef<View>, kind: Int) : this(activity as Any, field, kind)

    constructor(view: LocationPickerView, banner: LoyaltyBannerBinding, kind: Int) : this(view as Any, banner, kind)

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (kind == 1) {
            (target as LocationPickerView).setFocused(hasFocus)
            return
        }
        val activity = target as Activity
        val input = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        @Suppress("UNCHECKED_CAST")
        val target = (field as Ref.ObjectRef<View>).element ?: view
        if (hasFocus) {
            input.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
        } else {
            input.hideSoftInputFromWindow(target.windowToken, 0)
        }
    }
}
