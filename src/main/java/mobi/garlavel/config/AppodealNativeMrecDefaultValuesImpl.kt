/*
 * Fixed default values for Appodeal native MREC: enabled, seller 214, 120000 ms bid lifetime.
 */
package mobi.garlavel.config

class AppodealNativeMrecDefaultValuesImpl : AppodealNativeMrecDefaultValues {
    override val isEnabledByDefault: Boolean = true
    override val sellerId: String = "214"
    override val bidLifeTimeMillis: Long = 120000
}
