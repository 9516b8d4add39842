/*
 * Builds the app's startup graph and runs it through one StartupController, which executes the
 * startups on the computation thread pool. The startups are registered in phases: forerunners,
 * WorkManager, DI, main, app init, lazy main-process, splash and after-startups. Dependencies
 * between phases are given by class lists: DIStartup gets the forerunner classes, AppInitStartup
 * gets the main classes and SplashStartup gets the lazy classes. Most startups read their inputs
 * through init lambdas that call `.get()` on the shared injectables holder. The controller's flows
 * drive performance traces and logging, start() launches the graph, and trackForerunnersInit()
 * reports forerunners that are slow to finish.
 */
package mobi.garlavel.app.start

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.start.Startup
import co.`milavia`.start.StartupController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.time.FirebasePerformanceTracker
import mobi.garlavel.analytics.time.StartupMetric
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeLine
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.analytics.time.TimeToStartLogger
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.start.forerunners.AppPrivacyHelperStartup
import mobi.garlavel.app.start.forerunners.CacheStartup
import mobi.garlavel.app.start.forerunners.DatabaseStartup
import mobi.garlavel.app.start.forerunners.FirebaseStartup
import mobi.garlavel.app.start.forerunners.PrefsStartup
import mobi.garlavel.app.start.forerunners.RxStartup
import mobi.garlavel.app.start.forerunners.StrictModeStartup
import mobi.garlavel.app.start.forerunners.WebViewStartup
import mobi.garlavel.app.start.regular.ANRWatchdogManagerStartup
import mobi.garlavel.app.start.regular.AfterAcceptedInstallationStartup
import mobi.garlavel.app.start.regular.AfterExperimentsStartup
import mobi.garlavel.app.start.regular.AfterFeaturesStartup
import mobi.garlavel.app.start.regular.AfterFirstStartLifecycleStartup
import mobi.garlavel.app.start.regular.AnrManagerStartup
import mobi.garlavel.app.start.regular.AppInitStartup
import mobi.garlavel.app.start.regular.AppSigningStartup
import mobi.garlavel.app.start.regular.AppsFlyerLoggerStartup
import mobi.garlavel.app.start.regular.AuthSessionManagerStartup
import mobi.garlavel.app.start.regular.BitmapsStartup
import mobi.garlavel.app.start.regular.CommonLifecycleObserversStartup
import mobi.garlavel.app.start.regular.CommonManagersStartup
import mobi.garlavel.app.start.regular.DIStartup
import mobi.garlavel.app.start.regular.ExperimentsStartup
import mobi.garlavel.app.start.regular.ExperimentsSwapStartup
import mobi.garlavel.app.start.regular.FeaturesStartup
import mobi.garlavel.app.start.regular.FeaturesSwapStartup
import mobi.garlavel.app.start.regular.FirebasePerformanceStartup
import mobi.garlavel.app.start.regular.MiteZaProductParamsStartup
import mobi.garlavel.app.start.regular.GoogleInstallReferrerStartup
import mobi.garlavel.app.start.regular.JobsStartup
import mobi.garlavel.app.start.regular.LeakCanaryManagerStartup
import mobi.garlavel.app.start.regular.LocalRegionStartup
import mobi.garlavel.app.start.regular.MediaCacheManagerStartup
import mobi.garlavel.app.start.regular.NativeCrashesStartup
import mobi.garlavel.app.start.regular.OnAppCreatedStartup
import mobi.garlavel.app.start.regular.PerformedLanguagesStartup
import mobi.garlavel.app.start.regular.PrivacyStartup
import mobi.garlavel.app.start.regular.RegionStartup
import mobi.garlavel.app.start.regular.RootCheckerStartup
import mobi.garlavel.app.start.regular.SplashStartup
import mobi.garlavel.app.start.regular.StableLifecycleObserverStartup
import mobi.garlavel.app.start.regular.SystemInfoWatcherStartup
import mobi.garlavel.app.start.regular.VersionManagerStartup
import mobi.garlavel.app.start.regular.WebConfiguratorStartup
import mobi.garlavel.app.start.regular.WebViewLockFileCleanerStartup
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup
import mobi.garlavel.app.start.regular.installation.FetchedInstallationStartup
import mobi.garlavel.app.start.regular.installation.SetupInstallationStartup
import mobi.garlavel.common.mobi.garlavel.app.start.challenges.ChallengeInitStartup
import mobi.garlavel.common.mobi.garlavel.app.start.regular.NotificationRecreateStartup
import mobi.garlavel.di.service.AppServiceLocator
import mobi.garlavel.jobs.configuration.WorkManagerInitializeStartup
import mobi.garlavel.util.crashlytics.CrashesTrackers
import timber.log.Timber

