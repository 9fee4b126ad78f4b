/*
 * Shows one month's money-saved summary per list row, with previous and next buttons that page
 * between rows. onCreateViewHolder inflates the data-binding layout into a
 * MoneySavedItemViewHolder. onBindViewHolder fills in the month label, the bag count and three
 * prices, and styles the row gray when the month has no bags and green otherwise. It also wires
 * the pager buttons to MoneySavedPagerClickListener with the row's position. Callers replace items
 * directly and must call notifyDataSetChanged afterwards, as MoneySavedResultHandler does.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MonthlySummaryBindingBase
import util.ViewUtils
import app.ui2.PickupIntervalFormatter
import app.util.PriceFormatter
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.MonthlyMoneySaved

/**
 * itemClickCallback must be a MoneySavedActivity, because MoneySavedPagerClickListener casts it to
 * that type when a pager button is clicked.
 */
class MoneySavedAdapter(val itemClickCallback: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this property does not refresh the list; the caller has to notify the adapter after
     * replacing it.
     */
    var items: List<MonthlyMoneySaved> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderParam: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder returns only MoneySavedItemViewHolder,
        // whatever the view type.
        val holder = holderParam as MoneySavedItemViewHolder
        val monthlySummary = items[position]
        holder.binding.monthText.text = PickupIntervalFormatter.formatMonthYear(monthlySummary.month, monthlySummary.year)
        holder.binding.run {
            // Set MoneySavedSummary Data
            magicBagCountText.text = monthlySummary.magicBagCount.toString()
            originalPriceText.text = PriceFormatter.format(monthlySummary.originalPrice, 1)
            moneySpentText.text = PriceFormatter.format(monthlySummary.moneySpent, 1)
            moneySavedText.text = PriceFormatter.format(monthlySummary.moneySaved, 1)
            // Months without bags are shown inactive
            if (monthlySummary.magicBagCount == 0) {
                magicBagIcon.setImageResource(R.drawable.gfx_money_saved_magic_bag_inactive)
                ViewUtils.setTextAppearance(magicBagCountText, R.style.Heading5_Gray)
                valueIcon.setImageResource(R.drawable.gfx_money_saved_value_inactive)
                ViewUtils.setTextAppearance(originalPriceText, R.style.Heading5_Gray)
                paidIcon.setImageResource(R.drawable.gfx_money_saved_paid_inactive)
                ViewUtils.setTextAppearance(moneySpentText, R.style.Heading5_Gray)
                ViewUtils.setTextAppearance(moneySavedText, R.style.Heading5_Gray)
            } else {
                magicBagIcon.setImageResource(R.drawable.gfx_money_saved_magic_bag_active)
                ViewUtils.setTextAppearance(magicBagCountText, R.style.Heading5_Green)
                valueIcon.setImageResource(R.drawable.gfx_money_saved_value_active)
                ViewUtils.setTextAppearance(originalPriceText, R.style.Heading5_Green)
                paidIcon.setImageResource(R.drawable.gfx_money_saved_paid_active)
                ViewUtils.setTextAppearance(moneySpentText, R.style.Heading5_Green)
                ViewUtils.setTextAppearance(moneySavedText, R.style.Heading5_Green)
            }
            // Setup Paginate
            nextButton.visibility = if (position != (getItemCount() - 1)) View.VISIBLE else View.GONE
            previousButton.visibility = if (position != 0) View.VISIBLE else View.GONE
            // Listeners are recreated on every bind so that they capture this row's current
            // position. Action 0 pages back, and 1 falls into the listener's forward branch.
            previousButton.setOnClickListener(MoneySavedPagerClickListener(adapter = this@MoneySavedAdapter, position = position, action = 0))
            nextButton.setOnClickListener(MoneySavedPagerClickListener(adapter = this@MoneySavedAdapter, position = position, action = 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding: MonthlySummaryBindingBase = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.money_saved_list_item,
                parent,
                false)
        return MoneySavedItemViewHolder(binding)
    }
}
