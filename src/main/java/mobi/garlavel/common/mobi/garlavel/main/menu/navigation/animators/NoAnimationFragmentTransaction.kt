/*
 * Supplies the menu navigator with an animator that turns off fragment transition effects. The
 * navigator picks it only when the next fragment implements NonAnimatedTransaction, and the
 * current fragment plays no part in that choice.
 */
package mobi.garlavel.common.mobi.garlavel.main.menu.navigation.animators

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import mobi.garlavel.common.navigation.NonAnimatedTransaction
import mobi.garlavel.main.menu.navigation.MenuFragmentNavigator

class NoAnimationFragmentTransaction : MenuFragmentNavigator.FragmentTransactionAnimator {
    override fun applyAnimation(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE)
    }

    override fun isSupported(currentFragment: Fragment?, nextFragment: Fragment) =
        nextFragment is NonAnimatedTransaction
}
