/*
 * Fixed default values for Appodeal native VAST, identical to the Appodeal native MREC defaults.
 */
package mobi.garlavel.config

class AppodealNativeVastDefaultValuesImpl : AppodealNativeVastDefaultValues {
    override val isEnabledByDefault: Boolean = true
    override val sellerId: String = "214"
    override val bidLifeTimeMillis: Long = 120000
}
