/*
 * Fixed Prebid native MREC defaults: enabled, 120000 ms bid lifetime and maxKeyLength 20; only
 * fcConfigId and configId differ from the banner defaults.
 */
package mobi.garlavel.config

class PrebidNativeMrecDefaultValuesImpl : PrebidNativeMrecDefaultValues {
    override val fcConfigId: String = "android_funxd_300_250_prod"
    override val isEnabledByDefault: Boolean = true
    override val accountId: String = "PREBID_ACCOUNT_ID"
    override val configId: String = "PREBID_NATIVE_MREC_CONFIG_ID"
    override val maxKeyLength: Long = 20L
    override val bidLifeTimeMillis: Long = 120000
}
