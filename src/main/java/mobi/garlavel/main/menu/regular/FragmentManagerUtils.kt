/*
 * Returns the last BaseFragment among a fragment manager's fragments, or null when there is none.
 */
package mobi.garlavel.main.menu.regular

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.extras.fragment.BaseFragment

object FragmentManagerUtils {

    @JvmStatic
    fun FragmentManager.getTopBaseFragment(): Fragment? {
        return fragments.filterIsInstance<BaseFragment>().lastOrNull()
    }
}
