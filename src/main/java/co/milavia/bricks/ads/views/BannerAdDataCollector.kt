package co.`milavia`.bricks.ads.views

import android.view.View
import co.`milavia`.bricks.ads.AdAnalyticData
import co.`milavia`.bricks.ads.BannerAdListener
import co.`milavia`.bricks.ads.BannerAdManagerBase

/**
 * Keeps, by banner view, the state and tier of the banners of the managers it listens to, so a
 * report can tell which banner is on screen and who served it.
 */
class BannerAdDataCollector : BannerAdListener {

    private val bannersDataByView = LinkedHashMap<View, BannerAdData>()

    private val managers = LinkedHashSet<BannerAdManagerBase>()

    /**
     * A copy: later events do not change it.
     */
    val bannersData: Map<View, BannerAdData>
        get() = LinkedHashMap(bannersDataByView)

    fun listenFor(manager: BannerAdManagerBase) {
        managers.add(manager)
        manager.addBannerAdListener(this)
    }

    fun stopListenFor(manager: BannerAdManagerBase) {
        manager.removeBannerAdListener(this)
        managers.remove(manager)
        if (managers.isEmpty()) {
            bannersDataByView.clear()
        }
    }

    override fun onBannerRequested(adAnalyticData: AdAnalyticData) = update(adAnalyticData, "LOADING")

    override fun onBannerLoaded(adAnalyticData: AdAnalyticData) = update(adAnalyticData, "LOADED")

    override fun onBannerShown(adAnalyticData: AdAnalyticData) = update(adAnalyticData, "SHOW")

    override fun onBannerFailed(adAnalyticData: AdAnalyticData) = update(adAnalyticData, "FAILED")

    override fun onBannerCleared(adAnalyticData: AdAnalyticData) = update(adAnalyticData, "IDLE")

    /**
     * An event without a view is not about one banner and changes nothing; a tier left out keeps
     * the one known before.
     */
    private fun update(adAnalyticData: AdAnalyticData, adState: String) {
        val view = adAnalyticData.view ?: return
        val tier = adAnalyticData.tierName ?: bannersDataByView[view]?.tier
        bannersDataByView[view] = BannerAdData(adState, tier)
    }
}
