/*
 * Handles a tap on one of the 0–10 rating buttons on a card.
 */
package app.nps

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.tasks.NpsRatingDelayedAction

class NpsRatingClickListener(

    private val holder: NpsRatingViewHolder,
    private val item: NpsItem,
    private val rating: Int,
    private val textView: TextView,
    private val position: Int,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Taps are ignored while the card is not interactive and when the same rating is tapped
        // again.
        if (holder.interactive) {
            if (item.rating == null || item.rating != rating) {
                // Turns off further rating taps until the back button sets interactive to true
                // again.
                holder.interactive = false
                if (item.rating != null) {
                    // Resets the previously chosen button; its index equals the old rating.
                    NpsRatingViewHolder.applyRatingColors(holder.rateViews[item.rating!!], false)
                }
                NpsRatingViewHolder.applyRatingColors(textView, true)
                item.rating = rating
                // Runs the follow-up action 50 ms later on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(NpsRatingDelayedAction(holder, item, position, 3), 50)
            }
        }
    }
}
