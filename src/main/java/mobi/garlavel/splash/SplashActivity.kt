/*
 * Hosts the splash screen and forwards every lifecycle event to a SplashActivityController:
 * create, start, resume, pause, stop, new intent and destroy. The controller is attached before
 * super.onCreate and detached, then cleared, before super.onDestroy, so it exists for the whole
 * lifecycle in between. The time the splash is visible is measured between onStart and onStop
 * under the SHOWING_SPLASH timeline.
 */
package mobi.garlavel.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.admin.NotAdminCriterion
import mobi.garlavel.analytics.answers.CommonAnalytics
import mobi.garlavel.analytics.time.FirebasePerformanceTracker
import mobi.garlavel.analytics.time.TimeLine
import mobi.garlavel.analytics.time.TimeToStartLogger
import mobi.garlavel.app.AppOpenSourceController
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.app.controllers.ActivityAppInitAwaitController
import mobi.garlavel.app.controllers.SplashActivityController
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsSwapper
import mobi.garlavel.config.ProjectRImpl
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.onboarding.main.OnboardingCriterion
import mobi.garlavel.privacy.common.PrivacyDialogController
import mobi.garlavel.social.auth.AuthFirstStartCriterion

open class SplashActivity : GarlaVelActivity() {
    /**
     * Each Lazy wrapper defers building its dependency until its get method is first called.
     */
    @Inject
    lateinit var splashInitializingBarrier: Lazy<SplashInitializingBarrier>
    @Inject
    lateinit var splashProgressPresenter: Lazy<SplashProgressPresenter>
    @Inject
    lateinit var splashTimeoutProvider: Lazy<SplashTimeoutProvider>
    @Inject
    lateinit var timersController: Lazy<SplashTimersController>
    @Inject
    lateinit var startIntentHandler: Lazy<StartIntentHandler>
    @Inject
    lateinit var openSourceController: Lazy<AppOpenSourceController>
    @Features
    @Inject
    lateinit var featuresSwapper: Lazy<AppSettingsSwapper>
    @Experiments
    @Inject
    lateinit var experimentsSwapper: Lazy<AppSettingsSwapper>
    @Inject
    lateinit var getRegionController: Lazy<GetRegionController>
    @Inject
    lateinit var privacyDialogController: Lazy<PrivacyDialogController>
    @Inject
    lateinit var notAdminCriterion: Lazy<NotAdminCriterion>
    @Inject
    lateinit var authFirstStartCriterion: Lazy<AuthFirstStartCriterion>
    @Inject
    lateinit var commonAnalytics: Lazy<CommonAnalytics>
    @Inject
    lateinit var rootMenuItemProvider: Lazy<RootMenuItemProvider>
    @Inject
    lateinit var timeToStartLogger: Lazy<TimeToStartLogger>
    @Inject
    lateinit var onboardingCriterion: Lazy<OnboardingCriterion>
    private var activityAppInitAwaitController: ActivityAppInitAwaitController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before the base class's onCreate runs, so the controller is already in place
        // during base creation.
        activityAppInitAwaitController = SplashActivityController(this).also { it.attach() }
        super.onCreate(savedInstanceState)

        setContentView(ProjectRImpl.getSplashLayoutId())

        // Runs after setContentView, so the splash layout is already set when the controller
        // handles creation.
        activityAppInitAwaitController!!.activityCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Destroy is reported before detaching. Clearing the field drops the activity's reference,
        // so any later lifecycle call would throw on the non-null assertion.
        activityAppInitAwaitController!!.activityDestroy()
        activityAppInitAwaitController!!.detach()
        activityAppInitAwaitController = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return this newest intent rather
        // than the launch intent.
        setIntent(intent)
        activityAppInitAwaitController!!.activityNewIntent(intent)
    }

    override fun onPause() {
        // The controller hears about pause and stop before the base class handles them, and about
        // start and resume after it, mirroring the order.
        activityAppInitAwaitController!!.activityPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activityAppInitAwaitController!!.activityResume()
    }

    override fun onStart() {
        super.onStart()
        // Timing starts before the controller's start, and onStop ends it after the controller's
        // stop, so the measured span covers both calls.
        FirebasePerformanceTracker.start(TimeLine.SHOWING_SPLASH)
        activityAppInitAwaitController!!.activityStart()
    }

    override fun onStop() {
        activityAppInitAwaitController!!.activityStop()
        FirebasePerformanceTracker.stop(TimeLine.SHOWING_SPLASH)
        super.onStop()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Orientation requests are ignored on API 26
        if(Build.VERSION.SDK_INT != 26) {
            // On every API level other than 26, the request passes through unchanged.
            super.setRequestedOrientation(requestedOrientation)
        }
    }
}
