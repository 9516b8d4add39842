/*
 * Supplies constant Appodeal banner defaults: enabled, seller ID "214", two-minute bid lifetime.
 */
package mobi.garlavel.config

class AppodealBannerDefaultValuesImpl : AppodealBannerDefaultValues {
    override val isEnabledByDefault = true
    override val sellerId: String = "214"
    override val bidLifeTimeMillis: Long = 120_000L
}
