/*
 * Shows a bucket's title and subtext in an inflated card and animates a progress bar up from 50
 * whenever a matching row is bound. The init block inflates the layout and parks the bar at the
 * start value, so each later bind visibly fills it from there. Each call to setDiscoverRow starts
 * a new animator that runs from the start value again.
 */
package app.discover.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.f1_2
import app.ui.binding.AlmostSoldOutBinding
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.AlmostSoldOutRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

internal class AlmostSoldOutView(context: Context) : BucketView(context) {

    private lateinit var bucket: DiscoverBucket
    private val binding: AlmostSoldOutBinding
    private var isNearlyFull: Boolean = false

    private val startProgress = 50
    private val normalProgress = 85
    private val fullProgress = 100

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        // Rows of any other type are ignored, and the view keeps its previous text and bar
        // position.
        if (discoverRow !is AlmostSoldOutRow) return

        bucket = discoverRow.bucket
        isNearlyFull = discoverRow.isNearlyFull

        binding.titleTv.text = bucket.title
        binding.descriptionTv.text = bucket.subtext

        // A nearly-full row animates 50 to 100, and any other row animates 50 to 85. Either way
        // the animation waits 300 ms and then runs for 800 ms, writing each animated value
        // straight into the bar.
        ValueAnimator.ofInt(startProgress, if (isNearlyFull ) fullProgress else normalProgress).apply {
            addUpdateListener {
                binding.progressBar.progress = it.animatedValue as Int
            }
            startDelay = 300L
            duration = 800L
            start()
        }

    }

    init {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.discover_almost_sold_out_view,
                this,
                true
        )

        layoutParams = f1_2(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        binding.progressBar.progress = startProgress
    }
}
