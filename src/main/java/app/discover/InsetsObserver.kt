/*
 * Suspends for as long as the activity's insets flow emits, applying each Margins value to the
 * Discover fragment. Each value is first stored in fragment.insets. The remaining layout steps
 * (banner top margins, collapsed offset, bottom padding and app bar padding) run only while the
 * fragment's binding is non-null.
 */
package app.discover

import android.view.View
import android.view.ViewGroup
import com.app.tgtg.activities.main.MainActivity
import app.activities.base.Margins

suspend fun observeInsets(
    activity: MainActivity,
    fragment: DiscoverFragment,
    topOffset: Int
): Unit = activity.insetsFlow.collect { insets: Margins ->
    fragment.insets = Margins(insets.top, insets.bottom, fragment.insets)
    fragment.binding?.let {
        if (it.primaryBanner.container.visibility == View.VISIBLE) {
            val lp = fragment.binding!!.primaryBanner.container.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = insets.top
        }
        if (fragment.binding!!.secondaryBanner.container.visibility == View.VISIBLE) {
            val lp = fragment.binding!!.secondaryBanner.container.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = insets.top
        }
        // For example, a topOffset of 56 and a top inset of 24 give a collapsedOffset of 80.
        fragment.collapsedOffset = topOffset + insets.top
        // The bottom inset plus the bar height is kept in pendingScrollY and reused as the list's
        // bottom padding, so the last rows can scroll clear of the bar.
        fragment.pendingScrollY = insets.bottom + activity.bottomBarHeight(false)
        it.recyclerView.setPadding(
            it.recyclerView.paddingLeft,
            0,
            it.recyclerView.paddingRight,
            fragment.pendingScrollY
        )
        it.appBarLayout.setPadding(0, topOffset, 0, 0)
    }
}
