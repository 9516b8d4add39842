package mobi.garlavel.config

/**
 * Disabled by default, unlike the Appodeal and Prebid defaults.
 */
class FacebookNativeDefaultValuesImpl : FacebookNativeDefaultValues {
    override val isEnabledByDefault: Boolean = false
    override val appId: String = "FACEBOOK_APP_ID"
    override val placementId: String = "FACEBOOK_APP_ID_PLACEMENT_ID"
    override val bidLifeTimeMillis: Long = 120000
}
