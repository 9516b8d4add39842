package mobi.garlavel.config

/**
 * The flavour's defaults for Appodeal native MREC bidding, used until the server sends its own values.
 */
interface AppodealNativeMrecDefaultValues {
    val isEnabledByDefault: Boolean
    val sellerId: String
    val bidLifeTimeMillis: Long
}
