package mobi.garlavel.interstitial.onbutton.main

/**
 * The gallery's bottom panel, hidden while the interstitial-on-button item is the current page.
 */
interface OnButtonBottomPanelListener {
    fun hideBottomPanel()

    fun showBottomPanel()
}
