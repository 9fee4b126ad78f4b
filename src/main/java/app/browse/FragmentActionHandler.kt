/*
 * Runs one of three actions on the browse fragment, chosen by kind. Kind 0 opens the filters
 * bottom sheet, tagged with the current view mode. Kind 1 resets the visible list page and sets
 * the header title from the selected filter option. Any other value opens the location picker.
 */
package app.browse

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.browse.list.FragmentBrowseList as BrowseListFragment
import app.navigation.Navigator.Companion.openLocationPicker
import app.wrapper.FiltersBottomSheetFragment
import com.app.tgtg.activities.main.MainActivity

class FragmentActionHandler(private val fragment: BrowseFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val filterBottomSheet: FiltersBottomSheetFragment = FiltersBottomSheetFragment()
                val bundle: Bundle = Bundle()
                // View mode 0 records the source as the list screen and 1 as the map screen; any
                // other mode leaves the bundle empty.
                when (fragment.viewMode) {
                    0 -> {
                        bundle.putString("source", "Screen_List")
                    }
                    1 -> {
                        bundle.putString("source", "Screen_Map")
                    }
                }
                filterBottomSheet.setArguments(bundle)
                filterBottomSheet.show(fragment.getParentFragmentManager(), "FiltersBottomSheetFragment")
            }
            1 -> {
                val currentFragment: Fragment? = fragment.viewPagerAdapter.getFragment(fragment.binding.viewPager.getCurrentItem())
                // When the current pager page is not a list page, neither the reset nor the
                // retitle runs.
                val browseListFragment: BrowseListFragment? = if (currentFragment is BrowseListFragment) currentFragment else null
                if (browseListFragment != null) {
                    browseListFragment.resetList();
                    fragment.binding.header.title.text = fragment.getString(fragment.filtersViewModel.filtersRepository.filterState.selectedOption.titleRes);
                }
            }
            else -> {
                val activity: MainActivity = fragment.mainActivity
                openLocationPicker(activity.navigator.activity)
            }
        }
    }
}
