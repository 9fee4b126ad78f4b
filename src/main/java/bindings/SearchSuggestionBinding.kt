package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.tgtg.R

/** Views of the search suggestion banner; suggestionView is hidden once it is dismissed. */
class SearchSuggestionBinding(
    val root: View,
    val suggestionView: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SearchSuggestionBinding {
            val root = inflater.inflate(R.layout.search_suggestion, parent, false)
            return SearchSuggestionBinding(root, root.findViewById(R.id.suggestionView))
        }
    }
}
