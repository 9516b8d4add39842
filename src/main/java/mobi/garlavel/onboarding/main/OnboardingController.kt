/*
 * Runs the onboarding sequence as a loop driven by screen-completion events. On each event it
 * takes the first controller from a working copy of the provider's ordered list whose canBeShown
 * is true, removes it from that copy, and dispatches on its type to a launcher, the root
 * navigation, the language fragment or the next activity. Launchers that report they showed
 * nothing call screenCompleted themselves, so the loop moves on without user input. attach starts
 * the loop, detach clears its subscription, and pause, resume and back forward to the navigation
 * controller.
 */
package mobi.garlavel.onboarding.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.common.mobi.garlavel.onboarding.main.feature.launcher.CleanPushRequestLauncher
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.onboarding.main.feature.OnboardingFeatureControllersProvider
import mobi.garlavel.onboarding.main.feature.controllers.AfDataFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.CleanPushRequestController
import mobi.garlavel.onboarding.main.feature.controllers.LanguagesFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.NotificationsFrequencyFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.OnboardingFeatureController
import mobi.garlavel.onboarding.main.feature.launcher.AfBlockingFeatureLauncher
import mobi.garlavel.onboarding.main.feature.launcher.NotificationsFrequencyFeatureLauncher
import mobi.garlavel.onboarding.tongue.ui.OnboardingTongueFragment
import mobi.garlavel.splash.StartIntentHandler
import mobi.garlavel.util.extensions.setPushAnalyticsDataClassLoader

/**
 * The controller of an onboarding flow.
 * Controller listens for [OnboardingScreenInteractions.screenCompleted] event to retrieve the next
 * UI to show, then retrieves the next controller. If next controller not available (already been shown before or for
 * user it is not required) then controller jumps to the next controller, until a valid one or
 * [OnboardingFeatureController.OnboardingTerminator] is found. For the last one the activity specified in
 * [OnboardingActivity.NEXT_ACTIVITY_INTENT] is launched.
 */
class OnboardingController @Inject constructor(
    private val activity: Activity,
    private val startIntentHandler: StartIntentHandler,
    private val rootNavigationController: RootNavigationController,
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    private val onboardingFeatureControllersProvider: OnboardingFeatureControllersProvider,
    private val afBlockingFeatureController: AfBlockingFeatureLauncher,
    private val notificationsFrequencyFeatureLauncher: NotificationsFrequencyFeatureLauncher,
    private val cleanPushRequestLauncher: CleanPushRequestLauncher,
    private val adOnStartManager: AdOnStartManager
) : Controller {

    /**
     * Holds the single screen subscription made in attach so that detach can clear it.
     */
    private val compositeDisposable = CompositeDisposable()

    fun attach(savedInstanceState: Bundle?) {
        val wasSavedState = savedInstanceState != null
        adOnStartManager.setWasPopupsOnStart(true)
        // The copy is local to this subscription, so removals never touch the provider's list.
        // After the activity is recreated, the list is rebuilt and canBeShown alone decides what
        // is left.
        val featureControllers = onboardingFeatureControllersProvider.featureControllers.toMutableList()
        observeScreens(wasSavedState)
            .map {
                // Provider order decides which controller wins. For example, if the languages
                // controller cannot be shown but terms of service can, terms of service is picked.
                // With no showable controller left, the terminator ends the flow.
                featureControllers.firstOrNull { featureController -> featureController.canBeShown }
                    ?: OnboardingFeatureController.OnboardingTerminator
            }
            .subscribe { nextController ->
                featureControllers.remove(nextController)
                // Removing the chosen controller stops it from being picked again even if its
                // canBeShown stays true. The terminator is not in the list, so removing it does
                // nothing. The specific types are matched before Tagged, so one that is also
                // Tagged takes its own branch.
                when (nextController) {
                    is AfDataFeatureController -> {
                        // If the blocking screen is not needed, the flow ends at once. Controllers
                        // after this one are never reached from here.
                        val afControllerWasLaunched = afBlockingFeatureController.startAfBlockingScreenIfNeed()
                        if (!afControllerWasLaunched) {
                            openNextActivity()
                        }
                    }
                    is CleanPushRequestController -> {
                        // Emitting screenCompleted when nothing was shown is what advances the
                        // loop to the next showable controller.
                        val wasShown = cleanPushRequestLauncher.launch()
                        if (!wasShown) {
                            onboardingScreenInteractions.screenCompleted()
                        }
                    }
                    is NotificationsFrequencyFeatureController -> {
                        val wasShown = notificationsFrequencyFeatureLauncher.launch()
                        if (!wasShown) {
                            onboardingScreenInteractions.screenCompleted()
                        }
                    }
                    is OnboardingFeatureController.Tagged -> {
                        // Replaces the navigation root with the screen named by the controller's
                        // tag.
                        rootNavigationController.newRoot(nextController.tag, null)
                    }
                    is OnboardingFeatureController.OnboardingTerminator -> openNextActivity()
                    is LanguagesFeatureController -> showOnboardingTongue()
                }
            }
            .addToDisposable(compositeDisposable)
    }

    /**
     * The activity returns true after this call, so back presses are always handled through root
     * navigation.
     */
    fun back() {
        rootNavigationController.exit()
    }

    override fun detach() {
        compositeDisposable.clear()
    }

    fun pause() {
        rootNavigationController.pause()
    }

    fun resume() {
        rootNavigationController.resume()
    }

    private fun openNextActivity() {
        // The intent extra is required, and a missing one throws here because of the non-null
        // assertion.
        val nextActivityIntent = activity.intent.getParcelableExtra<Intent>(OnboardingActivity.NEXT_ACTIVITY_INTENT)!!
        nextActivityIntent.setPushAnalyticsDataClassLoader()
        val isFirstAuthAfterSplashShown =
            nextActivityIntent.getStringExtra("mobi.garlavel.social.auth.AuthActivity.AUTH_REASON") == "auth_first_start"
        // Only the first-start auth reason bypasses StartIntentHandler and starts the intent
        // directly.
        if (isFirstAuthAfterSplashShown) {
            activity.startActivity(nextActivityIntent)
        } else {
            startIntentHandler.processIntent(nextActivityIntent)
        }
        // Runs on both branches, so the onboarding activity always closes once the next activity
        // is dispatched.
        activity.finish()
    }

    /**
     * On a fresh start, the seeded event picks the first controller with no user action. On
     * restore there is no seed, so the current screen is not launched again and the loop waits for
     * the next completion.
     */
    private fun observeScreens(wasSavedState: Boolean): Observable<Any> =
        if (wasSavedState) {
            onboardingScreenInteractions.screenObservable
        } else {
            onboardingScreenInteractions.screenObservable.startWith(ACTION_PERFORMED)
        }

    private fun showOnboardingTongue() {
        val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
        // The tag check keeps a second copy from being added, for example when the fragment
        // manager has already restored the fragment.
        if (fragmentManager.findFragmentByTag("OnboardingTongue") != null) {
            return
        }

        // The fragment is added over android.R.id.content rather than through root navigation,
        // sliding up on enter.
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_out
            )
            .add(
                android.R.id.content,
                OnboardingTongueFragment::class.java,
                null,
                "OnboardingTongue"
            )
            .commit()
    }
}
