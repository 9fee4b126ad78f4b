/*
 * Applies the browse view model's LiveData to the list fragment: mode 0 takes pages of rows,
 * filling the adapter or showing an error when nothing came back, and any other mode takes loading
 * flags that show or hide the loading popup.
 */
package app.browse.list

import android.view.View
import androidx.lifecycle.Observer
import app.browse.BrowseFragment
import app.dordanex.ExtrasItem
import app.error.EmptyResultError
import app.error.ErrorEvent
import app.list.ListRow
import com.app.tgtg.R
import kotlin.math.min

class BrowseObserver(private val fragment: FragmentBrowseList, private val mode:Int): Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(result: Any?) {
         when(mode) {
         0 -> {
            var result = result as ArrayList<ListRow>
            val binding = fragment.binding!!
            binding.thirdView.isRefreshing = false
            val filtersData = fragment.filtersViewModel.filtersRepository.filters
            // With filters but no search an empty page shows EmptyResultError; otherwise it shows
            // a retry event whose BrowseAction mode 1 asks the parent BrowseFragment to load
            // again.
            if (result.size == 0 && fragment.adapter.d == 0) {
               if (filtersData.hasFilter() && !filtersData.hasSearch()) fragment.showState(
                  EmptyResultError) else {
                  fragment.showState(ErrorEvent(
                     BrowseAction(fragment,1)
                  ))
               }
            } else {
               // scrollState is 1 after resetList, so a first page also gets the favourite tip
               // row, placed with min(4, size): 4 for 20 rows, 2 for 2.
               if (fragment.scrollState == 1) {
                  fragment.adapter.e()
                  fragment.adapter.b(result)
                  fragment.adapter.a(
                     min(4, result.size),
                     ExtrasItem(
                        fragment.getString(R.string.item_list_favorite_quicktip),
                        R.drawable.gfx_heart_icon_small))
               } else {
                  fragment.adapter.b(result)
               }
               fragment.binding!!.secondView.visibility = View.VISIBLE
               fragment.footerAdapter.b()
               fragment.binding!!.firstView.visibility = View.GONE
               (fragment.parentFragment as? BrowseFragment)?.setLoadingVisible(true)
               (fragment.parentFragment as? BrowseFragment)?.let {
                  it.binding!!.rootGroup.root.visibility = View.VISIBLE
               }
            }
         }
         else -> {
            val isLoading = result as Boolean
            // The popup shows only while loading, with the fragment visible and the listener's h
            // at 1 as resetList leaves it; every other case hides it.
            if (isLoading && fragment.isVisible) {

               if (fragment.scrollListener?.h == 1) {
                  fragment.loadingPopup.showAt(fragment.binding!!.root)
                  return
               }
            }
            fragment.loadingPopup.hide()
            return
         }
        }
    }
}
