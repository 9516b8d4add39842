package mobi.garlavel.util

import android.os.SystemClock
import android.widget.Toast
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.model.InterstitialActionState
import mobi.garlavel.interstitial.action.model.InterstitialActionType
import mobi.garlavel.search.explore.ExploreMainPageCriterion

/**
 * Asks for a second back press before a root screen lets the app close: the first press is
 * consumed (a hint shows, or the app-left interstitial when quick-back interstitials are on), a
 * second one within two seconds is not.
 */
@FragmentScope
class DoubleBackPressedController @Inject constructor(
    private val fragment: Fragment,
    exploreMainPageCriterion: ExploreMainPageCriterion,
    recommendedFeedCriterion: RecommendedFeedCriterion,
    private val interstitialActionClickController: InterstitialActionClickController,
    private val interstitialActionCriterion: InterstitialActionCriterion
) {

    private var lastPressMillis = 0L

    /**
     * True when the press was consumed.
     */
    fun onBackPressed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastPressMillis != 0L && now - lastPressMillis <= DOUBLE_PRESS_INTERVAL_MILLIS) {
            lastPressMillis = 0L
            return false
        }
        lastPressMillis = now
        if (interstitialActionCriterion.isInterstitialOnQuickBackEnabled()) {
            interstitialActionClickController.actionClicked(
                InterstitialActionState.ActionClicked(InterstitialActionType.AppLeft)
            )
        } else {
            fragment.context?.let {
                Toast.makeText(it, R.string.double_back_press_exit_hint, Toast.LENGTH_SHORT).show()
            }
        }
        return true
    }

    private companion object {
        const val DOUBLE_PRESS_INTERVAL_MILLIS = 2000L
    }
}
