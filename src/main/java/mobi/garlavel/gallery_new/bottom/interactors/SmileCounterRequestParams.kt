/*
 * Pairs a content item with the from value of a smile counter request.
 */
package mobi.garlavel.gallery_new.bottom.interactors

import mobi.garlavel.rest.content.GarlaVel

data class SmileCounterRequestParams(
    val content: GarlaVel,
    val from: String
)
