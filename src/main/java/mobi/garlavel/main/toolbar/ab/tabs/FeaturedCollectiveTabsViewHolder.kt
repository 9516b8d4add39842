/*
 * Drives the featured and collective tabs inside a toolbar view: it finds the two tab buttons and
 * the unread counter in that view, marks the tab of the shown fragment as active, shows or hides
 * the collective tab and the counter, and exposes throttled click streams for the caller to
 * subscribe to. Backgrounds and text colours come from the TabsResourceProvider, fetched through
 * Lazy.get each time they are needed. The view and dispose are handed to a
 * DefaultDisposableViewHolder. setActiveFragment resets every tab before it applies the active
 * look.
 */
package mobi.garlavel.main.toolbar.ab.tabs

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import dagger.Lazy
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery_new.NewCollectiveFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.ab.HideUnreadsCriterion
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.rx.widget.throttleClicks

/**
 * The featured and collective tabs of the feed toolbar: the tab of the shown feed is active, the
 * featured tab shows the count of unread featured posts unless unreads are hidden.
 */
open class FeaturedCollectiveTabsViewHolder(
    private val tabsResourceProvider: Lazy<TabsResourceProvider>,
    view: View,
    private val hideUnreadsCriterion: HideUnreadsCriterion
) : DisposableViewHolder {

    /**
     * The view and dispose both go to this holder instead of being kept here.
     */
    private val disposableHolder = DefaultDisposableViewHolder(view)

    /**
     * Looked up in the toolbar view on first use, not when the holder is built.
     */
    private val featuredButton by fastLazy { view.findViewById<TextView>(R.id.featuredButton) }
    private val collectiveButton by fastLazy { view.findViewById<TextView>(R.id.collectiveButton) }
    private val featuredCounter by fastLazy { view.findViewById<TextView>(R.id.featuredUnreadCounter) }

    override val view: View
        get() = disposableHolder.view

    override fun dispose() = disposableHolder.dispose()

    /**
     * Every tab goes inactive first, so only the tab of the shown fragment is active.
     */
    fun setActiveFragment(fragment: Fragment) {
        setAllTabsInactive()
        applyActiveBackground(fragment)
        applyTextColors(fragment)
    }

    open fun applyActiveBackground(fragment: Fragment) {
        // With no active background the method returns early, so both tabs keep the inactive
        // background that setAllTabsInactive gave them; text colours are still applied by the
        // separate applyTextColors call.
        val activeBackground = tabsResourceProvider.get().activeBackgroundResource ?: return
        // A fragment that is neither featured nor collective, such as one tagged SUBSCRIPTIONS,
        // gets no active background, so both tabs look inactive.
        when {
            isFeatured(fragment) -> featuredButton.setBackgroundResource(activeBackground)
            isCollective(fragment) -> collectiveButton.setBackgroundResource(activeBackground)
        }
    }

    open fun applyTextColors(fragment: Fragment) {
        // Each button is coloured on its own, so a fragment that matches neither tab gives both of
        // them the inactive colour.
        featuredButton.setTextColor(textColorFor(isFeatured(fragment)))
        collectiveButton.setTextColor(textColorFor(isCollective(fragment)))
    }

    open fun setAllTabsInactive() {
        // With no inactive background the buttons keep whatever background they had.
        tabsResourceProvider.get().inActiveBackgroundResource?.let {
            featuredButton.setBackgroundResource(it)
            collectiveButton.setBackgroundResource(it)
        }
    }

    /**
     * Colours are resolved against the view's context on every call, so nothing is cached here.
     */
    @ColorInt
    protected fun textColorFor(isActive: Boolean): Int =
        if (isActive) {
            tabsResourceProvider.get().activeTextColor(view.context)
        } else {
            tabsResourceProvider.get().getInactiveTextColor(view.context)
        }

    fun setFeaturedTitle(title: String) {
        featuredButton.text = title
    }

    fun setCollectiveVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden tab takes no room in the toolbar.
        collectiveButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The text is set even when the counter stays hidden; for example, 3 with the hide-unreads
     * criterion off shows "3", while 0, a negative count or the criterion on hides it.
     */
    fun onFeaturedCounterUpdate(count: Int) {
        featuredCounter.text = count.toString()
        featuredCounter.visibility = if (count > 0 && !hideUnreadsCriterion.isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Clicks are throttled, so rapid repeated taps do not each emit.
     */
    fun featuredClicks(): Observable<Unit> = featuredButton.throttleClicks()

    /**
     * Throttled the same way as the featured clicks.
     */
    fun collectiveClicks(): Observable<Unit> = collectiveButton.throttleClicks()

    /**
     * A tab matches either by the fragment's class or by a tag equal to the menu item's enum name,
     * e.g. a fragment tagged "FEATURED".
     */
    private fun isFeatured(fragment: Fragment) =
        fragment is NewFeaturedFragment || fragment.tag == MainMenuItem.FEATURED.name

    private fun isCollective(fragment: Fragment) =
        fragment is NewCollectiveFragment || fragment.tag == MainMenuItem.COLLECTIVE.name
}
