/*
 * Decides whether the ad banner is hidden for the current feed item. It combines the vertical-feed
 * criteria, which are read once at construction, with two experiment flags that are read lazily on
 * first use. After that first read the answers stay fixed for the life of each instance.
 */
package mobi.garlavel.app.ads

import dagger.Reusable

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

@Reusable
open class HideAdBannerCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    verticalFeedCriterion: VerticalFeedCriterion,
    verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) {
    private val isBarrelFeedEnabled: Boolean = verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
    /**
     * The barrel feed counts as a vertical feed, so this is true when either criterion is on.
     */
    private val isVerticalFeedEnabled: Boolean = verticalFeedCriterion.isVerticalFeedV2Enabled || isBarrelFeedEnabled

    /**
     * Can only be true in the barrel feed; the V2 vertical feed alone never enables it.
     */
    private val bannerHiddenWithNativeAd: Boolean by lazy {
        (appExperimentsHelper.hideBannerWithNativeAd.isBannerHidden && isBarrelFeedEnabled)
    }
    /**
     * Outside any vertical feed the hide-banner experiment is ignored and the banner is never
     * always-hidden.
     */
    private val hideAdBannerEnabled: Boolean by lazy {
        if (isVerticalFeedEnabled) {
            appExperimentsHelper.hideAdBanner.isHideAdBannerEnabled
        } else {
            false
        }
    }

    open fun isNeedHideAdBanner(isCurrentItemNativeAd: Boolean): Boolean {
        // Traced cases: with a vertical feed on and both flags off, the result is false even on a
        // native ad. With no vertical feed, the result is isCurrentItemNativeAd. In the barrel
        // feed with bannerHiddenWithNativeAd true, the banner is hidden only on native items.
        return when {
            isBannerAlwaysHidden() -> true
            !isNativeAdBannerHidden() && isVerticalFeedEnabled -> false
            else -> isCurrentItemNativeAd
        }
    }

    private fun isNativeAdBannerHidden(): Boolean {
        return bannerHiddenWithNativeAd
    }

    open fun isBannerAlwaysHidden(): Boolean {
        return hideAdBannerEnabled
    }
}
