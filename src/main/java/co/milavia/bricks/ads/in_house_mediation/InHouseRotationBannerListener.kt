/*
 * Passes each MiteZaView banner callback to the external listener. For clicks, collapse, expand,
 * load results and network errors it then also notifies the rotation view, which moves its
 * controllers. Cleared, requested and shown events go only to the external listener.
 */
package co.`milavia`.bricks.ads.in_house_mediation

import com.miteza.error.MiteZaErrorCode
import com.miteza.view.BannerAdListenerWrapper
import com.miteza.view.ExtendedBannerAdListener
import com.miteza.view.MiteZaView

class InHouseRotationBannerListener(
        private val adView: InHouseRotationAdView,
        private val bannerAdAdViewListener: ExtendedBannerAdListener,
) : BannerAdListenerWrapper() {

    /**
     * The external listener is told first, so it sees each event before the rotation view may
     * show, hide or reschedule anything.
     */
    override fun onBannerClicked(banner: MiteZaView) {
        bannerAdAdViewListener.onBannerClicked(banner)
        adView.onAdClicked(banner)
    }

    override fun onBannerCollapsed(banner: MiteZaView) {
        bannerAdAdViewListener.onBannerCollapsed(banner)
        adView.onBannerCollapsed(banner)
    }

    override fun onBannerExpanded(banner: MiteZaView) {
        bannerAdAdViewListener.onBannerExpanded(banner)
        adView.onBannerExpanded(banner)
    }

    /**
     * The error code goes only to the external listener; the rotation view handles every failure
     * the same way.
     */
    override fun onBannerFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {
        bannerAdAdViewListener.onBannerFailed(banner, errorCode)
        adView.onAdLoadFailed(banner)
    }

    override fun onBannerLoaded(banner: MiteZaView) {
        bannerAdAdViewListener.onBannerLoaded(banner)
        adView.onAdLoaded(banner)
    }

    /**
     * In the rotation view, a network failure and a timeout both only mark a bidding load.
     */
    override fun onBannerNetworkFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {
        bannerAdAdViewListener.onBannerNetworkFailed(banner, errorCode)
        adView.onNetworkFailed(banner)
    }

    override fun onBannerNetworkTimed(banner: MiteZaView) {
        bannerAdAdViewListener.onBannerNetworkTimed(banner)
        adView.onNetworkTimed(banner)
    }

    override fun onBannerCleared(banner: MiteZaView) {
        bannerAdAdViewListener.onBannerCleared(banner)
    }

    override fun onBannerNetworkRequested(banner: MiteZaView) {
        bannerAdAdViewListener.onBannerNetworkRequested(banner)
    }

    override fun onBannerRequested(banner: MiteZaView) {
        bannerAdAdViewListener.onBannerRequested(banner)
    }

    override fun onBannerShown(banner: MiteZaView) {
        bannerAdAdViewListener.onBannerShown(banner)
    }
}
