package mobi.garlavel.interstitial.action.main.fake

import android.app.Activity

import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController
import mobi.garlavel.interstitial.action.main.interfaces.OnAppLeftListener
import mobi.garlavel.interstitial.onbutton.main.InterstitialOnButtonRemoveListener

/**
 * Interstitials on actions are off (or the screen is not the main one): nothing is loaded or shown.
 */
class FakeInterstitialInActionAdController : InterstitialInActionAdController {

    override val actionAppLeftClicked: Boolean = false

    override val isAdAppLeftClicked: Boolean = false

    override fun attach(activity: Activity) {
        // do nothing
    }

    override fun detach() {
        // do nothing
    }

    override fun addAppLeftListener(listener: OnAppLeftListener) {
        // do nothing
    }

    override fun removeAppLeftListener(listener: OnAppLeftListener) {
        // do nothing
    }

    override fun addButtonRemoveListener(listener: InterstitialOnButtonRemoveListener) {
        // do nothing
    }

    override fun removeButtonRemoveListener(listener: InterstitialOnButtonRemoveListener) {
        // do nothing
    }

    override fun setActionAppLeftClicked() {
        // do nothing
    }

    override fun setReserveButtonRemove() {
        // do nothing
    }
}
