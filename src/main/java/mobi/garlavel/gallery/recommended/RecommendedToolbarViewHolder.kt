/*
 * Wraps the toolbar view and exposes its three tabs. It provides throttled click streams for
 * explore, recommended and subscriptions, an unread badge on the recommended tab, and tab
 * highlighting. setActiveFragment first resets every tab to the normal background and text style.
 * It then activates the tab matching the fragment type. The helpers style either a container plus
 * its label or a single TextView.
 */
package mobi.garlavel.gallery.recommended

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.profile.ProfileStubFragment
import mobi.garlavel.search.explore.ExploreMainFragment
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.rx.widget.throttleClicks

class RecommendedToolbarViewHolder(view: View) : DisposableViewHolder {
    private val disposableHolder = DefaultDisposableViewHolder(view)
    private val exploreToolbarButton by bindView<TextView>(R.id.tvExploreToolbarButton)
    private val recommendedToolbarButton by bindView<View>(R.id.tvRecommendedToolbarButton)
    private val subsToolbarButton by bindView<TextView>(R.id.tvSubsToolbarButton)
    private val recommendedUnreadContentCounter by bindView<TextView>(R.id.recommendedUnreadContentCounter)
    private val recommendedButtonText by bindView<TextView>(R.id.tvRecommendedButtonText)

    /**
     * Public so the controller can toggle the explore tab's visibility.
     */
    val tvExploreToolbarButton: TextView
        get() = exploreToolbarButton

    /**
     * View access and disposal are delegated to DefaultDisposableViewHolder.
     */
    override val view get() = disposableHolder.view

    override fun dispose() = disposableHolder.dispose()

    fun exploreClicks() = tvExploreToolbarButton.throttleClicks()

    fun recommendedClicks() = recommendedToolbarButton.throttleClicks()

    fun subsClicks() = subsToolbarButton.throttleClicks()

    /**
     * The text is set even when hidden: a count of 0 hides the badge, and 5 shows it with the
     * rounded text.
     */
    fun onCountersUpdate(recommendedCount: Int) {
        recommendedUnreadContentCounter.text = GarlaVelUtils.getRoundedCounterUnreadContent(recommendedCount)
        ViewUtils.setVisibility(recommendedUnreadContentCounter, recommendedCount > 0)
    }

    /**
     * Changes visibility without touching the text; the next onCountersUpdate decides visibility
     * again from the count.
     */
    fun setCounterVisible(isCounterVisible: Boolean) {
        ViewUtils.setVisibility(recommendedUnreadContentCounter, isCounterVisible)
    }

    fun setActiveFragment(fragment: Fragment) {
        // Every tab is reset first, so at most one stays highlighted when the fragment changes.
        resetTabs()
        when (fragment) {
            is ExploreMainFragment -> activateTabText(tvExploreToolbarButton)
            is NewRecommendedFragment -> activateTab(recommendedToolbarButton, recommendedButtonText)
            is NewSubscriptionsFragment -> activateTabText(subsToolbarButton)
            is ProfileStubFragment -> if (fragment.stubbedMenuItem == MainMenuItem.SUBSCRIPTIONS) {
                activateTabText(subsToolbarButton)
            }
        }
    }

    private fun resetTabs() {
        deactivateTabText(tvExploreToolbarButton)
        deactivateTab(recommendedToolbarButton, recommendedButtonText)
        deactivateTabText(subsToolbarButton)
    }

    /**
     * The recommended tab keeps its background on a container separate from its label, so both
     * must be styled; the other tabs are single TextViews.
     */
    private fun activateTab(tabContainer: View, tabText: TextView) {
        tabContainer.setBackgroundResource(R.drawable.tab_background_active)
        tabText.setTextAppearance(R.style.TextAppearance_GarlaVel_16_18b_b)
    }

    private fun activateTabText(tabText: TextView) {
        tabText.setBackgroundResource(R.drawable.tab_background_active)
        tabText.setTextAppearance(R.style.TextAppearance_GarlaVel_16_18b_b)
    }

    private fun deactivateTab(tabContainer: View, tabText: TextView) {
        tabContainer.setBackgroundResource(R.drawable.tab_background_normal)
        tabText.setTextAppearance(R.style.TextAppearance_GarlaVel_16_18b_w85)
    }

    private fun deactivateTabText(tabText: TextView) {
        tabText.setBackgroundResource(R.drawable.tab_background_normal)
        tabText.setTextAppearance(R.style.TextAppearance_GarlaVel_16_18b_w85)
    }
}
