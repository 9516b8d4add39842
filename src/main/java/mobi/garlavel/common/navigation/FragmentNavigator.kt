/*
 * Extends the Cicerone support navigator so that a local list of screen keys follows the fragment
 * manager's back stack, and adds handling for the ReplaceWithBackStack command. applyCommands
 * first flushes pending transactions and rebuilds the key list from the back stack entry names,
 * then runs each command in order. Forward and the replace paths each commit one transaction and
 * push or pop keys to match it, so the list's last element always names the top entry.
 */
package mobi.garlavel.common.navigation

import androidx.fragment.app.FragmentActivity
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import java.util.LinkedList

class FragmentNavigator(activity: FragmentActivity, containerId: Int) : SupportAppNavigator(activity, containerId) {

    // Rebuilds the local stack copy from the fragment manager's back stack names
    private fun loadBackStackKeys() {
        localStackCopy = LinkedList()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            // Index 0 is the oldest entry, so the last key is the top screen, which the removeLast
            // calls below depend on.
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).name)
        }
    }

    private fun replaceWithBackStack(command: ReplaceWithBackStack) {
        val screen = command.screen
        val nextFragment = createFragment(screen)

        // A non-empty stack has its top entry swapped, so keys [A, B] become [A, C]. An empty
        // stack only gains the new entry, so [] becomes [C].
        if (localStackCopy.size > 0) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
        }

        val fragmentTransaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(
                command,
                fragmentManager.findFragmentById(containerId),
                nextFragment,
                fragmentTransaction)
        fragmentTransaction.replace(containerId, nextFragment, screen.screenKey).addToBackStack(screen.screenKey).commit()

        localStackCopy.add(screen.screenKey)
    }

    override fun applyCommands(commands: Array<Command>) {
        // An IllegalStateException from the fragment manager ends the whole batch quietly, and any
        // commands not yet applied are dropped.
        try {
            // Pending commits must finish first, or the back stack count read next would miss
            // them.
            fragmentManager.executePendingTransactions()
            loadBackStackKeys()
            for (command in commands) {
                applyCommand(command)
            }
        } catch (ex: IllegalStateException) {
        }
    }

    override fun applyCommand(command: Command?) {
        // Only the custom command is handled here; every other command goes through the base
        // navigator.
        if (command is ReplaceWithBackStack) {
            replaceWithBackStack(command)
        } else {
            super.applyCommand(command)
        }
    }

    override fun fragmentForward(command: Forward?) {
        val screen = command!!.screen as SupportAppScreen
        val nextFragment = createFragment(screen)
        val fragmentTransaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(
            command,
            fragmentManager.findFragmentById(containerId),
            nextFragment,
            fragmentTransaction)
        // The back stack entry is named with the screen key so that loadBackStackKeys can recover
        // it later.
        fragmentTransaction.replace(containerId, nextFragment, screen.screenKey).addToBackStack(screen.screenKey).commit()
        localStackCopy.add(screen.screenKey)
    }

    override fun fragmentReplace(command: Replace?) {
        val screen = command!!.screen as SupportAppScreen
        val nextFragment = createFragment(screen)

        // Unlike replaceWithBackStack, an empty stack gets a plain replace with no back stack
        // entry, so the keys stay [].
        if (localStackCopy.size > 0) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()

            val fragmentTransaction = fragmentManager.beginTransaction()
            setupFragmentTransaction(
                    command,
                    fragmentManager.findFragmentById(containerId),
                    nextFragment,
                    fragmentTransaction)
            fragmentTransaction
                    .replace(containerId, nextFragment, screen.screenKey)
                    .addToBackStack(screen.screenKey)
                    .commit()

            localStackCopy.add(screen.screenKey)
        } else {
            val fragmentTransaction = fragmentManager.beginTransaction()
            setupFragmentTransaction(
                    command,
                    fragmentManager.findFragmentById(containerId),
                    nextFragment,
                    fragmentTransaction)
            fragmentTransaction.replace(containerId, nextFragment, screen.screenKey).commit()
        }
    }
}
