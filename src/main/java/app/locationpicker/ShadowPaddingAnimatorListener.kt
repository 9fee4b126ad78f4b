/*
 * On each animation frame, applies the animator's current Int value as the bottom padding of the
 * map view and map overlay, and as the bottom margin of the marker image.
 */
package app.locationpicker

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as d_2

class ShadowPaddingAnimatorListener(
    private val fragment: LocationPickerView,
    val valueAnimator: ValueAnimator,
    val shadowParams: d_2
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val b = fragment.binding
        val view = fragment.mapView
        view.setPadding(0, 0, 0, valueAnimator.animatedValue as Int)
        shadowParams.setMargins(0, 0, 0, valueAnimator.animatedValue as Int)
        // Reassigning the layout params makes the changed margin take effect.
        b.markerImage.layoutParams = shadowParams
        b.mapOverlay.setPadding(0, 0, 0, valueAnimator.animatedValue as Int)
    }
}
