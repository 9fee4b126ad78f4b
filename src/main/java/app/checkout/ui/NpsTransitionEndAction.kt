package app.checkout.ui

import app.animation.AnimationCallback
import app.nps.NpsItem
import app.nps.NpsRatingViewHolder
import app.nps.RatingViewStateType

/**
 * Ends the slide of a rating card to the page of [viewState]: the card then shows that page's
 * views (the thank-you page also schedules the card's dismissal). [kind] is the marker of the
 * animation that ends (1: the incoming page).
 */
class NpsTransitionEndAction(
    private val viewState: RatingViewStateType,
    private val holder: NpsRatingViewHolder,
    private val item: NpsItem,
    private val position: Int,
    private val kind: Int,
) : AnimationCallback {
    override fun onAnimationEnd(animation: Any?) {
        when (viewState) {
            RatingViewStateType.ViewStateRating -> holder.showRatingState(item)
            RatingViewStateType.ViewStateFeedback -> holder.showFeedbackState(item)
            RatingViewStateType.ViewStateThankYou -> holder.showThankYouState(item, position)
        }
    }
}
