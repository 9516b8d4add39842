package mobi.garlavel.notifications.handlers.map

/**
 * One location push for the map screen: who sent it (userId), its kind (type, e.g.
 * "location.request") and the text to show.
 */
data class LocationRequestData(
    val userId: String?,
    val type: String,
    val message: String
)
