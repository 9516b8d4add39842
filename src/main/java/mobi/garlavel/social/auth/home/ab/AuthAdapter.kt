/*
 * Supplies the two pages of the auth pager, the login screen and the register screen, in normal or
 * reversed order depending on needReverseScreens. toPosition maps each AdapterItems entry to a
 * page index, and both getItem and getPositionForItem go through it, so creating a page and
 * looking one up always agree. A navigator attached before a page is created is handed to that
 * page. detachNavigator clears the navigator from the adapter and from every page the adapter
 * holds.
 */
package mobi.garlavel.social.auth.home.ab

import android.os.Bundle
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.views.pager.FragmentStatePagerAdapterLimited
import mobi.garlavel.social.auth.home.AuthNavigator
import mobi.garlavel.social.auth.login.ab.NewFragmentLoginView
import mobi.garlavel.social.auth.register.ab.NewFragmentRegisterView

class AuthAdapter(
    fragment: Fragment,
    private val needReverseScreens: Boolean = false,
    private val args: Bundle
) : FragmentStatePagerAdapterLimited(fragment.childFragmentManager) {

    /**
     * Set only between attachNavigator and detachNavigator; pages built while it is null get no
     * navigator.
     */
    private var authNavigator: AuthNavigator? = null

    override fun getCount() = AdapterItems.values().size

    fun attachNavigator(authNavigator: AuthNavigator) {
        this.authNavigator = authNavigator
    }

    fun detachNavigator() {
        authNavigator = null
        for (fragment in getFragments()) {
            (fragment as? IAuthNavigatorContainer)?.setAuthNavigator(null)
        }
    }

    /**
     * Same mapping as AuthNavigatorImpl.toPosition; both must get the same flag or navigateTo
     * would select the wrong page.
     */
    private fun toPosition(item: AdapterItems) = if (needReverseScreens) item.reverseOrdinal() else item.ordinal

    override fun getItem(position: Int): Fragment {
        val fragment: BaseFragment
        val iAuthNavigatorContainer: IAuthNavigatorContainer
        // The branches match against computed positions rather than constants, and any position
        // that neither item maps to throws.
        when (position) {
            toPosition(AdapterItems.LOG_IN) -> {
                fragment = NewFragmentLoginView()
                iAuthNavigatorContainer = fragment
            }
            toPosition(AdapterItems.SIGN_UP) -> {
                fragment = NewFragmentRegisterView()
                iAuthNavigatorContainer = fragment
            }
            else -> throw IllegalArgumentException("Unsupported adapter position=$position")
        }
        // Both pages receive the args Bundle that was given to the adapter.
        fragment.arguments = args
        authNavigator?.let { iAuthNavigatorContainer.setAuthNavigator(it) }
        return fragment
    }

    override fun getFragmentPosition(item: Any) = when (item) {
        is NewFragmentLoginView -> toPosition(AdapterItems.LOG_IN)
        is NewFragmentRegisterView -> toPosition(AdapterItems.SIGN_UP)
        else -> throw IllegalArgumentException("Unsupported item")
    }
}
