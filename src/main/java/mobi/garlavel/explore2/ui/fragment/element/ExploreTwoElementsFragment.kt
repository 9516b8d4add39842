/*
 * Builds an explore screen by inflating fragment_explore_two and passing the root view and
 * fragment arguments to the main presenter and the filter-and-sort presenter. The RecyclerView is
 * held from onViewCreated until onDestroyView, and ActivePlayerDiller is attached to it or
 * detached as the appeared state changes. Saved state goes only through the main presenter.
 * Teardown runs in reverse of setup order and then clears the list reference.
 */
package mobi.garlavel.explore2.ui.fragment.element

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.fragment.BaseFragment

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.explore2.ui.player.ExploreSinglePlayerHolder
import mobi.garlavel.explore2.ui.player.diller.ActivePlayerDiller

class ExploreTwoElementsFragment : BaseFragment() {

    @Inject
    lateinit var presenter: ExploreTwoElementsPresenter

    @Inject
    lateinit var playerHolder: ExploreSinglePlayerHolder

    @Inject
    lateinit var diller: ActivePlayerDiller

    @Inject
    lateinit var filterAndSortPresenter: ExploreTwoFilterAndSortPresenter

    private var recyclerView: RecyclerView? = null

    override fun onAppearedChanged2(isAppeared: Boolean) {
        super.onAppearedChanged2(isAppeared)
        presenter.onAppearedChange(isAppeared)
        if (isAppeared) {
            // The !! requires this callback to arrive only while the view exists, between
            // onViewCreated and onDestroyView; otherwise it throws NullPointerException.
            diller.attach(recyclerView!!)
        } else {
            diller.detach(recyclerView!!)
        }
    }

    override fun onDestroyView() {
        playerHolder.detach()
        filterAndSortPresenter.detach()
        presenter.detach()
        // Clearing the field stops the fragment from holding the destroyed view's list after the
        // view is gone.
        recyclerView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.exploreTwoRootList)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        presenter.attach(view, requireArguments())
        filterAndSortPresenter.attach(view, requireArguments())
        playerHolder.attach()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.onViewStateRestored(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_explore_two, container, false)

    companion object {
        const val KEY_TAB_ID = "KEY_TAB_ID"
        const val KEY_TAB_POSITION = "KEY_POSITION"
        const val KEY_SEARCH_MODE = "KEY_SEARCH_MODE"
    }
}
