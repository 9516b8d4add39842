package mobi.garlavel.timezone

import java.util.TimeZone
import javax.inject.Inject
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * Sends the device's time zone to the backend when it differs from the one last sent; the work
 * saves it once the backend took it.
 */
class TimezoneManager @Inject constructor(
    private val storage: TimezoneStorage,
    private val jobRunnerProxy: JobRunnerProxy
) {

    fun updateTimezoneIfNeeded() {
        val timezone = TimeZone.getDefault().id
        if (timezone != storage.getTimezone()) {
            jobRunnerProxy.jobRunner.runSendTimezone(timezone)
        }
    }
}
