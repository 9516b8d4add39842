/*
 * Adds newRoot to the Cicerone router: it sends BackTo(null), returning to the root, then
 * ReplaceWithBackStack for the screen, as one batch.
 */
package mobi.garlavel.challenges.impl.navigation

import mobi.garlavel.common.navigation.ReplaceWithBackStack
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.BackTo

class ChallengeRouter : Router() {
    fun newRoot(screen: SupportAppScreen) {
        executeCommands(
            BackTo(null),
            ReplaceWithBackStack(screen = screen)
        )
    }
}
