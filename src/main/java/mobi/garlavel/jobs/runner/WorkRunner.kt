/*
 * Each public method builds one WorkManager request for one work class and enqueues it. Most
 * one-time works go through enqueue, which replaces a pending request of the same name unless the
 * caller passes KEEP. Network-bound works share one CONNECTED constraint. runAppRefresh, and
 * sendStatsData when not async, hand the enqueue operation to WorkRunnerUtils.safeWaitScheduled
 * with a 3,000 ms timeout.
 */
package mobi.garlavel.jobs.runner

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.common.mobi.garlavel.notifications.recreate.NotificationRecreateWork
import mobi.garlavel.debugpanel.NotificationWork
import mobi.garlavel.debugpanel.RestartAppWork
import mobi.garlavel.jobs.work.CheckNativeCrashesWork
import mobi.garlavel.jobs.work.GAIDUpdateWork
import mobi.garlavel.jobs.work.MediaCacheClearWork
import mobi.garlavel.jobs.work.PushRegisterWork
import mobi.garlavel.jobs.work.SendTimezoneWork
import mobi.garlavel.jobs.work.UnreadContentWork
import mobi.garlavel.jobs.work.VacuumRunnerWork
import mobi.garlavel.jobs.work.status.AppStatusWork
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationWork
import mobi.garlavel.safenet.SafetyNetWork
import mobi.garlavel.util.WorkRunnerUtils

/**
 * Schedules the app's works on WorkManager. Each work has its own unique name (its tag), so a new
 * request replaces or keeps the pending one instead of piling up.
 */
@Singleton
class WorkRunner @Inject constructor(private val context: Context) {

    /**
     * Fetched on each access instead of held in a field, so constructing WorkRunner does not touch
     * WorkManager; only calling a method does.
     */
    private val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    /**
     * Shared by every network-bound request: such a work waits until any connected network is
     * available.
     */
    private val networkConstraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    /**
     * Periodic works that live as long as the installation; KEEP leaves an already scheduled one as
     * it is.
     */
    fun schedulePeriodicJobs() {
        // Daily cache clear whose first run comes one day after scheduling, not at once.
        workManager.enqueueUniquePeriodicWork(
            MediaCacheClearWork.TAG,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(MediaCacheClearWork::class.java, 1, TimeUnit.DAYS)
                .addTag(MediaCacheClearWork.TAG)
                .setInitialDelay(1, TimeUnit.DAYS)
                .build()
        )
        // Hourly unread content check that needs network; with no initial delay its first run can
        // come soon after scheduling.
        workManager.enqueueUniquePeriodicWork(
            UnreadContentWork.JOB_TAG,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(UnreadContentWork::class.java, 1, TimeUnit.HOURS)
                .addTag(UnreadContentWork.JOB_TAG)
                .setConstraints(networkConstraints)
                .build()
        )
    }

    /**
     * Delayed 5 minutes; a second call 3 minutes later replaces the pending request, so the wait
     * starts over and the work runs 5 minutes after that second call.
     */
    fun runVacuumRunner() {
        enqueue(
            VacuumRunnerWork.TAG,
            OneTimeWorkRequest.Builder(VacuumRunnerWork::class.java)
                .setInitialDelay(VACUUM_DELAY_MINUTES, TimeUnit.MINUTES)
                .addTag(VacuumRunnerWork.TAG)
                .build()
        )
    }

    fun cancelVacuumRunner() {
        workManager.cancelUniqueWork(VacuumRunnerWork.TAG)
    }

    /**
     * KEEP: while one GAID update is pending or running, further calls are ignored rather than
     * restarting it.
     */
    fun runGAIDUpdater() {
        enqueue(
            GAIDUpdateWork.TAG,
            OneTimeWorkRequest.Builder(GAIDUpdateWork::class.java)
                .setConstraints(networkConstraints)
                .addTag(GAIDUpdateWork.TAG)
                .build(),
            ExistingWorkPolicy.KEEP
        )
    }

    /**
     * Cancels the periodic cache clear; a later schedulePeriodicJobs call finds no existing work
     * and schedules it again.
     */
    fun cancelMediaCacheClearJob() {
        workManager.cancelUniqueWork(MediaCacheClearWork.TAG)
    }

    /**
     * The directory name travels in the work's input; with REPLACE, a call for a second directory
     * cancels a still pending check of the first.
     */
    fun runCheckNativeCrashes(dirName: String) {
        enqueue(
            CheckNativeCrashesWork.TAG,
            OneTimeWorkRequest.Builder(CheckNativeCrashesWork::class.java)
                .setInputData(CheckNativeCrashesWork.getPersistableBundle(dirName))
                .addTag(CheckNativeCrashesWork.TAG)
                .build()
        )
    }

    /**
     * Runs every 4 hours, first 4 hours after scheduling; KEEP leaves an existing schedule and its
     * timing untouched.
     */
    fun runPeriodicRecreateNotification() {
        workManager.enqueueUniquePeriodicWork(
            NotificationRecreateWork.WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(NotificationRecreateWork::class.java, RECREATE_PERIOD_HOURS, TimeUnit.HOURS)
                .setInitialDelay(RECREATE_PERIOD_HOURS, TimeUnit.HOURS)
                .addTag(NotificationRecreateWork.WORK_NAME)
                .build()
        )
    }

    fun cancelPeriodicRecreateNotification() {
        workManager.cancelUniqueWork(NotificationRecreateWork.WORK_NAME)
    }

