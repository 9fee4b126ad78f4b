package app.ui.binding

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.R
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.customview.TGTGLoadingView
import com.google.android.material.tabs.TabLayout

/** The views of fragment_browse: header, search box, List | Map tabs and the pager. */
class BrowseFragmentBinding(
    val root: ConstraintLayout,
    val header: BrowseHeaderBinding,
    val searchAndFilterView: SearchAndFilterView,
    val rootGroup: BrowseTabsBinding,
    val contentContainer: FrameLayout,
    val viewPager: ViewPager2,
    val loadingView: TGTGLoadingView,
) {
    companion object {
        /** Every child view must be present in the layout. */
        fun bind(view: View): BrowseFragmentBinding {
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val headerRoot = find<LinearLayout>(R.id.header)
            val tabsRoot = find<LinearLayout>(R.id.rootGroup)
            return BrowseFragmentBinding(
                view as ConstraintLayout,
                BrowseHeaderBinding(headerRoot, headerRoot.findViewById(R.id.title), headerRoot.findViewById(R.id.soldOutSwitch)),
                find(R.id.searchAndFilterView),
                BrowseTabsBinding(tabsRoot, tabsRoot.findViewById(R.id.tabLayout)),
                find(R.id.contentContainer),
                find(R.id.viewPager),
                find(R.id.loadingView),
            )
        }
    }
}

/** The browse header: its title names what the list shows; its switch shows sold-out items too. */
class BrowseHeaderBinding(val root: LinearLayout, val title: TextView, val soldOutSwitch: CompoundButton)

/** The List | Map switch, shown once results are in. */
class BrowseTabsBinding(val root: LinearLayout, val tabLayout: TabLayout)
