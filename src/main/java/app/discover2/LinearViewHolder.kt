package app.discover2

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearBinding

/** The vertical flash-sales list's header row: the bucket's description. */
class LinearViewHolder(val binding: LinearBinding<TextView>) : RecyclerView.ViewHolder(binding.rootView)
