package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * A round day button of the daily reminder. The layout's android:tag holds the day as a
 * Calendar constant (1 is Sunday, 2 Monday ... 7 Saturday). A tap flips the day and reports the
 * new state to the callback given to setup.
 */
class DailyReminderSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var reminderEnabled = false
    private var onChanged: ((Boolean) -> Unit)? = null

    private val day: Int
        get() = (tag as? String)?.toIntOrNull() ?: Calendar.MONDAY

    val isChecked: Boolean
        get() = reminderEnabled

    init {
        gravity = Gravity.CENTER
        text = getDayName().take(1)
        setOnClickListener {
            // The flag is flipped before the callback runs, so the callback sees the new state.
            reminderEnabled = !reminderEnabled
            setReminderState(reminderEnabled)
            onChanged?.invoke(reminderEnabled)
        }
    }

    fun setup(enabled: Boolean?, onChanged: (Boolean) -> Unit) {
        this.onChanged = onChanged
        setChecked(enabled ?: false)
    }

    fun setChecked(checked: Boolean) {
        reminderEnabled = checked
        setReminderState(checked)
    }

    fun setReminderState(enabled: Boolean) {
        setBackgroundResource(if (enabled) R.drawable.daily_reminder_day_selected else R.drawable.daily_reminder_day_unselected)
        setTextColor(ContextCompat.getColor(context, if (enabled) android.R.color.white else R.color.neutral_80))
    }

    /** Short day name in the user's language, e.g. "Mon". */
    fun getDayName(): String = DateFormatSymbols.getInstance().shortWeekdays[day]

    /** Day name for tracking, always English, e.g. "Monday". */
    fun getTrackingName(): String = DateFormatSymbols.getInstance(Locale.ENGLISH).weekdays[day]
}
