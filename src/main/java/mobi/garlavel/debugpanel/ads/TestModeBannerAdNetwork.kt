package mobi.garlavel.debugpanel.ads

/**
 * Banner networks the debug panel can switch to test ads. The title names the network on the panel
 * and in the test mode flag.
 */
enum class TestModeBannerAdNetwork(val title: String) {
    AMAZON_BIDDING_BANNER("Amazon bidding banner"),
    APPODEAL_BIDDING_BANNER("Appodeal bidding banner"),
    INNERACTIVE_BANNER("Inneractive banner"),
    PREBID_BIDDING_BANNER("Prebid bidding banner"),
    UNITY_BANNER("Unity banner")
}
