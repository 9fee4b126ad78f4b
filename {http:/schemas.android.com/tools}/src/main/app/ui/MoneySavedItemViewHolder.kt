package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MonthlySummaryBindingBase

/**
 * View holder for one month of the money saved list.
 */
class MoneySavedItemViewHolder(val binding: MonthlySummaryBindingBase) : RecyclerView.ViewHolder(binding.root)
