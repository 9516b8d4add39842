/*
 * Shows list rows that count down to a timer item's end date in days, hours, minutes and seconds.
 * When a row is bound, a coroutine tied to the given lifecycle owner redraws the four text views
 * about once per second. Each redraw splits the remaining milliseconds into zero-padded parts
 * through the private helpers below. The loop stops after the first tick at which the current UTC
 * time has passed the end date.
 */
package mobi.garlavel.challenges.impl.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.common.model.TimerItem
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.common.extensions.currentUtcTime

fun TimerDelegate(viewLifecycleOwner: LifecycleOwner): AdapterDelegate<TimerItem> = DslListAdapterDelegate(
    layout = R.layout.item_timer,
    isForViewType = { item: ListItem, _: Int -> item is TimerItem },
    block = {
        val holder: AdapterDelegateViewHolder<TimerItem> = this
        val daysTextView: TextView = holder.findViewById(R.id.timerDaysValue)
        val hoursTextView: TextView = holder.findViewById(R.id.timerHoursValue)
        val minutesTextView: TextView = holder.findViewById(R.id.timerMinutesValue)
        val secondsTextView: TextView = holder.findViewById(R.id.timerSecondsValue)
        var timerJob: Job? = null

        holder.bind {
            // A recycled holder may be bound again, so the old loop is cancelled first; otherwise
            // two loops would write into the same views.
            timerJob?.cancel()
            timerJob = viewLifecycleOwner.lifecycleScope.launch {
                // While the owner is below STARTED the block is cancelled, and it is run again on
                // return, so the countdown restarts from a fresh current time.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    val endTime = holder.item.endDate
                    var currentTime = currentUtcTime()

                    // Refresh the countdown once per second until the end date has passed
                    do {
                        val timeValues = computeTimeValues(endTime, currentTime)

                        daysTextView.text = timeValues.days
                        hoursTextView.text = timeValues.hours
                        minutesTextView.text = timeValues.minutes
                        secondsTextView.text = timeValues.seconds
                        // The time is read after the delay and then checked, so a final 00 frame
                        // is usually drawn before the loop exits.
                        delay(TimeUnit.SECONDS.toMillis(1))
                        currentTime = currentUtcTime()
                    } while (currentTime <= endTime)
                }
            }
        }
    },
    layoutInflater = { parent: ViewGroup, layout: Int -> LayoutInflater.from(parent.context).inflate(layout, parent, false) }
)

/**
 * For example, 90061000 ms left gives 90061 s, which splits into 1 day, 1 hour, 1 minute and 1
 * second, shown as "01" each.
 */
private fun computeTimeValues(endTime: Long, currentTime: Long): TimeValues {
    // A negative difference gives negative parts, and formatTwoDigits turns those into 00.
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(endTime - currentTime)
    val seconds = totalSeconds % 60
    val totalMinutes = totalSeconds / 60
    val minutes = totalMinutes % 60
    val totalHours = totalMinutes / 60
    val hours = totalHours % 24
    // Days are not wrapped, so 120 days shows as "120".
    val days = totalHours / 24
    return TimeValues(
        days = days.formatTwoDigits(),
        hours = hours.formatTwoDigits(),
        minutes = minutes.formatTwoDigits(),
        seconds = seconds.formatTwoDigits()
    )
}

/**
 * Values below 1 are shown as 0, and %02d pads them to at least two digits.
 */
private fun Long.formatTwoDigits() = String.format(Locale(Locale.US.country), "%02d", (if (this < 1L) 0L else this))
