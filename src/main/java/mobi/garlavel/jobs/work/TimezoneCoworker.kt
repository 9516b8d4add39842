package mobi.garlavel.jobs.work

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.jobs.coworkers.CoworkResult
import mobi.garlavel.jobs.coworkers.Coworker
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.timezone.TimezoneStorage

class TimezoneCoworker(
    private val timezoneStorage: TimezoneStorage,
    private val apiClient: GarlaVelRestRequestRx.TimeZone,
    private val innerEventsTracker: InnerEventsTracker
) : Coworker {

    @Inject
    constructor(
        timezoneStorage: TimezoneStorage,
        innerEventsTracker: InnerEventsTracker
    ) : this(timezoneStorage, GarlaVelRestRequestRx.TimeZone, innerEventsTracker)

    @SuppressLint("CheckResult")
    @WorkerThread
    fun doWork(timezone: String): CoworkResult {
        var result: CoworkResult = CoworkResult.Success

        apiClient
            .updateTimeZone(timezone)
            .blockingSubscribe(
                {
                    handleUpdateSuccess(timezone)
                    result = CoworkResult.Success
                },
                { result = CoworkResult.Retry }
            )

        return result
    }

    private fun handleUpdateSuccess(timezone: String) {
        timezoneStorage.saveTimezone(timezone)
        innerEventsTracker.trackTimeZoneUpdated(timezone)
    }
}
