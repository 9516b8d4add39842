/*
 * Switches an activity into and out of full screen for interstitials, but only while the vertical
 * barrel feed flag is on; otherwise both hooks leave the activity untouched.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.action.utils

import android.app.Activity
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.interstitial.action.main.interfaces.InterstitialFullScreenHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.util.hideStatusBarOverlay
import mobi.garlavel.util.showStatusBarOverlay

class VivoFullScreenHelper(
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) : InterstitialFullScreenHelper {

    /**
     * Hides the status bar overlay first, then resets fit-window and insets on the
     * contentCoordinator view.
     */
    override fun makeFullScreenIfNeeded(activity: Activity) {
        if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
            activity.hideStatusBarOverlay()
            ViewUtils.resetFitWindowAndInsets(activity.findViewById(R.id.contentCoordinator))
        }
    }

    /**
     * The flag is read again here, so a change between the two calls can leave the activity in
     * full screen.
     */
    override fun removeFullScreenIfNeeded(activity: Activity) {
        if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
            activity.showStatusBarOverlay()
            ViewUtils.applyFitWindowAndInsets(activity.findViewById(R.id.contentCoordinator))
        }
    }
}