/**
 * Each instance owns its own startup objects and controller, so start() is meant to be called on
 * one instance. The WorkManager startup finishes only when onWorkManagerInited() is called from
 * outside.
 */
class AppStartupController(application: GarlaVelApplication, appServiceLocator: AppServiceLocator) {

    private val timeoutMs = 3000L
    /**
     * The same holder is passed to DIStartup and captured by almost every init lambda below. The
     * lambdas call `.get()` only when they are invoked, so the holder's entries need not be ready
     * while this class is being constructed.
     */
    private val injectablesHolder = StartupsInjectablesHolder()

    /**
     * The forerunners take only the application and nothing from the holder. Their runtime classes
     * feed DIStartup's dependencies, trackForerunnersInit's wait list and the filter in
     * reportWarmupTimeouts, so adding one here updates all three.
     */
    private val forerunners: List<Startup> = listOf(
        DatabaseStartup(application),
        FirebaseStartup(application),
        CacheStartup(application),
        PrefsStartup(application),
        RxStartup(application),
        AppPrivacyHelperStartup(application),
        StrictModeStartup(application),
        WebViewStartup(application)
    )

    /**
     * This is kept as a field, not inlined into the list, because onWorkManagerInited() must call
     * complete() on this exact instance.
     */
    private val workManagerStartup = WorkManagerInitializeStartup(application)
    /**
     * `forerunners.map { it.javaClass }` yields each instance's runtime class, for example
     * DatabaseStartup::class.java. These classes are the dependency list DIStartup is declared
     * with, and the injectables holder is handed to it here.
     */
    private val diStartup = DIStartup(
        dependencies = forerunners.map { it.javaClass },
        application = application,
        appServiceLocator = appServiceLocator,
        startupsInjectablesHolder = injectablesHolder
    )

    /**
     * Every main startup resolves its init through the holder. Their classes become
     * AppInitStartup's dependency list.
     */
    private val mainStartups: List<Startup> = listOf(
        AuthSessionManagerStartup(
            context = application,
            init = { injectablesHolder.authSessionManagerStartupInit.get() }
        ),
        SetupInstallationStartup(
            context = application,
            init = { injectablesHolder.setupInstallationStartupInit.get() }
        ),
        OnAppCreatedStartup(
            context = application,
            init = { injectablesHolder.onAppCreatedStartupInit.get() }
        ),
        JobsStartup(
            context = application,
            init = { injectablesHolder.jobsStartupInit.get() }
        ),
        CommonManagersStartup(
            context = application,
            init = { injectablesHolder.commonManagersStartupInit.get() }
        ),
        VersionManagerStartup(
            context = application,
            init = { injectablesHolder.versionManagerStartupInit.get() }
        )
    )

    /**
     * When this startup finishes, the finished-flow handler stops the MODULES time gap. That gap
     * therefore runs from start() until AppInitStartup completes.
     */
    private val appInitStartup: AppInitStartup = AppInitStartup(
        context = application,
        dependencies = mainStartups.map { it.javaClass }
    )

