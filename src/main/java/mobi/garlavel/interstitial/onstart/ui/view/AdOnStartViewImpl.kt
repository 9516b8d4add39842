/*
 * Renders the on-start store output on the loading screen. Model diffs set the progress bar
 * visibility and close the screen, and commands set progress, show a MAX ad or close. close runs
 * at most once per view, guarded by isClosed. It then finishes the separated activity or removes
 * the loader fragment.
 */
package mobi.garlavel.interstitial.onstart.ui.view

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.arkivanov.mvikotlin.core.utils.diff
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.NeedShowAdOnStartManager
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader
import mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment
import mobi.garlavel.interstitial.separatedActivity.InterstitialSeparatedActivity
import mobi.garlavel.main.ad.BannerAdController

/**
 * Closing the loading screen ends the on-start flow: the gallery is unfrozen, the banner comes
 * back and the cooldown starts. In the separated activity the activity closes, and after a cold
 * start the main screen opens.
 */
class AdOnStartViewImpl(
    view: View,
    private val activity: AppCompatActivity,
    private val adOnStartManager: AdOnStartManager,
    private val adLoader: AdOnStartLoader,
    private val bannerAdController: BannerAdController,
    private val rootMenuItemProvider: RootMenuItemProvider,
    private val needShowAdOnStartManager: NeedShowAdOnStartManager,
) : BaseMviView<AdOnStartView.Model, AdOnStartView.Event>(), AdOnStartView {

    private val progressBar: ProgressBar = view.findViewById(R.id.adLoaderProgressBar)
    /**
     * Both a true isNeedExit and the Exit command call close, so this flag keeps the teardown from
     * running twice.
     */
    private var isClosed = false

    override val renderer: ViewRenderer<AdOnStartView.Model> by lazy {
        diff<AdOnStartView.Model> {
            // Visibility changes only when isProgressBarVisible differs from the last rendered
            // model.
            diff(get = AdOnStartView.Model::isProgressBarVisible, compare = { a, b -> a == b }, set = {
                progressBar.isVisible = it
            })
            // Runs only when isNeedExit changes, so the screen closes once.
            diff(get = AdOnStartView.Model::isNeedExit, compare = { a, b -> a == b }, set = {
                if (it) {
                    close()
                }
            })
        }
    }

    override fun handleCommand(command: AdOnStartView.Command) {
        when (command) {
            is AdOnStartView.Command.SetProgress -> progressBar.progress = command.progress
            is AdOnStartView.Command.ShowMaxAd -> command.ad.showAd()
            AdOnStartView.Command.Exit -> close()
        }
    }

    private fun close() {
        if (isClosed) return
        isClosed = true
        // Cancelling the loader's timeout and ticker jobs stops them from acting after the screen
        // is gone.
        adLoader.timeoutJob?.cancel()
        adLoader.tickerProgressJob?.cancel()
        adOnStartManager.onAdOnStartFreezeFinished()
        needShowAdOnStartManager.saveTimeToSeparatedActivityCooldown()
        bannerAdController.setAdVisible(View.VISIBLE)
        if (activity is InterstitialSeparatedActivity) {
            // The extra defaults to false, so without it the activity only finishes.
            if (activity.intent.getBooleanExtra(InterstitialSeparatedActivity.WAS_STARTED_FROM_SPLASH, false)) {
                // The payload intent is used when present. Otherwise the menu intent for the root
                // main menu item is built.
                val menuIntent = activity.intent.getParcelableExtra<Intent>(InterstitialSeparatedActivity.INTENT_PAYLOAD_KEY)
                    ?: Navigator.navigateToMenu(activity, rootMenuItemProvider.provideRootMainMenuItem())
                activity.startActivity(menuIntent)
            }
            activity.finish()
            return
        }
        val fragmentManager = activity.supportFragmentManager
        // Outside the separated activity the screen is the fragment found by TAG. If none is
        // attached, nothing is removed.
        fragmentManager.findFragmentByTag(InterstitialLoaderFragment.TAG)?.let { loaderFragment ->
            // The state may already be saved when the ad closes, so the removal allows state loss.
            fragmentManager.commit(allowStateLoss = true) {
                remove(loaderFragment)
            }
        }
    }
}
