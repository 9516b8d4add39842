/*
 * Supplies profile page fragments to a pager from an ordered collection of tabs. It builds a fresh
 * fragment for each position and maps existing fragments back to their positions, so the pager can
 * keep or drop them. Tabs are only added through addPage, which keys each tab by the current size,
 * so keys run 0..n-1 and match pager positions. Callers find a tab's index with getIndexByTab,
 * then reach the live fragment to forward a profile update, layout params or a scroll-to-top
 * request. Each is forwarded only when the fragment implements the matching listener or base
 * class.
 */
package mobi.garlavel.profile

import android.os.Parcelable
import android.widget.FrameLayout

import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import co.`milavia`.bricks.views.pager.FragmentStatePagerAdapterLimited

import mobi.garlavel.gallery.AbstractContentFragment
import mobi.garlavel.mysmiles.MySmilesProfileFragment
import mobi.garlavel.profile.fragments.ProfileGridFragment
import mobi.garlavel.profile.guests.GuestsFragment
import mobi.garlavel.profile.myactivity.MyActivityFragment
import mobi.garlavel.profile.mycomments.MyCommentsFragment
import mobi.garlavel.profile.views.ViewedFragment
import mobi.garlavel.rest.content.User

class TabsContentAdapter(fm: FragmentManager) : FragmentStatePagerAdapterLimited(fm) {

    /**
     * Keyed by pager position. Because keys are appended in order from 0, the index returned by
     * indexOfValue equals the key.
     */
    private val tabs = SparseArrayCompat<Tab>()

    /**
     * Set when the pager's saved pages are stale (state restored before any profile was loaded):
     * the pager's restored state is then dropped and the pages are built anew.
     */
    var ignoreRestore = false

    /**
     * When ignoreRestore is true, the saved pager state is skipped entirely. The flag therefore
     * has to be set before the pager restores its state.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (!ignoreRestore) {
            super.restoreState(state, loader)
        }
    }

    /**
     * Returns a new fragment on every call. SMILES and LIKES both produce MySmilesProfileFragment,
     * and a position with no tab yields null.
     */
    override fun getItem(position: Int): Fragment? {
        return when (tabs[position]) {
            Tab.MEMES -> return ProfileGridFragment()
            Tab.ACTIVITY -> return MyActivityFragment()
            Tab.GUESTS -> return GuestsFragment()
            Tab.SMILES -> return MySmilesProfileFragment()
            Tab.LIKES -> return MySmilesProfileFragment()
            Tab.COMMENTS -> return MyCommentsFragment()
            Tab.VIEWED -> return ViewedFragment()
            else -> null
        }

    }

    override fun getCount(): Int = tabs.size()

    // Maps a page fragment back to the index of its tab, -1 if it has none
    override fun getFragmentPosition(itemObject: Any): Int {
        var index = -1
        when (itemObject) {
            is ProfileGridFragment -> index = getIndexByTab(Tab.MEMES)
            is MyActivityFragment -> index = getIndexByTab(Tab.ACTIVITY)
            is GuestsFragment -> index = getIndexByTab(Tab.GUESTS)
            is MySmilesProfileFragment -> {
                // SMILES and LIKES share one fragment class, so SMILES is tried first. If both
                // tabs were added, every MySmilesProfileFragment maps to the SMILES index.
                index = getIndexByTab(Tab.SMILES)
                if (index == -1) {
                    index = getIndexByTab(Tab.LIKES)
                }
            }
            is MyCommentsFragment -> index = getIndexByTab(Tab.COMMENTS)
            is ViewedFragment -> index = getIndexByTab(Tab.VIEWED)
        }
        return index
    }

    /**
     * getOrNull returns null for -1 or any out-of-range index, so results of getIndexByTab for
     * absent tabs are handled here.
     */
    fun getFragment(index: Int): Fragment? = getFragments().getOrNull(index)

    /**
     * Returns -1 when the tab was never added.
     */
    fun getIndexByTab(tab: Tab): Int =  tabs.indexOfValue(tab)

    fun addPage(tab: Tab) {
        // Uses the current size as the key; for example, the third tab added gets key 2.
        // notifyDataSetChanged makes the pager query getCount again.
        tabs.append(tabs.size(), tab)
        notifyDataSetChanged()
    }

    /**
     * Returns true only when the tab has a live fragment that is a ProfileUpdateListener.
     */
    fun updatePage(tab: Tab, profile: User): Boolean {
        val fragment = getFragment(getIndexByTab(tab))
        return fragment?.let {
            if (it is ProfileUpdateListener) {
                it.onProfileChanged(profile)
                return true
            }
            false
        } ?: false
    }

    /**
     * Does nothing when the params are null, the tab is absent, or its fragment is not an
     * AdditionalParamsUpdateListener.
     */
    fun updateEmptyParams(tab: Tab, layoutParams: FrameLayout.LayoutParams?) {
        layoutParams?.let {
            val fragment = getFragment(getIndexByTab(tab))
            fragment?.let {
                when (it) {
                    is AdditionalParamsUpdateListener -> it.onAdditionalParamsUpdated(layoutParams)
                }
            }
        }
    }

    fun getTabByPosition(position: Int): Tab? = tabs[position]

    /**
     * Takes a pager position, not a Tab, and only acts on AbstractContentFragment pages.
     */
    fun scrollToTopPosition(pageIndex: Int) {
        val fragment = getFragment(pageIndex)
        fragment?.let {
            when (it) {
                is AbstractContentFragment<*, *, *> -> it.onRefreshSetPosition()
            }
        }
    }
}
