/*
 * Declares one callback that hands an AdOnStartView and an Essenty Lifecycle to its
 * implementations.
 */
package mobi.garlavel.interstitial.onstart.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.interstitial.onstart.ui.view.AdOnStartView

interface InterstitialController {
    fun onViewCreated(view: AdOnStartView, lifecycle: Lifecycle)
}
