/*
 * Hosts two child fragments, a tabbed feed and a tabbed search, in one container and switches
 * which of them is shown. Focusing the search field shows the search fragment and hides the feed.
 * The shared callback runs resetSearch to reverse this, and it is fired by a back press while the
 * glider is hiding or by the search field presenter. attach must come before the other calls
 * because they use viewHolder. Only the search-active flag is saved and restored.
 */
package mobi.garlavel.explore2.ui.fragment.main

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.extras.glider.Glider
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.explore2.criterion.ExploreTwoCriterion
import mobi.garlavel.explore2.ui.behavior.ExploreTwoDefaultElementsFeedBehavior
import mobi.garlavel.explore2.ui.fragment.search.ExploreTwoSearchTabsFragment
import mobi.garlavel.explore2.ui.fragment.tabs.ExploreTwoTabsFragment
import mobi.garlavel.view.EditTextEx

class ExploreTwoPresenter @Inject constructor(
    @Named("CHILD_FRAGMENT_MANAGER") private val fragmentManager: FragmentManager,
    private val featuresHelper: GarlaVelAppFeaturesHelper,
    private val exploreCriterion: ExploreTwoCriterion,
    private val searchPresenter: ExploreTwoSearchFieldPresenter
) : DefaultViewPresenter<ExploreTwoPresenter.ExploreTwoViewHolder>() {

    /**
     * Created on each attach and cleared on detach, so a back press after detach calls nothing
     * through it.
     */
    private var callback: ExploreTwoCallback? = null

    override fun createViewHolder(view: View): ExploreTwoViewHolder = ExploreTwoViewHolder(view)

    override fun ExploreTwoViewHolder.attachInternal(args: Bundle) {
        // The search presenter is attached before it gets the callback. The fragments are added
        // before the views are set up.
        callback = ExploreTwoCallback { resetSearch() }
        searchPresenter.attach(view)
        searchPresenter.callback = callback
        addFragments()
        setUpViews(this)
    }

    /**
     * Clearing focus fires the focus listener with hasFocus false, which onSearchFocusChanged
     * ignores, so only the explicit switch brings the feed back.
     */
    private fun resetSearch() {
        with(viewHolder) {
            etExploreTwoSearch.clearFocus()
            searchPresenter.clear()
            searchPresenter.setSearchState(false)
            switchFragments(EXPLORE_FEED_FRAGMENT, EXPLORE_SEARCH_FRAGMENT)
        }
    }

    /**
     * After recreation, the child fragment manager restores both tagged fragments, so the add is
     * skipped. The check skips it only when both tags are found.
     */
    private fun addFragments() {
        if (fragmentManager.findFragmentByTag(EXPLORE_FEED_FRAGMENT) != null &&
            fragmentManager.findFragmentByTag(EXPLORE_SEARCH_FRAGMENT) != null
        ) {
            return
        }
        fragmentManager.run {
            val transaction = beginTransaction()
            val exploreTwoFragment = ExploreTwoTabsFragment()
            val exploreTwoSearchTabsFragment = ExploreTwoSearchTabsFragment()
            transaction.add(R.id.exploreTwoFragmentContainer, exploreTwoFragment, EXPLORE_FEED_FRAGMENT)
            transaction.add(R.id.exploreTwoFragmentContainer, exploreTwoSearchTabsFragment, EXPLORE_SEARCH_FRAGMENT)
            // The search fragment starts hidden, so the feed shows first. commitNow is
            // synchronous, so switchFragments can find both tags right away.
            transaction.hide(exploreTwoSearchTabsFragment)
            transaction.commitNow()
        }
    }

    private fun setUpViews(holder: ExploreTwoViewHolder) {
        with(holder) {
            // The field shows only when safe mode is off and the criterion enables search. With
            // safe mode on, it stays hidden whatever the criterion says.
            exploreTwoSearchFieldLayout.isVisible = !featuresHelper.storeSafeModeAndroid.isEnabled && exploreCriterion.searchEnabled
            if (featuresHelper.storeSafeModeAndroid.isEnabled) {
                exploreTwoContainer.apply {
                    // The cast requires the container's parent to be a CoordinatorLayout.
                    layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                        behavior = ExploreTwoDefaultElementsFeedBehavior(view.context)
                    }
                }
            }
            etExploreTwoSearch.setOnFocusChangeListener { searchField, hasFocus ->
                onSearchFocusChanged(searchField, hasFocus)
            }
        }
    }

    override fun ExploreTwoViewHolder.detachInternal() {
        searchPresenter.detach()
        callback = null
    }

    class ExploreTwoViewHolder(override val view: View) : DisposableViewHolder {

        val etExploreTwoSearch: EditTextEx by bindView(R.id.etExploreTwoSearch)
        val exploreTwoSearchFieldLayout: LinearLayout by bindView(R.id.exploreTwoSearchFieldLayout)
        val exploreTwoContainer: LinearLayout by bindView(R.id.exploreTwoContainer)
        val exploreTwoGlider: Glider by bindView(R.id.exploreTwoGlider)

        /**
         * Removes the focus listener that setUpViews installed, so the field no longer calls back
         * into the presenter.
         */
        override fun dispose() {
            etExploreTwoSearch.onFocusChangeListener = null
        }
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // A null bundle means a fresh start, and the search presenter keeps its current state.
        if (savedInstanceState == null) return
        searchPresenter.setSearchState(savedInstanceState.getBoolean(KEY_SEARCH_STATE, false))
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Saved from isSearchActive but restored through setSearchState; a missing key restores false.
        outState.putBoolean(KEY_SEARCH_STATE, searchPresenter.isSearchActive)
    }

    private fun onSearchFocusChanged(searchField: View, hasFocus: Boolean) {
        // Only gaining focus acts here.
        if (hasFocus) {
            searchPresenter.setSearchState(hasFocus)
            switchFragments(EXPLORE_SEARCH_FRAGMENT, EXPLORE_FEED_FRAGMENT)
        }
    }

    private fun switchFragments(frontFragmentTag: String, backFragmentTag: String) {
        fragmentManager.run {
            beginTransaction().run {
                val frontFragment = findFragmentByTag(frontFragmentTag)
                val backFragment = findFragmentByTag(backFragmentTag)
                // If either fragment is missing, the transaction is committed with no changes.
                if (frontFragment != null && backFragment != null) {
                    show(frontFragment)
                    hide(backFragment)
                }
                // The state-loss variant lets the switch run even after the state is saved, for
                // example from a back press or a callback.
                commitNowAllowingStateLoss()
            }
        }
    }

    fun onBackPressed(): Boolean {
        return when {
            // A back press is consumed only while the glider is hiding. It then resets the search,
            // and it returns true even when the callback is null.
            viewHolder.exploreTwoGlider.isHiding -> {
                callback?.moveToExplore()
                true
            }
            else -> false
        }
    }

    /**
     * The tags find the child fragments again after recreation; KEY_SEARCH_STATE is the bundle key
     * for the search flag.
     */
    private companion object {
        const val EXPLORE_FEED_FRAGMENT = "EXPLORE_FEED_FRAGMENT"

        const val EXPLORE_SEARCH_FRAGMENT = "EXPLORE_SEARCH_FRAGMENT"

        const val KEY_SEARCH_STATE = "KEY_SEARCH_STATE"
    }
}
