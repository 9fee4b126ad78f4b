/*
 * Shows the discover feed as a RecyclerView of rows. Each row's layoutFile serves as its view
 * type, onCreateViewHolder maps that layout id to a BucketView subclass and wires this adapter's
 * callback properties into it, and onBindViewHolder hands the row to that view. The callback
 * properties are read only when a view is created, so they must be set before the RecyclerView
 * creates holders; a later assignment reaches only views created after it. Dismissals and
 * impressions come back through BucketEventListener, which edits items and sends the matching
 * notify call.
 */
package app.discover.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.concurrent.DispatchRunnable
import app.discover2.DiscoverAdapter2
import app.discover2.DiscoverItemView
import app.discover2.SeltaRiaAdapter
import app.discover2.SupermarketAdapter
import app.parcel.DiscoverItem
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.StoreInformation
import app.model.Impression

class BucketAdapter : RecyclerView.Adapter<BucketViewHolder>() {

    /**
     * Backing list for every position; any change to it must be followed by a notify call, as
     * BucketEventListener does with removeAt and notifyItemRemoved.
     */
    val items: ArrayList<DiscoverRow> = ArrayList()
    /**
     * One pool shared by every supermarket and default bucket view, so their inner lists can reuse
     * child views across buckets.
     */
    val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Each consumer below is wrapped and passed to a view in onCreateViewHolder; when it is null
     * the view receives null instead.
     */
    var itemConsumer: Function2<DiscoverItemView, DiscoverAdapter2, *>? = null
    var supermarketItemConsumer: Function2<StoreInformation, SupermarketAdapter, *>? = null
    var favoriteAdapterConsumer: Function1<DiscoverAdapter2, *>? = null
    var favoriteClickConsumer: Function1<DiscoverItem, *>? = null
    var seltaRiaConsumer: Function2<DiscoverItem, SeltaRiaAdapter, *>? = null
    /**
     * Invoked after a dismissed row has been removed from items.
     */
    var removalCallback: Function0<*>? = null
    /**
     * Receives impressions that default bucket views report through BucketEventListener kind 1.
     */
    var impressionListener: Function1<Impression, *>? = null

    // Rows are matched by their class, not by equality
    fun indexOfRow(row: DiscoverRow): Int {
        // Returns the first match only: with items [A, B, B] and any row of class B, the result is
        // 1; with no match it is -1.
        var index = 0
        for (item in items) {
            if (item.javaClass == row.javaClass) {
                return index
            }
            index++
        }
        return -1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so rows with the same layoutFile share
        // holders, and an unlisted id falls to DefaultBucketView.
        return items[position].layoutFile
    }

    override fun onBindViewHolder(holder: BucketViewHolder, position: Int) {
        val row = items[position]
        // Only default buckets are told their adapter position; for other views the safe cast
        // gives null and the step is skipped.
        val it = holder.bucketView as? DefaultBucketView
        if (it != null) {
            it.setVerticalPosition(position)
        }
        holder.bucketView.setDiscoverRow(row)
        // Recommendation buckets mark their holder non-recyclable so its view is never reused for
        // another row; rows that are not DiscoverBucket cast to null and compare false.
        if ((row as? DiscoverBucket)?.displayType == "RECOMMENDATIONS") {
            holder.setIsRecyclable(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketViewHolder {
        val bucketView: BucketView = when (viewType) {
            R.layout.search_and_filter_card -> SearchAndFilterCardView(parent.context)
            R.layout.discover_store_referral -> DiscoverStoreReferralView(parent.context)
            R.layout.discover_user_referral -> UserReferralCardView2(parent.context)
            R.layout.discover_donation_view -> DonationView(parent.context)
            R.layout.discover_delivery_card -> DeliveryCardView(parent.context)
            R.layout.discover_carousel -> {
                val carouselView = CarouselView(parent.context)
                // The self-removal runnable is given the view and this adapter.
                carouselView.setSelfRemovalRunnable(DispatchRunnable(carouselView, 27, this))
                carouselView
            }
            R.layout.discover_rating -> {
                val ratingView = RatingView(parent.context)
                ratingView.setSelfRemovalRunnable(DispatchRunnable(ratingView, 28, this))
                ratingView
            }
            R.layout.discover_location_card -> LocationCard(parent.context)
            R.layout.discover_dynamic_pricing_card -> DynamicPricingCard(parent.context).also {
                // Kind 0 makes a dismissal remove this card's row from items.
                it.notifyCardDismissed = BucketEventListener(this, 0)
            }
            R.layout.discover_nothing_within_distance_view -> NothingWithinDistanceView(parent.context)
            R.layout.discover_not_live_here_view -> NotLiveHereView(parent.context)
            R.layout.discover_almost_sold_out_view -> AlmostSoldOutView(parent.context)
            R.layout.discover_supermarket_bucket_view -> SupermarketBucketView(parent.context).also {
                it.setViewPool(this.viewPool)
                // Copied into a local so the null check and the wrapping see the same value; kind
                // 0 makes the wrapper cast to StoreInformation and SupermarketAdapter.
                val supermarketItemConsumer = this.supermarketItemConsumer
                it.setItemConsumer(if (supermarketItemConsumer != null) DispatchingBiConsumer(0, supermarketItemConsumer) else null)
            }
            R.layout.discover_flash_sales_view -> BucketViewHolder2(parent.context).also { seltaRiaAdapter ->
                val seltaRiaConsumer = this.seltaRiaConsumer
                // Kind 1 casts the arguments to DiscoverItem and SeltaRiaAdapter.
                seltaRiaAdapter.setSeltaRiaConsumer(if (seltaRiaConsumer != null) DispatchingBiConsumer(1, seltaRiaConsumer) else null)
                val favoriteClickConsumer = this.favoriteClickConsumer
                // UnaryConsumer kinds 0 and 1 both pass a DiscoverItem, so flash-sale and default
                // buckets reach favoriteClickConsumer the same way.
                seltaRiaAdapter.setFavoriteClickConsumer(if (favoriteClickConsumer != null) UnaryConsumer(0, favoriteClickConsumer) else null)
            }
            else -> DefaultBucketView(parent.context).also {
                // Kind 1 forwards this view's impressions to impressionListener.
                it.setBucketImpressionListener(BucketEventListener(this, 1))
                it.setViewPool(this.viewPool)
                val itemConsumer = this.itemConsumer
                it.setItemConsumer(if (itemConsumer != null) DispatchingBiConsumer(2, itemConsumer) else null)
                val favoriteClickConsumer = this.favoriteClickConsumer
                it.setFavoriteClickConsumer(if (favoriteClickConsumer != null) UnaryConsumer(1, favoriteClickConsumer) else null)
                val favoriteAdapterConsumer = this.favoriteAdapterConsumer
                // Kind 2 hands the inner DiscoverAdapter2 to favoriteAdapterConsumer.
                it.setFavoriteAdapterConsumer(if (favoriteAdapterConsumer != null) UnaryConsumer(2, favoriteAdapterConsumer) else null)
            }
        }
        return BucketViewHolder(bucketView)
    }
}
