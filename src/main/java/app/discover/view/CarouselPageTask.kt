package app.discover.view

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/**
 * Posted by a carousel 3 s after it shows page [currentPosition]: glides to the next page, and from
 * the last page back to the first. Nothing happens once auto-scroll was stopped by a fling.
 */
class CarouselPageTask(private val currentPosition: Int, private val carousel: CarouselView) : Runnable {
    override fun run() {
        if (!CarouselView.autoScroll) return
        val count = carousel.adapter.items.size
        if (count < 2) return
        val next = if (currentPosition + 1 >= count) 0 else currentPosition + 1
        carousel.findViewById<RecyclerView>(R.id.carouselRecycler)?.smoothScrollToPosition(next)
    }
}
