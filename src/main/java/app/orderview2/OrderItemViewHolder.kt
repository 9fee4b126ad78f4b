/*
 * Wraps a BaseCardView as a RecyclerView holder, keeping it typed for binding.
 */
package app.orderview2

import androidx.recyclerview.widget.RecyclerView
import app.orderview.BaseCardView

class OrderItemViewHolder(val baseView: BaseCardView): RecyclerView.ViewHolder(baseView)
