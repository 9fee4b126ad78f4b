/*
 * Binds a how-it-works row to a card whose layout is inflated and attached in init. setDiscoverRow
 * stores the row and its bucket, records when the card is first shown, sets the title, close
 * button visibility and side margins, then attaches CardClickHandler in mode 0 to the whole card
 * and mode 1 to the close button. The close handler reads selfRemovalRunnable, which the owner
 * supplies through setSelfRemovalRunnable.
 */
package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.f1_2
import app.AppPreferences
import app.ext.clicks
import app.ui.binding.DiscoverHowDoesItWorkBinding
import util.ViewUtils
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.HowDoesItWorkRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class HowDoesItWorkCard(context: Context) : BucketView(context) {

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        // Other row types leave the card unchanged.
        if (discoverRow !is HowDoesItWorkRow) return

        this.discoverRow = discoverRow

        bucket = discoverRow.bucket
        tightMargins = discoverRow.tightMargins
        showCloseButton = discoverRow.showCloseButton

        // Remember when the card was first shown
        val cardTimeStampKey = AppPreferences.getKeyPrefix() + "howDoesItWorkCardTimeStamp"
        // Only writes when the stored value is missing or not positive (default 0), so later binds
        // never overwrite the first-shown time.
        if (AppPreferences.getPreferences().getLong(cardTimeStampKey, 0) <= 0) {
            val currentTime = System.currentTimeMillis()
            AppPreferences.getPreferences().edit().putLong(cardTimeStampKey, currentTime).apply()
        }

        binding.title.text = bucket.title

        if (showCloseButton) {
            binding.closeBtn.visibility = View.VISIBLE
        } else {
            binding.closeBtn.visibility = View.GONE
        }

        val params = binding.container.layoutParams as ViewGroup.MarginLayoutParams
        // When tightMargins is true the margins are not reset to zero; they keep whatever the
        // layout params already had.
        if (!tightMargins) {
            params.setMargins(ViewUtils.dpToPx(8), 0, ViewUtils.dpToPx(8), 0)
        }
        // Assigning the params back makes the view apply the changed margins.
        binding.container.layoutParams = params
        clicks(CardClickHandler(this, 0))
        binding.closeBtn.clicks(CardClickHandler(this, 1))
    }

    /**
     * Returns the row, not the bucket, and throws if called before setDiscoverRow has run.
     */
    fun getBucket(): DiscoverRow = discoverRow

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        selfRemovalRunnable = removeSelfFromParent
    }

    /**
     * Internal so CardClickHandler can run it after a dismissal.
     */
    internal var selfRemovalRunnable: Runnable? = null
    private var showCloseButton = true
    private var tightMargins = false
    var binding: DiscoverHowDoesItWorkBinding
    private lateinit var bucket: DiscoverBucket
    private lateinit var discoverRow: DiscoverRow

    /** The row this card shows, as the adapter holds it. */
    val cardRow: DiscoverRow get() = discoverRow

    init {
        binding = DiscoverHowDoesItWorkBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
        layoutParams = f1_2(-1, -2)
    }

    companion object {
        @JvmField
        val viewType = 0
    }
}
