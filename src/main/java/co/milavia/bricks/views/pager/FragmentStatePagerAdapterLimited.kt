/*
 * Pages live in two position-indexed lists padded with nulls: live fragments and the saved states
 * of destroyed pages. instantiateItem reuses a held fragment or creates one seeded with its saved
 * state, destroyItem saves that state and removes the fragment, and every add and remove of one
 * update goes into a single transaction committed in finishUpdate. saveState writes only the
 * highest-positioned saved states plus references to added fragments; restoreState rebuilds both
 * lists from them.
 */
package co.`milavia`.bricks.views.pager

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter that, like FragmentStatePagerAdapter, keeps only the fragments near the current
 * page and the saved state of the others, but writes at most [maxSavedStates] page states into
 * the adapter's own saved state, so a pager with many pages cannot overflow the activity's state.
 * The live fragments are in [getFragments], by position.
 */
abstract class FragmentStatePagerAdapterLimited @JvmOverloads constructor(
    private val fragmentManager: FragmentManager,
    private val maxSavedStates: Int = DEFAULT_MAX_SAVED_STATES
) : PagerAdapter() {

    /**
     * Opened lazily by currentTransaction and committed and cleared in finishUpdate, so one pager
     * update is one transaction.
     */
    private var transaction: FragmentTransaction? = null
    /**
     * Null where a page was never destroyed, or was destroyed while not added.
     */
    private val savedStates = ArrayList<Fragment.SavedState?>()
    private val fragments = ArrayList<Fragment?>()
    private var primaryItem: Fragment? = null

    /** The fragment for [position], made anew; null leaves the page empty. */
    abstract fun getItem(position: Int): Fragment?

    /**
     * Where the page fragment [item] now belongs, or -1 when it no longer has a page; by default
     * pages never move.
     */
    open fun getFragmentPosition(item: Any): Int = (item as? Fragment)?.let { fragments.indexOf(it) } ?: -1

    /** The live page fragments by position (null where a page has none now). */
    fun getFragments(): List<Fragment?> = fragments

    /**
     * POSITION_NONE makes the pager drop the page; by default a fragment no longer held in
     * fragments gets -1 and so NONE.
     */
    override fun getItemPosition(item: Any): Int {
        val position = getFragmentPosition(item)
        return if (position < 0) POSITION_NONE else position
    }

    override fun startUpdate(container: ViewGroup) {
        // A container id is required because fragments are added to the container by that id.
        check(container.id != View.NO_ID) { "ViewPager with adapter $this requires a view id" }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A fragment still held for this position is returned as is, such as one put back by
        // restoreState.
        fragments.getOrNull(position)?.let { return it }
        // A null from getItem yields a bare object: isViewFromObject is false for it and
        // destroyItem ignores it.
        val fragment = getItem(position) ?: return Any()
        // The saved state has to be applied before the fragment is added.
        savedStates.getOrNull(position)?.let { fragment.setInitialSavedState(it) }
        while (fragments.size <= position) fragments.add(null)
        // New pages start with menu and user visibility off; setPrimaryItem turns them on for the
        // current page only.
        fragment.setMenuVisibility(false)
        @Suppress("DEPRECATION")
        fragment.userVisibleHint = false
        fragments[position] = fragment
        currentTransaction().add(container.id, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        val fragment = item as? Fragment ?: return
        while (savedStates.size <= position) savedStates.add(null)
        // A fragment that is not added has no state to save, so its slot is cleared.
        savedStates[position] = if (fragment.isAdded) fragmentManager.saveFragmentInstanceState(fragment) else null
        if (position < fragments.size) fragments[position] = null
        currentTransaction().remove(fragment)
        if (fragment == primaryItem) primaryItem = null
    }

    @Suppress("DEPRECATION")
    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        val fragment = item as? Fragment
        // Identity check, so repeated calls for the same page change nothing.
        if (fragment !== primaryItem) {
            primaryItem?.let {
                it.setMenuVisibility(false)
                it.userVisibleHint = false
            }
            fragment?.let {
                it.setMenuVisibility(true)
                it.userVisibleHint = true
            }
            primaryItem = fragment
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        transaction?.let {
            // Runs the adds and removes before returning; allowing state loss lets an update after
            // the state is saved go through instead of throwing.
            it.commitNowAllowingStateLoss()
            transaction = null
        }
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = (item as? Fragment)?.view === view

    override fun saveState(): Parcelable? {
        val state = Bundle()
        // Keeps the highest positions, not those nearest the current page: with states at 0, 2, 5
        // and 7 and maxSavedStates 3, positions 2, 5 and 7 are written and page 0 starts fresh
        // after a restore.
        val kept = savedStates.withIndex().filter { it.value != null }.takeLast(maxSavedStates)
        state.putIntArray(KEY_STATE_POSITIONS, kept.map { it.index }.toIntArray())
        kept.forEach { state.putParcelable(KEY_STATE_PREFIX + it.index, it.value) }
        fragments.forEachIndexed { position, fragment ->
            if (fragment != null && fragment.isAdded) {
                fragmentManager.putFragment(state, KEY_FRAGMENT_PREFIX + position, fragment)
            }
        }
        return state
    }

    @Suppress("DEPRECATION")
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        val bundle = state as? Bundle ?: return
        // The loader lets getParcelable unmarshal the fragments' SavedState objects.
        bundle.classLoader = loader
        savedStates.clear()
        fragments.clear()
        bundle.getIntArray(KEY_STATE_POSITIONS)?.forEach { position ->
            while (savedStates.size <= position) savedStates.add(null)
            savedStates[position] = bundle.getParcelable(KEY_STATE_PREFIX + position)
        }
        // Fragment entries are found by key prefix; the state keys begin with limited_s, so they
        // never match, and a suffix that is not a number is skipped.
        for (key in bundle.keySet()) {
            if (!key.startsWith(KEY_FRAGMENT_PREFIX)) continue
            val position = key.removePrefix(KEY_FRAGMENT_PREFIX).toIntOrNull() ?: continue
            val fragment = fragmentManager.getFragment(bundle, key) ?: continue
            while (fragments.size <= position) fragments.add(null)
            // Only the menu is hidden here; setPrimaryItem later chooses the visible page.
            fragment.setMenuVisibility(false)
            fragments[position] = fragment
        }
    }

    private fun currentTransaction(): FragmentTransaction =
        transaction ?: fragmentManager.beginTransaction().also { transaction = it }

    private companion object {
        const val DEFAULT_MAX_SAVED_STATES = 3
        const val KEY_STATE_POSITIONS = "limited_states"
        const val KEY_STATE_PREFIX = "limited_state_"
        const val KEY_FRAGMENT_PREFIX = "limited_f"
    }
}
