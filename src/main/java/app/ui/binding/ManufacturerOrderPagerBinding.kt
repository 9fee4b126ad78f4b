package app.ui.binding

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.app.tgtg.R
import com.google.android.material.tabs.TabLayout

/** The picture pager of the manufacturer order screen (layout manufacturer_order_pager) and its page dots. */
class ManufacturerOrderPagerBinding(val root: View) {
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    val tabs: TabLayout = root.findViewById(R.id.tabs)
}
