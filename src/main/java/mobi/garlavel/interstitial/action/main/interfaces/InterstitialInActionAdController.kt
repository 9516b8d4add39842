package mobi.garlavel.interstitial.action.main.interfaces

import android.app.Activity

import mobi.garlavel.interstitial.onbutton.main.InterstitialOnButtonRemoveListener

/**
 * Loads the action interstitial for the main screen and shows it when a user action or the viewed
 * content count asks for it.
 */
interface InterstitialInActionAdController {
    /**
     * True once the app-left action was clicked while an ad was shown.
     */
    val actionAppLeftClicked: Boolean

    /**
     * True once the ad shown for the app-left action was clicked.
     */
    val isAdAppLeftClicked: Boolean

    fun attach(activity: Activity)

    fun detach()

    fun addAppLeftListener(listener: OnAppLeftListener)

    fun removeAppLeftListener(listener: OnAppLeftListener)

    fun addButtonRemoveListener(listener: InterstitialOnButtonRemoveListener)

    fun removeButtonRemoveListener(listener: InterstitialOnButtonRemoveListener)

    fun setActionAppLeftClicked()

    fun setReserveButtonRemove()
}
