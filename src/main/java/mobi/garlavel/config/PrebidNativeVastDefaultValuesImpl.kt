/*
 * Fixed Prebid native VAST defaults, which add a 320 by 480 player size, a VAST URL template and a
 * win-notification flag to the banner's fields.
 */
package mobi.garlavel.config

class PrebidNativeVastDefaultValuesImpl : PrebidNativeVastDefaultValues {
    override val fcConfigId: String = "android_funxd_vast_prod"
    override val isEnabledByDefault: Boolean = true
    override val accountId: String = "PREBID_ACCOUNT_ID"
    override val playerWidth: Long = 320L
    override val playerHeight: Long = 480L
    override val configId: String = "PREBID_NATIVE_VAST_CONFIG_ID"
    /**
     * Three comma-separated keys, each ending in a colon.
     */
    override val vastUrlParams: String = "hb_cache_host:,hb_cache_path:,hb_cache_id:"
    /**
     * A format string with three %s slots, as many as the keys vastUrlParams lists.
     */
    override val vastUrl: String = "https://%s%s?uuid=%s"
    override val maxKeyLength: Long = 20
    override val isVastWinNotificationEnabled: Boolean = true
    override val bidLifeTimeMillis: Long = 120000
}
