package mobi.garlavel.search.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.search.SearchFragment

/**
 * The explore page of the main menu (when explore two is off): the menu toolbar and the search field
 * over the explore list, which is kept as a child fragment. Typing in the field puts the search
 * (SearchFragment) in place of the list and hands it every query.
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
        view.findViewById<EditText>(R.id.exploreSearchField).doAfterTextChanged { text ->
            val search = childFragmentManager.findFragmentByTag(SEARCH_FRAGMENT_TAG) as SearchFragment?
                ?: SearchFragment().also {
                    childFragmentManager.beginTransaction()
                        .hide(childFragmentManager.findFragmentByTag(EXPLORE_FRAGMENT_TAG)!!)
                        .add(R.id.exploreMainContainer, it, SEARCH_FRAGMENT_TAG)
                        .commitNow()
                }
            search.onQueryTextChange(text.toString())
        }
    }

    private companion object {
        const val EXPLORE_FRAGMENT_TAG = "ExploreFragment"
        const val SEARCH_FRAGMENT_TAG = "SearchFragment"
    }
}
