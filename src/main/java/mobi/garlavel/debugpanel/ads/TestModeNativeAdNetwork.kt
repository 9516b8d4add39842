package mobi.garlavel.debugpanel.ads

/**
 * Native networks the debug panel can switch to test ads. The title names the network on the panel
 * and in the test mode flag.
 */
enum class TestModeNativeAdNetwork(val title: String) {
    AMAZON_MREC_BIDDING_NATIVE("Amazon MREC bidding native"),
    AMAZON_VAST_BIDDING_NATIVE("Amazon VAST bidding native"),
    APPODEAL_BIDDING_NATIVE("Appodeal bidding native"),
    APPODEAL_MREC_BIDDING_NATIVE("Appodeal MREC bidding native"),
    FACEBOOK_BIDDING_NATIVE("Facebook bidding native"),
    INNERACTIVE_MREC_STATIC_NATIVE("Inneractive MREC static native"),
    INNERACTIVE_MREC_VIDEO_NATIVE("Inneractive MREC video native"),
    PREBID_BIDDING_NATIVE("Prebid bidding native"),
    PREBID_MREC_BIDDING_NATIVE("Prebid MREC bidding native"),
    PREBID_VAST_BIDDING_NATIVE("Prebid VAST bidding native")
}
