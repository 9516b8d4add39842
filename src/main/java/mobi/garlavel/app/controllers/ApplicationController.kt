/*
 * Routes app-wide events (visibility changes, region changes and activity creation) to the
 * analytics, push, geo, job, privacy and settings collaborators injected into it. At construction
 * it registers two activity lifecycle callbacks. One of them relaunches activities through the
 * splash screen when the restart manager asks for it, or when an activity other than StartActivity
 * is created before onUISessionReady has been called. Each accepted installation hash leads to a
 * request for feature and experiment settings. Region changes also force a reset of those
 * settings. The shared isColdStart flag stays true until the first onAppInvisible call; while it
 * is true, every settings request resets updated params.
 */
package mobi.garlavel.app.controllers

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

import androidx.annotation.VisibleForTesting

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.appleft.FullscreenVideoAdActivityLifecycleCallbacks
import mobi.garlavel.analytics.flyer.AppsFlyerLogger
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.InnerStatIntervalManager
import mobi.garlavel.analytics.time.FirebasePerformanceTracker
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeLine
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.app.AppOpenSourceController
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.Navigator
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.restart.AppRestartManager
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.common.mobi.garlavel.notifications.NotificationsEnabledRepository
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.GeoSender
import mobi.garlavel.notifications.PushNotificationHandler
import mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.rest.content.Region
import mobi.garlavel.safenet.AttestationManager
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.timezone.TimezoneManager
import mobi.garlavel.util.google.PlayServicesAvailabilityController

