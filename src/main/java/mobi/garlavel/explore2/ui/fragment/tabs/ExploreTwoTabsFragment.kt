/*
 * Inflates the explore tabs layout and lets the injected presenter drive it, passing the fragment
 * as well as the view.
 */
package mobi.garlavel.explore2.ui.fragment.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R

/**
 * The explore feed: the explore tabs, each a page of explore elements.
 */
class ExploreTwoTabsFragment : BaseFragment() {

    @Inject
    lateinit var presenter: ExploreTwoTabsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.explore_two_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this, view)
    }

    override fun onDestroyView() {
        // The presenter is detached before the view goes, so it lets go of the old view; the next
        // view creation attaches it again.
        presenter.detach()
        super.onDestroyView()
    }
}
