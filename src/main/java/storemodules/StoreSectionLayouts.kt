package storemodules

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.ViewUtils

/** Lays a store section out as a padded vertical column, full width, as the store list needs. */
internal fun LinearLayout.setupSection() {
    orientation = LinearLayout.VERTICAL
    val padding = ViewUtils.dp(16)
    setPadding(padding, padding, padding, 0)
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
}

/** A bold section heading. */
internal fun sectionTitle(context: Context, textRes: Int): TextView = TextView(context).apply {
    setText(textRes)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    setTypeface(typeface, android.graphics.Typeface.BOLD)
}

/** A list inside the store's own scrolling list: it lays all its rows out and does not scroll. */
internal fun sectionList(context: Context): RecyclerView = RecyclerView(context).apply {
    layoutManager = LinearLayoutManager(context)
    isNestedScrollingEnabled = false
    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
