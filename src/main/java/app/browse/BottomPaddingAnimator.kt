/*
 * Animates the browse content container's bottom padding from its current value to the activity's
 * bottom offset plus the bottom of each Margins value received.
 */
package app.browse

import android.animation.ValueAnimator
import app.activities.base.Margins
import app.animation.AnimatorUpdateHandler

class BottomPaddingAnimator(private val fragment: BrowseFragment) : suspend (Margins) -> Unit {
    override suspend fun invoke(margins: Margins) {
        val targetPadding: Int = fragment.mainActivity.getBottomOffset(false) + margins.bottom
        val animator: ValueAnimator = ValueAnimator.ofInt(fragment.binding.contentContainer.getPaddingBottom(), targetPadding);
        // The duration is 420 milliseconds, and each animation frame is handed to
        // AnimatorUpdateHandler.
        animator.setDuration(420);
        animator.addUpdateListener(AnimatorUpdateHandler(4, fragment));
        animator.start();
    }
}
