/*
 * Binds NPS rating cards to a fixed list of items. On each bind it puts the item's text into the
 * recycled holder and resets all eleven rating buttons to match the stored rating. It also
 * attaches fresh click listeners for rating, back and submit, then shows the page named by the
 * item's viewState. The holders and listeners then change the same NpsItem objects, so the state
 * survives rebinding.
 */
package app.nps

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setClickListener
import app.itemdetails.SwitchTouchListener
import app.ui.binding.NpsRatingBaseBinding
import app.ui.screens.DismissClickListener
import com.app.tgtg.R

class NpsRatingAdapter(
    val callback: NpsItemListener,
    itemList: ArrayList<NpsItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same list object that was passed in; onCreateViewHolder hands it to each holder.
     */
    val items: List<NpsItem> = itemList

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates NpsRatingViewHolder.
        val viewHolder = holder as NpsRatingViewHolder
        val item = items[position]

        // The listener is set only on the holder's first bind and kept on later rebinds.
        if (viewHolder.callback == null) {
            viewHolder.callback = callback
        }
        // isInvisible keeps the title's space when it is hidden, so the layout does not shift
        // between items.
        if (item.showItemName) {
            viewHolder.binding.itemNameTv.text = item.itemName
            viewHolder.binding.itemNameTv.isInvisible = false
        } else {
            viewHolder.binding.itemNameTv.isInvisible = true
        }
        holder.binding.ivClose.setClickListener(DismissClickListener(callback, position, 3))

        holder.binding.ratingPage.optionTenTv.text = String.format(
            holder.binding.root.context.getString(R.string.nps_questionnaire_description),
            item.itemName
        )

        // A button's index is the rating value it stands for, 0 through 10; listeners and
        // applyRatingColors use the index to find the matching button.
        val rateViews: Array<TextView> = arrayOf(
            holder.binding.ratingPage.buttonRate0,
            holder.binding.ratingPage.buttonRate1,
            holder.binding.ratingPage.buttonRate2,
            holder.binding.ratingPage.buttonRate3,
            holder.binding.ratingPage.buttonRate4,
            holder.binding.ratingPage.buttonRate5,
            holder.binding.ratingPage.buttonRate6,
            holder.binding.ratingPage.buttonRate7,
            holder.binding.ratingPage.buttonRate8,
            holder.binding.ratingPage.buttonRate9,
            holder.binding.ratingPage.buttonRate10
        )
        // The click listener reads this array to reset the previously chosen button.
        viewHolder.rateViews = rateViews

        // Every button is recolored on bind because the holder may still show another item's
        // choice. For example, with a rating of 7 only button 7 gets the selected colors, and with
        // a null rating none does.
        for (i in rateViews.indices) {
            if (item.rating == null || item.rating != i) NpsRatingViewHolder.applyRatingColors(
                rateViews[i],
                false
            ) else NpsRatingViewHolder.applyRatingColors(rateViews[i], true)
            rateViews[i].setOnClickListener(
                NpsRatingClickListener(
                    viewHolder,
                    item,
                    i,
                    rateViews[i],
                    position
                )
            )
        }
        (holder.binding.feedbackInclude.secondView as EditText).setOnTouchListener(SwitchTouchListener(1))
        // Going back re-enables rating taps, which NpsRatingClickListener turns off after a
        // choice.
        holder.binding.ivBack.setOnClickListener {
            holder.interactive = true
            holder.callback?.onItemUpdated(item, position)
            holder.hideKeyboard()
            holder.animateTransition(
                holder.binding.feedbackInclude.root,
                holder.binding.ratingPage.root, item, false, RatingViewStateType.ViewStateRating, position
            )
        }
        holder.binding.feedbackInclude.firstView.setOnClickListener(
            NpsActionClickListener(item, viewHolder, position)
        )

        // Each show method also writes viewState back to the item, so the page shown and the
        // stored state stay in step.
        when (item.viewState) {
            RatingViewStateType.ViewStateRating -> viewHolder.showRatingState(item)
            RatingViewStateType.ViewStateFeedback -> viewHolder.showFeedbackState(item)
            RatingViewStateType.ViewStateThankYou -> viewHolder.showThankYouState(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NpsRatingViewHolder(
            NpsRatingBaseBinding.inflate(inflater, parent, false),
            items,
        )
    }
}
