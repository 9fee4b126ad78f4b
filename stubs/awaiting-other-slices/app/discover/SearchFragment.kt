// Stand-in for the app's own SearchFragment (src/main/java/app/discover/SearchFragment.kt, still left out; slice h1): delete this file once the real one is in the build.
package app.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel

class SearchFragment : Fragment() {
    val browseViewModel: BrowseViewModel by activityViewModels()
    var page: Int = 1

    companion object {
        fun trackImpressions(fragment: SearchFragment) = Unit
    }
}
