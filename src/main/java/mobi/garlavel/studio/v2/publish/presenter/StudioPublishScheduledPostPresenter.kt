/*
 * Drives the scheduled-publication row of the publish screen: a switch, a label and a date text
 * backed by the shared view model's scheduledPostDateTimeSec, kept in epoch seconds with
 * INVALID_TIME meaning unscheduled. User clicks never set the switch directly; they either clear
 * the time or open a date picker followed by a time picker, and that picker writes the result to
 * the view model. The view model's change stream then redraws the switch, divider and date text,
 * so the row follows the view model's value. attachInternal seeds the value from the arguments
 * before wiring both streams, and each subscription is registered with addDisposable.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.publish.schedule.view.CustomDatePickerDialog
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel
import mobi.garlavel.util.DateUtils

class StudioPublishScheduledPostPresenter @Inject constructor(
    private val activity: AppCompatActivity,
    private val studioPublishViewModelLazy: Lazy<StudioPublishViewModel>
) : DefaultViewPresenter<StudioPublishScheduledPostPresenter.StudioPublishScheduledPostViewHolder>() {

    @MainThread
    private fun showTimePicker(calendar: Calendar) {
        // is24HourView is false, so the picker uses a 12-hour clock with AM/PM, starting from the
        // hour and minute in the calendar that the date picker has just updated.
        val timePickerDialog = TimePickerDialog(
            activity,
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                // The calendar already holds the chosen date, so this single write stores date and
                // time together in seconds, e.g. 1700000000000 ms becomes 1700000000; the change
                // stream then redraws the row.
                viewModel.scheduledPostDateTimeSec = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis)
            },
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            false
        )
        // Outside touches do not close the dialog, and cancelling it leaves the view model
        // unchanged because only the time-set callback writes the value.
        timePickerDialog.setCanceledOnTouchOutside(false)
        timePickerDialog.show()
    }

    private fun bindDateTimeChanges(holder: StudioPublishScheduledPostViewHolder) {
        // The views are updated from this stream, not from the picker callbacks.
        val dateTimeDisposable = viewModel.scheduledPostDateTimeSecChanges
            .subscribe { updateDateTimeViews(holder, it) }

        addDisposable(dateTimeDisposable)
    }

    /**
     * Any value other than INVALID_TIME counts as scheduled: the date text and divider are made
     * visible, the switch is checked and the seconds are turned into milliseconds and formatted;
     * INVALID_TIME hides both views, unchecks the switch and clears the text.
     */
    private fun updateDateTimeViews(holder: StudioPublishScheduledPostViewHolder, scheduledPostDateTimeSec: Long?) {
        val isScheduled = scheduledPostDateTimeSec == null || scheduledPostDateTimeSec != INVALID_TIME
        holder.apply {
            ViewUtils.setViewsVisibility(isScheduled, tvSchedulePostDate, vScheduledPostDivider)
            sScheduledPost.isChecked = isScheduled

            tvSchedulePostDate.text = if (isScheduled) {
                DateUtils.formatDateForSchedule(TimeUnit.SECONDS.toMillis(scheduledPostDateTimeSec!!))
            } else {
                null
            }
        }
    }

    private fun bindDateTimeChoice(holder: StudioPublishScheduledPostViewHolder, banDateTimeMillis: Long?) {
        // A click flips the switch itself, so it is unchecked at once and left for the change
        // stream to re-check only after a time is chosen.
        val scheduledPostDisposable = holder.sScheduledPost.clicks()
            .doOnNext { holder.sScheduledPost.isChecked = false }
            .map { viewModel.scheduledPostDateTimeSec != INVALID_TIME }
            .doOnNext {
                if (it) {
                    viewModel.scheduledPostDateTimeSec = INVALID_TIME
                }
            }
            .filter { !it }
            .switchMap { currentCalendarObservable().subscribeOn(Schedulers.io()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { calendar: Calendar? -> showDatePicker(calendar!!, banDateTimeMillis) }

        addDisposable(scheduledPostDisposable)

        // Clicks on the label or the date text open the pickers whatever the current state, so an
        // existing time can be edited without turning the switch off first.
        val scheduledEverywhereDisposable =
            Observable.merge(
                holder.tvScheduledPost.clicks(),
                holder.tvSchedulePostDate.clicks()
            )
                .switchMap { currentCalendarObservable().subscribeOn(Schedulers.io()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { calendar: Calendar? -> showDatePicker(calendar!!, banDateTimeMillis) }

        addDisposable(scheduledEverywhereDisposable)
    }

    @MainThread
    private fun showDatePicker(calendar: Calendar, banDateTimeMillis: Long?) {
        // The comparison is in milliseconds, so the unscheduled marker is matched as -1000 and the
        // picker then starts at the current time.
        val time = TimeUnit.SECONDS.toMillis(viewModel.scheduledPostDateTimeSec)
        calendar.timeInMillis = if (time == TimeUnit.SECONDS.toMillis(INVALID_TIME)) {
            System.currentTimeMillis()
        } else {
            time
        }

        val datePickerDialog = CustomDatePickerDialog(
            activity,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                calendar[year, month] = dayOfMonth
                showTimePicker(calendar)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        val datePicker = datePickerDialog.datePicker
        // Days before the ban time from the arguments, or before today when none was passed,
        // cannot be picked; the time picker sets no such limit.
        datePicker.minDate = banDateTimeMillis ?: System.currentTimeMillis()
        datePickerDialog.setCanceledOnTouchOutside(false)
        datePickerDialog.show()
    }

    @WorkerThread
    private fun currentCalendarObservable(): Observable<Calendar> = Observable.just(Calendar.getInstance())

    override fun StudioPublishScheduledPostViewHolder.attachInternal(args: Bundle) {
        // as? Long gives null for a missing key or a value of another type; the scheduled time is
        // in seconds, the ban time in milliseconds.
        val scheduledPostDateTimeSec = args.get(SCHEDULED_CONTENT_DATE_TIME) as? Long
        val banDateTimeMillis = args.get(CONTENT_CREATION_BAN_DATE_TIME_KEY) as? Long
        // The argument only seeds an unscheduled view model, so a time already chosen there is not
        // overwritten when the view attaches again.
        if (scheduledPostDateTimeSec != null && viewModel.scheduledPostDateTimeSec == INVALID_TIME) {
            viewModel.scheduledPostDateTimeSec = scheduledPostDateTimeSec
        }
        bindDateTimeChanges(this)
        bindDateTimeChoice(this, banDateTimeMillis)
    }

    override fun createViewHolder(view: View) = StudioPublishScheduledPostViewHolder(view)

    class StudioPublishScheduledPostViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)

        val tvSchedulePostDate by bindView<TextView>(R.id.tvSchedulePostDate)
        val vScheduledPostDivider by bindView<View>(R.id.vScheduledPostDivider)
        val sScheduledPost by bindView<Switch>(R.id.sScheduledPost)
        val tvScheduledPost by bindView<TextView>(R.id.tvScheduledPost)

        override val view: View get() = disposableHolder.view

        override fun dispose() {
            disposableHolder.dispose()
        }
    }

    /**
     * Dagger's Lazy returns the same instance after its first get, so every access here reaches
     * one view model.
     */
    private val viewModel: StudioPublishViewModel
        get() = studioPublishViewModelLazy.get()

    companion object {
        const val SCHEDULED_CONTENT_DATE_TIME = "scheduled_content_date_time"
        const val CONTENT_CREATION_BAN_DATE_TIME_KEY = "content_creation_ban_date_time_key"

        // Marks that no publication time is scheduled
        private const val INVALID_TIME = -1L
    }
}
