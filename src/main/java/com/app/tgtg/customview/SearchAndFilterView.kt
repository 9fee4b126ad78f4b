package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import app.checkout.overview.DispatchingClickListener
import app.ui.binding.SearchAndFilterViewBinding
import com.app.tgtg.R

/**
 * A search box with a filter button beside it. The search listener gets the query when the
 * keyboard's search action is pressed; the cancel listener gets the cancel button when the query
 * is cleared.
 */
class SearchAndFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val searchView: View
    val searchBox: EditText
    val filterBox: View
    private val cancelButton: View
    private val filterIndicator: View

    val binding: SearchAndFilterViewBinding

    /** Run with the filters button when it is tapped, after the search is reset. */
    var onFiltersClick: ((View) -> Unit)? = null

    private var onSearch: ((String) -> Unit)? = null
    private var onCancel: ((View) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.search_and_filter_view, this, true)
        searchView = findViewById(R.id.searchView)
        searchBox = findViewById(R.id.searchBox)
        filterBox = findViewById(R.id.filterBox)
        cancelButton = findViewById(R.id.searchCancel)
        filterIndicator = findViewById(R.id.filterIndicator)
        binding = SearchAndFilterViewBinding.bind(this)
        binding.filtersBox.setOnClickListener(DispatchingClickListener(2, this))

        searchBox.setOnEditorActionListener { _, actionId, event -> onEditorAction(actionId, event) }
        searchBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) cancelButton.visibility = View.VISIBLE
        }
        cancelButton.setOnClickListener { view ->
            updateSearchState(false, false)
            onCancel?.invoke(view)
        }
    }

    /** A search action or Enter in the search box runs the search with the trimmed query. */
    private fun onEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (isSearch) {
            hideKeyboard()
            val query = searchBox.text.toString().trim()
            cancelButton.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
            onSearch?.invoke(query)
        }
        return isSearch
    }

    fun setOnSearchListener(listener: (String) -> Unit) {
        onSearch = listener
    }

    fun setOnCancelListener(listener: (View) -> Unit) {
        onCancel = listener
    }

    fun setOnFilterClickListener(listener: () -> Unit) {
        onFiltersClick = { listener() }
    }

    /** Shows the dot on the filter button while filters other than the defaults are set. */
    fun setFilterActive(active: Boolean) {
        filterIndicator.visibility = if (active) View.VISIBLE else View.GONE
        filterBox.isActivated = active
    }

    /**
     * Active: the box takes focus and the keyboard opens. Inactive: the query is cleared, the
     * keyboard closes and the cancel button hides. animate fades the cancel button.
     */
    fun updateSearchState(active: Boolean, animate: Boolean) {
        if (active) {
            searchBox.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT)
            showCancel(true, animate)
        } else {
            searchBox.text.clear()
            searchBox.clearFocus()
            hideKeyboard()
            showCancel(false, animate)
        }
    }

    // The discover screen names the same step in these ways.
    fun setSearchActive(active: Boolean, animate: Boolean) = updateSearchState(active, animate)
    /** Search mode's own part (its cancel button) shows or hides with it; Discover starts with it hidden. */
    fun setSearchVisible(visible: Boolean, animate: Boolean) {
        searchView.visibility = if (visible) View.VISIBLE else View.GONE
        updateSearchState(visible, animate)
    }
    fun toggleSearch(active: Boolean, animate: Boolean) = updateSearchState(active, animate)
    fun setSearchMode(active: Boolean, animate: Boolean) = updateSearchState(active, animate)

    private fun showCancel(show: Boolean, animate: Boolean) {
        if (!animate) {
            cancelButton.alpha = 1f
            cancelButton.visibility = if (show) View.VISIBLE else View.GONE
            return
        }
        if (show) {
            cancelButton.alpha = 0f
            cancelButton.visibility = View.VISIBLE
            cancelButton.animate().alpha(1f).setDuration(ANIMATION_MS).start()
        } else {
            cancelButton.animate().alpha(0f).setDuration(ANIMATION_MS)
                .withEndAction { cancelButton.visibility = View.GONE }.start()
        }
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchBox.windowToken, 0)
    }

    companion object {
        /** The search box's editor action, as the shared editor listener hands it on. */
        @JvmStatic
        fun handleEditorAction(view: SearchAndFilterView, actionId: Int): Boolean = view.onEditorAction(actionId, null)

        private const val ANIMATION_MS = 200L
        const val DEFAULT_FLAGS: Int = 0
    }
}
