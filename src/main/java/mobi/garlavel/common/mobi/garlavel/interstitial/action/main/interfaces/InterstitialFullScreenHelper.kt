/*
 * Offers two optional full-screen hooks for an activity, and both default to doing nothing.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.action.main.interfaces

import android.app.Activity

interface InterstitialFullScreenHelper {

    fun makeFullScreenIfNeeded(activity: Activity) {}

    fun removeFullScreenIfNeeded(activity: Activity) {}
}
