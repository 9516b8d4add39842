package co.`milavia`.bricks.ads

/** Reports how long an ad SDK took to start. */
interface SdkInitializationTimeTracker {
    fun trackInitializationTime(initializationsTime: SdkInitializationsTime)
}
