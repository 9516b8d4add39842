/*
 * Shows a long toast whose message depends on the interstitial action type passed to showToast;
 * the class holds no state, so one instance can serve any activity.
 */
package mobi.garlavel.interstitial.action.utils

import android.app.Activity
import android.widget.Toast
import mobi.garlavel.R
import mobi.garlavel.interstitial.action.model.InterstitialActionType

class InterstitialActionToastController {

    fun showToast(
        activity: Activity,
        currentActionType: InterstitialActionType
    ) {
        // Feed, AppLeft and AfterSharing are matched by equality, while Republishing, Save and
        // BeforeSharing are matched by type check, so any instance of those types gets their
        // message; any other type shows nothing.
        if (currentActionType == InterstitialActionType.Feed) {
            Toast.makeText(activity, R.string.feed_interstitial_in_depth_toast, Toast.LENGTH_LONG)
                .show()
        } else if (currentActionType is InterstitialActionType.Republishing) {
            Toast.makeText(activity, R.string.feed_interstitial_in_repubs_toast, Toast.LENGTH_LONG)
                .show()
        } else if (currentActionType is InterstitialActionType.Save) {
            Toast.makeText(activity, R.string.feed_interstitial_in_save_toast, Toast.LENGTH_LONG)
                .show()
        } else if (currentActionType == InterstitialActionType.AppLeft) {
            Toast.makeText(
                activity,
                R.string.feed_interstitial_on_app_left_toast,
                Toast.LENGTH_LONG
            ).show()
        } else if (currentActionType == InterstitialActionType.AfterSharing) {
            Toast.makeText(activity, R.string.feed_interstitial_on_sharing_toast, Toast.LENGTH_LONG)
                .show()
        } else if (currentActionType is InterstitialActionType.BeforeSharing) {
            Toast.makeText(activity, R.string.feed_interstitial_on_sharing_toast, Toast.LENGTH_LONG)
                .show()
        }
    }
}
