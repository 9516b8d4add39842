/*
 * Drives one lazily built InHouseRotationAdView through the BannerAdManagerBase lifecycle; the
 * view is full width and as tall as the banner_ad_height dimension. Start, pause, resume, destroy
 * and adapter ban or permit calls are forwarded to the view, and the same instance is returned as
 * the ad view. A flag records a pause into background, so resumeAd is ignored until appResumed
 * clears the flag and resumes the view.
 */
package co.`milavia`.bricks.ads.in_house_mediation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.InHouseManagerBannerAdBridge
import co.`milavia`.bricks.ads.R
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository
import co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner.InHouseBannerWaterfallFactory
import co.`milavia`.bricks.ads.rotation.BannerViewParams
import co.`milavia`.bricks.rx.Initializer

class InHouseMediationBannerManager(activity: Activity, private val bannerHeaderBiddingController: IBannerHeaderBiddingController,
                                    private val bannerViewParams: BannerViewParams, private val waterfallRepository: InHouseWaterfallRepository,
                                    private val bannerWaterfallFactory: InHouseBannerWaterfallFactory, adInitializer: Initializer) : BannerAdManagerBase(adInitializer) {
    internal val adBridge = InHouseManagerBannerAdBridge(this)
    /**
     * Built on first access, which can be any forwarded call, including destroy.
     */
    private val rotationView by lazy {
        InHouseRotationAdView(activity, bannerHeaderBiddingController, adBridge, bannerViewParams, this,
                waterfallRepository, bannerWaterfallFactory).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.banner_ad_height))
        }
    }
    private var pausedInBackground = false

    override fun appResumed() {
        super.appResumed()

        if (pausedInBackground) {
            pausedInBackground = false
            rotationView.onResumeAd()
        }
    }

    override fun destroy() {
        super.destroy()

        rotationView.onDestroy()
    }

    override fun pauseAd(goesToBackground: Boolean) {
        rotationView.onPauseAd(goesToBackground)
        // Set after the view is paused. A background pause blocks resumeAd, and a foreground pause
        // resets the flag to false.
        pausedInBackground = goesToBackground
        super.pauseAd(goesToBackground)
    }

    override fun resumeAd() {
        // While paused in background, this returns without calling super.resumeAd, so only
        // appResumed resumes the view.
        if (pausedInBackground) {
            return
        }

        rotationView.onResumeAd()

        super.resumeAd()
    }

    override fun startAd() {
        super.startAd()

        rotationView.onStartAd()
    }

    override fun banAdapter(adapterClassName: String) {
        rotationView.banAdapter(adapterClassName)
    }

    override fun createAdView(parent: ViewGroup): View = rotationView

    override fun permitAdapter(adapterClassName: String) {
        rotationView.permitAdapter(adapterClassName)
    }
}
