package mobi.garlavel.comments.nativeads.nativeplacer

/**
 * How a native ads placer spreads ads through a list and paces its ad requests.
 */
interface NativeAdsPlacementSettings {
    val elementsCountToInsertion: Int
    val nativeAdsCacheSize: Int
    val optimalCommentsCountPerRequest: Int
    val initRequestRecommendedTimeout: Long
    val nextRequestsRecommendedTimeout: Long
    val isLoadingWithoutGapsEnabled: Boolean
    val isDeletingEnabled: Boolean
    val skipBeforeRemove: Int
}
