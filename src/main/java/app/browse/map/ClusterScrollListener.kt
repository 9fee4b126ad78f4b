/*
 * Reacts to scrolling of a RecyclerView in one of two modes chosen by the mode field. In mode 0,
 * when scrolling stops, it picks the pending map item that matches the group at the layout
 * position, sets that item's marker state, and moves the map camera to it. In mode 1, on each
 * scroll event it reads a child's left edge and drives BucketAnimator. BucketAnimator's min, max
 * and current positions and its offset are shared across calls and are seeded on first use. Any
 * other mode value does nothing.
 */
package app.browse.map

import jalrilin.JalriLinFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bucket.BucketAnimator
import common.MapHost
import app.discover.view.BucketViewHolder2
import extensions.isNotNullOrEmpty
import maps.DefaultMapAdapter
import util.ViewUtils

class ClusterScrollListener(
    val layoutManager: LinearLayoutManager,
    val host: MapHost, // JalriLinFragment when mode is 0, BucketViewHolder2 when mode is 1
    val mode: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (mode == 0) {
            val map = host as JalriLinFragment
            // Acts only once the list has settled to idle and N0() is non-negative, because that
            // value indexes adapter.groups.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.N0() >= 0) {
                // Items whose id matches the first item of the group shown at the layout position
                val filteredList = map.pendingItems.filter {
                    it.information.itemId == map.adapter.groups[layoutManager.N0()][0].information.itemId
                }
                // When no pending item matches, neither the marker nor the camera changes.
                if (filteredList.isNotNullOrEmpty()) {
                    // The state is "many" only when the item is active and has at least one
                    // available; an active item with 0 available gets "no".
                    if (ViewUtils.isItemActive(filteredList[0]) && filteredList[0].itemsAvailable > 0) {
                        map.clusterRenderer.setMarkerState(filteredList[0],"many",JalriLinAction(map,6))
                    } else {
                        map.clusterRenderer.setMarkerState(filteredList[0],"no",JalriLinAction(map,6))
                    }
                    // A failed camera move, including a failed cast to DefaultMapAdapter, is
                    // printed and swallowed, so the scroll callback does not throw.
                    try {
                        (map.mapAdapter as DefaultMapAdapter).moveCamera(
                            filteredList[0].itemPosition,
                            null,
                            JalriLinAction(map,7),
                            JalriLinAction(map,8),
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (mode != 1) return
        val bVH = host as BucketViewHolder2
        val binding = bVH.binding
        val bucketButton = binding.bucketButton
        val bucketBody = binding.bucketBody
        val button = binding.btnBrowseBucket
        val bucketTitle = binding.bucketTitle
        val helperLine = binding.helperLine
        if (layoutManager.Q0() == 0) {
            val child = layoutManager.r(1)
            // When r(1) returns no child, the reading falls back to 0.
            val newPosition = child?.left ?: 0
            // Zero means unset, so the first reading seeds both min and current; later readings
            // seed them again for as long as min stays 0.
            if (BucketAnimator.minPosition == 0) {
                BucketAnimator.minPosition = newPosition
                BucketAnimator.currentPosition = newPosition
            }
            // For example, a button right edge of 400 gives a max of 300.
            if (BucketAnimator.maxPosition == 0) BucketAnimator.maxPosition = bucketButton.right - 100
            if (BucketAnimator.dpOffset == 0) BucketAnimator.dpOffset = ViewUtils.dp(52)
            // Moves are clamped to the min/max positions and ignored within 5 px of the current one
            when {
                // For example, with min 40 and current 10, a reading of 60 is above 15 and at
                // least 40, so the animation snaps to 40.
                newPosition > BucketAnimator.currentPosition + 5 &&
                    BucketAnimator.currentPosition != BucketAnimator.minPosition -> {
                    if (newPosition >= BucketAnimator.minPosition) {
                        BucketAnimator.currentPosition = BucketAnimator.minPosition
                        BucketAnimator.animate(BucketAnimator.minPosition,bucketButton,bucketBody,button,bucketTitle,helperLine,null)
                    } else {
                        BucketAnimator.currentPosition = newPosition
                        BucketAnimator.animate(newPosition,bucketButton,bucketBody,button,bucketTitle,helperLine,null)
                    }
                }
                // For example, with max 300 and current 350, a reading of 200 snaps to 300, while
                // a reading of 320 becomes the new current position.
                newPosition < BucketAnimator.currentPosition - 5 &&
                    BucketAnimator.currentPosition != BucketAnimator.maxPosition -> {
                        if (newPosition <= BucketAnimator.maxPosition) {
                            BucketAnimator.currentPosition = BucketAnimator.maxPosition
                            BucketAnimator.animate(BucketAnimator.maxPosition,bucketButton,bucketBody,button,bucketTitle,helperLine,null)
                        } else {
                            BucketAnimator.currentPosition = newPosition
                            BucketAnimator.animate(newPosition,bucketButton,bucketBody,button,bucketTitle,helperLine,null)
                        }
                }
            }
        }
        return
    }
}
