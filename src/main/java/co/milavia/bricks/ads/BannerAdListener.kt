package co.`milavia`.bricks.ads

/**
 * The events of a banner manager's ads, from the request to the paid impression. Every event has
 * an empty body, so a listener overrides only the ones it tracks.
 */
interface BannerAdListener {

    fun onBannerRequested(adAnalyticData: AdAnalyticData) {}

    fun onBannerNetworkRequested(adAnalyticData: AdAnalyticData) {}

    fun onBannerKeywordsRequested(adAnalyticData: AdAnalyticData) {}

    fun onBannerKeywordsReceived(adAnalyticData: AdAnalyticData) {}

    fun onBannerKeywordsRequestFinished(adAnalyticData: AdAnalyticData) {}

    fun onBannerLoaded(adAnalyticData: AdAnalyticData) {}

    fun onBannerNetworkFailed(adAnalyticData: AdAnalyticData) {}

    fun onBannerNetworkTimed(adAnalyticData: AdAnalyticData) {}

    fun onBannerFailed(adAnalyticData: AdAnalyticData) {}

    fun onBannerShown(adAnalyticData: AdAnalyticData) {}

    fun onBannerClicked(adAnalyticData: AdAnalyticData) {}

    fun onBannerExpanded(adAnalyticData: AdAnalyticData) {}

    fun onBannerCleared(adAnalyticData: AdAnalyticData) {}

    fun onBannerGetPaid(adAnalyticData: AdAnalyticData) {}
}
