// Stand-in for the dialog's scroll listener that keeps its scroll indicators up to date.
package scrolling

import androidx.core.widget.NestedScrollView

interface ScrollCallback {
    fun onScrollChanged(nestedScrollView: NestedScrollView)
}
