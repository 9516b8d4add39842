package mobi.garlavel.messenger2

import mobi.garlavel.rest.content.GarlaVel

/**
 * The garlaVel content a chat message links to, or null content when it could not be loaded.
 */
data class ContentResult(
    val contentId: String,
    val content: GarlaVel?
)
