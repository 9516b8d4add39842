/*
 * Shows a splash screen until two conditions are met: a minimum display time has passed, and
 * either the app-initialization barrier or, when the start intent asks for a reset from
 * background, both experiment and feature updates have completed. At that point, on the main
 * thread, it stops the splash timing and routes the user. Admins go to onboarding, auth or the
 * start intent handler, and everyone else goes to a non-admin screen. Lifecycle callbacks start
 * and stop the timers, the region and privacy controllers, and the time-to-start logging. Each
 * dependency is fetched lazily from the activity on first use.
 */
package mobi.garlavel.app.controllers

import android.content.Intent
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable
import mobi.garlavel.R
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.analytics.time.TimeToStartLogger
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.Navigator
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.splash.SimpleSplashTimerListener
import mobi.garlavel.splash.SplashActivity
import mobi.garlavel.util.kotlin.fastLazy
import java.util.concurrent.TimeUnit

class SplashActivityController(
    private val splashActivity: SplashActivity
) : ActivityAppInitAwaitController() {

    private var startedFromBackground: Boolean = false

    /**
     * Set only after the splash subscription exists, so onDestroy does nothing at all, including
     * the super call, when onCreate did not reach its end.
     */
    private var subscribed = false
    /**
     * Null before subscribing, after completion and after disposal; the frozen-splash report
     * passes this null check to say whether the splash had already finished.
     */
    private var splashSubscription: Disposable? = null

    private val privacyDialogController by fastLazy { splashActivity.privacyDialogController.get() }
    private val openSourceController by fastLazy { splashActivity.openSourceController.get() }
    private val startIntentHandler by fastLazy { splashActivity.startIntentHandler.get() }
    private val timeToStartLogger by fastLazy { splashActivity.timeToStartLogger.get() }
    private val getRegionController by fastLazy { splashActivity.getRegionController.get() }
    private val splashInitializingBarrier by fastLazy { splashActivity.splashInitializingBarrier.get() }
    private val timersController by fastLazy { splashActivity.timersController.get() }
    private val splashProgressPresenter by fastLazy { splashActivity.splashProgressPresenter.get() }
    private val commonAnalytics by fastLazy { splashActivity.commonAnalytics.get() }
    private val onboardingCriterion by fastLazy { splashActivity.onboardingCriterion.get() }
    private val notAdminCriterion by fastLazy { splashActivity.notAdminCriterion.get() }
    private val splashTimeoutProvider by fastLazy { splashActivity.splashTimeoutProvider.get() }
    private val rootMenuItemProvider by fastLazy { splashActivity.rootMenuItemProvider.get() }

    private val featuresSwapper by fastLazy { splashActivity.featuresSwapper.get() }
    private val experimentsSwapper by fastLazy { splashActivity.experimentsSwapper.get() }
    private val authFirstStartCriterion by fastLazy { splashActivity.authFirstStartCriterion.get() }

    /**
     * Fires after the too-long assert time and logs a frozen splash, but only if the barrier
     * already holds a value.
     */
    private val assertTimerListener by lazy {
        object : SimpleSplashTimerListener(splashTimeoutProvider.splashTooLongAssertTime()) {
            override fun doOnComplete() {
                splashInitializingBarrier.value?.let {
                    commonAnalytics.logFrozenSplash(splashSubscription == null, it)
                }
            }
        }
    }
    /**
     * Reveals the progress indicator once the show delay has passed, so quick starts never show
     * it.
     */
    private val progressTimerListener by lazy {
        object : SimpleSplashTimerListener(splashTimeoutProvider.splashProgressShowDelay()) {
            override fun doOnComplete() {
                splashProgressPresenter.setProgressVisibility(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once at creation and reused by the stop logging and by the time stats sent on
        // navigation.
        startedFromBackground = (splashActivity.application as GarlaVelApplication).isStartedFromBackground()

        val rootView = splashActivity.findViewById<View>(R.id.splashRoot)
        splashProgressPresenter.attach(rootView, Bundle.EMPTY)

        // Runs before the timers and the subscription, so a failing intent is replaced before
        // either of them starts.
        applyIntentWithFallback(savedInstanceState)

        timersController.addListeners(assertTimerListener, progressTimerListener)
        // The merged completable finishes when both parts finish. For example, with a 500 ms
        // minimum and a barrier done at 200 ms, navigation happens at about 500 ms.
        splashSubscription = createSplashCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onSplashCompleted() }
        subscribed = true
    }

    override fun onDestroy() {
        if (!subscribed) return
        timersController.clearListeners()
        disposeSplashSubscription()
        splashProgressPresenter.detach()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openSourceController.refreshIntent(intent)
    }

    /**
     * Timers run only between onStart and onStop, so the splash is not timed while it is hidden.
     */
    override fun onStart() {
        super.onStart()

        timersController.start()
        getRegionController.onStart(splashActivity)
        privacyDialogController.bind()
    }

    /**
     * Tears down in the reverse order of onStart, and logs the stop before the timers stop.
     */
    override fun onStop() {
        privacyDialogController.unbind()
        getRegionController.onStop()
        timeToStartLogger.onStop(startedFromBackground)
        timersController.stop()

        super.onStop()
    }

    /**
     * The logger is activated and the splash gap opened before the base start. activityStop closes
     * the gap only if it is still open, because navigation may already have stopped it.
     */
    override fun activityStart() {
        TimeToStartLogger.activate()
        TimeToStartController.start(TimeGapType.SPLASH)
        super.activityStart()
    }

    override fun activityStop() {
        super.activityStop()
        TimeToStartController.stopIfNeeded(TimeGapType.SPLASH)
        TimeToStartLogger.deactivate()
    }

    /**
     * Listeners and the subscription are dropped first so that no timer callback or late
     * completion can act after leaving the splash.
     */
    private fun proceedToNextScreen() {
        timersController.clearListeners()
        disposeSplashSubscription()
        TimeToStartController.stop(TimeGapType.SPLASH)
        timeToStartLogger.sendTimeStats(startedFromBackground)
        val adminMode = notAdminCriterion.isAdmin()

        when {
            adminMode -> {
                val nextIntent = when {
                    // Onboarding plus auth opens onboarding wrapping the auth intent. Onboarding
                    // alone wraps the original intent, and auth alone opens auth directly.
                    onboardingCriterion.shouldShowOnboarding && authFirstStartCriterion.isEnabled() ->
                        Navigator.navigateToOnboardingActivity(
                            splashActivity, AuthActivity.createAuthIntent(
                                splashActivity, "auth_first_start"
                            )
                        )
                    onboardingCriterion.shouldShowOnboarding ->
                        Navigator.navigateToOnboardingActivity(
                            splashActivity, splashActivity.intent
                        )
                    authFirstStartCriterion.isEnabled() ->
                        AuthActivity.createAuthIntent(
                            splashActivity, "auth_first_start"
                        )
                    else ->
                        null
                }

                // With no next screen, the start intent handler processes the original intent, and
                // this method does not finish the activity.
                if (nextIntent != null) {
                    splashActivity.startActivity(nextIntent)
                    splashActivity.finish()
                } else {
                    startIntentHandler.processIntent(splashActivity.intent)
                }
            }
            else -> {
                commonAnalytics.logNotAdminUser()
                splashActivity.startActivity(Navigator.navigateToNonAdminActivity(splashActivity))
                splashActivity.finish()
            }
        }
    }

    /**
     * On any Throwable the failing intent is reported and replaced by the root menu intent, then
     * applied once more. A second failure propagates out of onCreate.
     */
    private fun applyIntentWithFallback(savedInstanceState: Bundle?) {
        try {
            applyStartIntent(savedInstanceState)
        } catch (t: Throwable) {
            // application cannot start with this intent
            Assert.fail(splashActivity.intent.toString(), t)
            // fall back to the root menu item
            splashActivity.intent = Navigator.navigateToMenu(
                splashActivity, rootMenuItemProvider.provideRootMainMenuItem()
            )
            applyStartIntent(savedInstanceState)
        }
    }

    private fun applyStartIntent(savedInstanceState: Bundle?) {
        val controller = openSourceController
        when {
            // A fresh creation refreshes the intent, while recreation with saved state drains it
            // instead.
            savedInstanceState == null -> controller.refreshIntent(splashActivity.intent)
            else -> controller.drainIntent(splashActivity.intent)
        }
    }

    private fun createSplashCompletable(): Completable {
        return Completable.mergeArray(
            createMinShowTimeCompletable(),
            createBarrierCompletable()
        )
    }

    private fun createBarrierCompletable(): Completable {
        // A missing extra defaults to false, which selects the normal initialization barrier.
        val shouldBeResetFromBackground = splashActivity.intent.getBooleanExtra(RESET_FROM_BACKGROUND, false)
        return when {
            shouldBeResetFromBackground ->
                Completable.mergeArray(
                    rxCompletable(Schedulers.computation().asCoroutineDispatcher()) {
                        experimentsSwapper.waitForUpdating()
                    },
                    rxCompletable(Schedulers.computation().asCoroutineDispatcher()) {
                        featuresSwapper.waitForUpdating()
                    }
                )
            else -> splashInitializingBarrier.status()
        }
    }

    private fun createMinShowTimeCompletable(): Completable {
        // Completes only after the configured delay and never fails, so it sets a lower bound on
        // splash duration.
        return Completable.complete().delay(splashTimeoutProvider.minSplashShowTimeMillis(), TimeUnit.MILLISECONDS)
    }

    private fun disposeSplashSubscription() {
        splashSubscription.safeDispose()
        splashSubscription = null
    }

    private fun onSplashCompleted() {
        // Cleared before navigating so that the splash counts as finished for the frozen-splash
        // report.
        splashSubscription = null
        proceedToNextScreen()
    }

    companion object {
        /**
         * Boolean intent extra that switches the barrier to waiting for experiment and feature
         * updates.
         */
        const val RESET_FROM_BACKGROUND = "RESET_FROM_BACKGROUND"
    }
}
