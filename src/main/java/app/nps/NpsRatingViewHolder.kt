/*
 * Holds one rating card's views. It switches between the rating, feedback and thank-you pages,
 * either at once through the show methods or by sliding via animateTransition. Each switch writes
 * the new state to the NpsItem, and animateTransition also reports it through callback. The
 * adapter must set rateViews and callback when it binds, because the click listeners and the back
 * action read them.
 */
package app.nps

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ui.NpsTransitionEndAction
import app.ui.banners.VisibilityAnimatorListener
import app.ui.binding.NpsRatingBaseBinding
import app.ui2.AnimatorCallbacks
import app.util.NpsDelayedTask
import app.util.ResourceColors
import com.app.tgtg.R

class NpsRatingViewHolder(val binding: NpsRatingBaseBinding, itemList: List<NpsItem>) :
    RecyclerView.ViewHolder(binding.root) {
    var callback: NpsItemListener? = null
    var rateViews: Array<TextView> = emptyArray()
    /**
     * False after a rating tap, which blocks further rating taps until the back button restores
     * it.
     */
    var interactive = true

    companion object {
        const val DEFAULT_RATING = 0

        /**
         * Swaps text and background colors: a selected button gets primary_30 text on neutral_10,
         * and an unselected one the reverse. The button background must be a GradientDrawable, and
         * its fill color is changed directly.
         */
        fun applyRatingColors(textView: TextView, itemSelected: Boolean) {
            textView.setTextColor(
                ResourceColors.getColor(
                    textView.resources,
                    if (itemSelected) R.color.primary_30 else R.color.neutral_10,
                ),
            )
            val background = textView.background as GradientDrawable
            background.setColor(
                ResourceColors.getColor(
                    textView.resources,
                    if (itemSelected) R.color.neutral_10 else R.color.primary_30,
                ),
            )
        }
    }

    fun showFeedbackState(item: NpsItem) {
        item.viewState = RatingViewStateType.ViewStateFeedback
        binding.ratingPage.root.isVisible = false
        binding.feedbackInclude.root.isVisible = true
        binding.thanksPage.root.isVisible = false
        // The back button is shown only on the feedback page; the other pages hide it with
        // isInvisible so its space is kept.
        binding.ivBack.isVisible = true

        (binding.feedbackInclude.secondView as EditText).setText(if (item.feedback != null) item.feedback!! else "")
    }

    fun showRatingState(item: NpsItem) {
        item.viewState = RatingViewStateType.ViewStateRating
        binding.ratingPage.root.isVisible = true
        binding.feedbackInclude.root.isVisible = false
        binding.thanksPage.root.isVisible = false
        binding.ivBack.isInvisible = true
    }

    /**
     * After 2 seconds on the thank-you page, posts NpsDelayedTask for this card's position.
     */
    fun showThankYouState(item: NpsItem, position: Int) {
        item.viewState = RatingViewStateType.ViewStateThankYou
        binding.ratingPage.root.isVisible = false
        binding.feedbackInclude.root.isVisible = false
        binding.thanksPage.root.isVisible = true
        binding.ivBack.isInvisible = true
        Handler(Looper.getMainLooper()).postDelayed(
            NpsDelayedTask(this, position, 3),
            2_000,
        )
    }

    fun hideKeyboard() {
        val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Slides oldView out and newView in by the frame's width. With width 1000 going forward,
     * translationX is -1000: newView starts at -1000, and both views move by +1000, ending newView
     * at 0. Going back, translationX is 1000: newView starts at +1000, and both move by -1000. In
     * both cases HideViewAction then moves the hidden oldView back to 0.
     */
    fun animateTransition(oldView: View, newView: View, item: NpsItem, goBack: Boolean, viewState: RatingViewStateType, position: Int) {
        // If the frame has not been laid out, its width is 0, and the views change without
        // sliding.
        val constantDist =  binding.frameLayout.width.toFloat()
        val translationX = if (goBack) constantDist else -constantDist
        if (!goBack) {
            newView.translationX = translationX
        }
        // animaton Out
        oldView.animate()
            .translationXBy(-translationX)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(AnimatorCallbacks(onEndCallback = HideViewAction(oldView, translationX)))
            .start()

        // animation in
        if(goBack) {
            newView.translationX = translationX
        }
        // Starts 100 ms after the slide-out; VisibilityAnimatorListener runs when it starts and
        // NpsTransitionEndAction when it ends.
        newView.animate()
            .translationXBy(-translationX)
            .setStartDelay(100)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(
                AnimatorCallbacks(
                    onStartCallback = VisibilityAnimatorListener(newView, 1),
                    onEndCallback = NpsTransitionEndAction(viewState, this, item, position, 1),
                ),
            ).start()
        // The item's state and the listener are updated right away, before either animation
        // finishes.
        item.viewState = viewState
        callback?.onItemUpdated(item, position)
    }
}
