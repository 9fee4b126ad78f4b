package app.discover.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.AnimationCallback
import app.browse.map.ClusterScrollListener
import app.callbacks.Consumer2
import app.discover2.LocationPickerHostFragment
import app.discover2.SeltaRiaAdapter
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.FlashSalesRow
import dagger.hilt.android.internal.managers.g_2

/**
 * The flash-sales row: the info card and the bucket's flash-sale items in one horizontal list.
 * A tapped item goes to the flash-sale consumer with this row's adapter, a heart to the
 * favourite consumer.
 */
class BucketViewHolder2(context: Context) : BucketView(context), components.MapHost {

    private val recyclerView: RecyclerView
    val adapter = SeltaRiaAdapter(LocationPickerHostFragment.Message)
    val binding: FlashSalesRowBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.discover_flash_sales_view, this, true)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        binding = FlashSalesRowBinding(this)
        recyclerView = findViewById(R.id.bucketRecycler)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The header narrows as the first flash sale scrolls under it.
        recyclerView.addOnScrollListener(ClusterScrollListener(layoutManager, this, 1))
        // The list's first row lies over the header: a tap there ("See all deals") lists the bucket's flash sales.
        adapter.footerCallback = {
            val activity = g_2.b(context) as Activity
            activity.startActivity(Intent(activity, FlashSalesListActivity::class.java)
                .putExtra("FILLER_TYPE", adapter.bucket.fillerType)
                .putExtra("DISPLAY_TYPE", adapter.bucket.displayType)
                .putExtra("TITLE", adapter.bucket.bucketTitle))
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }

    /** The hosting activity's component, as a Hilt view's is. */
    override fun generatedComponent(): Any {
        var host: Context = context
        while (host !is dagger.hilt.internal.GeneratedComponentManager<*> && host is android.content.ContextWrapper) host = host.baseContext
        return (host as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()!!
    }

    fun setSeltaRiaConsumer(consumer: Consumer2?) {
        adapter.listener = consumer
    }

    /** Told about a tap on a flash sale's heart, with its item (through UiCallback kind 10). */
    var callback: animation.AnimationCallback? = null

    fun setFavoriteClickConsumer(consumer: animation.AnimationCallback?) {
        callback = consumer
        val favoriteClick = app.callbacks.UiCallback(10, this)
        adapter.clickListener = consumer?.let { AnimationCallback { favoriteClick.accept(it) } }
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        val bucket = (discoverRow as FlashSalesRow).bucket
        binding.bucketTitle.text = bucket.title
        adapter.submitBucket(bucket)
    }
}
