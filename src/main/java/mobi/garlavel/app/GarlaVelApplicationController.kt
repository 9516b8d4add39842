/*
 * On create, posts a background-start runnable to the main thread, initializes app logging and
 * runs startup. WorkManager setup and memory notifications happen only in the main process.
 */
package mobi.garlavel.app

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import co.`milavia`.bricks.extras.threads.BricksExecutors
import mobi.garlavel.analytics.system.memory.IMemoryEventsNotifier
import mobi.garlavel.app.controllers.ApplicationAppInitAwaitController
import mobi.garlavel.app.logs.LoggingController
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.app.start.AppStartupController
import mobi.garlavel.common.mobi.garlavel.app.start.StartFromBackgroundRunnable
import mobi.garlavel.di.service.AppServiceLocator
import mobi.garlavel.util.isAsyncCreateEnabled

open class GarlaVelApplicationController(
    private val application: GarlaVelApplication,
    private val serviceLocator: AppServiceLocator,
    private val startupController: AppStartupController,
) : ApplicationAppInitAwaitController() {

    /**
     * Defers the Dagger Lazy get() until first use; since it is read only inside main-process
     * branches, other processes never resolve the notifier.
     */
    private val memoryEventsNotifierLazy = lazy { application.memoryEventsNotifier.get() }
    private val memoryEventsNotifier: IMemoryEventsNotifier by memoryEventsNotifierLazy

    override fun applicationCreate() {
        super.applicationCreate()
        // Posting to the main looper runs the runnable after the current main-thread work, not
        // inside applicationCreate.
        Handler(Looper.getMainLooper()).post(StartFromBackgroundRunnable(application))
        LoggingController.initApp(application)
        initializeApp()
    }

    override fun notifyLowMemory() {
        if (ProcessTypeProvider.isMainProcess(application)) {
            memoryEventsNotifier.notifyOnLowMemory()
        }
    }

    override fun notifyTrimMemory(level: Int) {
        if (ProcessTypeProvider.isMainProcess(application)) {
            memoryEventsNotifier.notifyOnTrimMemory(level)
        }
    }

    protected open fun initializeApp() {
        startupController.start()
        // Secondary processes start the startup controller and record forerunner init but skip
        // WorkManager and lifecycle setup.
        if (!ProcessTypeProvider.isMainProcess(application)) {
            startupController.trackForerunnersInit()
            return
        }
        val configuration = Configuration.Builder()
            .setExecutor(BricksExecutors.DISK_THREAD_POOL_EXECUTOR)
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()
        // WorkManager can be initialized only once per process; onWorkManagerInited is called
        // right after this returns.
        WorkManager.initialize(application, configuration)
        startupController.onWorkManagerInited()
        serviceLocator.uiAppLifecycleOwner.init()
        startupController.trackForerunnersInit()
        if (!application.isAsyncCreateEnabled()) {
            // With async create disabled, the calling thread blocks until app init emits, and an
            // error from it is rethrown here.
            AppInitWatcher.appInitSingle.blockingGet()
        }
    }
}
