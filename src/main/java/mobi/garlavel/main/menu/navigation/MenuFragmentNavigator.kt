package mobi.garlavel.main.menu.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

/**
 * Shows the screens of one activity in its fragment container. Transactions get the animation of
 * the first animator that supports the pair of fragments.
 */
class MenuFragmentNavigator(
    activity: FragmentActivity,
    containerId: Int,
    private val animators: List<FragmentTransactionAnimator> = emptyList()
) : SupportAppNavigator(activity, containerId) {

    interface FragmentTransactionAnimator {
        fun applyAnimation(fragmentTransaction: FragmentTransaction)

        fun isSupported(currentFragment: Fragment?, nextFragment: Fragment): Boolean
    }

    override fun applyCommand(command: Command) {
        when (command) {
            is GarlaVelRouter.Add -> addScreen(command)
            is GarlaVelRouter.RemoveScreens -> removeScreens(command)
            else -> super.applyCommand(command)
        }
    }

    override fun setupFragmentTransaction(
        command: Command,
        currentFragment: Fragment?,
        nextFragment: Fragment,
        fragmentTransaction: FragmentTransaction
    ) {
        animators.firstOrNull { it.isSupported(currentFragment, nextFragment) }
            ?.applyAnimation(fragmentTransaction)
    }

    private fun addScreen(command: GarlaVelRouter.Add) {
        val screen = command.screen as SupportAppScreen
        val next = createFragment(screen)
        val transaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), next, transaction)
        transaction.add(containerId, next, screen.screenKey)
        if (command.addToBackStack) {
            transaction.addToBackStack(screen.screenKey)
            localStackCopy.add(screen.screenKey)
        }
        transaction.commit()
    }

    /**
     * Pops the topmost run of entries whose keys are all given, so the screen below them shows.
     */
    private fun removeScreens(command: GarlaVelRouter.RemoveScreens) {
        var count = 0
        while (count < localStackCopy.size && localStackCopy[localStackCopy.size - 1 - count] in command.keys) {
            count++
        }
        if (count == 0) return
        val keepName = localStackCopy.getOrNull(localStackCopy.size - 1 - count)
        repeat(count) { localStackCopy.removeLast() }
        if (keepName != null) {
            fragmentManager.popBackStack(keepName, 0)
        } else {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
