/*
 * Moves the auth view pager, with animation, to the page for an AdapterItems entry, using the same
 * normal or reversed mapping as AuthAdapter.
 */
package mobi.garlavel.social.auth.home.ab

import androidx.viewpager.widget.ViewPager
import mobi.garlavel.social.auth.home.AuthNavigator

class AuthNavigatorImpl(
    private val viewPager: ViewPager,
    private val needReverseScreens: Boolean
) : AuthNavigator {

    private fun toPosition(item: AdapterItems) = if (needReverseScreens) item.reverseOrdinal() else item.ordinal

    override fun navigateTo(item: AdapterItems) {
        viewPager.setCurrentItem(toPosition(item), true)
    }
}
