/*
 * Lottie calls onResult with the loaded composition. The listener first readies the views, through
 * the activity when the context leads to one, then plays the dotted line. When the line ends, both
 * fades start, and only the step view's fade reports to callbacks. The end listener removes itself
 * first, so a later replay of the same animation view starts no second fade and reaches callbacks
 * only once.
 */
package howitworks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import app.ui2.AnimatorCallbacks
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity

/**
 * Runs one step of the how-does-it-work screen once its dotted-line animation is loaded: the line is
 * drawn, then the step's view and number fade in, and [callbacks] hears the end of the fade.
 */
class LocationPickerHostFragment(
    private val animation: LottieAnimationView,
    private val stepView: View,
    private val stepNumber: TextView,
    private val callbacks: AnimatorCallbacks
) : LottieListener<LottieComposition> {

    override fun onResult(composition: LottieComposition) {
        val activity = findActivity(animation.context)
        if (activity != null) {
            activity.setupStepViews(animation, stepView, stepNumber)
        } else {
            // Without the activity, the views are made visible but transparent, so the fades after
            // the line start from zero.
            animation.visibility = View.VISIBLE
            stepView.alpha = 0f
            stepView.visibility = View.VISIBLE
            stepNumber.alpha = 0f
            stepNumber.visibility = View.VISIBLE
        }
        animation.setComposition(composition)
        animation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                animation.removeAnimatorListener(this)
                stepNumber.animate().alpha(1f).setDuration(FADE_IN_MS).start()
                stepView.animate().alpha(1f).setDuration(FADE_IN_MS).setListener(callbacks).start()
            }
        })
        animation.playAnimation()
    }

    /**
     * Unwraps context wrappers until it reaches the activity; any other context yields null.
     */
    private fun findActivity(context: Context?): HowDoesItWorkActivity? = when (context) {
        is HowDoesItWorkActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    companion object {
        /**
         * Both the step view's and the number's fades last this long.
         */
        private const val FADE_IN_MS = 300L
    }
}
