package mobi.garlavel.main.menu.navigation

import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command

/**
 * The app's router: the usual Cicerone calls plus adding a screen over the current one and
 * removing screens by key, which [MenuFragmentNavigator] applies.
 */
class GarlaVelRouter : Router() {

    /**
     * Shows the screen over the current one, which stays beneath it.
     */
    fun addScreen(screen: Screen, addToBackStack: Boolean) {
        executeCommands(Add(screen, addToBackStack))
    }

    fun removeScreens(animated: Boolean, keys: List<String>) {
        executeCommands(RemoveScreens(animated, keys))
    }

    /**
     * Closes the given number of screens in one batch.
     */
    fun exitTimes(times: Int) {
        executeCommands(*Array<Command>(times) { Back() })
    }

    class Add(val screen: Screen, val addToBackStack: Boolean) : Command

    class RemoveScreens(val animated: Boolean, val keys: List<String>) : Command
}
