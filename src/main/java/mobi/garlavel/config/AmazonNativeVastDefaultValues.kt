package mobi.garlavel.config

/**
 * The flavour's defaults for Amazon native VAST bidding, used until the server sends its own values.
 */
interface AmazonNativeVastDefaultValues {
    val isEnabledByDefault: Boolean
    val appId: String
    val slotId: String
    val vastUrl: String
    val vastUrlParams: String
    val playerWidth: Long
    val playerHeight: Long
    val priceMappingString: String
    val bidLifeTimeMillis: Long
}
