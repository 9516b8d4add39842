/*
 * Combines the chat feature flag, the chat-icon experiment and the type of a passed fragment to
 * decide whether the chat icon appears in the navigation bar. isChatIconNavbarVisible rejects on
 * the global flags before looking at the fragment.
 */
package mobi.garlavel.gallery.ab

import androidx.fragment.app.Fragment
import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery_new.NewCollectiveFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion

/**
 * The criterion determines whether chat icon should be shown in navigation
 * bar for current fragment or not
 */
@Reusable
class ChatIconNavbarCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val chatEnabledCriterion: ChatEnabledCriterion
) {

    fun isChatIconNavbarVisible(fragment: Fragment): Boolean {
        if (!isChatEnabled()) {
            return false
        }
        if (!isChatIconNavbarEnabled()) {
            return false
        }

        // Unlike the content-button check, the recommended screen also qualifies here.
        return fragment is NewFeaturedFragment ||
                fragment is NewSubscriptionsFragment ||
                fragment is NewRecommendedFragment ||
                fragment is NewCollectiveFragment
    }

    private fun isChatEnabled(): Boolean {
        return chatEnabledCriterion.isChatEnabled
    }

    fun isChatIconNavbarEnabled(): Boolean {
        // The content-button experiment takes precedence: with both experiments on, this returns
        // false, so the chat icon and the content button are never both enabled by these criteria.
        return (appExperimentsHelper.chatIconNavbar.isChatIconNavbarEnabled() && !appExperimentsHelper.contentButtonInNavbar.isContentButtonInNavbarEnabled())
    }
}
