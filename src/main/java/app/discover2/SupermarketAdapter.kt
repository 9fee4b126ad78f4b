/*
 * Adapter that shows each StoreInformation in stores as a StoreView, all with one view type. It
 * has no submit method. Callers change stores directly and must notify the adapter themselves.
 * Clicks are handled by SupermarketViewHolder through itemClickListener.
 */
package app.discover2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.actions.AnimationCallback
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation

class SupermarketAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var displayType: String
    lateinit var fillerType: String
    val stores = ArrayList<StoreInformation>()
    var itemClickListener: AnimationCallback? = null

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.discover_supermarket_view
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as SupermarketViewHolder).discoverItemView.item = stores[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, since getItemViewType returns a single layout for every position.
        return SupermarketViewHolder(this, StoreView(parent.context))
    }
}
