/*
 * Supplies the two pages of a ViewPager2 hosted inside a parent fragment: a BrowseListFragment at
 * position 0 and a JalriLinFragment at position 1. Each fragment it creates is recorded by
 * position, so getFragment can later hand that page to callers. It also builds custom tab views
 * and restyles them: createTabView gives the starting look, with the left tab selected and the
 * right one unselected. styleSelectedTab and styleUnselectedTab then switch the text colour and
 * background of a tab view that holds a tabTitle TextView. Every position other than 0 is treated
 * as the right-hand map tab.
 */
package app.browse.adapters

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.browse.list.FragmentBrowseList as BrowseListFragment
import jalrilin.JalriLinFragment
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity

/**
 * Passing the parent's childFragmentManager and lifecycle makes the pages child fragments of
 * parentFragment, so they are created and destroyed along with it.
 */
class BrowsePagerAdapter(parentFragment: Fragment, private val activity: MainActivity) : FragmentStateAdapter(parentFragment.childFragmentManager, parentFragment.lifecycle) {
    /**
     * getItemCount returns this fixed 2, so ViewPager2 only asks createFragment for positions 0
     * and 1.
     */
    private val pageCount = 2
    /**
     * The map is filled only by createFragment. A later call for the same position replaces the
     * earlier entry.
     */
    private val fragmentsByPosition = HashMap<Int, Fragment>()

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> BrowseListFragment()
            1 -> JalriLinFragment()
            else -> BrowseListFragment()
        }
        // Storing the fragment by position is what makes getFragment(position) work; before the
        // pager has created a page, there is no entry.
        fragmentsByPosition?.put(position, fragment)
        return fragment
    }

    override fun getItemCount(): Int = pageCount

    /**
     * Any position other than 0 gets the map title, so position 1 and an out-of-range 5 both read
     * browse_tab_map.
     */
    fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> activity.getString(R.string.browse_tab_list)
        else -> activity.getString(R.string.browse_tab_map)
    }

    /**
     * Returns null for a position whose page createFragment has not yet produced.
     */
    fun getFragment(position: Int): Fragment? = fragmentsByPosition?.get(position)

    // Create styled tab view for the given position
    fun createTabView(position: Int): View {
        val tab = when (position) {
            0 -> {
                // The layout is inflated with no parent, so it is a standalone view for the tab
                // bar to attach. Its title starts in the selected style: neutral_10 text on the
                // left selected drawable.
                val leftTab = LayoutInflater.from(activity).inflate(R.layout.browse_viewpager_left_tab, null)
                val tabTitle = leftTab.findViewById<TextView>(R.id.tabTitle)
                tabTitle.setTextColor(ContextCompat.getColor(activity, R.color.neutral_10))
                tabTitle.text = getPageTitle(position)
                tabTitle.background = activity.getDrawable(R.drawable.browse_viewpager_left_tab_selected)
                leftTab
            }
            else -> {
                val rightTab = LayoutInflater.from(activity).inflate(R.layout.browse_viewpager_right_tab, null)
                val tabTitle = rightTab.findViewById<TextView>(R.id.tabTitle)
                tabTitle.setTextColor(ContextCompat.getColor(activity, R.color.primary_30))
                tabTitle.text = getPageTitle(position)
                // The right tab starts unselected, with primary_30 text and no background, which
                // matches what styleUnselectedTab applies.
                tabTitle.background = null
                rightTab
            }
        }
        return tab
    }

    // Apply styling for selected tab
    fun styleSelectedTab(tab: View, position: Int) {
        // Both branches use neutral_10 text and only the drawable differs, left or right selected
        // shape. The title is reset on each call.
        when (position) {
            0 -> {
                val leftTabTitle = tab.findViewById<TextView>(R.id.tabTitle)
                leftTabTitle.setTextColor(ContextCompat.getColor(activity, R.color.neutral_10))
                leftTabTitle.text = getPageTitle(position)
                leftTabTitle.background = activity.getDrawable(R.drawable.browse_viewpager_left_tab_selected)
            }
            else -> {
                val rightTabTitle = tab.findViewById<TextView>(R.id.tabTitle)
                rightTabTitle.setTextColor(ContextCompat.getColor(activity, R.color.neutral_10))
                rightTabTitle.text = getPageTitle(position)
                rightTabTitle.background = activity.getDrawable(R.drawable.browse_viewpager_right_tab_selected)
            }
        }
    }

    // Apply styling for unselected tab
    fun styleUnselectedTab(tab: View, position: Int) {
        // Both branches clear the background and use primary_30 text, so the unselected look is
        // the same for either side.
        when (position) {
            0 -> {
                val leftTabTitle = tab.findViewById<TextView>(R.id.tabTitle)
                leftTabTitle.setTextColor(ContextCompat.getColor(activity, R.color.primary_30))
                leftTabTitle.text = getPageTitle(position)
                leftTabTitle.background = null
            }
            else -> {
                val rightTabTitle = tab.findViewById<TextView>(R.id.tabTitle)
                rightTabTitle.setTextColor(ContextCompat.getColor(activity, R.color.primary_30))
                rightTabTitle.text = getPageTitle(position)
                rightTabTitle.background = null
            }
        }
    }
}
