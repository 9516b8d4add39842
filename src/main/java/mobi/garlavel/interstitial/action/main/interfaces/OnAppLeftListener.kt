package mobi.garlavel.interstitial.action.main.interfaces

/**
 * Told when the app-left interstitial is over and the app must close.
 */
interface OnAppLeftListener {
    fun forceClosingApp()
}
