package mobi.garlavel.studio.publish.schedule.view

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import java.util.Calendar
import kotlin.jvm.JvmOverloads

/**
 * Date picker dialog that keeps the picked date from going before the picker's
 * minimum date: when the picked date is earlier, the minimum date is passed
 * to the superclass instead.
 * */
public class CustomDatePickerDialog @JvmOverloads constructor(
    context: Context,
    listener: DatePickerDialog.OnDateSetListener? = null,
    year: Int,
    month: Int,
    dayOfMonth: Int
) : DatePickerDialog(context, listener, year, month, dayOfMonth) {

    /**
     * Both calendars are reused on every date change rather than created per callback.
     */
    private val minDateCalendar by lazy {
        Calendar.getInstance()
    }

    private val selectedDateCalendar by lazy {
        Calendar.getInstance()
    }

    public override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        minDateCalendar.timeInMillis = view.minDate
        // Minutes and seconds are zeroed so they do not affect the comparison with the picked
        // date.
        minDateCalendar[Calendar.MINUTE] = 0
        minDateCalendar[Calendar.SECOND] = 0
        selectedDateCalendar.set(year, month, dayOfMonth, minDateCalendar[Calendar.HOUR_OF_DAY], 0, 0)
        // If the picked date is earlier than the minimum, the minimum date goes to the superclass
        // instead of the picked one.
        if (minDateCalendar.after(selectedDateCalendar)) {
            super.onDateChanged(
                view,
                minDateCalendar[Calendar.YEAR],
                minDateCalendar[Calendar.MONTH],
                minDateCalendar[Calendar.DAY_OF_MONTH]
            )
        } else {
            super.onDateChanged(view, year, month, dayOfMonth)
        }
    }
}
