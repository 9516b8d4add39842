package co.`milavia`.bricks.ads

/**
 * How the mediation adapters of an ad SDK came out of its start-up: each adapter's class name with
 * its state (READY or NOT_READY), its description and how long it took.
 */
data class AdapterStatus(
    val sdkName: String,
    val adapters: List<Adapter>
) {
    data class Adapter(
        val name: String,
        val state: String,
        val description: String?,
        val latencyMillis: Int
    )
}
