/*
 * A horizontal row built in code, with a label that takes the remaining width and a SwitchCompat.
 * The label text comes from the layout's android:text. A tap anywhere on the row toggles the
 * switch. The switch listener forwards to the callback from setListener, except while setToggle
 * holds the updating flag around its own change.
 */
package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat

/**
 * One row of the notification settings: a label (the layout's android:text) and a switch. Only a
 * change made by the user reaches the listener; setToggle moves the switch silently.
 */
class NotificationToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val switch = SwitchCompat(context)
    private var listener: ((Boolean) -> Unit)? = null
    private var updating = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Only android:text is requested, so its value sits at index 0; recycle then returns the
        // array.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        label.text = a.getText(0)
        a.recycle()
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        switch.setOnCheckedChangeListener { _, isChecked ->
            if (!updating) listener?.invoke(isChecked)
        }
        setOnClickListener { switch.toggle() }
    }

    val isChecked: Boolean
        get() = switch.isChecked

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun setToggle(checked: Boolean) {
        // The flag covers only the assignment, because the switch calls its change listener
        // synchronously inside it.
        updating = true
        switch.isChecked = checked
        updating = false
    }
}
