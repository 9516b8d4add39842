/*
 * Adds placement and buffering parameters to InHouseWaterfallV2 for subclasses, passing their
 * experiment and parameter names up unchanged.
 */
package mobi.garlavel.app.settings.entities.experiments

abstract class BaseNativeInHouseWaterfallV2(
    name: String,
    paramName: String
) : InHouseWaterfallV2(
    name = name,
    paramName = paramName
) {

    /**
     * Fixed positions are text defaulting to "2"; the interval, buffer size, skip count and
     * insertion count are Longs defaulting to 4, 3, 3 and 2.
     */
    val fixedPositions: String by parameter(FIXED, "2")
    val intervalPositions: Long by parameter(INTERVAL, 4L)
    val nativeAdsCacheSize: Long by parameter(BUFFERING_SIZE, 3L)
    val skipBeforeRemove: Long by parameter(SKIP_BEFORE_REMOVE, 3L)
    val elementsCountToInsertion: Long by parameter(INSERTION_COUNT, 2L)

    private companion object {
        const val FIXED = "fixed"
        const val INTERVAL = "interval"
        const val BUFFERING_SIZE = "buffering_size"
        const val SKIP_BEFORE_REMOVE = "skip_before_remove"
        const val INSERTION_COUNT = "insertion_count"
    }
}
