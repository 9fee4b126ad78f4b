package app.discover.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.rating.RatingActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.RatingRow

/**
 * The discover card asking to rate a collected order (the row's ratingOrder). Picking stars opens
 * the rating screen with that rating; the close button removes the card (the removal runnable also
 * remembers the order as dismissed, so the card does not come back for it).
 */
class RatingView(context: Context) : BucketView(context) {

    private val title: TextView
    private val storeName: TextView
    private val ratingBar: RatingBar
    private val closeBtn: ImageView

    private lateinit var discoverRow: DiscoverRow

    /** Null until setSelfRemovalRunnable is called; the close button then does nothing. */
    private var selfRemovalRunnable: Runnable? = null

    val bucket: DiscoverRow
        get() = discoverRow

    init {
        LayoutInflater.from(context).inflate(R.layout.discover_rating, this, true)
        title = findViewById(R.id.ratingTitle)
        storeName = findViewById(R.id.ratingStoreName)
        ratingBar = findViewById(R.id.ratingBar)
        closeBtn = findViewById(R.id.closeBtn)
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )
        closeBtn.setOnClickListener { selfRemovalRunnable?.run() }
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is RatingRow) return
        this.discoverRow = discoverRow

        val bucket = discoverRow.bucketData
        val order = bucket.ratingOrder
        title.text = bucket.title ?: context.getString(R.string.discover_rating_title)
        storeName.text = order?.storeNameAndBranch

        // A rebind starts with no stars, so an earlier pick never shows for another order.
        ratingBar.onRatingBarChangeListener = null
        ratingBar.rating = 0f
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser && order != null && rating > 0f) {
                val intent = Intent(context, RatingActivity::class.java).apply {
                    putExtra("order", order)
                    putExtra("rating", rating.toInt())
                }
                val activity = context as? Activity
                if (activity != null) {
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
                } else {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        selfRemovalRunnable = removeSelfFromParent
    }
}
