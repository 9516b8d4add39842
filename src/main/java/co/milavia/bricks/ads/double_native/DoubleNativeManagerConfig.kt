/*
 * Flags deciding which ads the secondary placement may accept.
 */
package co.`milavia`.bricks.ads.double_native

data class DoubleNativeManagerConfig(
    val isVideoEnabledInSecondaryPlacement: Boolean,
    val isFacebookEnabledInBothPlacements: Boolean
)
