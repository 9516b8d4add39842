package mobi.garlavel.splash

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.app.AppOpenSourceController
import mobi.garlavel.app.Navigator
import mobi.garlavel.app.controllers.ApplicationController
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.interstitial.separatedActivity.InterstitialSeparatedActivity
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager
import mobi.garlavel.util.deeplink.DeepLinkingProcessor
import mobi.garlavel.di.scope.ActivityScope

/**
 * Takes the app from a start screen (splash, StartActivity, onboarding, auth) to the main screen:
 * the start intent (launcher, push, deep link, shortcut) is forwarded to MenuActivity, with its
 * data, and the start screen finishes. On a cold start without a deep link the interstitial on
 * start may come first, in its own activity, which then opens the forwarded intent.
 */
@ActivityScope
class StartIntentHandler @Inject constructor(
    private val activity: Activity,
    private val deepLinkingProcessor: DeepLinkingProcessor,
    private val appOpenSourceController: AppOpenSourceController,
    private val applicationController: ApplicationController,
    private val rootMenuItemProvider: RootMenuItemProvider,
    private val admobInterstitialConfig: AdmobInterstitialSeparatedActivityConfig,
    private val maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig,
    private val appOpenSeparatedConfig: AppOpenSeparatedActivityConfig,
    private val adOnStartCooldownManager: AdOnStartCooldownManager
) {

    /**
     * Goes on from the current start screen with the intent it was started with.
     */
    fun processStart() {
        processIntent(activity.intent)
    }

    fun processIntent(intent: Intent) {
        applicationController.onUISessionReady()
        appOpenSourceController.handleWarmStartFromShortcutIfNeeded(intent)

        val menuIntent = Navigator.forwardToMenu(activity, intent, rootMenuItemProvider)
        val isDeepLink = deepLinkingProcessor.isDeeplink(intent)
        if (isDeepLink || Intent.ACTION_VIEW == intent.action) {
            // The main screen's deep link handler reads the link from the intent data.
            menuIntent.action = intent.action
            menuIntent.data = intent.data
        }

        adOnStartCooldownManager.setRestartTime()
        val nextIntent = when {
            isDeepLink -> menuIntent
            isCacheEnabled() -> menuIntent.putExtra(TRY_SHOW_FROM_CACHE, true)
            shouldShowInSeparatedActivity() ->
                Intent(activity, InterstitialSeparatedActivity::class.java)
                    .putExtra(InterstitialSeparatedActivity.WAS_STARTED_FROM_SPLASH, true)
                    .putExtra(InterstitialSeparatedActivity.APP_OPENED_TYPE, APP_OPENED_COLD)
                    .putExtra(InterstitialSeparatedActivity.INTENT_PAYLOAD_KEY, menuIntent)
            else -> menuIntent
        }
        activity.startActivity(nextIntent)
        activity.finish()
    }

    private fun isCacheEnabled(): Boolean =
        maxInterstitialConfig.isCacheEnabled ||
            appOpenSeparatedConfig.isCacheEnabled ||
            admobInterstitialConfig.isCacheEnabled

    // Same precedence as the warm start: Max, then app-open, then the AdMob interstitial.
    private fun shouldShowInSeparatedActivity(): Boolean =
        maxInterstitialConfig.shouldShowInterstitialInSeparatedActivity() ||
            appOpenSeparatedConfig.shouldShowAppOpenInSeparatedActivity() ||
            admobInterstitialConfig.shouldShowInterstitialInSeparatedActivity()

    companion object {
        private const val TRY_SHOW_FROM_CACHE = "mobi.garlavel.main.MenuActivity.TRY_SHOW_FROM_CACHE"
        private const val APP_OPENED_COLD = "cold"
    }
}
