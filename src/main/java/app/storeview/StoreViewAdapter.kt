package app.storeview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.view.StoreSectionView
import com.app.tgtg.model.remote.item.StoreInformation

/**
 * The store screen's list: one row per section ([modules], each a [StoreSectionView] made for this
 * screen), every one filled from [store]. Each section is its own view type, as a section view
 * can sit in one row only.
 */
class StoreViewAdapter(val store: StoreInformation) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val modules = ArrayList<Any>()

    override fun getItemCount(): Int = modules.size

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(modules[viewType] as View) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (modules[position] as? StoreSectionView)?.bindStore(store)
    }
}
