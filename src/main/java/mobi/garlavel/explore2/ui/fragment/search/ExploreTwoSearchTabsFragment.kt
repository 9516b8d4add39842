/*
 * Shows the search tabs screen: it inflates the layout, closes an open keyboard on touch and hands
 * the view to an injected presenter. The presenter is attached once the view exists and detached
 * before it is torn down. It also gets both the appeared and hidden flags whenever either one
 * changes.
 */
package mobi.garlavel.explore2.ui.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.explore2.ui.fragment.search.view.InterceptableFrameLayout

class ExploreTwoSearchTabsFragment : BaseFragment() {

    /**
     * Both are lateinit, so any access before injection throws.
     */
    @Inject
    lateinit var keyboardController: KeyboardController
    @Inject
    lateinit var presenter: ExploreTwoSearchTabsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.explore_two_search_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A touch while the keyboard is open only hides the keyboard and is consumed
        view.findViewById<InterceptableFrameLayout>(R.id.exploreTwoTouchInterceptableContainer)
            .touchInterceptor = {
                if (keyboardController.isKeyboardOpened) {
                    keyboardController.hideKeyboard(view)
                    true
                } else {
                    false
                }
            }

        presenter.attach(this, view)
    }

    /**
     * Detaches before the superclass destroys the view, mirroring attach after super in
     * onViewCreated.
     */
    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Passes the new appeared flag with the current isHidden.
     */
    override fun onAppearedChanged(isAppeared: Boolean) {
        presenter.onAppearedChanged(isAppeared, isHidden)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the new hidden flag with the current isAppeared, so the presenter always receives
        // both flags together.
        presenter.onAppearedChanged(isAppeared, hidden)
    }
}
