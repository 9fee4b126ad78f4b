/*
 * Clears the search when a touch ends on the search field's right-hand compound drawable, emptying
 * the adapter and text and notifying the view fragment.
 */
package app.locationpicker

import android.view.MotionEvent
import android.view.View
import app.ui.binding.LoyaltyBannerBinding

internal class SearchClearTouchListener(
    private val binding: LoyaltyBannerBinding,
    private val fragment: LocationPickerView
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        view?.performClick()
        val searchField = binding.editText as android.widget.TextView

        if (event.action != MotionEvent.ACTION_UP
            || searchField.compoundDrawables[2] == null
        ) {
            return false
        }

        // The hit area starts one drawable width left of the right edge; for example, right 600
        // and width 48 give 552, and a raw x below that is ignored.
        val drawableStart = searchField.right -
            searchField.compoundDrawables[2].bounds.width()

        if (event.rawX < drawableStart) return false

        fragment.searchAdapter?.clear()
        fragment.clearSearchText()
        fragment.viewFragment.onSearchCleared()
        return true
    }
}
