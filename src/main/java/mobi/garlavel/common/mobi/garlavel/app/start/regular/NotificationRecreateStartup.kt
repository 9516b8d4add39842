/*
 * Startup step that keeps the periodic notification-recreate job in line with the FCM notification
 * save experiment. The job is scheduled when the experiment is enabled and cancelled otherwise.
 * ExperimentsStartup and JobsStartup are declared as dependencies, so the experiment value and the
 * job runner come from steps ordered before this one.
 */
package mobi.garlavel.common.mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.start.regular.ExperimentsStartup
import mobi.garlavel.app.start.regular.JobsStartup
import mobi.garlavel.jobs.configuration.JobRunnerProxy

class NotificationRecreateStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> =
        listOf(ExperimentsStartup::class.java, JobsStartup::class.java)

    class Init @Inject constructor(
        private val experimentsHelper: GarlaVelAppExperimentsHelper,
        private val jobRunnerProxy: JobRunnerProxy
    ) : Initialization {

        override suspend fun performInit() {
            val expEnabled = experimentsHelper.fcmNotificationSave.isExpEnabled()
            val jobRunner = jobRunnerProxy.getJobRunner()

            // The else branch cancels the job on each run with the experiment off, so a job
            // scheduled on an earlier launch does not keep running.
            if (expEnabled) {
                jobRunner.runPeriodicRecreateNotification()
            } else {
                jobRunner.cancelPeriodicRecreateNotification()
            }
        }
    }
}
