package mobi.garlavel.analytics.logs.storage.package_stats

/**
 * The app's own storage use, in bytes.
 */
data class PackageStats(
    val appSize: Long,
    val cacheSize: Long,
    val dataSize: Long
)
