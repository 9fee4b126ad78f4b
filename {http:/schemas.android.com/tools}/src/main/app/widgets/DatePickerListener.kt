package app.widgets

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener (
    private val dateFormat: SimpleDateFormat,
    private val dateFormatToSend: SimpleDateFormat,
    private val selectedDateText: MutableState<String>,
    private val selectedDateToSend: MutableState<String>
) : DatePickerDialog.OnDateSetListener {
    /**
     * Month arrives zero-based from DatePicker, the same base Calendar.MONTH uses, so it is set
     * unchanged.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // getInstance starts at the current time, so only the date changes and the time of day is
        // kept.
        val myCalendar = Calendar.getInstance()
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, month)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        //to display
        selectedDateText.value = dateFormat.format(myCalendar.time)
        //to send
        selectedDateToSend.value = dateFormatToSend.format(myCalendar.time)
    }
}
