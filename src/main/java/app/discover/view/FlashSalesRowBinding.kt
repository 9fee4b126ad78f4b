package app.discover.view

import android.view.View
import android.widget.TextView
import com.app.tgtg.R

/**
 * The flash-sales row's header (`discover_flash_sales_view`): the bucket's title and its browse label above a
 * line, in a frame whose width follows the first flash-sale card as the list scrolls (ClusterScrollListener kind 1).
 */
class FlashSalesRowBinding(root: View) {
    val bucketButton: View = root.findViewById(R.id.bucketButton)
    val bucketBody: View = root.findViewById(R.id.bucketBody)
    val bucketTitle: TextView = root.findViewById(R.id.bucketTitle)
    val btnBrowseBucket: TextView = root.findViewById(R.id.btnBrowseBucket)
    val helperLine: View = root.findViewById(R.id.helperLine)
}