    /**
     * These are typed as LazyMainProcessOnlyStartup rather than plain Startup. Their classes form
     * SplashStartup's dependency list.
     */
    private val lazyMainStartups: List<LazyMainProcessOnlyStartup> = listOf(
        MediaCacheManagerStartup(
            context = application,
            init = { injectablesHolder.mediaCacheManagerStartupInit.get() }
        ),
        LocalRegionStartup(
            context = application,
            init = { injectablesHolder.localRegionStartupInit.get() }
        ),
        PrivacyStartup(
            context = application,
            init = { injectablesHolder.privacyStartupInit.get() }
        ),
        FetchedInstallationStartup(
            context = application,
            init = { injectablesHolder.fetchedInstallationStartupInit.get() }
        ),
        RegionStartup(
            context = application,
            init = { injectablesHolder.regionStartupInit.get() }
        ),
        ExperimentsSwapStartup(
            context = application,
            init = { injectablesHolder.experimentsSwapStartupInit.get() }
        ),
        FeaturesSwapStartup(
            context = application,
            init = { injectablesHolder.featuresSwapStartupInit.get() }
        ),
        FeaturesStartup(
            context = application,
            init = { injectablesHolder.featuresStartupInit.get() }
        ),
        ExperimentsStartup(
            context = application,
            init = { injectablesHolder.experimentsStartupInit.get() }
        ),
        MiteZaProductParamsStartup(
            context = application,
            init = { injectablesHolder.miteZaProductParamsStartupInit.get() }
        )
    )

    /**
     * The splash dependencies come from the lazy list above, so a lazy startup added there is
     * picked up here with no other change.
     */
    private val splashStartup: SplashStartup = SplashStartup(
        splashDependencies = lazyMainStartups.map { it.javaClass },
        context = application,
        init = { injectablesHolder.splashStartupInit.get() }
    )

    /**
     * AnrManagerStartup and LeakCanaryManagerStartup are built from the application alone. Every
     * other after-startup reads its init from the holder.
     */
    private val afterStartups: List<Startup> = listOf(
        AnrManagerStartup(application),
        ANRWatchdogManagerStartup(
            context = application,
            init = { injectablesHolder.anrWatchdogManagerStartupInit.get() }
        ),
        AfterExperimentsStartup(
            context = application,
            init = { injectablesHolder.afterExperimentsStartupInit.get() }
        ),
        AfterFeaturesStartup(
            context = application,
            init = { injectablesHolder.afterFeaturesStartupInit.get() }
        ),
        WebConfiguratorStartup(
            context = application,
            init = {
                injectablesHolder.webViewConfiguratorStartupInit.get()
            }
        ),
        AfterFirstStartLifecycleStartup(
            context = application,
            init = { injectablesHolder.afterFirstStartLifecycleStartupInit.get() }
        ),
        StableLifecycleObserverStartup(
            context = application,
            init = { injectablesHolder.stableLifecycleObserverStartupInit.get() }
        ),
        AppsFlyerLoggerStartup(
            context = application,
            init = { injectablesHolder.appsFlyerLoggerStartupInit.get() }
        ),
        GoogleInstallReferrerStartup(
            context = application,
            init = { injectablesHolder.googleInstallReferrerStartupInit.get() }
        ),
        AcceptedInstallationStartup(
            context = application,
            init = { injectablesHolder.acceptedInstallationStartupInit.get() }
        ),
        AfterAcceptedInstallationStartup(
            context = application,
            init = { injectablesHolder.afterAcceptedInstallationStartup.get() }
        ),
        CommonLifecycleObserversStartup(
            context = application,
            init = { injectablesHolder.commonLifecycleObserversStartupInit.get() }
        ),
        BitmapsStartup(
            context = application,
            init = { injectablesHolder.mBitmapsStartupInit.get() }
        ),
        NativeCrashesStartup(
            context = application,
            init = { injectablesHolder.nativeCrashesStartupInit.get() }
        ),
        SystemInfoWatcherStartup(
            context = application,
            init = { injectablesHolder.systemInfoWatcherStartupInit.get() }
        ),
        WebViewLockFileCleanerStartup(
            context = application,
            init = { injectablesHolder.webViewLockFileCleanerStartupInit.get() }
        ),
        RootCheckerStartup(
            context = application,
            init = { injectablesHolder.rootCheckerStartupInit.get() }
        ),
        AppSigningStartup(
            context = application,
            init = { injectablesHolder.appSigningStartupInit.get() }
        ),
        LeakCanaryManagerStartup(
            application = application
        ),
        FirebasePerformanceStartup(
            context = application,
            init = { injectablesHolder.firebasePerformanceStartupInit.get() }
        ),
        PerformedLanguagesStartup(
            context = application,
            init = { injectablesHolder.performedLanguagesStartupInit.get() }
        ),
        ChallengeInitStartup(
            context = application,
            init = { injectablesHolder.challengeInitStartupInit.get() }
        ),
        SensorsStartup(
            context = application,
            init = { injectablesHolder.sensorsStartupInit.get() }
        ),
        NotificationRecreateStartup(
            context = application,
            init = { injectablesHolder.notificationRecreateInit.get() }
        )
    )

