package mobi.garlavel.config

/**
 * The flavour's defaults for Amazon native MREC bidding, used until the server sends its own values.
 */
interface AmazonNativeMrecDefaultValues {
    val isEnabledByDefault: Boolean
    val appId: String
    val slotId: String
    val priceMappingString: String
    val bidLifeTimeMillis: Long
}
