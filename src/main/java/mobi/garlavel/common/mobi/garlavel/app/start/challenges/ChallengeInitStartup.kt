/*
 * Startup step built on LazyMainProcessOnlyStartup whose initialization loads the challenge
 * through ChallengeInfoController and saves it, always asking for an update.
 */
package mobi.garlavel.common.mobi.garlavel.app.start.challenges

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.start.regular.ExperimentsSwapStartup
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeInfoController

class ChallengeInitStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    /**
     * Listing ExperimentsSwapStartup as a dependency lets the startup framework run this step
     * after it.
     */
    override val dependencies: List<Class<out Startup>> = listOf(ExperimentsSwapStartup::class.java)

    class Init @Inject constructor(
        private val challengeInfoController: ChallengeInfoController
    ) : Initialization {

        override suspend fun performInit() {
            // isNeedToUpdate is passed as true on every run of this step.
            challengeInfoController.loadAndSaveChallenge(isNeedToUpdate = true)
        }
    }
}