    /**
     * The controller is given this dispatcher for running startups. The flow collectors below run
     * in GlobalScope on its default dispatcher instead.
     */
    private val dispatcher: CoroutineDispatcher = BricksExecutors.COMPUTATION_THREAD_POOL_EXECUTOR.asCoroutineDispatcher()

    /**
     * The collectors are launched as soon as the controller is built, before start() can be
     * called. If a startup throws, its name and throwable go to Assert.fail.
     */
    private val startupController = StartupController(
        startups = mutableListOf<Startup>().apply {
            // The list follows the phase order, but the links between phases come from the
            // dependency class lists passed to DIStartup, AppInitStartup and SplashStartup.
            addAll(forerunners)
            add(workManagerStartup)
            add(diStartup)
            addAll(mainStartups)
            add(appInitStartup)
            addAll(lazyMainStartups)
            add(splashStartup)
            addAll(afterStartups)
        },
        dispatcher = dispatcher,
        onStartupFailed = { name, t ->
            Assert.fail("$name initialize failed", t)
        }
    ).also { controller ->
        controller.startupJobStartedFlow
            .onEach { startup ->
                FirebasePerformanceTracker.start(startup::class.java.simpleName)
            }.launchIn(GlobalScope)
        // This flow only logs. Traces are opened from startupJobStartedFlow, above.
        controller.startupStartedFlow
            .onEach { startup ->
                Timber.tag("AppInit").i("${startup::class.simpleName} started")
            }.launchIn(GlobalScope)
        // Each event carries the finished startup and its downtime.
        controller.startupFinishedFlow
            .onEach { startupWithDowntime ->
                if (startupWithDowntime.startup is AppInitStartup) {
                    // This check is by type, so only AppInitStartup ends the MODULES gap.
                    stopModulesTimeGap()
                }
                val startup = startupWithDowntime.startup
                // The metric and the stop call use the same simple-class-name key that
                // startupJobStartedFlow used to start the trace. For example, "DatabaseStartup" is
                // started and stopped under one name.
                FirebasePerformanceTracker.putMetric(
                    name = startup::class.java.simpleName,
                    metricName = StartupMetric.DOWNTIME.metricName,
                    time = startupWithDowntime.downtime
                )
                FirebasePerformanceTracker.stop(startup::class.java.simpleName)
                Timber.tag("AppInit").i("${startupWithDowntime.startup::class.simpleName} finished")
            }.launchIn(GlobalScope)
    }

    /**
     * The gap is restarted only from the stopped state, so a repeated start() does not reset a gap
     * that is already running.
     */
    private fun startModulesTimeGap() {
        if (TimeToStartController.isStopped(TimeGapType.MODULES)) {
            TimeToStartController.start(TimeGapType.MODULES)
        }
    }

