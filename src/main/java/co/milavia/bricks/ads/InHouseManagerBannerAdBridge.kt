/*
 * Adapts MiteZaView banner callbacks into BannerAdManagerBase calls, building one AdAnalyticData
 * per event with the banner itself as the video field. It keeps no state: every value is read from
 * the banner's getters when the event fires. Each method maps to the manager method of the same
 * name, except collapse, which reaches the manager not at all.
 */
package co.`milavia`.bricks.ads

import com.miteza.error.MiteZaErrorCode
import com.miteza.error.MiteZaErrorInfo
import com.miteza.view.ExtendedBannerAdListener
import com.miteza.view.MiteZaView

/**
 * Forwards MiteZaView banner events to the manager as AdAnalyticData. Request, load, network
 * failure and timeout report the secondary ad type, tier and creative id. Expand, show and click
 * report the primary ones.
 */
@Suppress("EmptyFunctionBlock")
class InHouseManagerBannerAdBridge(
    private val manager: BannerAdManagerBase
) : ExtendedBannerAdListener {

    /**
     * Request passes only the banner: no ad type, tier or creative id.
     */
    override fun onBannerRequested(banner: MiteZaView) {
        manager.onBannerRequested(AdAnalyticData(video = banner))
    }

    /**
     * The network request carries the secondary type and tier but, unlike load, timeout and
     * network failure, no creative id.
     */
    override fun onBannerNetworkRequested(banner: MiteZaView) {
        manager.onBannerNetworkRequested(
            AdAnalyticData(
                video = banner,
                adType = banner.getSecondaryAdType().name,
                tierName = banner.getSecondaryTierName()
            )
        )
    }

    /**
     * Expand carries the primary type and tier with no creative id, while show and click also
     * attach the primary creative id.
     */
    override fun onBannerExpanded(banner: MiteZaView) {
        manager.onBannerExpanded(
            AdAnalyticData(
                video = banner,
                adType = banner.getPrimaryAdType().toString(),
                tierName = banner.getPrimaryTierName()
            )
        )
    }

    /**
     * Collapse reaches no manager method, so the manager sees expand without a matching collapse.
     */
    override fun onBannerCollapsed(banner: MiteZaView) {
        // do nothing
    }

    override fun onBannerCleared(banner: MiteZaView) {
        // Clear, like request, sends the banner alone.
        manager.onBannerCleared(AdAnalyticData(video = banner))
    }

    override fun onBannerLoaded(banner: MiteZaView) {
        manager.onBannerLoaded(
            AdAnalyticData(
                video = banner,
                adType = banner.getSecondaryAdType().name,
                tierName = banner.getSecondaryTierName(),
                adCreativeIdBundle = banner.getSecondaryCreativeId()
            )
        )
    }

    /**
     * The raw error code is wrapped in MiteZaErrorInfo, the same error type that onBannerFailed
     * sends.
     */
    override fun onBannerNetworkFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {
        manager.onBannerNetworkFailed(
            AdAnalyticData(
                video = banner,
                adType = banner.getSecondaryAdType().name,
                tierName = banner.getSecondaryTierName(),
                error = MiteZaErrorInfo(errorCode),
                adCreativeIdBundle = banner.getSecondaryCreativeId()
            )
        )
    }

    override fun onBannerNetworkTimed(banner: MiteZaView) {
        manager.onBannerNetworkTimed(
            AdAnalyticData(
                video = banner,
                adType = banner.getSecondaryAdType().name,
                tierName = banner.getSecondaryTierName(),
                adCreativeIdBundle = banner.getSecondaryCreativeId()
            )
        )
    }

    override fun onBannerShown(banner: MiteZaView) {
        manager.onBannerShown(
            AdAnalyticData(
                video = banner,
                adType = banner.getPrimaryAdType().name,
                tierName = banner.getPrimaryTierName(),
                adCreativeIdBundle = banner.getPrimaryCreativeId()
            )
        )
    }

    override fun onBannerClicked(banner: MiteZaView) {
        manager.onBannerClicked(
            AdAnalyticData(
                video = banner,
                adType = banner.getPrimaryAdType().name,
                tierName = banner.getPrimaryTierName(),
                adCreativeIdBundle = banner.getPrimaryCreativeId()
            )
        )
    }

    /**
     * This failure sends only the banner and the error, with no type, tier or creative id, unlike
     * the network failure above.
     */
    override fun onBannerFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {
        manager.onBannerFailed(
            AdAnalyticData(
                video = banner,
                error = MiteZaErrorInfo(errorCode)
            )
        )
    }
}
