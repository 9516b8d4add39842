package mobi.garlavel.config

/**
 * The flavour's defaults for Prebid native VAST bidding, used until the server sends its own values.
 */
interface PrebidNativeVastDefaultValues {
    val isEnabledByDefault: Boolean
    val fcConfigId: String
    val accountId: String
    val configId: String
    val playerWidth: Long
    val playerHeight: Long
    val vastUrlParams: String
    val vastUrl: String
    val maxKeyLength: Long
    val isVastWinNotificationEnabled: Boolean
    val bidLifeTimeMillis: Long
}
