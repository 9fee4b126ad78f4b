package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A tile of the me page's impact block: a large value (bags, money or CO2e saved) over its title
 * (the layout's android:text).
 */
class LargeMenuItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val valueView = TextView(context).apply { textSize = 24f }
    private val titleView = TextView(context)

    /** The value shown large. */
    var value: String?
        get() = valueView.text?.toString()
        set(newValue) {
            valueView.text = newValue
        }

    init {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        titleView.text = typedArray.getText(0)
        typedArray.recycle()
        addView(valueView)
        addView(titleView)
        isClickable = true
    }

    /** What a screen reader says for the title. */
    fun setTitleContentDescription(description: String) {
        titleView.contentDescription = description
    }
}
