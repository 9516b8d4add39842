/*
 * Adds a subscriptions button to the featured collective tabs holder and styles it together with
 * the inherited tabs. Each override first runs the base behaviour and then styles the button. The
 * button's background or text colour depends on whether the given fragment is the subscriptions
 * screen.
 */
package mobi.garlavel.main.toolbar.ab.tabs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import dagger.Lazy
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.gallery_new.ab.HideUnreadsCriterion
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.rx.widget.throttleClicks

class NewSectionNamesViewHolder(
    private val tabsResourceProvider: Lazy<TabsResourceProvider>,
    view: View,
    hideUnreadsCriterion: HideUnreadsCriterion
) : FeaturedCollectiveTabsViewHolder(tabsResourceProvider, view, hideUnreadsCriterion) {

    private val subsButton by fastLazy { view.findViewById<TextView>(R.id.subsButton) }

    override fun applyActiveBackground(fragment: Fragment) {
        super.applyActiveBackground(fragment)
        // A fragment counts as the subscriptions screen by its type or by a tag equal to the
        // SUBSCRIPTIONS menu item name. A null resource from the provider leaves the button's
        // background unchanged.
        if ((fragment is NewSubscriptionsFragment) || fragment.tag == MainMenuItem.SUBSCRIPTIONS.name) {
            tabsResourceProvider.get().activeBackgroundResource?.let {
                subsButton.setBackgroundResource(it)
            }
        }
    }

    override fun applyTextColors(fragment: Fragment) {
        super.applyTextColors(fragment)
        // This uses the same two-part check as applyActiveBackground, so the button's text colour
        // matches its background.
        val isSubsFragment = (fragment is NewSubscriptionsFragment) || fragment.tag == MainMenuItem.SUBSCRIPTIONS.name
        subsButton.setTextColor(textColorFor(isSubsFragment))
    }

    /**
     * A null inactive resource skips the reset, leaving whatever background the button already
     * has.
     */
    override fun setAllTabsInactive() {
        super.setAllTabsInactive()
        tabsResourceProvider.get().inActiveBackgroundResource?.let {
            subsButton.setBackgroundResource(it)
        }
    }

    /**
     * Exposes the button's clicks as a stream for the owner of this holder to subscribe to.
     */
    fun subsClicks(): Observable<Unit> = subsButton.throttleClicks()
}
