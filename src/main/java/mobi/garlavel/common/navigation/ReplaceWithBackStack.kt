/*
 * Navigation command carrying a screen, which FragmentNavigator uses to replace the top back stack
 * entry.
 */
package mobi.garlavel.common.navigation

import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

class ReplaceWithBackStack(val screen: SupportAppScreen) : Command