    /**
     * Retries back off exponentially from 30 s (30, 60, 120 s and so on, up to WorkManager's
     * maximum); KEEP ignores calls while an attestation is pending.
     */
    fun safetyNetAttestation() {
        enqueue(
            SafetyNetWork.TAG,
            OneTimeWorkRequest.Builder(SafetyNetWork::class.java)
                .setConstraints(networkConstraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACKOFF_SECONDS, TimeUnit.SECONDS)
                .addTag(SafetyNetWork.TAG)
                .build(),
            ExistingWorkPolicy.KEEP
        )
    }

    /**
     * Expedited, because the work shows its own loading notification (getForegroundInfoAsync).
     * Each notification gets its own request, so several can load at once.
     */
    fun runLoadThumbNotification(notificationParams: NotificationParams) {
        // When the expedited quota is used up, the request is enqueued as ordinary work instead of
        // being rejected.
        workManager.enqueue(
            OneTimeWorkRequest.Builder(LoadThumbNotificationWork::class.java)
                .setInputData(LoadThumbNotificationWork.getPersistableBundle(notificationParams))
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
        )
    }

    /**
     * Plain enqueue without a unique name, so each call adds one more notification work; the tag
     * only groups them.
     */
    fun runDebugNotification(withDelay: Boolean) {
        val builder = OneTimeWorkRequest.Builder(NotificationWork::class.java)
            .addTag(NotificationWork.TAG)
        if (withDelay) {
            builder.setInitialDelay(DEBUG_NOTIFICATION_DELAY_SECONDS, TimeUnit.SECONDS)
        }
        workManager.enqueue(builder.build())
    }

    fun runAppRefresh() {
        // REPLACE with a 1-second delay: repeated calls keep only the latest restart request.
        val operation = workManager.enqueueUniqueWork(
            RestartAppWork.TAG,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(RestartAppWork::class.java)
                .setInitialDelay(APP_REFRESH_DELAY_SECONDS, TimeUnit.SECONDS)
                .addTag(RestartAppWork.TAG)
                .build()
        )
        // The caller kills the process right after, so the request must be stored first.
        WorkRunnerUtils.safeWaitScheduled(operation, SCHEDULE_TIMEOUT_MILLIS, RestartAppWork.TAG)
    }

    /**
     * The token and fromFcm go into the work's input; REPLACE lets the newest token supersede a
     * pending registration, and failed runs back off exponentially from 30 s.
     */
    fun runPushRegisterJob(token: String?, reportInstallIfChanged: Boolean, fromFcm: Boolean) {
        enqueue(
            PushRegisterWork.TAG,
            OneTimeWorkRequest.Builder(PushRegisterWork::class.java)
                .setInputData(PushRegisterWork.getPersistableBundle(token, fromFcm))
                .setConstraints(networkConstraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACKOFF_SECONDS, TimeUnit.SECONDS)
                .addTag(PushRegisterWork.TAG)
                .build()
        )
    }

    /**
     * Cancels the registration in any state, including one waiting out its backoff.
     */
    fun cancelPushRegisterJob() {
        workManager.cancelUniqueWork(PushRegisterWork.TAG)
    }

    /**
     * REPLACE: if the timezone changes again before the pending work runs, the newer timezone is
     * the one sent.
     */
    fun runSendTimezone(timezone: String) {
        enqueue(
            SendTimezoneWork.TAG,
            OneTimeWorkRequest.Builder(SendTimezoneWork::class.java)
                .setInputData(SendTimezoneWork.getPersistableBundle(timezone))
                .setConstraints(networkConstraints)
                .addTag(SendTimezoneWork.TAG)
                .build()
        )
    }

    /**
     * The events stay in memory; the work gets only their key. Without async the call waits until
     * WorkManager has stored the request.
     */
    fun sendStatsData(events: List<AppStatusWork.StatusEvent>, withDelay: Boolean, async: Boolean) {
        // An empty list enqueues nothing, and on the blocking path it does not wait either.
        if (events.isEmpty()) {
            return
        }
        // Built after the empty check because getPersistableBundle already stores a copy of the
        // events in memory under a new key.
        val builder = OneTimeWorkRequest.Builder(AppStatusWork::class.java)
            .setInputData(AppStatusWork.getPersistableBundle(events))
            .setConstraints(networkConstraints)
            .addTag(AppStatusWork.TAG)
        if (withDelay) {
            builder.setInitialDelay(STATS_DELAY_SECONDS, TimeUnit.SECONDS)
        }
        // Not unique: every call sends its own batch, so two calls make two works that never
        // replace each other.
        val operation = workManager.enqueue(builder.build())
        if (!async) {
            WorkRunnerUtils.safeWaitScheduled(operation, SCHEDULE_TIMEOUT_MILLIS, AppStatusWork.TAG)
        }
    }

    /**
     * REPLACE by default cancels any pending or running work of that name and enqueues the new
     * request; callers that must not restart a work pass KEEP.
     */
    private fun enqueue(
        name: String,
        request: OneTimeWorkRequest,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE
    ) {
        workManager.enqueueUniqueWork(name, policy, request)
    }

    private companion object {
        const val VACUUM_DELAY_MINUTES = 5L
        const val RECREATE_PERIOD_HOURS = 4L
        const val BACKOFF_SECONDS = 30L
        const val DEBUG_NOTIFICATION_DELAY_SECONDS = 10L
        const val APP_REFRESH_DELAY_SECONDS = 1L
        const val STATS_DELAY_SECONDS = 30L
        const val SCHEDULE_TIMEOUT_MILLIS = 3_000L
    }
}
