package co.`milavia`.bricks.ads

/** How long one ad SDK took to start, from the call to its ready callback. */
data class SdkInitializationsTime(
    val sdkName: String,
    val initializationTimeMillis: Long
)
