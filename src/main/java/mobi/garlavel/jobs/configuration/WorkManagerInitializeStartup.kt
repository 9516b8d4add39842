package mobi.garlavel.jobs.configuration

import android.content.Context
import mobi.garlavel.app.start.commons.DeferredMainProcessOnlyStartup

/**
 * Completed from outside (AppStartupController.onWorkManagerInited) once WorkManager.initialize
 * has run, so the startups that schedule works wait for it.
 */
class WorkManagerInitializeStartup(context: Context) : DeferredMainProcessOnlyStartup(context)
