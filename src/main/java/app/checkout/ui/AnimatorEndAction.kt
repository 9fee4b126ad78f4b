/*
 * Runs one of five end-of-animation updates chosen by kind, casting target to that kind's type, so
 * a mismatched target throws ClassCastException. value means something different per branch: a
 * page, a step, a peek height, a list index or an item passed to a dismissal callback.
 */
package app.checkout.ui

import android.animation.ValueAnimator
import app.animation.AnimationCallback
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.customview.npsratingview.NpsRatingView
import com.app.tgtg.model.remote.Country
import countries.CountryAdapter
import listeners.UpdateListenerAction
import app.locationpicker.LocationPickerView

// Applies the stored value to the target; kind selects which target type this action was created for.
class AnimatorEndAction(val target: Any?, val value: Int, val kind: Int) :
    AnimationCallback {

    override fun onAnimationEnd(animation: Any?) {
        // Kinds 0 to 3 each name one target type; every other kind, negative ones included, takes
        // the NpsRatingView branch.
        when (kind) {
            0 -> {
                val _this = target as EmbeddedCheckoutFragment
                _this.currentPage = value
                _this.viewModel.selectPage(_this.currentPage)
            }
            1 -> {
                val _this = target as HowDoesItWorkActivity
                _this.isAnimating = false
                _this.currentStep = value
            }
            2 -> {
                val _this = target as LocationPickerView
                // Starts a second 200 ms animation from the sheet's current peek height to value;
                // sheetBehavior must be non-null or the !! throws.
                val animator = ValueAnimator.ofInt(_this.sheetBehavior!!.peekHeight, value).apply {
                    addUpdateListener(UpdateListenerAction(3, _this))
                    duration = 200
                }
                animator.start()
            }
            3 -> {
                val _this = target as CountryAdapter
                // value indexes countries, so an out-of-range index throws, and that element must
                // be a Country.
                _this.selectedIso = (_this.countries[value] as Country).iso
                _this.notifyDataSetChanged()
                _this.onCountrySelected(_this.selectedIso)
            }
            else -> {
                val _this = target as NpsRatingView
                _this.dismissing = false
                _this.parentRatingCallback.onItemDismissed(value)
            }
        }
    }
}
