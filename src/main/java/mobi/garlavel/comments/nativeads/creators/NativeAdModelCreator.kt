package mobi.garlavel.comments.nativeads.creators

/**
 * Makes the list item of type T that stands for the ad with index adPosition among the placed ads.
 */
interface NativeAdModelCreator<T> {

    fun createNativeAdModel(adPosition: Int): T
}