    /**
     * Stopping only a started gap keeps this call harmless if it repeats or comes before start().
     */
    private fun stopModulesTimeGap() {
        if (TimeToStartController.isStarted(TimeGapType.MODULES)) {
            TimeToStartController.stop(TimeGapType.MODULES)
        }
    }

    /**
     * This ends both cold-start timelines once waitForAll() returns.
     */
    private fun stopColdStartMetrics() {
        FirebasePerformanceTracker.stop(TimeLine.COLD_START)
        FirebasePerformanceTracker.stop(TimeLine.STARTUPS)
    }

    // Reports every forerunner that is still being processed when the warm-up delay runs out
    private fun reportWarmupTimeouts(processingStartups: Collection<Class<out Startup>>) {
        // The soft failure fires once per call, even if none of the processing startups is a
        // forerunner.
        SoftAssert.fail("Warm up timeout reached")
        // Only classes that match a forerunner instance are reported. Main or after-startups that
        // are still running at this point are ignored.
        processingStartups.filter { startupClass ->
            forerunners.any { it.javaClass == startupClass }
        }.forEach {
            val startupName = it.simpleName
            // The exception is never thrown. It exists only to carry the startup name to the crash
            // tracker.
            val timeoutException = WarmupTimeoutException("Warmer_Timeout_$startupName")
            // A synthetic frame is prepended whose method name is the startup's simple name, so
            // the top frame of each report names the slow forerunner. The real stack follows it.
            timeoutException.stackTrace = arrayOf(
                StackTraceElement(
                    "WarmError", startupName,
                    "WarmError", 0
                )
            ) + timeoutException.stackTrace
            CrashesTrackers.logException(timeoutException)
            // The same "Warmer_Timeout_<name>" text is logged as an analytics event.
            AnalyticsWrapper.log("Warmer_Timeout_$startupName")
        }
    }

    /**
     * The MODULES gap starts before the controller runs. Cold-start metrics are stopped only when
     * controller.start() returns true; on false, nothing waits and they stay open here.
     */
    fun start() {
        TimeToStartLogger.activate()
        startModulesTimeGap()
        if (startupController.start()) {
            waitForAllStartups()
        }
    }

    /**
     * This runs a 2000 ms timer against a wait for all forerunners. If the forerunners finish
     * first, the timer is cancelled. Otherwise, any forerunner still processing is reported; for
     * example, a slow DatabaseStartup yields "Warmer_Timeout_DatabaseStartup".
     */
    fun trackForerunnersInit() {
        val timeoutJob = GlobalScope.launch {
            delay(2000L)
            // This snapshot is taken at the 2-second mark and may include startups from other
            // phases. Those are filtered out in reportWarmupTimeouts.
            val processingStartups = startupController.getProcessingStartups()
            reportWarmupTimeouts(processingStartups)
        }
        GlobalScope.launch {
            val startups = forerunners.map {
                it.javaClass
            }
            waitFor(startups)
            // If the timer already fired, cancel() does nothing, so reports that were already sent
            // stay sent.
            timeoutJob.cancel()
        }
    }

    private fun waitForAllStartups() {
        // The wait runs in a background coroutine on the IO dispatcher, so start() returns without
        // blocking its caller.
        GlobalScope.launch(Dispatchers.IO) {
            startupController.waitForAll()
            stopColdStartMetrics()
        }
    }

    private class WarmupTimeoutException(message: String) : Exception(message)

    /**
     * This returns the controller's current list of unfinished startup classes, the same source
     * reportWarmupTimeouts uses.
     */
    suspend fun getProcessingStartups() = startupController.getProcessingStartups()

    /**
     * This marks workManagerStartup complete from outside the controller's own execution.
     */
    fun onWorkManagerInited() {
        workManagerStartup.complete()
    }

    /**
     * This suspends until the controller reports every listed startup class as finished.
     */
    suspend fun waitFor(startups: List<Class<out Startup>>) {
        startupController.waitFor(startups)
    }
}
