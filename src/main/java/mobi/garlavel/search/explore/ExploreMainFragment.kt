package mobi.garlavel.search.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.NewMenuFragment

/**
 * The explore page of the main menu (when explore two is off): the menu toolbar over the explore
 * list, which is kept as a child fragment.
 */
class ExploreMainFragment : NewMenuFragment() {

    private val toolbar by bindView<Toolbar>(R.id.toolbar)

    override fun getFragmentToolbar(): Toolbar = toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_explore_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child survives recreation under its tag, so it is added only once.
        if (childFragmentManager.findFragmentByTag(EXPLORE_FRAGMENT_TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.exploreMainContainer, ExploreFragment(), EXPLORE_FRAGMENT_TAG)
                .commitNow()
        }
    }

    private companion object {
        const val EXPLORE_FRAGMENT_TAG = "ExploreFragment"
    }
}
