package mobi.garlavel.config

/**
 * The flavour's defaults for Appodeal banner bidding, used until the server sends its own values.
 */
interface AppodealBannerDefaultValues {
    val isEnabledByDefault: Boolean
    val sellerId: String
    val bidLifeTimeMillis: Long
}
