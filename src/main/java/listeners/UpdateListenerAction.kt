package listeners

import android.animation.ValueAnimator
import app.locationpicker.LocationPickerView

/**
 * Applies each animated value to its target; kind selects the target type. Kind 3: the location
 * picker's bottom sheet, whose peek height follows the animated Int.
 */
class UpdateListenerAction(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            3 -> {
                val view = target as LocationPickerView
                view.sheetBehavior?.peekHeight = animation.animatedValue as Int
            }
        }
    }
}
