package bindings

import android.view.View

/** Views of the search suggestion banner; suggestionView is hidden once it is dismissed. */
class SearchSuggestionBinding(
    val root: View,
    val suggestionView: View,
)
