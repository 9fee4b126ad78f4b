package app.discover2

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextPairBinding

/** The flash-sales carousel's info header row; tapping it runs the adapter's footerCallback. */
class ItemViewHolder(val adapter: SeltaRiaAdapter, val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.rootView)

/** The info header is one text view, and the whole of it is the tap target. */
val TextPairBinding.invisibleButton: TextView get() = rootView
