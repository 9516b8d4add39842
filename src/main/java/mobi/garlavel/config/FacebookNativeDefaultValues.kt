package mobi.garlavel.config

/**
 * The flavour's defaults for Facebook native bidding, used until the server sends its own values.
 */
interface FacebookNativeDefaultValues {
    val isEnabledByDefault: Boolean
    val appId: String
    val placementId: String
    val bidLifeTimeMillis: Long
}
