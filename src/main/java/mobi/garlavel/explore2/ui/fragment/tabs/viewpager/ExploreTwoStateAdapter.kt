package mobi.garlavel.explore2.ui.fragment.tabs.viewpager

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import mobi.garlavel.explore2.dto.Tabs
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsFragment

/**
 * One page of explore elements per tab; a page is told its tab's id and position, and whether it
 * shows search results ([searchMode]).
 */
class ExploreTwoStateAdapter(
    fragment: Fragment,
    private val searchMode: Boolean = false
) : FragmentStateAdapter(fragment) {

    var tabs: Tabs? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = tabs?.tabs?.size ?: 0

    /**
     * A page is kept by its tab's id, so new tabs with other ids get fresh pages.
     */
    override fun getItemId(position: Int): Long = tabs?.tabs?.getOrNull(position)?.id?.toLong() ?: position.toLong()

    override fun containsItem(itemId: Long): Boolean = tabs?.tabs?.any { it.id.toLong() == itemId } ?: false

    override fun createFragment(position: Int): Fragment = ExploreTwoElementsFragment().apply {
        arguments = bundleOf(
            ExploreTwoElementsFragment.KEY_TAB_ID to tabs?.tabs?.get(position)?.id,
            ExploreTwoElementsFragment.KEY_TAB_POSITION to position,
            ExploreTwoElementsFragment.KEY_SEARCH_MODE to searchMode
        )
    }
}
