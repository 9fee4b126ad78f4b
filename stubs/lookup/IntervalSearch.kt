// Stand-in for Compose's interval search of a lazy list (package lookup): the position, in a vector of intervals
// sorted by start, of the interval that holds an item index.
package lookup

import app.ui.lazy.LazyListInterval
import collection.ItemVector

object IntervalSearch {
    @JvmStatic
    fun binarySearch(index: Int, intervals: ItemVector): Int {
        var left = 0
        var right = intervals.size - 1
        while (left < right) {
            val middle = left + (right - left + 1) / 2
            if ((intervals.content[middle] as LazyListInterval).startIndex <= index) left = middle else right = middle - 1
        }
        return left
    }
}
