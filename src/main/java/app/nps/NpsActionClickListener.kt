/*
 * Submits the feedback page. It stores the typed text on the item, hides the keyboard and slides
 * from the feedback page to the thank-you page, making thank-you the item's state.
 */
package app.nps

import android.view.View
import android.widget.EditText

class NpsActionClickListener(

    private val item: NpsItem,
    private val holder: NpsRatingViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
            // Assumes secondView is an EditText; any other view type throws here.
            item.feedback = (holder.binding.feedbackInclude.secondView as EditText).text.toString()
            holder.hideKeyboard()
            holder.animateTransition(
                holder.binding.feedbackInclude.root,
                holder.binding.thanksPage.root,
                item, true, RatingViewStateType.ViewStateThankYou, position
            )

    }
}
