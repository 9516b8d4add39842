package mobi.garlavel.config

/**
 * The flavour's defaults for Appodeal native VAST bidding, used until the server sends its own values.
 */
interface AppodealNativeVastDefaultValues {
    val isEnabledByDefault: Boolean
    val sellerId: String
    val bidLifeTimeMillis: Long
}
