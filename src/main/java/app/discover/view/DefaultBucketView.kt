package app.discover.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.AnimationCallback as ClickCallback
import app.anim.AnimationCallback
import app.callbacks.Consumer2
import app.di.ActivityComponentImpl
import app.discover2.DiscoverAdapter2
import app.impression.ItemScope
import app.store.view.ClickActionHandler
import app.ui2.ImpressionHelper
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.BasicItem
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The row of one item bucket: its title and description above a horizontal list of item cards.
 * A tapped card goes to the item consumer together with this row's adapter; the heart goes to
 * the favourite consumer; each card shown is reported once as an impression.
 */
class DefaultBucketView(context: Context) : BucketView(context) {

    private val titleView: TextView
    private val descriptionView: TextView
    private val recyclerView: RecyclerView
    private val seeAllView: TextView

    /** The adapter of this row's cards, handed to the consumers with each tap. */
    val argument: DiscoverAdapter2

    /** Receives the tapped card view and [argument]. */
    var consumer: Consumer2? = null

    /** Receives the item whose heart was tapped. */
    var callback: AnimationCallback? = null

    private var favoriteAdapterConsumer: animation.AnimationCallback? = null
    private var verticalPosition = 0
    private var boundBucket: DiscoverBucket? = null

    /** The bucket the row shows; set by [setDiscoverRow]. */
    val bucket: DiscoverBucket get() = boundBucket!!
    private val reportedItems = HashSet<String>()
    private val impressionHelper = ImpressionHelper()

    init {
        LayoutInflater.from(context).inflate(R.layout.discover_bucket_view, this, true)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.bucketTitle)
        descriptionView = findViewById(R.id.bucketDescription)
        recyclerView = findViewById(R.id.bucketRecycler)
        seeAllView = findViewById(R.id.bucketSeeAll)
        val activity = dagger.hilt.android.internal.managers.g_2.b(context) as Activity
        val component = (activity as GeneratedComponentManager<*>).generatedComponent() as ActivityComponentImpl
        eventTrackingManager = component.singletonProvider.eventTrackingManagerProvider.get()
        argument = DiscoverAdapter2(component.singletonProvider.discountLabelMapperProvider.get())
        val itemForwarder = EventForwarder(this, 0)
        val favoriteForwarder = EventForwarder(this, 1)
        argument.storeClickListener = ClickCallback { itemForwarder.onAnimation(it) }
        argument.secondaryClickListener = ClickCallback { favoriteForwarder.onAnimation(it) }
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = argument
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                reportImpression(recyclerView.getChildAdapterPosition(view))
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
    }

    fun setVerticalPosition(position: Int) {
        verticalPosition = position
    }

    fun setViewPool(pool: RecyclerView.RecycledViewPool) {
        recyclerView.setRecycledViewPool(pool)
    }

    fun setItemConsumer(itemConsumer: Consumer2?) {
        consumer = itemConsumer
    }

    fun setFavoriteClickConsumer(favoriteConsumer: animation.AnimationCallback?) {
        callback = favoriteConsumer?.let { target -> AnimationCallback { target.accept(it) } }
    }

    fun setFavoriteAdapterConsumer(adapterConsumer: animation.AnimationCallback?) {
        favoriteAdapterConsumer = adapterConsumer
    }

    fun setBucketImpressionListener(listener: (Any?) -> Unit) {
        bucketImpressionListener = listener
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        val bucket = discoverRow as DiscoverBucket
        if (boundBucket !== bucket) reportedItems.clear()
        boundBucket = bucket
        titleView.text = bucket.title
        descriptionView.text = bucket.description
        descriptionView.visibility = if (bucket.description.isNullOrBlank()) View.GONE else View.VISIBLE
        argument.submitItems(bucket.displayType ?: "", bucket.fillerType ?: "", bucket.items)
        // "See all" opens the whole bucket (or the favourites or delivery tab for those buckets).
        seeAllView.setOnClickListener(ClickActionHandler(this, 2, bucket)::onClick)
        // The favourites bucket tells its owner which adapter shows the user's favourites.
        if (bucket.displayType == "FAVORITES") favoriteAdapterConsumer?.accept(argument)
    }

    private fun reportImpression(position: Int) {
        val listener = bucketImpressionListener ?: return
        val item = argument.items.getOrNull(position) as? BasicItem ?: return
        if (!reportedItems.add(item.information.itemId)) return
        listener(impressionHelper.createImpression(item, ItemScope.DISCOVER, boundBucket?.displayType, position, verticalPosition))
    }

    companion object {
        /** The row's "see all" as TaskRunner kind 1 asks for it: ClickActionHandler kind 2 of [view]. */
        fun openBucket(view: DefaultBucketView, bucket: DiscoverBucket) = ClickActionHandler(view, 2, bucket).onClick(view)
    }
}
