package mobi.garlavel.analytics.logs.events.custom

/**
 * One saved state: the activity or fragment name, the bundle's byte size, its number of
 * top-level keys and the size stage.
 */
data class SaveInstanceStateInfo(
    val name: String,
    val size: Int,
    val count: Int,
    val stage: Int
)
