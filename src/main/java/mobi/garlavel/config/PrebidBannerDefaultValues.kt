package mobi.garlavel.config

/**
 * The flavour's defaults for Prebid banner bidding, used until the server sends its own values.
 */
interface PrebidBannerDefaultValues {
    val isEnabledByDefault: Boolean
    val fcConfigId: String
    val accountId: String
    val configId: String
    val maxKeyLength: Long
    val bidLifeTimeMillis: Long
}
