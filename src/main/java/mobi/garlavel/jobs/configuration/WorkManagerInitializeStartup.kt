package mobi.garlavel.jobs.configuration

import android.content.Context
import mobi.garlavel.app.start.commons.DeferredMainProcessOnlyStartup

/**
 * Finishes when the application has initialized WorkManager (AppStartupController.onWorkManagerInited
 * completes it); jobs are scheduled only after that.
 */
class WorkManagerInitializeStartup(context: Context) : DeferredMainProcessOnlyStartup(context)
