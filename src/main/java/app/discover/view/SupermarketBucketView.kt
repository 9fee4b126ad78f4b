/*
 * Binds a store-bucket row to its views. setDiscoverRow copies the bucket's title, display and
 * filler types and stores into the adapter, then refreshes it in full. Taps go to whichever
 * consumer is current when they happen, so setItemConsumer may come before or after binding.
 */
package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.AnimationCallback
import app.callbacks.Consumer2
import app.discover2.SupermarketAdapter
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreRow
import com.app.tgtg.model.remote.item.StoreInformation

/**
 * The row of a store bucket: its title above a horizontal list of stores. A tapped store goes to
 * the item consumer together with this row's adapter.
 */
class SupermarketBucketView(context: Context) : BucketView(context) {

    private val titleView: TextView
    private val recyclerView: RecyclerView
    val adapter = SupermarketAdapter()
    private var itemConsumer: Consumer2? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.discover_supermarket_bucket_view, this, true)
        titleView = findViewById(R.id.bucketTitle)
        recyclerView = findViewById(R.id.bucketRecycler)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // The consumer is read at tap time, so one set later still gets taps; with none set, a tap
        // is dropped.
        adapter.itemClickListener = AnimationCallback { store -> itemConsumer?.accept(store as StoreInformation?, adapter) }
    }

    fun setViewPool(pool: RecyclerView.RecycledViewPool) {
        recyclerView.setRecycledViewPool(pool)
    }

    fun setItemConsumer(consumer: Consumer2?) {
        itemConsumer = consumer
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        // Any row other than a StoreRow fails here with a ClassCastException.
        val bucket = (discoverRow as StoreRow).bucket
        titleView.text = bucket.title
        titleView.visibility = if (bucket.title.isNullOrBlank()) View.GONE else View.VISIBLE
        adapter.displayType = bucket.displayType ?: ""
        adapter.fillerType = bucket.fillerType ?: ""
        // Clearing first keeps a reused row from appending the new bucket's stores to the old
        // ones; null items leave the list empty.
        adapter.stores.clear()
        bucket.items?.forEach { item -> adapter.stores.add(item.store) }
        adapter.notifyDataSetChanged()
    }
}
