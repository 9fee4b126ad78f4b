package app.tasks

import app.nps.NpsItem
import app.nps.NpsRatingViewHolder
import app.nps.RatingViewStateType

/**
 * Runs shortly after a rating was picked on the card at [position]: the card slides from the
 * rating page to the feedback page. Taps stay off until the user goes back. [kind] is the marker
 * of the posting page (3: rating).
 */
class NpsRatingDelayedAction(
    private val holder: NpsRatingViewHolder,
    private val item: NpsItem,
    private val position: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        holder.animateTransition(
            holder.binding.ratingPage.root,
            holder.binding.feedbackInclude.root,
            item, true, RatingViewStateType.ViewStateFeedback, position
        )
    }
}
