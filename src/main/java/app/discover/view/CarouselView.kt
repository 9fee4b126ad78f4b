/*
 * Shows a CarouselRow as a horizontal strip of cards with a row of dot indicators beneath it.
 * Binding a row copies its items into the DiscoverAdapter, sets the side padding and draws the
 * dots for page 0. While the shared autoScroll flag is on, drawing the dots also posts an
 * NpsDelayedTask on the main-thread handler 3 seconds later. Touches on the recycler go to a
 * GestureDetector whose FlingListener can switch autoScroll off. When a card removes itself,
 * update either redraws the dots and padding or, once the adapter is empty, cancels pending tasks
 * and runs the self-removal runnable.
 */
package app.discover.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q0_2
import androidx.recyclerview.widget.t_2
import app.callbacks.UiCallback
import app.discover2.DiscoverAdapter
import app.ui.binding.DiscoverCarouselBinding
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.CarouselRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.customview.SpeedyLinearLayoutManager
import app.discover.view.CarouselPageTask as NpsDelayedTask
import util.ViewUtils

class CarouselView(context: Context) : BucketView(context) {

    private val binding: DiscoverCarouselBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.discover_carousel,
        this,
        true
    )

    /**
     * Supplied through setSelfRemovalRunnable and run only when the adapter has emptied; if it was
     * never set, an empty carousel simply stays.
     */
    private var selfRemovalRunnable: Runnable? = null
    private lateinit var discoverRow: DiscoverRow

    /**
     * Throws UninitializedPropertyAccessException if read before a CarouselRow has been bound.
     */
    val bucket: DiscoverRow
        get() = discoverRow

    private val nextPageHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Type 0 makes the listener forward each event on the recycler to mDetector.
     */
    val touchListener: View.OnTouchListener = DispatchingTouchListener(0, this)

    val layoutManager = SpeedyLinearLayoutManager().apply {
        h1(RecyclerView.HORIZONTAL)
    }
    val adapter = DiscoverAdapter()

    var items = ArrayList<Any>()

    lateinit var mDetector: GestureDetector

    companion object {

        /**
         * Lives in the companion, so it is one flag shared by every CarouselView; once a fling
         * clears it, no carousel posts further page tasks.
         */
        var autoScroll = true

        /** Called when a card of the carousel removed itself: refreshes the dots or removes the empty carousel. */
        fun update(carousel: CarouselView) = advanceOrRemove(carousel)

        fun refreshOnLayout(carousel: CarouselView) {
            carousel.refreshIndicatorsAndPadding()
        }


        /**
         * Example: with 0 items left, queued tasks are dropped and the row removes itself; with 2
         * left, the dots and padding are redrawn 100 ms later. The no-argument Handler binds to
         * the calling thread's Looper, so this must run on a thread that has one.
         */
        fun advanceOrRemove(carousel: CarouselView) {
            if (carousel.adapter.items.isEmpty()) {
                carousel.nextPageHandler.removeCallbacksAndMessages(null)
                carousel.selfRemovalRunnable?.run()
            } else {
                Handler().postDelayed(
                    {
                        refreshOnLayout(carousel)
                    },
                    100
                )
            }
        }
    }

    init {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        q0_2().a(binding.carouselRecycler)
        binding.carouselRecycler.layoutManager = layoutManager
        binding.carouselRecycler.adapter = adapter
        binding.carouselRecycler.setOnTouchListener(touchListener)
        binding.carouselRecycler.addOnScrollListener(t_2(6,this))
        mDetector = GestureDetector(context, FlingListener())
    }

    private fun updateIndicators(currentItemPosition: Int) {
        val indicators = arrayListOf<TextView>()

        binding.indicatorContainer.removeAllViews()
        // A negative position or a single item leaves the container empty and posts nothing.
        // Example: 3 items at position 1 give three 7 dp dots with 9 dp side margins, the middle
        // one filled.
        if (currentItemPosition >= 0 && adapter.items.size > 1) {
            adapter.items.mapIndexed { position, any ->
                val indicator = TextView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(ViewUtils.dpToPx(9), 0, ViewUtils.dpToPx(9), 0)
                params.height = ViewUtils.dpToPx(7)
                params.width = ViewUtils.dpToPx(7)
                indicator.layoutParams = params
                when (position) {
                    currentItemPosition -> {
                        indicator.setBackground(context.getDrawable(R.drawable.discover_carousel_filled_dot_background))
                    }
                    else -> {
                        indicator.setBackground(context.getDrawable(R.drawable.discover_carousel_empty_dot_background))
                    }
                }
                binding.indicatorContainer.addView(indicator)
                if (autoScroll) {
                    val task = NpsDelayedTask(currentItemPosition,this)
                    // Clearing before each post leaves exactly one task for currentItemPosition
                    // pending after the loop, and it also drops any task from an earlier call.
                    nextPageHandler.removeCallbacksAndMessages(null)
                    nextPageHandler.postDelayed(task, 3000)


                }
            }
        }
    }

    private fun setCarouselPadding(scrollable: Boolean) {
        // More than one item gets 24 dp side padding; a single card gets 8 dp.
        when (scrollable) {
            true -> {
                binding.carouselRecycler.setPadding(ViewUtils.dpToPx(24), 0, ViewUtils.dpToPx(24), 0)
            }
            else -> {
                binding.carouselRecycler.setPadding(ViewUtils.dpToPx(8), 0, ViewUtils.dpToPx(8), 0)
            }
        }
    }

    private fun refreshIndicatorsAndPadding() {
        updateIndicators(layoutManager.N0())
        setCarouselPadding(adapter.items.size > 1)
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is CarouselRow) return
        this.discoverRow = discoverRow

        // The row's items are copied into a new list and then into the adapter's own list, so
        // later changes to the row's list do not reach the adapter.
        items = ArrayList<Any>()
        items.addAll(discoverRow.items)
        setCarouselPadding(items.size > 1)
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        // The listener is reassigned on every bind, and the dots restart at page 0 whatever the
        // recycler's scroll position.
        adapter.listener = UiCallback(9,this)
        updateIndicators(0)
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        selfRemovalRunnable = removeSelfFromParent
    }
}
