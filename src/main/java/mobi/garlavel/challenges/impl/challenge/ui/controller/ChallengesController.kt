/*
 * Declares what a controller gets: a ChallengesView bound with its Lifecycle, and fragment
 * teardown.
 */
package mobi.garlavel.challenges.impl.challenge.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.challenges.impl.challenge.ui.view.ChallengesView

interface ChallengesController {
    fun onViewCreated(view: ChallengesView, lifecycle: Lifecycle)
    fun onFragmentDestroy()
}
