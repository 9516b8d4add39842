/*
 * Inflates the recent searches layout and hands its view to the injected presenter. The presenter
 * is attached once the view exists and detached before the view is destroyed.
 */
package mobi.garlavel.explore2.ui.fragment.search.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R

/**
 * The explore search history, shown over the search results while no text is searched.
 */
class ExploreTwoRecentFragment : BaseFragment() {

    @Inject
    lateinit var presenter: ExploreTwoRecentPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.explore_two_recent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(view)
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView lets the presenter release the view while it is
        // still valid.
        presenter.detach()
        super.onDestroyView()
    }
}
