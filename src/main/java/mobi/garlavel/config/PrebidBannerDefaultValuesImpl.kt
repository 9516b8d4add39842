/*
 * Fixed Prebid banner defaults: enabled, 120000 ms bid lifetime and maxKeyLength 20, with its
 * accountId shared by the Prebid native defaults.
 */
package mobi.garlavel.config

class PrebidBannerDefaultValuesImpl : PrebidBannerDefaultValues {
    override val fcConfigId: String = "android_funxd_320_50_prod"
    override val isEnabledByDefault: Boolean = true
    override val accountId: String = "PREBID_ACCOUNT_ID"
    override val configId: String = "PREBID_BANNER_CONFIG_ID"
    override val maxKeyLength: Long = 20L
    override val bidLifeTimeMillis: Long = 120000
}
