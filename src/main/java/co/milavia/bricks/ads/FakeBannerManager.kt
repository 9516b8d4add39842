package co.`milavia`.bricks.ads

import co.`milavia`.bricks.rx.Initializer

/**
 * The manager of a placement that shows no banner: an empty frame, and no ad is loaded.
 */
class FakeBannerManager(adInitializer: Initializer) : BannerAdManagerBase(adInitializer) {

    override fun startAd() {
    }
}
