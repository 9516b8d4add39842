/*
 * Contract for a viewed-content counter that can be incremented or reset and is observed as a
 * StateFlow.
 */
package mobi.garlavel.interstitial.action.main.interfaces

import kotlinx.coroutines.flow.StateFlow

interface ContentCounterController {
    fun dropContentCounter()

    fun incrementContentCounter()

    val contentStateFlow: StateFlow<Long>
}
