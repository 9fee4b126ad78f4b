package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.app.tgtg.R

/**
 * Search field with a cancel button and a filters button. The search field is shown while search
 * is active; the IME search action hands the typed query to the search listener.
 */
class SearchAndFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The views of this widget's layout. */
    class Binding(
        val root: View,
        val searchView: LinearLayout,
        val searchInput: EditText,
        val cancelButton: TextView,
        val filterBox: FrameLayout,
        val filtersBox: AppCompatImageView,
    )

    val binding: Binding

    /** Runs with the filters button when it is tapped. */
    var onFiltersClick: ((View) -> Unit)? = null
    private var onSearch: ((String) -> Unit)? = null
    private var onCancel: ((View) -> Unit)? = null

    val searchView: View get() = binding.searchView
    val filterBox: View get() = binding.filterBox

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_search_and_filter, this, true)
        binding = Binding(
            this,
            findViewById(R.id.searchView),
            findViewById(R.id.searchInput),
            findViewById(R.id.searchCancel),
            findViewById(R.id.filterBox),
            findViewById(R.id.filtersBox),
        )
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            handleEditorAction(this, actionId)
        }
        binding.cancelButton.setOnClickListener { view ->
            setSearchActive(false, false)
            onCancel?.invoke(view)
        }
        binding.filtersBox.setOnClickListener { view ->
            // The search state is reset before the filters callback runs.
            setSearchActive(false, false)
            onFiltersClick?.invoke(view)
        }
    }

    fun setOnSearchListener(listener: (String) -> Unit) {
        onSearch = listener
    }

    fun setOnCancelListener(listener: (View) -> Unit) {
        onCancel = listener
    }

    /**
     * Shows or hides the search field. Showing focuses it and opens the keyboard; hiding clears
     * the query and closes the keyboard. With [animate] the field fades in or out.
     */
    fun setSearchActive(active: Boolean, animate: Boolean) {
        val field = binding.searchView
        val input = binding.searchInput
        val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (active) {
            field.visibility = View.VISIBLE
            if (animate) {
                field.alpha = 0f
                field.animate().alpha(1f).setDuration(ANIMATION_MS).start()
            }
            input.requestFocus()
            keyboard?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            input.setText("")
            input.clearFocus()
            keyboard?.hideSoftInputFromWindow(input.windowToken, 0)
            if (animate) {
                field.animate().alpha(0f).setDuration(ANIMATION_MS)
                    .withEndAction { field.visibility = View.GONE; field.alpha = 1f }.start()
            } else {
                field.visibility = View.GONE
            }
        }
    }

    // The callers name the same show/hide step in several ways.
    fun setSearchVisible(visible: Boolean, animate: Boolean) = setSearchActive(visible, animate)
    fun toggleSearch(active: Boolean, animate: Boolean) = setSearchActive(active, animate)
    fun setSearchMode(active: Boolean, animate: Boolean) = setSearchActive(active, animate)
    fun updateSearchState(active: Boolean, animate: Boolean) = setSearchActive(active, animate)

    companion object {
        /** The default-arguments mask callers pass along with a search mode change. */
        const val DEFAULT_FLAGS: Int = 0
        private const val ANIMATION_MS = 200L

        /**
         * The IME search action sends the trimmed query to the search listener and closes the
         * keyboard; other actions are left to the system.
         */
        @JvmStatic
        fun handleEditorAction(view: SearchAndFilterView, actionId: Int): Boolean {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
            val input = view.binding.searchInput
            val query = input.text.toString().trim()
            val keyboard = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            keyboard?.hideSoftInputFromWindow(input.windowToken, 0)
            if (query.isNotEmpty()) {
                view.onSearch?.invoke(query)
            }
            return true
        }
    }
}