@Singleton
class ApplicationController @Inject constructor(
    private val application: Application,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val innerStat: InnerStat,
    private val appOpenSourceController: AppOpenSourceController,
    @Features private val featuresManager: AppSettingsManagerFacade,
    @Experiments private val experimentsManager: AppSettingsManagerFacade,
    private val regionManager: RegionManager,
    private val appInstallationManager: AppInstallationManager,
    private val pushRegisterManager: PushRegisterManager,
    private val jobRunnerProxy: JobRunnerProxy,
    private val attestationManager: AttestationManager,
    private val privacyController: PrivacyController,
    private val geoSender: GeoSender,
    private val applicationStateController: ApplicationStateController,
    private val versionManager: VersionManager,
    private val innerStatIntervalManager: InnerStatIntervalManager,
    private val pushNotificationHandler: PushNotificationHandler,
    private val geoAnalyticsManager: GeoAnalyticsManager,
    private val geoCriterion: GeoCriterion,
    private val timezoneManager: TimezoneManager,
    private val appRestartManager: AppRestartManager,
    private val notificationsEnabledRepository: NotificationsEnabledRepository,
    videoAdActivityLifecycleCallbacks: FullscreenVideoAdActivityLifecycleCallbacks?
) {

    /**
     * Set only by onUISessionReady and read in onActivityCreated. Once it is true, newly created
     * activities go through the restart check instead of being treated as started too early. The
     * field is volatile, so a write from any thread is visible to the callback.
     */
    @Volatile
    var isUISessionInited: Boolean = false
        private set

    /**
     * Cleared at the end of onAppInvisible. It is also passed to requestParams, so the facades can
     * tell the first foreground session apart from later ones.
     */
    var isColdStart: Boolean = true

    /**
     * Kept apart from regionHashDisposable, so re-subscribing on visibility replaces only its own
     * earlier subscription and leaves the region one running.
     */
    private var visibleHashDisposable: Disposable? = null

    private var regionHashDisposable: Disposable? = null

    val experimentsManagerFacade: AppSettingsManagerFacade
        @VisibleForTesting
        get() = experimentsManager

    val featuresManagerFacade: AppSettingsManagerFacade
        @VisibleForTesting
        get() = featuresManager

    val isNeedRestart: Boolean
        get() = appRestartManager.isNeedToRestart()

    /**
     * Registration happens once per instance, so both callbacks see every activity created after
     * this controller is built.
     */
    init {
        application.registerActivityLifecycleCallbacks(videoAdActivityLifecycleCallbacks)
        application.registerActivityLifecycleCallbacks(RestartLifecycleCallback())
    }

    private inner class RestartLifecycleCallback : SimpleActivityLifecycleCallback() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Notification and splash activities are never relaunched. Relaunching targets the
            // splash, so checking the splash again would loop.
            if (isExcludedActivity(activity)) return
            if (isUISessionInited) {
                appRestartManager.restartIfNeeded {
                    relaunchActivity(activity, true)
                    requestFeaturesAndExperimentsReset(false)
                }
            } else {
                // Before the UI session is ready, only StartActivity may be created. Any other
                // activity raises a soft failure and is sent back to the splash with
                // RESET_FROM_BACKGROUND set to false.
                if (!isStartActivity(activity)) {
                    SoftAssert.fail("InstallationCheckLifecycleCallback is not ready to start activity: $activity")
                    relaunchActivity(activity, false)
                }
            }
        }

        /**
         * Checking on resume also covers a return from background, where no activity is recreated
         * and onActivityCreated does not run.
         */
        override fun onActivityResumed(activity: Activity) {
            if (isExcludedActivity(activity)) return
            appRestartManager.restartIfNeeded {
                relaunchActivity(activity, true)
                requestFeaturesAndExperimentsReset(false)
            }
        }

        /**
         * A StartActivity keeps its own intent, including extras and data, with only the component
         * switched to the configured splash class. Other activities use the navigator's
         * splash-reset intent. The current activity is finished, so the user cannot navigate back
         * to it.
         */
        private fun relaunchActivity(activity: Activity, fromBackground: Boolean) {
            val intentToStartWith = if (isStartActivity(activity)) {
                Intent(activity.intent).apply {
                    component = ComponentName(activity, ConfigProvider.getCurrentConfig().splash.splashActivityClass)
                }
            } else {
                Navigator.resetToSplash(activity)
            }
            intentToStartWith.putExtra("RESET_FROM_BACKGROUND", fromBackground)
            activity.startActivity(intentToStartWith)
            activity.finish()
        }

        private fun isExcludedActivity(activity: Activity) =
                activity is BaseFullscreenNotificationActivity
                        || ConfigProvider.getCurrentConfig().splash.isSplashActivity(activity)

        private fun isStartActivity(activity: Activity) = activity is StartActivity
    }

    /**
     * Returns at once when neither facade can be requested. The backend time gap is started only
     * when neither facade is already running, so an in-flight request does not restart that
     * measurement. For example, with isColdStart true and resetUpdated false, updated params are
     * still reset before the request.
     */
    private fun requestFeaturesAndExperiments(useDefault: Boolean, resetUpdated: Boolean) {
        if (!featuresManager.canBeRequested() && !experimentsManager.canBeRequested()) {
            return
        }
        if (!featuresManager.isAlreadyRunning && !experimentsManager.isAlreadyRunning) {
            TimeToStartController.start(TimeGapType.BACKEND)
        }
        if (isColdStart || resetUpdated) {
            resetUpdatedParams(useDefault)
        }
        connectAndRequestParams()
        FeaturesAndExperimentsTimerController(featuresManager, experimentsManager)
                .requestStart()
    }

    /**
     * Both facades are connected to their repositories before either one is asked for params.
     */
    private fun connectAndRequestParams() {
        experimentsManager.connectWithRepository()
        featuresManager.connectWithRepository()
        experimentsManager.requestParams(isColdStart)
        featuresManager.requestParams(isColdStart)
    }

    /**
     * Only facades whose params were updated are reset. useDefault decides whether the reset falls
     * back to default values.
     */
    private fun resetUpdatedParams(useDefault: Boolean) {
        if (experimentsManager.isParamsUpdated) {
            experimentsManager.reset(true, useDefault)
        }
        if (featuresManager.isParamsUpdated) {
            featuresManager.reset(true, useDefault)
        }
    }

    /**
     * isColdStart is cleared last. From then on, visibility-driven requests reset params only when
     * resetUpdated is true.
     */
    fun onAppInvisible() {
        appRestartManager.onAppInvisible()
        notificationsEnabledRepository.onAppInvisible()
        innerStatIntervalManager.onAppInvisible()
        pushRegisterManager.requestUpdate()
        geoSender.stop()
        applicationStateController.onAppInvisible()
        // The vacuum runner is scheduled while the app is hidden, and onAppVisible cancels it
        // again.
        jobRunnerProxy.jobRunner.run {
            runVacuumRunner()
        }
        isColdStart = false
    }

    fun onAppUsable() {
        innerStat.trackGooglePlayServicesAvailability(
                PlayServicesAvailabilityController.isGooglePlayServicesAvailable(application))
        appOpenSourceController.trackAppOpen()
        appsFlyerLogger.run {
            trackRetention()
            trackUserReturning()
        }
    }

    /**
     * Starts the cold-start performance trace, then the visibility work: the GAID update runs,
     * while the media-cache clearing and vacuum jobs are cancelled.
     */
    fun onAppVisible() {
        startColdStartTrace()
        jobRunnerProxy.jobRunner.run {
            runGAIDUpdater()
            cancelMediaCacheClearJob()
            cancelVacuumRunner()
        }

        attestationManager.init()
        applicationStateController.onAppVisible()
        notificationsEnabledRepository.onAppVisible()

        versionManager.onStart()

        pushNotificationHandler.trackNotificationsEnabled()
        geoAnalyticsManager.trackGeoEnabled(geoCriterion.hasGeoPermission())
        pushRegisterManager.requestUpdate()
        geoSender.tryToStartGeoCheck()
        timezoneManager.updateTimezoneIfNeeded()

        // Subscribes only when a region is known. The previous subscription is disposed first, so
        // repeated visibility does not stack handlers. Each emitted hash requests settings without
        // defaults and without a forced reset.
        regionManager.currentRegion?.also {
            visibleHashDisposable?.dispose()
            visibleHashDisposable = this.appInstallationManager
                    .observeAcceptedInstallationHash()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { hash ->
                        requestFeaturesAndExperiments(false, false)
                    }
        }

        // Takes a single value with the UPDATE strategy and ignores the result. The subscription
        // only serves to trigger the update.
        privacyController.getAccepted(PrivacyController.UpdateStrategy.UPDATE).take(1).subscribe()
    }

    /**
     * Each accepted hash after a region change resets updated params to their defaults (useDefault
     * is true) before requesting them again.
     */
    fun onRegionChanged() {
        regionHashDisposable?.dispose()
        regionHashDisposable = appInstallationManager
                .observeAcceptedInstallationHash()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hash ->
                    requestFeaturesAndExperimentsReset(true)
                }
    }

    fun onRegionIdentified(country: Region) {
        // Spaces are stripped from the region name, so "United Kingdom" is stored as
        // "UnitedKingdom" under the "Region" property.
        AnalyticsWrapper.setUserProperty(REGION_KEY, country.getRegionName(application).replace(" ", ""))
    }

    private fun requestFeaturesAndExperimentsReset(useDefault: Boolean) {
        requestFeaturesAndExperiments(useDefault, true)
    }

    private fun startColdStartTrace() {
        FirebasePerformanceTracker.start(TimeLine.COLD_START)
    }

    /**
     * Until this is called, any non-start activity that gets created is relaunched through the
     * splash.
     */
    fun onUISessionReady() {
        isUISessionInited = true
    }

    companion object {
        private const val REGION_KEY = "Region"
    }
}
