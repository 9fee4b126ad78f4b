package app.discover.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.rating.RatingActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.RatingRow

/**
 * The card asking to rate the order of [bucket]: choosing stars opens the rating screen with
 * them; the close button removes the card (and remembers the order as dismissed).
 */
class RatingView(context: Context) : BucketView(context) {

    lateinit var bucket: DiscoverRow
    private var removeSelf: Runnable? = null
    private val titleView: TextView
    private val ratingBar: RatingBar

    init {
        LayoutInflater.from(context).inflate(R.layout.discover_rating, this, true)
        titleView = findViewById(R.id.ratingTitle)
        ratingBar = findViewById(R.id.ratingBar)
        findViewById<ImageView>(R.id.ratingClose).setOnClickListener { removeSelf?.run() }
        ratingBar.setOnRatingBarChangeListener { bar, rating, fromUser ->
            if (fromUser && rating > 0f) {
                openRating(rating.toInt())
                bar.rating = 0f
            }
        }
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        removeSelf = removeSelfFromParent
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        bucket = discoverRow
        val row = discoverRow as RatingRow
        val order = row.bucketData.ratingOrder
        titleView.text = row.bucketData.title
            ?: context.getString(R.string.discover_rating_title, order?.storeNameAndBranch ?: "")
    }

    private fun openRating(stars: Int) {
        val order = (bucket as RatingRow).bucketData.ratingOrder ?: return
        val activity = dagger.hilt.android.internal.managers.g_2.b(context) as Activity
        val intent = Intent(activity, RatingActivity::class.java)
        intent.putExtra("order", order)
        intent.putExtra("rating", stars)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
    }
}
